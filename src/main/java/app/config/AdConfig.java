/*
 * Holds ad configuration as groups of ad units, placements and specs, plus session, label, type
 * and placement id fields and a loaded flag. Instances come from two native static factories, one
 * taking a JSON string and one taking a Context, and the native instance methods take JSON arrays,
 * objects or strings and return booleans, strings, units or the group list. The nested classes are
 * public-field records whose JSON-taking methods are native too; the Java side only declares and
 * initialises their fields.
 */
package app.config;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.util.ArrayList;
import java.util.HashMap;

import codec.StringDecoderA;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Static and non-final, so its value is shared by every AdConfig and can be reassigned by any
     * caller.
     */
    public static String emptyValue = "";

    static {
        // registers the native methods of this class
        t8obGCBRSN.classesInit0(684);
    }

    /**
     * The three boolean methods taking a JSONArray are final as well as native, so subclasses
     * cannot override them.
     */
    public final native boolean O0o0Oo0(JSONArray arr);

    public final native boolean OooOo0(JSONArray arr);

    public final native boolean o0O0o0oo(JSONArray arr);

    public final native boolean ooOOOO0(String str);

    public native String O0o0OOoo();

    public native AdUnit OOoo0o(String first, String second);

    public native String OooOO();

    public native AdGroupList ooo0O0oo();

    /**
     * These static natives take only a Context and return strings without needing an AdConfig
     * instance.
     */
    public native static String Oo0o0O0(Context context);

    public native static String oOOo0O0(Context context);

    /**
     * Both static factories yield an AdConfig, one from a JSON string and one from a Context.
     */
    public native static AdConfig ooO0O(String json);

    public native static AdConfig OOO0o0OO(Context context);

    /**
     * A group with id, name and type strings and a final units list, which can be filled or
     * cleared but never replaced.
     */
    public static class AdGroup {
        public String groupId;
        public String groupName;
        public String groupType;
        public final ArrayList<AdUnit> units = new ArrayList<>();

        static {
            // Runs when AdGroup is first initialised, separately from the outer class's static
            // block, because a nested class initialises independently of its enclosing class.
            t8obGCBRSN.classesInit0(541);
        }

        /**
         * Static accessor returning adgroup.groupType; a null argument throws
         * NullPointerException.
         */
        public static String getGroupType(AdGroup adgroup) {
            return adgroup.groupType;
        }

        public native boolean O0o0Oo0(JSONObject json);

        public native AdUnit OooOo0(String str);

        public native ArrayList<AdUnit> oOOo0O0();

        public native void ooOOOO0(JSONArray arr);
    }

    /**
     * Gives the groups field its own list type; it adds no behaviour over ArrayList.
     */
    public static class AdGroupList extends ArrayList<AdGroup> {
    }

    /**
     * extras is final and created with the object, so it is never null, while options and tags
     * start as null and need a null check before use.
     */
    public static class AdPlacement {
        public String adType;
        public int priority;
        public final HashMap<String, String> extras = new HashMap<>();
        public HashMap<String, String> options = null;
        public String slotName;
        public String unitId;
        public String[] tags = null;

        static {
            t8obGCBRSN.classesInit0(286);
        }

        public native boolean Oo0o0O0(JSONObject json);
    }

    /**
     * Declared as an inner, non-static class, so each AdPlacementList is bound to an enclosing
     * AdConfig; the placements field below creates it with the new AdConfig as that instance.
     */
    public class AdPlacementList extends ArrayList<AdPlacement> {
    }

    /**
     * A named spec holding final lists of string keys and integer sizes; because sizes holds boxed
     * Integer values it can contain null.
     */
    public static class AdSpec {
        public final ArrayList<String> keys = new ArrayList<>();
        public String specName;
        public final ArrayList<Integer> sizes = new ArrayList<>();

        static {
            t8obGCBRSN.classesInit0(428);
        }

        public native boolean Oo0o0O0(JSONObject json);
    }

    public static class AdSpecList extends ArrayList<AdSpec> {
    }

    /**
     * Ad unit record whose width and height start at zero and whose string fields start as null
     * until assigned.
     */
    public static class AdUnit {
        public String adId;
        public String appKey;
        public int height;
        public String platform;
        public String title;
        public String url;
        public int width;
        public String cacheKey;

        static {
            t8obGCBRSN.classesInit0(17);
        }

        /**
         * Assigns str to the unit's title and returns the same str, so the call can be used inside
         * an expression.
         */
        public static String setTitle(AdUnit aduint, String str) {
            aduint.title = str;
            return str;
        }

        /**
         * Static accessor returning the unit's url; a null unit throws NullPointerException.
         */
        public static String getUrl(AdUnit aduint) {
            return aduint.url;
        }

        public native String O0o0Oo0();

        public native boolean OOoo0o(JSONObject json);

        public native String OooOO();

        public native String OooOo0();

        public native String o0O0o0oo();

        public native int oOOo0O0();

        public native String ooO0O();
    }

    /**
     * These three lists are final and created with each AdConfig, so they are never null, though
     * they start empty.
     */
    public final AdGroupList groups = new AdGroupList();
    public final AdPlacementList placements = new AdPlacementList();
    public String sessionId;
    public final AdSpecList specs = new AdSpecList();
    public boolean loaded = false;
    public String label = "";
    /**
     * Each instance sets this by passing a fixed byte array and the number 228 to
     * StringDecoderA.decode; the resulting text does not appear in the source.
     */
    public String type = StringDecoderA.decode(new byte[]{104, 101, 109, 70, 10}, 228);
    /**
     * Starts as null, unlike label, which starts as a non-null string.
     */
    public String placementId;
}
