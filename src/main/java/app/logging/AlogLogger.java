/*
 * Logging interface marked with ATSApi("alog"), where each method carries an ATSMethod number. The
 * numbers do not follow declaration order and skip 2 and 12. It covers lifecycle calls
 * (initialize, setup, flush, close, release), level and tag settings, and message logging at
 * several levels.
 */
package app.logging;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import org.json.JSONObject;

// AlogLogger is used for alog logging functionality
@ATSApi("alog")
public interface AlogLogger {
    
    @ATSMethod(1)
    void initialize(Context context, JSONObject config);
    
    @ATSMethod(3)
    void close();
    
    @ATSMethod(4)
    void setLevel(int level);
    
    @ATSMethod(5)
    void setup(Context context, String method, String arg);
    
    @ATSMethod(6)
    void setTag(String tag);
    
    @ATSMethod(7)
    void flush();
    
    @ATSMethod(8)
    void logVerbose(String tag, String msg);
    
    @ATSMethod(9)
    void logDebug(String tag, String msg);
    
    @ATSMethod(10)
    void logWarn(String tag, String msg);
    
    @ATSMethod(11)
    void logInfo(String tag, String msg);
    
    @ATSMethod(14)
    void logCritical(String tag, String msg);
    
    /**
     * Each logDebug overload has its own ATSMethod number (9, 15, 16), so the overloads are told
     * apart by number as well as by signature.
     */
    @ATSMethod(15)
    void logDebug(String tag, String msg, Throwable tr);
    
    @ATSMethod(16)
    void logDebug(String tag, Throwable tr);
    
    @ATSMethod(17)
    void release();
    
    @ATSMethod(13)
    void logVerbose(String tag, String msg, Throwable tr);
}
