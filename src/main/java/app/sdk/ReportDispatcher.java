/*
 * Generic over AdModel subtypes, with two entry points. One takes an adapter config, an AdRequest,
 * an adapter context and an event type. The other also takes the ad model and a ReportCallback.
 */
package app.sdk;

import app.adapter.AdapterConfig;
import app.adapter.AdapterContext;

import report.AdEventType;

import com.adsdk.nativebridge.AdRequest;

import callback.ReportCallback;

import model.AdModel;

public class ReportDispatcher<T extends AdModel> {

    public void dispatchRequest(AdapterConfig config, AdRequest request, AdapterContext context, AdEventType eventType) {
        throw null;
    }

    public void dispatchReport(T adModel, AdapterConfig config, AdRequest request, AdapterContext context, ReportCallback callback, AdEventType eventType) {
        throw null;
    }
}
