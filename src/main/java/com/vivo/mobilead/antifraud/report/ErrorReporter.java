/*
 * Builds a JSON error report for a throwable, combining device and build details, app identifiers
 * and a truncated stack trace. The class is a lazily created singleton whose option field is read
 * once, when the instance is made. buildReport fills a ReportInfo, serializes and encodes it into
 * a payload, then wraps that payload in an outer JSON object with a few header fields. Any failure
 * while building is turned into the throwable's own description instead of JSON, so the method
 * never throws.
 */
package com.vivo.mobilead.antifraud.report;

import android.os.Build;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.deviceid.ReportInfo;
import com.vivo.mobilead.antifraud.deviceid.DeviceIdManager2;
import com.vivo.mobilead.antifraud.util.StreamUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import decoder.StringCipher;
import decoder.StringDecoder;

import org.json.JSONObject;

public final class ErrorReporter {
    /**
     * Copied from the static option when the singleton is first created, so a later change to that
     * static is not seen here; it may be null, which every use below checks.
     */
    private VivoAntiFraud.VivoOption vivoOption = VivoAntiFraud.option;

    /**
     * The holder idiom defers creating INSTANCE until getInstance first runs, and JVM class
     * initialization makes that creation happen once even with concurrent callers.
     */
    public static final class SingletonHolder {
        private static final ErrorReporter INSTANCE = new ErrorReporter();

        private SingletonHolder() {
        }

        public static ErrorReporter getInstance() {
            return INSTANCE;
        }
    }

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    private ReportInfo buildInfo() {
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setType(StringDecoder.decode(new byte[]{}, 44));
        reportInfo.setSource(StringDecoder.decode(new byte[]{}, 161));
        reportInfo.setVersion(StringDecoder.decode(new byte[]{}, 33));
        reportInfo.setOsVersion(Build.VERSION.RELEASE);
        reportInfo.setModel(Build.MODEL);
        VivoAntiFraud.VivoOption vivoOption = this.vivoOption;
        if (vivoOption != null) {
            reportInfo.setAppKey(vivoOption.getAppKey());
            reportInfo.setAppId(this.vivoOption.getAppId());
        }
        reportInfo.setPrimaryId(DeviceIdManager2.getInstance().getPrimaryId());
        reportInfo.setFileId(DeviceIdManager2.getInstance().getFileId());
        reportInfo.setAnyId(DeviceIdManager2.getInstance().getAnyId());
        return reportInfo;
    }

    /**
     * Returns an empty string for null input or any failure while writing, so callers always get a
     * non-null value.
     */
    private static String getStackTraceString(Throwable th) {
        if (th == null) {
            return "";
        }
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Walks the cause chain, printing each throwable in turn into the same writer.
            do {
                th.printStackTrace(printWriter);
                th = th.getCause();
            } while (th != null);
            printWriter.close();
            String stringWriter2 = stringWriter.toString();
            // Caps the text at 4096 characters, so a 5000-character trace keeps only its first
            // 4096.
            return stringWriter2.length() > 4096 ? stringWriter2.substring(0, 4096) : stringWriter2;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Catches Throwable rather than Exception, so even errors during serialization come back as a
     * string rather than propagating.
     */
    public final String buildReport(Throwable th) {
        try {
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.setType(StringDecoder.decode(new byte[]{}, 184));
            reportInfo.setSource(StringCipher.decode(new byte[]{}, 120));
            reportInfo.setVersion(StringCipher.decode(new byte[]{}, 211));
            reportInfo.setOsVersion(Build.VERSION.RELEASE);
            reportInfo.setModel(Build.MODEL);
            VivoAntiFraud.VivoOption vivoOption = this.vivoOption;
            if (vivoOption != null) {
                reportInfo.setAppKey(vivoOption.getAppKey());
                reportInfo.setAppId(this.vivoOption.getAppId());
            }
            reportInfo.setPrimaryId(DeviceIdManager2.getInstance().getPrimaryId());
            reportInfo.setFileId(DeviceIdManager2.getInstance().getFileId());
            reportInfo.setAnyId(DeviceIdManager2.getInstance().getAnyId());
            reportInfo.setStackTrace(getStackTraceString(th));
            // The inner report is turned to JSON, then to bytes with the platform default charset,
            // then passed through StreamUtils.encode to form the payload string.
            String payload = StreamUtils.encode(StreamUtils.toJson(reportInfo).toString().getBytes());
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, 243), reportInfo.getReportId());
            jSONObject.put(StringCipher.decode(new byte[]{}, 56), StringCipher.decode(new byte[]{}, 16));
            // The app id field is added only when the option was available, so it is absent rather
            // than null otherwise.
            if (this.vivoOption != null) {
                jSONObject.put(StringCipher.decode(new byte[]{}, 96), this.vivoOption.getAppId());
            }
            jSONObject.put(StringCipher.decode(new byte[]{}, 178), 1);
            jSONObject.put(StringCipher.decode(new byte[]{}, 26), payload);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 127), "");
            jSONObject.put(StringDecoder.decode(new byte[]{}, 195), "");
            return jSONObject.toString();
        } catch (Throwable th2) {
            // On failure the result is the throwable's toString rather than JSON, and callers get
            // no other signal that building failed.
            return th2.toString();
        }
    }
}
