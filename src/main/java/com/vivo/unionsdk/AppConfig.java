/*
 * Collects the component declarations of an installed package's manifest. Activities, receivers
 * and services are kept by name, plain entries go in a list, and the meta-data bundle is stored
 * alongside. Callers add entries while parsing and read the collections back afterwards.
 */
package com.vivo.unionsdk;

import android.os.Bundle;

import com.vivo.unionsdk.manifest.ActivityEntry;
import com.vivo.unionsdk.manifest.ComponentEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 已安装包清单中的组件声明，由 ManifestParser 填充
 */
public class AppConfig {
    /**
     * Keyed by component name, so adding a second entry with the same name replaces the first one.
     */
    private final Map<String, ActivityEntry> activities = new HashMap<>();
    private final Map<String, ComponentEntry> receivers = new HashMap<>();
    private final Map<String, ComponentEntry> services = new HashMap<>();
    /**
     * A list, so it keeps both insertion order and duplicates.
     */
    private final ArrayList<ComponentEntry> names = new ArrayList<>();
    private Bundle metaData;

    public void addActivity(ActivityEntry entry) {
        this.activities.put(entry.getName(), entry);
    }

    public void addReceiver(ActivityEntry entry) {
        this.receivers.put(entry.getName(), entry);
    }

    public void addService(ComponentEntry entry) {
        this.services.put(entry.getName(), entry);
    }

    public void addName(ComponentEntry entry) {
        this.names.add(entry);
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }

    /**
     * Returns the map itself rather than a copy, so changes made by a caller reach this config.
     */
    public Map<String, ActivityEntry> getActivities() {
        return this.activities;
    }

    /** 带 intent-filter 的 activity 默认导出 */
    public Map<String, ActivityEntry> getExportedActivities() {
        // Built anew on each call from the current activities; any activity without intent filters
        // is left out.
        Map<String, ActivityEntry> exported = new HashMap<>();
        for (ActivityEntry entry : this.activities.values()) {
            if (!entry.getIntentFilters().isEmpty()) {
                exported.put(entry.getName(), entry);
            }
        }
        return exported;
    }

    public Map<String, ComponentEntry> getReceivers() {
        return this.receivers;
    }

    public Map<String, ComponentEntry> getServices() {
        return this.services;
    }

    public Bundle getMetaData() {
        return this.metaData;
    }
}
