package com.vivo.unionsdk.apkinstall;

import static org.junit.Assert.assertEquals;

import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.plugin.info.update.config.PluginConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plug-in update config (PluginInfoRequester's parser) that ApkInstaller downloads from.
 * Its keys are hidden strings, read as "", so one value fills every field.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginInfoRequesterTest {

    @Test
    public void theParsedConfigCarriesTheDownloadAddress() throws Exception {
        // the parser is the second anonymous class in requestPluginInfo (the listener is the first)
        DataParser parser = (DataParser) Class.forName(PluginInfoRequester.class.getName() + "$2")
                .getDeclaredConstructor().newInstance();

        PluginConfig config = (PluginConfig) parser.parseData(new JSONObject().put("", "https://host/plugin.apk"));

        assertEquals("https://host/plugin.apk", config.downloadUrl);
    }
}
