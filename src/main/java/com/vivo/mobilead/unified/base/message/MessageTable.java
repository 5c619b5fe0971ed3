/*
 * Maps integer codes to message strings through a static SparseArray that is filled on the first
 * lookup that finds it empty, and builds derived codes by putting a fixed prefix before a code's
 * decimal digits and parsing the result back to an int. Both lookup methods share the lazy fill
 * and differ only in what they return when a code has no non-empty entry. Each parse helper
 * swallows any exception and hands back its input unchanged, so callers always get a usable int.
 */
package com.vivo.mobilead.unified.base.message;

import android.text.TextUtils;
import android.util.SparseArray;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class MessageTable {
    /**
     * Shared by both lookup methods; initMessages puts nine fixed entries into it.
     */
    private static SparseArray<String> messages = new SparseArray<>();

    public static int parseCode(int code) {
        try {
            // The prefix text is joined in front of the code's digits and parsed; if the joined
            // text is not a valid int, or overflows, parseInt throws and the original code is
            // returned.
            String msg = StringDecoderB.decode(new byte[0],70) + code;
            code = Integer.parseInt(msg);
        } catch (Exception e) {
        }
        return code;
    }

    public static String getMessage(int code) {
        // An empty table doubles as the not-yet-filled flag, so the entries are added on the first
        // lookup.
        if (messages.size() == 0) {
            initMessages();
        }

        String message = messages.get(code);
        // SparseArray.get returns null for a missing key; both null and empty values fall back to
        // one fixed message.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoderA.decode(new byte[0],218);
        }

        return message;
    }

    public static String getMessageOrDefault(int code, String defaultMessage) {
        if (messages.size() == 0) {
            initMessages();
        }

        String message = messages.get(code);
        if (TextUtils.isEmpty(message)) {
            // Used only when the code has no non-empty entry; the caller's default may itself be
            // null.
            message = defaultMessage;
        }

        return message;
    }

    private static void initMessages() {
        messages.put(2, StringDecoderB.decode(new byte[0],233));
        messages.put(4, StringDecoderB.decode(new byte[0],188));
        messages.put(5, StringDecoderA.decode(new byte[0],27));
        messages.put(20001, StringDecoderA.decode(new byte[0],26));
        messages.put(20002, StringDecoderB.decode(new byte[0],184));
        messages.put(20003, StringDecoderA.decode(new byte[0],159));
        messages.put(20005, StringDecoderB.decode(new byte[0],220));
        messages.put(20006, StringDecoderA.decode(new byte[0],60));
        messages.put(20007, StringDecoderB.decode(new byte[0],79));
    }

    public static int parseStatusCode(int code) {
        try {
            // Same prefix-and-parse scheme as parseCode, with its own prefix; a failed parse
            // returns the input.
            code = Integer.parseInt(StringDecoderB.decode(new byte[0],44) + code);
        } catch (Exception e) {
        }

        return code;
    }

    public static int parseErrorCode(int code) {
        try {
            code = Integer.parseInt(StringDecoderA.decode(new byte[0],9) + code);
        } catch (Exception e) {
        }

        return code;
    }

    public static int parseResultCode(int code) {
        try {
            code = Integer.parseInt(StringDecoderA.decode(new byte[0],115) + code);
        } catch (Exception e) {
        }

        return code;
    }

    public static int parseTypeCode(int code) {
        try {
            code = Integer.parseInt(StringDecoderA.decode(new byte[0],65) + code);
        } catch (Exception e) {
        }

        return code;
    }

    public static int mapErrorCode(int code) {
        // Thin alias kept so callers can use either name.
        return parseErrorCode(code);
    }

    public static String buildErrorMessage(int code, String detail) {
        // The detail text is returned only when the table has nothing for this code.
        return getMessageOrDefault(code, detail);
    }
}
