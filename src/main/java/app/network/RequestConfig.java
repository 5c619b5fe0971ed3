/*
 * Request settings: three timeouts defaulting to 60, which HttpClientManager passes in as seconds,
 * plus a header map.
 */
package app.network;

import android.support.util.t8obGCBRSN;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {
    public int writeTimeout = 60;
        
    public int readTimeout = 60;
        
    public int connectTimeout = 60;
    
    /**
     * LinkedHashMap keeps the headers in the order they were inserted.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    
    static {
        t8obGCBRSN.classesInit0(570);
    }
    
    @Override
    public native String toString();
}
