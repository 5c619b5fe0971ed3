package com.vivo.sdkplugin.request;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

/**
 * Asks the service app for the pay info; it answers with PayInfoCallback (50203).
 */
public class PayRequest extends BaseCommand {

    public static final int KEY = 20203;

    public PayRequest() {
        super(KEY);
    }

    public void setParams(Map<String, String> values) {
        addParams(values);
    }
}
