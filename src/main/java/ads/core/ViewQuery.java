/*
 * Answers view and context queries by forwarding each call to gdtadv with its own numeric id and a
 * result flag of 1, passing the arguments through unchanged. Float and boolean results are
 * returned directly. Pair results come from an unchecked cast of the returned object, so a wrong
 * type fails later, at the point of use.
 */
package ads.core;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import yaq.gdtadv;

public class ViewQuery {

    public static float queryFloat(View view) {
        return gdtadv.getFresult(412, 1, view);
    }

    public static Pair<Boolean, Integer> queryPair(View view, int first, int second) {
        return (Pair) gdtadv.getobjresult(416, 1, view, first, second);
    }

    public static Pair<Boolean, Integer> queryPairByIndex(View view, int index) {
        return (Pair) gdtadv.getobjresult(415, 1, view, index);
    }

    public static boolean queryViewFlag(View view) {
        return gdtadv.getZresult(423, 1, view);
    }

    public static boolean queryContextFlag(Context context, View view, int value, boolean flag) {
        return gdtadv.getZresult(419, 1, context, view, value, flag);
    }

    public static boolean queryFlag(Context context, View view, int value, boolean flag) {
        return gdtadv.getZresult(420, 1, context, view, value, flag);
    }

}
