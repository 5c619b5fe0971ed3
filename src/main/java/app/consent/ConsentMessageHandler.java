/*
 * Contract for handlers that take a response type with a JSON payload and expose an executor.
 */
package app.consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

// 处理带 JSON 数据的消息
public interface ConsentMessageHandler {

    Executor getExecutor();

    boolean handleResponse(String responseType, JSONObject jsonResponse);
}
