/*
 * Checks at runtime that the app's own configuration matches a description bundled as an asset,
 * and collects every mismatch before reporting any. doTask reads the asset fully with readStream
 * and parses it into a ComponentRegistry through ManifestParser2. It gets the app's AppConfig from
 * ManifestParser and runs each check method, which appends messages to the shared errors list.
 * compareFilters, filtersMatch and matchFilterPart compare intent filters one item at a time.
 * reportErrors runs last, or on an early failure, and logs the joined messages, then throws
 * IllegalArgumentException when the list is not empty.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.vivo.unionsdk.AppConfig;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.SafetyTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import strings.StringCipher;
import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SafetyTask whose doTask runs all checks once; the errors list it fills is read only by
 * reportErrors.
 */
class DynamicCheckTask extends SafetyTask {
    private Context context;
    /**
     * Shared by every check method, which only ever appends to it; reportErrors decides from its
     * emptiness whether to throw.
     */
    private ArrayList<String> errors = new ArrayList<>();

    public DynamicCheckTask(Context context) {
        // Keeps the application context, which is what getAssets, getResources and getPackageName
        // are later called on.
        this.context = context.getApplicationContext();
    }

    /**
     * Joins every collected message with a decoded separator after each one, so two errors give
     * "e1 sep e2 sep". It logs the wrapped text in every case and throws only when errors is
     * non-empty, so a clean run just logs.
     */
    private void reportErrors() {
        StringBuilder msg = new StringBuilder();
        Iterator<String> iterator = errors.iterator();
        while (iterator.hasNext()) {
            msg.append(iterator.next() + StringDecoder.decode(new byte[0], 22));
        }
        // With no errors the joined text is empty, so a decoded placeholder is logged in its
        // place.
        if (TextUtils.isEmpty(msg.toString())) {
            msg.append(StringDecoder.decode(new byte[0], 254));
        }
        String finalMsg = StringDecoder.decode(new byte[0], 106) + msg.toString() + StringCipher.decode(new byte[0], 184);
        LOG.i(StringDecoder.decode(new byte[0], 84), finalMsg);
        if (!errors.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 91) + msg.toString() + StringCipher.decode(new byte[0], 156));
        }
    }

    /**
     * Each registry meta-data name must be present with a non-empty value in the app's bundle. A
     * registry value that is itself empty accepts any value in the bundle.
     */
    private void checkMetaData(ComponentRegistry registry, AppConfig appConfig) {
        ArrayList<MetaDataEntry> allEntrys = registry.getMetaData();
        BaseBundle bundle = appConfig.getMetaData();
        // No expected entries means nothing can be missing, even when the bundle is null.
        if (allEntrys.isEmpty()) {
            return;
        }
        // With no bundle at all, every expected name is reported as missing and the value checks
        // are skipped.
        if (bundle == null) {
            for (MetaDataEntry componentEntry : allEntrys) {
                errors.add(StringDecoder.decode(new byte[0], 108) + componentEntry.getName());
            }
            return;
        }
        for (MetaDataEntry componentEntry : allEntrys) {
            String name = componentEntry.getName();
            String value = componentEntry.getValue();
            String valueInBundle = bundle.getString(name);
            // An empty bundle value counts as missing, so the value comparison below only runs for
            // values that are present.
            if (TextUtils.isEmpty(valueInBundle)) {
                errors.add(StringDecoder.decode(new byte[0], 251) + name);
            } else if (!TextUtils.isEmpty(value) && !value.equals(valueInBundle)) {
                errors.add(StringDecoder.decode(new byte[0], 59) + name);
            }
        }
    }

    /**
     * Services are required: each service the registry lists must be a key in the app's service
     * map, or its name is added as an error.
     */
    private void checkServices(ComponentRegistry registry, AppConfig appConfig) {
        Map<String, ComponentEntry> servicesInManifest = appConfig.getServices();
        for (ComponentEntry componentEntry : registry.getServices()) {
            String name = componentEntry.getName();
            if (servicesInManifest.get(name) == null) {
                errors.add(StringCipher.decode(new byte[0], 49) + name);
            }
        }
    }

    /**
     * Activities the registry marks as removed must be absent from the app's activity map; any
     * that is still present is reported.
     */
    private void checkActivities(ComponentRegistry registry, AppConfig appConfig) {
        Map<String, ActivityEntry> activitiesInManifest = appConfig.getActivities();
        for (ActivityEntry activityEntry : registry.getRemovedActivities()) {
            String name = activityEntry.getName();
            if (activitiesInManifest.get(name) != null) {
                errors.add(StringDecoder.decode(new byte[0], 120) + name);
            }
        }
    }

    /**
     * Same rule as checkActivities, applied to receivers the registry marks as removed.
     */
    private void checkReceivers(ComponentRegistry registry, AppConfig appConfig) {
        Map<String, ComponentEntry> receiversInManifest = appConfig.getReceivers();
        for (ComponentEntry componentEntry : registry.getRemovedReceivers()) {
            String name = componentEntry.getName();
            if (receiversInManifest.get(name) != null) {
                errors.add(StringDecoder.decode(new byte[0], 20) + name);
            }
        }
    }

    @Override
    public void doTask() {
        // Declared outside the try so the finally block can close it whatever path the method
        // takes.
        InputStream is = null;
        try {
            try {
                is = context.getAssets().open(StringDecoder.decode(new byte[0], 87));
            } catch (IOException e) {
                LOG.e(StringCipher.decode(new byte[0], 104), StringDecoder.decode(new byte[0], 131), e);
            }
            // Opening the asset failed, so there is nothing to compare; the failure is recorded
            // and reported at once.
            if (is == null) {
                errors.add(StringDecoder.decode(new byte[0], 165));
                // These early reportErrors calls sit inside the try, so the finally block still
                // closes the stream.
                reportErrors();
                return;
            }
            byte[] buf = null;
            try {
                buf = readStream(is);
            } catch (IOException e2) {
                LOG.e(StringCipher.decode(new byte[0], 96), StringCipher.decode(new byte[0], 237), e2);
            }
            // A read failure is only logged here; nothing is added to errors, and the method
            // returns without reaching reportErrors.
            if (buf == null) {
                LOG.e(StringCipher.decode(new byte[0], 23), StringCipher.decode(new byte[0], 23));
                return;
            }
            // The registry holds what the asset expects, and appConfig below holds what the app
            // actually has; every check compares the two.
            ComponentRegistry registry = ManifestParser2.parse(context, new ByteArrayInputStream(buf));
            if (registry == null) {
                errors.add(StringCipher.decode(new byte[0], 179));
                reportErrors();
                return;
            }
            AppConfig appConfig = ManifestParser.parse(context);
            if (appConfig == null) {
                errors.add(StringDecoder.decode(new byte[0], 184));
                reportErrors();
                return;
            }
            // These checks run in sequence and only append to errors, so every mismatch is
            // gathered before the single reportErrors call after the finally.
            checkActivityFilters(registry, appConfig);
            checkReceivers(registry, appConfig);
            checkActivities(registry, appConfig);
            checkServices(registry, appConfig);
            checkMetaData(registry, appConfig);
            checkOutwardConfig();
            checkResourceNames(registry);
        } finally {
            FileUtils.closeQuietly(is);
        }
        reportErrors();
    }

    /**
     * Each activity the registry lists as exported must be among the app's exported activities,
     * with the same theme and matching intent filters. Each activity it lists as unexported must
     * not be exported by the app.
     */
    private void checkActivityFilters(ComponentRegistry registry, AppConfig appConfig) {
        ArrayList<ActivityEntry> exportActivities = registry.getExportedActivities();
        ArrayList<ActivityEntry> unExportActivities = registry.getUnexportedActivities();
        Map<String, ActivityEntry> activities = appConfig.getExportedActivities();
        for (ActivityEntry entry : exportActivities) {
            String name = entry.getName();
            ActivityEntry ametaDataEntry = activities.get(name);
            if (ametaDataEntry == null) {
                errors.add(StringDecoder.decode(new byte[0], 4) + name);
            } else if (entry.getTheme() != ametaDataEntry.getTheme()) {
                errors.add(StringCipher.decode(new byte[0], 159) + name);
            } else {
                compareFilters(entry.getIntentFilters(), ametaDataEntry.getIntentFilters(), name);
            }
        }
        for (ActivityEntry entry : unExportActivities) {
            String name = entry.getName();
            if (activities.get(name) != null) {
                errors.add(StringCipher.decode(new byte[0], 143) + name);
            }
        }
    }

    /**
     * Runs only when MiitHelper.isOutward() is true. It reads a JSON asset and follows a chain of
     * three fields, where the first two hold nested JSON text. The check passes only when the last
     * field is non-empty and differs from a decoded constant.
     */
    private void checkOutwardConfig() {
        if (!MiitHelper.isOutward()) {
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(StringDecoder.decode(new byte[0], 51));
            if (inputStream == null) {
                errors.add(StringDecoder.decode(new byte[0], 87));
                return;
            }
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are appended with no separator, so the JSON must parse even with its line
            // breaks removed.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            JSONObject resultJson = new JSONObject(sb.toString());
            String data = JsonParser.getString(resultJson, StringCipher.decode(new byte[0], 147));
            // Any empty link in the chain falls through to the error added below the nested ifs.
            if (!TextUtils.isEmpty(data)) {
                String openid = JsonParser.getString(new JSONObject(data), StringCipher.decode(new byte[0], 50));
                if (!TextUtils.isEmpty(openid)) {
                    String strEmail = JsonParser.getString(new JSONObject(openid), StringDecoder.decode(new byte[0], 190));
                    if (!TextUtils.isEmpty(strEmail) && !strEmail.equals(StringCipher.decode(new byte[0], 43))) {
                        return;
                    }
                }
            }
            errors.add(StringDecoder.decode(new byte[0], 198));
        } catch (IOException e) {
            LOG.e(StringDecoder.decode(new byte[0], 32), StringDecoder.decode(new byte[0], 175), e);
            // A failure after the stream opened is only logged; an error entry is added only when
            // the open itself threw.
            if (inputStream == null) {
                errors.add(StringDecoder.decode(new byte[0], 180));
            }
        } catch (JSONException e) {
            LOG.e(StringDecoder.decode(new byte[0], 9), StringDecoder.decode(new byte[0], 156), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Decides whether two lists of filters pair up. Each filter in the first list that matches any
     * filter in the second is struck from the "unmatched" copy, and each matched filter in the
     * second is struck from its own copy. Any leftover in either copy adds one error for the
     * activity.
     */
    private void compareFilters(ArrayList<IntentFilter> filtersInManifest, ArrayList<IntentFilter> filtersInAssetes, String name) {
        ArrayList<IntentFilter> unManifestFilters = new ArrayList<>();
        ArrayList<IntentFilter> unAssetesFilters = new ArrayList<>();
        int manifestCount = filtersInManifest.size();
        int assetesCount = filtersInAssetes.size();
        // If one side is empty, everything on the other side is unmatched; if both are empty, no
        // error is added.
        if (manifestCount == 0) {
            unManifestFilters.addAll(filtersInAssetes);
        } else if (assetesCount == 0) {
            unAssetesFilters.addAll(filtersInManifest);
        } else {
            unAssetesFilters.addAll(filtersInManifest);
            unManifestFilters.addAll(filtersInAssetes);
            // Example: first list [A, B], second [X], where only A matches X. X is removed from
            // unManifestFilters and A from unAssetesFilters, which leaves [B], so an error is
            // added.
            for (int i = 0; i < manifestCount; i++) {
                IntentFilter defFilter = filtersInManifest.get(i);
                boolean match = false;
                for (int j = 0; j < assetesCount; j++) {
                    IntentFilter dyFilter = filtersInAssetes.get(j);
                    if (filtersMatch(defFilter, dyFilter)) {
                        match = true;
                        // remove(Object) drops the first element equal to dyFilter, so a filter
                        // matched again later causes no further change.
                        unManifestFilters.remove(dyFilter);
                    }
                }
                if (match) {
                    unAssetesFilters.remove(defFilter);
                }
            }
        }
        if (unManifestFilters.size() > 0 || unAssetesFilters.size() > 0) {
            errors.add(StringDecoder.decode(new byte[0], 7) + name);
        }
    }

    /**
     * Two filters match only if actions, categories, schemes, hosts and paths all match, checked
     * in that order and stopping at the first part that differs.
     */
    private boolean filtersMatch(IntentFilter defFilter, IntentFilter dyFilter) {
        if (!matchFilterPart(defFilter, dyFilter, 0)) {
            return false;
        }
        if (!matchFilterPart(defFilter, dyFilter, 1)) {
            return false;
        }
        if (!matchFilterPart(defFilter, dyFilter, 2)) {
            return false;
        }
        if (!matchFilterPart(defFilter, dyFilter, 3)) {
            return false;
        }
        if (!matchFilterPart(defFilter, dyFilter, 4)) {
            return false;
        }
        return true;
    }

    // type: 0 actions, 1 categories, 2 data schemes, 3 data authorities (hosts), 4 data paths
    private boolean matchFilterPart(IntentFilter defFilter, IntentFilter dyFilter, int type) {
        // Counts are compared first; only when they are equal is each item of defFilter searched
        // for anywhere in dyFilter, so order does not matter.
        int defCount = 0;
        int dyCount = 0;
        if (type == 0) {
            defCount = defFilter.countActions();
            dyCount = dyFilter.countActions();
        } else if (type == 1) {
            defCount = defFilter.countCategories();
            dyCount = dyFilter.countCategories();
        } else if (type == 2) {
            defCount = defFilter.countDataSchemes();
            dyCount = dyFilter.countDataSchemes();
        } else if (type == 3) {
            defCount = defFilter.countDataAuthorities();
            dyCount = dyFilter.countDataAuthorities();
        } else if (type == 4) {
            defCount = defFilter.countDataPaths();
            dyCount = dyFilter.countDataPaths();
        }
        if (defCount != dyCount) {
            return false;
        }
        // This is a containment check with equal counts: actions [a, a] against [a, b] pass,
        // because each a is found even though b is never matched.
        for (int i = 0; i < defCount; i++) {
            boolean sameItem = false;
            for (int j = 0; j < dyCount; j++) {
                String dyItem = null;
                String defItem = null;
                if (type == 0) {
                    defItem = defFilter.getAction(i);
                    dyItem = dyFilter.getAction(j);
                } else if (type == 1) {
                    defItem = defFilter.getCategory(i);
                    dyItem = dyFilter.getCategory(j);
                } else if (type == 2) {
                    defItem = defFilter.getDataScheme(i);
                    dyItem = dyFilter.getDataScheme(j);
                } else if (type == 3) {
                    // Only the host of each authority is compared, so two authorities that differ
                    // only in port count as the same.
                    defItem = defFilter.getDataAuthority(i).getHost();
                    dyItem = dyFilter.getDataAuthority(j).getHost();
                } else if (type == 4) {
                    defItem = defFilter.getDataPath(i).getPath();
                    dyItem = dyFilter.getDataPath(j).getPath();
                }
                if (defItem.equals(dyItem)) {
                    sameItem = true;
                }
            }
            if (!sameItem) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the stream into memory in 4096-byte chunks until read returns -1. It does not close
     * the stream; doTask's finally does that.
     */
    private static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (true) {
            int count = is.read(buf);
            if (count == -1) {
                return baos.toByteArray();
            }
            baos.write(buf, 0, count);
        }
    }

    // Resources listed here must not be defined by the host app.
    private void checkResourceNames(ComponentRegistry registry) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package, so a positive result means the app defines it and an error is added.
        ArrayList<String> stringName = registry.getStringNames();
        ArrayList<String> layoutName = registry.getLayoutNames();
        ArrayList<String> idName = registry.getIdNames();
        for (String name : stringName) {
            // Resources and package name are fetched on each pass but do not change between names.
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            if (resources.getIdentifier(name, StringCipher.decode(new byte[0], 245), packageName) > 0) {
                errors.add(StringDecoder.decode(new byte[0], 249) + name);
            }
        }
        for (String name : layoutName) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            if (resources.getIdentifier(name, StringCipher.decode(new byte[0], 188), packageName) > 0) {
                errors.add(StringDecoder.decode(new byte[0], 0) + name);
            }
        }
        for (String name : idName) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            if (resources.getIdentifier(name, StringCipher.decode(new byte[0], 129), packageName) > 0) {
                errors.add(StringCipher.decode(new byte[0], 168) + name);
            }
        }
    }
}
