/*
 * A final holder of static native methods that store, query and remove string-to-string map
 * records and single key/value pairs, keyed by integer ids. Some methods take an id and a HashMap,
 * others only a map or only an id, and the boolean and HashMap return types are the way callers
 * check for or read entries. The class declares no fields and no constructor, so any state lives
 * outside the Java code shown.
 */
package com.dralafen;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public final class DataCache {

    public static native boolean TXTERwHxPVjJ(int id);

    public static native void MSoLgLBo(HashMap<String, String> data);

    public static native void MfuxXr(int id, HashMap<String, String> data);

    public static native void EddfZld(int id);

    public static native HashMap<String, String> ViDDLvgMRVuQ(int id);

    public static native void RxmhybhWPIzjScNO(int id, HashMap<String, String> data);

    public static native void WeMXUCghbx(HashMap<String, String> data);

    public static native boolean SGToi(HashMap<String, String> data);

    public static native void gpWeoUKDYVObhOzuQ(int key, HashMap<String, String> data);

    public static native void pEClid(int key, HashMap<String, String> data);

    public static native boolean scTpUWQiMRgUGcPrcM(int id);

    public static native HashMap<String, String> hGDBrXOomAKAtCltURgG(int id);

    /**
     * This is the only method that takes no arguments.
     */
    public static native void YDjETGKCuldSrfATLBW();

    public static native void RGDRHq(int id);

    public static native void YZozPkHzmU(HashMap<String, String> data);

    public static native boolean zytSzeSVWdDDFYx(int id);

    public static native void zXbwiLNhDqujHxSD(int id);

    public static native void pfgynj(int id, HashMap<String, String> data);

    public static native void oBbsQPOG(HashMap<String, String> data);

    public static native void IQPtRursZQl(int key, int value);

    public static native void YhwlAAORyCYwuvFrQciy(int id, String key, String value);

    public static native void jSuyDiU(int id, String key, String value);

    public static native void LRCZPw(int id, int value);

    public static native void lTTEYqOD(int id, int value);

    /**
     * This is the only method here that takes a String array, together with a name, a value and a
     * count.
     */
    public static native void zWIGOL(int key, String[] fields, String name, String value, int num);

    public static native void tpnEM(HashMap<String, String> data);

    static {
        // Runs once when the class is first initialized, which happens before the first of these
        // static methods can run.
        t8obGCBRSN.classesInit0(365);
    }
}
