package com.vivo.mobilead.antifraud.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    // The report's JSON keys are hidden strings (""), so every field lands under the one key ""
    // and the last one written (an empty value) is what remains: the job stops short there.
    @Test
    public void buildsAJsonReport() throws Exception {
        AppContextHolder.context = RuntimeEnvironment.getApplication();

        String report = ErrorReporter.getInstance().buildReport(new IllegalStateException("boom"));

        assertFalse("the report was built, not replaced by the error", report.contains("Exception"));
        JSONObject json = new JSONObject(report);
        assertEquals("", json.getString(""));
    }
}
