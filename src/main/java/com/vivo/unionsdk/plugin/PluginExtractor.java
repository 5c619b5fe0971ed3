/*
 * Unpacks native libraries from a plugin apk into an output directory, choosing the ABI from what
 * the host apk packages and what the device supports. extractPlugin creates the directory, then
 * findSupportedAbis scans the host apk's entries and intersects the ABIs found with
 * Build.SUPPORTED_ABIS. extractLibraries then opens the plugin apk and tries each ABI in turn
 * through extractLibrary until one reports success. Host entries are matched by a prefix and
 * suffix and split into three parts, and the middle part is taken as the ABI name. If nothing
 * matches, a single fallback ABI is used.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class PluginExtractor {
    public static void extractPlugin(Context context, String apkPath, String outputPath) throws IOException {
        File file = new File(outputPath);
        file.mkdirs();
        extractLibraries(apkPath, file, findSupportedAbis(context));
    }

    // Extracts the libraries of the first ABI in the list that yields a result
    private static void extractLibraries(String apkPath, File outputDir, ArrayList<String> abis) throws IOException {
        // Try-with-resources closes the plugin apk whether an ABI succeeds, all of them fail, or
        // copying throws; when no ABI succeeds the method returns without an error.
        try (ZipFile zipFile = new ZipFile(apkPath)) {
            Iterator<String> it = abis.iterator();
            while (it.hasNext()) {
                String abi = it.next();
                // abis arrives in device preference order, so the most preferred ABI that reports
                // success wins and later ones are not tried.
                if (extractLibrary(zipFile, abi, outputDir)) {
                    LOG.d(StringDecoderA.decode(new byte[]{}, 29), StringDecoderB.decode(new byte[]{}, 177) + abi);
                    return;
                }
            }
        }
    }

    // ABIs packaged in the host apk that the device supports, in device order
    private static ArrayList<String> findSupportedAbis(Context context) throws IOException {
        String sourceDir = context.getApplicationInfo().sourceDir;
        ArrayList<String> apkAbis = new ArrayList<>();
        // Not opened with try-with-resources: the normal path closes it right after the scan, and
        // the catch closes it before rethrowing, attaching any close error as suppressed.
        ZipFile zipFile = new ZipFile(sourceDir);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(StringDecoderA.decode(new byte[]{}, 65)) && name.endsWith(StringDecoderB.decode(new byte[]{}, 118))) {
                    String[] parts = name.split(StringDecoderA.decode(new byte[]{}, 248));
                    // Only names that split into exactly three parts count, and the contains check
                    // keeps each ABI once even when it has many libraries; e.g. names with middle
                    // parts x, x and y yield the list [x, y].
                    if (parts.length == 3 && !apkAbis.contains(parts[1])) {
                        apkAbis.add(parts[1]);
                    }
                }
            }
            zipFile.close();
            LOG.d(StringDecoderA.decode(new byte[]{}, 147), StringDecoderA.decode(new byte[]{}, 123) + apkAbis);
            ArrayList<String> deviceAbis = new ArrayList<>();
            deviceAbis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
            LOG.d(StringDecoderB.decode(new byte[]{}, 25), StringDecoderB.decode(new byte[]{}, 11) + deviceAbis);
            ArrayList<String> supportedAbis = new ArrayList<>();
            Iterator<String> it = deviceAbis.iterator();
            while (it.hasNext()) {
                String abi = it.next();
                // Iterating the device list, not the apk list, keeps the device's preference order
                // in the result.
                if (apkAbis.contains(abi)) {
                    supportedAbis.add(abi);
                }
            }
            // With no overlap a single fallback entry is returned, so extractLibraries still has
            // one ABI to try.
            if (supportedAbis.isEmpty()) {
                supportedAbis.add(StringDecoderB.decode(new byte[]{}, 60));
            }
            LOG.d(StringDecoderB.decode(new byte[]{}, 73), StringDecoderA.decode(new byte[]{}, 252) + supportedAbis);
            return supportedAbis;
        } catch (Throwable t) {
            try {
                zipFile.close();
            } catch (Throwable closeError) {
                t.addSuppressed(closeError);
            }
            // Rethrowing a Throwable compiles because Java's precise rethrow limits the
            // effectively final t to IOException or unchecked types thrown by the try body.
            throw t;
        }
    }

    // Entries are expected in name order, so the scan stops past names starting with 'l'
    private static boolean extractLibrary(ZipFile zipFile, String abi, File outputDir) throws IOException {
        LOG.d(StringDecoderB.decode(new byte[]{}, 186), StringDecoderB.decode(new byte[]{}, 108) + abi);
        byte[] buffer = null;
        String prefix = StringDecoderB.decode(new byte[]{}, 12) + abi + StringDecoderB.decode(new byte[]{}, 118);
        boolean extracted = false;
        boolean inSection = false;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (name.charAt(0) >= 'l') {
                if (name.charAt(0) > 'l') {
                    break;
                }
                // inSection becomes true at the first entry that starts with the section prefix
                // and stays true, so later entries starting with 'l' are examined even without
                // that prefix.
                if (inSection || name.startsWith(StringDecoderB.decode(new byte[]{}, 55))) {
                    if (name.endsWith(StringDecoderA.decode(new byte[]{}, 173)) && name.startsWith(prefix)) {
                        // The null check makes only the first matching entry set extracted and
                        // write the first-match log line; later matches skip this block.
                        if (buffer == null) {
                            LOG.d(StringDecoderB.decode(new byte[]{}, 175), StringDecoderB.decode(new byte[]{}, 107) + abi);
                            buffer = new byte[8192];
                            extracted = true;
                        }
                        // 47 is the char code of '/', so only the part after the last slash is
                        // kept as the file name; e.g. a/b/c.so is written as c.so in outputDir.
                        File file = new File(outputDir, name.substring(name.lastIndexOf(47) + 1));
                        LOG.d(StringDecoderB.decode(new byte[]{}, 37), StringDecoderA.decode(new byte[]{}, 232) + entry.getName() + StringDecoderB.decode(new byte[]{}, 203) + abi);
                        FileUtils.copyToFile(zipFile.getInputStream(entry), file, true);
                    }
                    inSection = true;
                }
            }
        }
        // When no entry started with the section prefix, true is returned and extractLibraries
        // stops trying other ABIs; otherwise the result is true only if at least one entry under
        // prefix was copied.
        if (!inSection) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 145), StringDecoderA.decode(new byte[]{}, 184));
            return true;
        }
        return extracted;
    }
}
