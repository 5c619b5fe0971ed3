package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoderB;

/**
 * Collects basic metadata for every sensor the system exposes
 * (numeric type code plus vendor string).
 */
public final class SensorInfo {

    /**
     * Returns one entry of type and vendor for every sensor.
     * Never returns null; an empty list is possible on failure.
     */
    public static List<String> getSensors() {
        List<String> result = new ArrayList<>();
        try {
            Context context = AppContextHolder.context;
            if (context == null) {
                return result;
            }
            SensorManager sm = (SensorManager) context.getSystemService(
                    StringDecoderB.decode(new byte[] {}, 184));
            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
            for (Sensor s : sensors) {
                String entry = s.getType()
                        + StringDecoderB.decode(new byte[]{}, 153)
                        + s.getVendor();
                result.add(entry);
            }
        } catch (Exception e) {
            // swallow; empty list is acceptable
        }
        return result;
    }
}
