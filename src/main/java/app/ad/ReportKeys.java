/*
 * Loading the class seeds a shared list with "p" and calls AppContext.getInstance().getDelegate(),
 * discarding its result.
 */
package app.ad;

import app.context2.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ReportKeys {

    public static List<String> keys = new ArrayList<>();

    static{
        keys.add("p");
        AppContext.getInstance().getDelegate();
    }
}
