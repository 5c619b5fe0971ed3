package com.vivo.mobilead.antifraud.device;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;

import com.vivo.mobilead.antifraud.util.StreamUtils;
import decoder.StringDecoderC;
import decoder.StringDecoderD;

/**
 * 模拟器检测
 */
public final class SimulatorDetector {

    private static String fingerprint = "";
    private static final  String[] suPaths = {};
    private static final  String[] fileKeywords = {};
    private static  final  String[] binaryPaths = {};
    private static final String[] knownNames = {};

    // builds a fingerprint string from the following checks:
    // 1 whether one of the known file paths exists
    // 2 whether a known file contains a known keyword
    // 3 whether one of the other known file paths exists
    // 4 always false
    // 5 whether the first argument matches a known name
    // 6 whether Build parameters are equal to certain values
    // 7 whether the second argument equals a certain value
    // each one of above items gets a flag string, and they are concatenated together
    // to get a result string
    public static String fingerprint(String androidId, String wifiName) {
        StringBuilder sb = new StringBuilder();

        // check 1
        sb.append(boolToString(hasSuPath()));

        // check 2
        sb.append(boolToString(hasKeywordInFile()));

        // check 3
        sb.append(boolToString(hasBinaryPath()));

        // check 4
        sb.append(boolToString(isPlaceholder()));

        // check 5
        sb.append(boolToString(matchesKnownName(androidId)));

        // check 6
        sb.append(boolToString(StringDecoderD.decode(new byte[]{}, 57).equals(Build.BOARD)
                || StringDecoderC.decode(new byte[]{}, 223).equals(Build.BOOTLOADER)
                || StringDecoderC.decode(new byte[]{}, 216).equals(Build.BRAND)
                || StringDecoderC.decode(new byte[]{}, 70).equals(Build.DEVICE)
                || StringDecoderC.decode(new byte[]{}, 185).equals(Build.MODEL)
                || StringDecoderD.decode(new byte[]{}, 61).equals(Build.PRODUCT)
                || StringDecoderC.decode(new byte[]{}, 134).equals(Build.HARDWARE)));

        // check 7
        sb.append(boolToString(equalsLower(wifiName)));

        return sb.toString();
    }

    private static String boolToString(boolean val) {
        if (val) {
            return StringDecoderD.decode(new byte[]{}, 11);
        }
        return StringDecoderC.decode(new byte[]{}, 111);
    }

    // check 1, whether one of the known file paths exists
    private static  boolean hasSuPath(){
        try {
            for (String path : suPaths)
                if (new File(path).exists())  return true;
        }catch (Exception e){}
        return false;
    }

    // check 2, whether a known file contains a known keyword
    private static boolean hasKeywordInFile() {
        try {
            File pFile = new File(StringDecoderC.decode(new byte[]{}, 237));
            FileInputStream pInputSrem = null;
            if (pFile.exists() && pFile.canRead()) {
                byte[] bytesData = new byte[(int) pFile.length()];
                try {
                    pInputSrem = new FileInputStream(pFile);
                    pInputSrem.read(bytesData);
                    String data = new String(bytesData);
                    for(String item : fileKeywords){
                        if (data.contains(item)) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    StreamUtils.closeStream(pInputSrem);
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    // check 3, whether one of the other known file paths exists
    private static boolean hasBinaryPath() {
        try {
            for (String path : binaryPaths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }

    // check 4, always false
    private static boolean isPlaceholder(){
        return false;
    }
    // check 5, whether the value matches a known name
    private static boolean matchesKnownName(String androidId){
        try {
            for (String vendor : knownNames) {
                if (vendor.equalsIgnoreCase(androidId)) {
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }


    // whether Build parameters are equal to certain values
    private static boolean isEmulatorBuild(){
        return  StringDecoderC.decode(new byte[]{}, 127).equals(Build.BOARD) ||
                StringDecoderC.decode(new byte[]{}, 128).equals(Build.BOOTLOADER) ||
                StringDecoderC.decode(new byte[]{}, 106).equals(Build.BRAND) ||
                StringDecoderD.decode(new byte[]{}, 220).equals(Build.DEVICE) ||
                StringDecoderC.decode(new byte[]{}, 56).equals(Build.MODEL) ||
                StringDecoderD.decode(new byte[]{}, 195).equals(Build.PRODUCT) ||
                StringDecoderC.decode(new byte[]{}, 66).equals(Build.HARDWARE);
    }

    // check 7, whether equals to a certain value
    private static boolean equalsLower(String str) {
        try {
            return str.toLowerCase().equals(StringDecoderD.decode(new byte[]{}, 27));
        }catch (Exception e){}
        return false;
    }
}
