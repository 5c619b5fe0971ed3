/*
 * Holds a numeric failure code, -1 by default, with a message set only for code 0; every other
 * code leaves the message null.
 */
package com.vivo.unionsdk.network;

import decoder.StringDecoderA;

public class DataLoadError {
    private int errorCode = -1;
    private String errorMessage;

    public DataLoadError(int code){
        errorCode = code;
        if(0 == code) errorMessage = StringDecoderA.decode(new byte[0], 238);
    }
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
