/*
 * Gathers signing and build facts about the host app through the shared AppContextHolder.context.
 * getSignatureInfo reads the installed package file from ApplicationInfo.sourceDir and parses its
 * signature block with CertificateChains. It stores the hash code of the first signer certificate
 * under one key, the file path under another and any problem text under an error key, then appends
 * per-signer hash codes from PackageManager. The other static helpers return version, SDK target,
 * debuggable flag and certificate subject, each falling back to 0, "" or null when the context is
 * absent or a call fails.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.zip.CertificateChains;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.util.ReflectionHelper;
import com.vivo.mobilead.antifraud.util.StringCodec;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class AppSignatureInfo {
    private static final String errorKey;
    private static final String signatureHashKey;
    private static final String pathKey;
    private static final String signersKey;

    public static final class ApkInfo {
        private int count = 0;
        private int flags = 0;
        private List<String> labels;
        private String label;
        private Map<String, Object> extras;

    }

    static {
        // All four map keys are resolved once, at class load, by passing each decoder result
        // through StringCodec, so every map built here uses the same key strings.
        errorKey = decodeString(StringDecoderB.decode(new byte[0], 39));
        signatureHashKey = decodeString(StringDecoderA.decode(new byte[0], 142));
        pathKey = decodeString(StringDecoderA.decode(new byte[0], 48));
        signersKey = decodeString(StringDecoderA.decode(new byte[0], 77));
    }

    /**
     * Returns 0 when no context has been stored yet, rather than throwing.
     */
    public static int getTargetSdkVersion() {
        if (AppContextHolder.context == null) {
            return 0;
        }
        return AppContextHolder.context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Invokes a no-argument method on the given object by reflection and treats its result as
     * encoded certificate bytes. It parses them and returns the subject DN text; a null object, a
     * wrong cast or any parse failure yields "".
     */
    public static String getCertSubject(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return ((X509Certificate) CertificateFactory.getInstance(StringDecoderA.decode(new byte[0], 110)).generateCertificate(new ByteArrayInputStream((byte[]) ReflectionHelper.invoke(obj, decodeString(StringDecoderA.decode(new byte[0], 122))))))
                    .getSubjectDN().toString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Does nothing below API 28, where SigningInfo is unavailable. Only NameNotFoundException is
     * caught here, so any other runtime exception reaches the caller.
     */
    private static void addSignersInfo(Map<String, Object> map) {
        if (AppContextHolder.context == null) {
            return;
        }
        try {
            PackageManager packageManager = AppContextHolder.context.getPackageManager();
            Context context = AppContextHolder.context;
            if (Build.VERSION.SDK_INT >= 28) {
                Signature[] signatures = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                List arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    // Stores each signer's Signature.hashCode boxed as an Integer, so the list
                    // holds one number per content signer and in the same order.
                    arrayList.add(signature.hashCode());
                }
                map.put(signersKey, arrayList);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Records the outcome for a caller-supplied file path, the same way getSignatureInfo does for
     * the app's own sourceDir.
     */
    private static void addCertInfo(Map<String, Object> map, String str) {
        if (TextUtils.isEmpty(str)) {
            map.put(errorKey, decodeString(StringDecoderB.decode(new byte[0], 145)));
            return;
        }
        map.put(pathKey, str);
        // A path that does not start with the decoded prefix plus the current package name gets an
        // error entry, but parsing still continues.
        if (!str.startsWith(decodeString(StringDecoderA.decode(new byte[0], 69)) + getPackageName())) {
            map.put(errorKey, decodeString(StringDecoderB.decode(new byte[0], 215)) + getPackageName() + StringDecoderA.decode(new byte[0], 20));
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(str, StringDecoderA.decode(new byte[0], 56));
            // Takes the first certificate of the first signer chain. An empty chain throws inside
            // the try, so the catch writes that exception's message under the error key, replacing
            // any prefix-mismatch message set above.
            map.put(signatureHashKey, new Signature(CertificateChains.verify(randomAccessFile, CertificateChains.findSignatureBlock(randomAccessFile)).certificates[0][0].getEncoded()).hashCode());
        } catch (Throwable e) {
            map.put(errorKey, e.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Calls a PackageManager method found by name with a String and an int (64), then reads an
     * array field from the result. It returns null on a missing context, a null result, an empty
     * array or any throwable, so callers never see an empty array.
     */
    private static Object[] getPackageSignatures(String packageName) {
        if (AppContextHolder.context == null) {
            return null;
        }
        try {
            Object packageInfo = ReflectionHelper.invokeWithArgs(AppContextHolder.context.getPackageManager(), decodeString(StringDecoderB.decode(new byte[0], 253)), new Class[]{String.class, Integer.TYPE}, new Object[]{packageName, Integer.valueOf(64)});
            if (packageInfo == null) {
                return null;
            }
            Object[] objArr = (Object[]) ReflectionHelper.getFieldValue(packageInfo, decodeString(StringDecoderA.decode(new byte[0], 219)));
            if (objArr == null || objArr.length <= 0) {
                return null;
            }
            return objArr;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The package name comes from a context method invoked by reflection; any exception gives "".
     */
    public static String getPackageName() {
        String str = "";
        if (AppContextHolder.context == null) {
            return str;
        }
        try {
            return (String) ReflectionHelper.invoke(AppContextHolder.context, decodeString(StringDecoderA.decode(new byte[0], 20)));
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Uses the context's own package name directly and returns only element 0 of the array, or
     * null.
     */
    public static Object getFirstSignature() {
        if (AppContextHolder.context == null) {
            return null;
        }
        Object[] packageSignatures = getPackageSignatures(AppContextHolder.context.getPackageName());
        if (packageSignatures == null || packageSignatures.length <= 0) {
            return null;
        }
        return packageSignatures[0];
    }

    public static String getVersionName() {
        String versionName = "";
        if (AppContextHolder.context == null) {
            return versionName;
        }
        try {
            // If getPackageName() returned "", the lookup throws and the catch leaves the result
            // as "".
            PackageInfo pInfo = AppContextHolder.context.getPackageManager().getPackageInfo(getPackageName(), 0);
            if (pInfo.versionName != null) {
                return pInfo.versionName;
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Runs a chain of reflective calls. It takes bytes from the object, builds an instance through
     * a static factory given one string, calls a setup method, feeds it the bytes and reads back a
     * byte array, which is then rendered as text.
     */
    private static String getSignatureHex(Object str) {
        if (str == null) {
            return "";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Object rawBytes = ReflectionHelper.invoke(str, decodeString(StringDecoderA.decode(new byte[0], 10)));
            Object instance = ReflectionHelper.invokeStatic(decodeString(StringDecoderB.decode(new byte[0], 88)), decodeString(StringDecoderA.decode(new byte[0], 50)), new Class[]{String.class}, new String[]{decodeString(StringDecoderA.decode(new byte[0], 170))});
            ReflectionHelper.invoke(instance, decodeString(StringDecoderA.decode(new byte[0], 182)));
            ReflectionHelper.invokeWithArgs(instance, decodeString(StringDecoderB.decode(new byte[0], 153)), new Class[]{byte[].class}, new Object[]{rawBytes});
            byte[] bArr = (byte[]) ReflectionHelper.invoke(instance, decodeString(StringDecoderA.decode(new byte[0], 240)));
            int length = bArr.length;
            int i = 0;
            while (i < length) {
                // Masking with 255 maps a signed byte to 0..255, so -1 becomes 255 and prints as
                // "ff".
                int i2 = bArr[i] & 255;
                // Single-digit values get a decoded prefix first, so byte 10, whose hex is "a", is
                // written as that prefix followed by "a" and every byte contributes two
                // characters.
                if (Integer.toHexString(i2).length() == 1) {
                    stringBuilder.append(StringDecoderA.decode(new byte[0], 26));
                    stringBuilder.append(Integer.toHexString(i2));
                } else {
                    stringBuilder.append(Integer.toHexString(i2));
                }
                i++;
            }
            return stringBuilder.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static String decodeString(String str) {
        return StringCodec.decode(str);
    }

    public static Map<String, Object> getSignatureInfo() {
        RandomAccessFile randomAccessFile = null;
        Map hashMap = new HashMap();
        // With no context, the map holds only the error entry and signers are not added.
        if (AppContextHolder.context == null) {
            hashMap.put(errorKey, decodeString(StringDecoderA.decode(new byte[0], 200)));
            return hashMap;
        } else {
            String str = AppContextHolder.context.getApplicationInfo().sourceDir;
            if (TextUtils.isEmpty(str)) {
                // An empty sourceDir records an error and falls through to the signer step after
                // the else block.
                hashMap.put(errorKey, decodeString(StringDecoderB.decode(new byte[0], 118)));
            } else {
                hashMap.put(pathKey, str);
                if (!str.startsWith(decodeString(StringDecoderB.decode(new byte[0], 42)) + getPackageName())) {
                    hashMap.put(errorKey, decodeString(StringDecoderA.decode(new byte[0], 92)) + getPackageName() + StringDecoderA.decode(new byte[0], 215));
                }

                try {
                    randomAccessFile = new RandomAccessFile(str, StringDecoderB.decode(new byte[0], 197));
                    // The same first-signer, first-certificate choice as in addCertInfo. A failure
                    // here also overwrites any earlier error entry.
                    Certificate certificate = CertificateChains.verify(randomAccessFile, CertificateChains.findSignatureBlock(randomAccessFile)).certificates[0][0];
                    Signature signature = new Signature(certificate.getEncoded());
                    hashMap.put(signatureHashKey, signature.hashCode());
                } catch (Throwable th) {
                    hashMap.put(errorKey, th.getMessage());
                } finally {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception e) {
                        }
                    }
                }
                addSignersInfo(hashMap);
                return hashMap;
            }
        }
        addSignersInfo(hashMap);
        return hashMap;
    }

    public static int isDebuggable() {
        if (AppContextHolder.context == null) {
            return 0;
        }
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. The method reports it as 1 or 0.
        if ((AppContextHolder.context.getApplicationInfo().flags & 2) > 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
