/*
 * Sends one HTTP request described by a RequestSpec and hands a 200 response to that spec for
 * parsing, with an optional retry loop around it. execute checks the app restriction and the
 * spec's verification state, builds a form-encoded body when the method code is 2, and opens the
 * connection through openConnection. It then writes the body, reads headers and status, and
 * returns the parsed result. Apart from Errors and a RequestException thrown by the spec, every
 * failure, including a non-200 status, becomes RequestException 40216. requestWithRetry repeats
 * execute on each RequestException until an attempt succeeds or the count runs out.
 */
package com.vivo.mobilead.network;

import android.net.Uri;

import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 网络请求类
 */

public class HttpRequestTask extends BaseRequest {

    /**
     * Set once by the constructor. It supplies the URL, method code, params, charset and
     * verification flags, and it parses and receives the response.
     */
    private RequestSpec spec;

    public HttpRequestTask(RequestSpec spec) {
        this.spec = spec;
    }

    /**
     * Makes up to maxRetryTime attempts, returning the first result. For example, 3 means attempts
     * i = 0, 1 and 2, then code 40216. A value of 0 or less throws at once with no attempt. Only
     * RequestException is retried, so an Error rethrown by execute leaves the loop immediately.
     */
    public Object requestWithRetry(int maxRetryTime) throws RequestException {
        for (int i = 0; i < maxRetryTime; i++) {
            LogUtil.debug(StringDecoderB.decode(new byte[]{}, 252), StringDecoderA.decode(new byte[]{}, 60) + i);
            try {
                return execute();
            } catch (RequestException e1) {
                // The exception is logged and dropped, so the final 40216 does not carry the cause
                // of the last attempt.
                LogUtil.error(StringDecoderA.decode(new byte[]{}, 44), StringDecoderB.decode(new byte[]{}, 235));
            }
        }
        throw new RequestException(40216, StringDecoderB.decode(new byte[]{}, 189));
    }

    /**
     * Each failure path ends in a throw: a RequestException unchanged, an Error after cleanup, and
     * every other failure as 40216 after the streams are closed and the connection is
     * disconnected.
     */
    @Override
    public Object execute() throws RequestException {
        HttpURLConnection connection = null;

        //1.前置检查
        if (AdContextHolder.getInstance().getContext() != null) {
            // The restriction check only runs when a context is held. With no context the request
            // goes ahead unchecked.
            if (CacheUtil.isRestricted(AdContextHolder.getInstance().getContext())) {
                throw new RequestException(40216, StringDecoderB.decode(new byte[]{}, 165));
            }
        }

        //2.校验请求配置
        String targetUrl = spec.getUrl();
        // A spec that needs verification but is not verified fails with its own code, 402127,
        // before any connection is opened.
        if (spec.needsVerify() && !spec.isVerified()) {
            throw new RequestException(402127, StringDecoderB.decode(new byte[]{}, 162));
        }

        LogUtil.debug(StringDecoderB.decode(new byte[]{}, 144), StringDecoderB.decode(new byte[]{}, 253) + targetUrl + StringDecoderA.decode(new byte[]{}, 230));

        //3.判断提交方式并封装请求参数
        int action = spec.getRequestMethod(); //提交方式
        Uri.Builder builder = new Uri.Builder();
        // Only method code 2 gets a body. Each param is URL-encoded as key=value and joined with
        // '&', for example {a=1, b=x y} gives "a=1&b=x%20y", in the map's iteration order. A null
        // map yields an empty body.
        if (action == 2) {
            Map<String, String> params = spec.getParams();
            if (params == null) {
                params = new HashMap<>();
            }
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String postData = builder.build().getEncodedQuery();
        // With no params, or a method code other than 2, the builder has no query, so
        // getEncodedQuery returns null. The empty string keeps the later getBytes calls from
        // failing.
        if (postData == null) {
            postData = "";
        }

        LogUtil.debug(StringDecoderB.decode(new byte[]{}, 140), StringDecoderA.decode(new byte[]{}, 51) + targetUrl);

        //4.设置请求属性和发送数据
        OutputStream outstream = null;
        BufferedOutputStream boutstream = null;
        InputStream instream = null;
        try {
            connection = openConnection(targetUrl);
            // Connecting and each read wait at most 10,000 ms; a timeout surfaces as an
            // IOException and ends as 40216.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            if (action == 2) {
                connection.setDoOutput(true);
                // Fixed-length streaming needs the exact byte count before the output stream is
                // requested, so this call must come before getOutputStream.
                connection.setFixedLengthStreamingMode(postData.getBytes().length);
                connection.setRequestMethod(StringDecoderA.decode(new byte[]{}, 229));
                outstream = connection.getOutputStream();
                boutstream = new BufferedOutputStream(outstream);
                boutstream.write(postData.getBytes(spec.getCharset()));
                boutstream.flush();
                boutstream.close();
                // The streams are nulled after closing so the catch blocks below do not close them
                // a second time.
                boutstream = null;
                outstream.close();
                outstream = null;
            } else if (action == 1) {
                connection.setRequestMethod(StringDecoderB.decode(new byte[]{}, 25));
            }

            //读取响应 header信息
            Map<String, String> resHeader = HttpHelper.flattenHeaders(connection.getHeaderFields());

            //5.返回响应码并返回数据
            LogUtil.debug(StringDecoderB.decode(new byte[]{}, 181), StringDecoderB.decode(new byte[]{}, 212) + connection.getResponseCode());

            // Reading the headers above already sent the request, so this status check makes no
            // second round trip. Every status other than 200 falls through to the disconnect and
            // 40216 below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //正常返回
                instream = connection.getInputStream();
                Object result = null;
                try {
                    // The spec reads the body from the stream and headers wrapped in Response2.
                    // onResponse is only called for a non-null result, yet a null result is still
                    // returned.
                    result = spec.parseResponse(new Response2(instream, resHeader));
                    if (result != null) {
                        spec.onResponse(result);
                    }
                } catch (RequestException e) {
                    throw e;
                }
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (Exception e) {
                        LogUtil.error(StringDecoderA.decode(new byte[]{}, 100), StringDecoderA.decode(new byte[]{}, 129) + e);
                    }
                }
                connection.disconnect();
                return result;
            } else {
                //返回异常
                LogUtil.debug(StringDecoderA.decode(new byte[]{}, 207), StringDecoderA.decode(new byte[]{}, 195) + "false");
            }
        } catch (RequestException e) {
            throw e;
        } catch (EOFException e) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 50), StringDecoderA.decode(new byte[]{}, 72), e);
            if (boutstream != null) {
                try {
                    boutstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 236), StringDecoderB.decode(new byte[]{}, 108) + e1);
                }
            }
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 221), StringDecoderA.decode(new byte[]{}, 163) + e1);
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 140), StringDecoderB.decode(new byte[]{}, 121) + e1);
                }
            }
        } catch (IOException e) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 196), StringDecoderB.decode(new byte[]{}, 90), e);
            if (boutstream != null) {
                try {
                    boutstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 31), StringDecoderA.decode(new byte[]{}, 104) + e1);
                }
            }
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 51), StringDecoderB.decode(new byte[]{}, 113) + e1);
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 34), StringDecoderB.decode(new byte[]{}, 62) + e1);
                }
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 102), StringDecoderA.decode(new byte[]{}, 253), e);
            if (boutstream != null) {
                try {
                    boutstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 163), StringDecoderA.decode(new byte[]{}, 99) + e1);
                }
            }
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 112), StringDecoderA.decode(new byte[]{}, 10) + e1);
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 228), StringDecoderB.decode(new byte[]{}, 193) + e1);
                }
            }
        } catch (Throwable e) {
            if (boutstream != null) {
                try {
                    boutstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 25), StringDecoderA.decode(new byte[]{}, 13) + e1);
                }
            }
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 191), StringDecoderB.decode(new byte[]{}, 25) + e1);
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e1) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 130), StringDecoderA.decode(new byte[]{}, 246) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Reached after a non-200 status or a logged exception, so callers see one code for both.
        throw new RequestException(40216, StringDecoderB.decode(new byte[]{}, 252));
    }

    /**
     * Only HTTPS connections get HttpHelper's default SSL socket factory; plain HTTP connections
     * are returned as opened. The connection is not yet connected, so the caller can still set
     * timeouts and the request method.
     */
    private HttpURLConnection openConnection(String targetUrl) throws IOException {
        URL url = new URL(targetUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpHelper.applyDefaultSslFactory((HttpsURLConnection) connection);
        }
        return connection;
    }
}
