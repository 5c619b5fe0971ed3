package com.vivo.sdkplugin.request;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

/**
 * Asks the service app to verify the session; it answers with ResultCallback (50202).
 */
public class LaunchRequest extends BaseCommand {

    public static final int KEY = 20202;

    public LaunchRequest() {
        super(KEY);
    }

    public void setParams(Map<String, String> values) {
        addParams(values);
    }
}
