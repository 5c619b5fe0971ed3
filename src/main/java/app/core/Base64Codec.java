/*
 * Builds two public lookup tables once, in the static initializer, and declares static native
 * coding methods beside them. The array references are final, but their contents can still be
 * written by any caller.
 */
package app.core;

import android.support.util.t8obGCBRSN;

public final class Base64Codec {
    public static final byte[] decodeTable;
    public static final char[] encodeTable;
    public static native String ooOOOO0(byte[] bytes) ;
    public static native byte[] Oo0o0O0(String text);
    public static native int o0O0o0oo(char[] chars);
    public static native boolean O0o0Oo0(char c) ;
    public static native boolean OooOo0(char c) ;
    public static native boolean oOOo0O0(char c) ;

    static {
        t8obGCBRSN.classesInit0(202);
        // 0x80 slots cover every 7-bit ASCII code from 0 to 127, and 0x40 gives the 64 symbol
        // positions.
        decodeTable = new byte[0x80];
        encodeTable = new char[0x40];
        // standard Base64 alphabet lookup tables
        int i, k;
        // Every slot starts at -1, so a character outside the alphabet, such as '=' or a space,
        // reads as -1 after the loops below.
        for (i = 0; i < 0x80; i++)
            decodeTable[i] = (byte) -1;
        // Each letter or digit maps to its alphabet position: 'C' gives 2, 'c' gives 2 + 26 = 28,
        // and '7' gives 7 + 52 = 59.
        for (i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte)(i - 'A' + 0x0);
        for (i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte)(i - 'a' + 0x1a);
        for (i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte)(i - '0' + 0x34);
        decodeTable['+'] = 0x3e;
        decodeTable['/'] = 0x3f;
        // encodeTable is the inverse of decodeTable: index 2 gives 'C', 28 gives 'c', and 59 gives
        // '7'. So encodeTable[decodeTable[c]] equals c for each of the 64 characters.
        for (i = 0, k = 'A'; i <= 0x19; i++, k++)
            encodeTable[i] = (char) k;
        for (i = 0x1a, k = 'a'; i <= 0x33; i++, k++)
            encodeTable[i] = (char) k;
        for (i = 0x34, k = '0'; i <= 0x3d; i++, k++)
            encodeTable[i] = (char) k;
        encodeTable[0x3e] = '+';
        encodeTable[0x3f] = '/';
    }
}
