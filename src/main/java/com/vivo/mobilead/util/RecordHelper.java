package com.vivo.mobilead.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per ad type, the record string sent with the next ad request.
 */
public class RecordHelper {
    private static final RecordHelper INSTANCE = new RecordHelper();
    private final Map<Integer, String> records = new HashMap<>();

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getRecord(int adType) {
        String record = records.get(adType);
        return record == null ? "" : record;
    }
}
