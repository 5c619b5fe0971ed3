/*
 * Exposes two configuration values, a string and an int, each fetched from gdtadv by its own fixed
 * numeric id.
 */
package ads.core;

import yaq.gdtadv;

public class AdConfig {

    public static final String getStringConfig() {
        return (String) gdtadv.getobjresult(374, 1);
    }

    public static int getIntConfig() {
        return gdtadv.getIresult(378, 1);
    }

}
