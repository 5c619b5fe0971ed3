/*
 * Collects nine lists of manifest and resource requirements: activities in three groups, removed
 * receivers, services, meta-data, and three lists of resource names. One side fills them through
 * the add methods and a checker later reads them through the getters. Each add method simply
 * appends, with no check for null or duplicates, so an entry added twice appears twice, in
 * insertion order. The getters return the live lists rather than copies, so a change made by a
 * caller shows up in the registry.
 */
package com.vivo.unionsdk.manifest;

import java.util.ArrayList;

/**
 * 资源文件中声明的组件要求，由 ManifestParser2 填充，DynamicCheckTask 校验
 */
public class ComponentRegistry {
    /**
     * Filled by addActivity, which appends here.
     */
    private final ArrayList<ActivityEntry> exportedActivities = new ArrayList<>();
    /**
     * Filled by addFilterActivity, which appends here.
     */
    private final ArrayList<ActivityEntry> unexportedActivities = new ArrayList<>();
    /**
     * Filled by addInactiveActivity, which appends here.
     */
    private final ArrayList<ActivityEntry> removedActivities = new ArrayList<>();
    /**
     * Filled by addComponent, which appends here.
     */
    private final ArrayList<ComponentEntry> removedReceivers = new ArrayList<>();
    /**
     * Filled by addRequiredComponent, which appends here.
     */
    private final ArrayList<ComponentEntry> services = new ArrayList<>();
    private final ArrayList<MetaDataEntry> metaData = new ArrayList<>();
    private final ArrayList<String> stringNames = new ArrayList<>();
    private final ArrayList<String> layoutNames = new ArrayList<>();
    private final ArrayList<String> idNames = new ArrayList<>();

    /** 必须以相同主题与 intent-filter 出现在清单中的 activity */
    public void addActivity(ActivityEntry entry) {
        this.exportedActivities.add(entry);
    }

    /** 已停用、清单中不应再出现的 activity */
    public void addInactiveActivity(ActivityEntry entry) {
        this.removedActivities.add(entry);
    }

    /** 不应被导出的 activity */
    public void addFilterActivity(ActivityEntry entry) {
        this.unexportedActivities.add(entry);
    }

    /** 清单中不应再出现的 receiver */
    public void addComponent(ComponentEntry entry) {
        this.removedReceivers.add(entry);
    }

    /** 清单中必须声明的 service */
    public void addRequiredComponent(ComponentEntry entry) {
        this.services.add(entry);
    }

    /**
     * Appends to the metaData list, which getMetaData returns.
     */
    public void addMetaData(MetaDataEntry entry) {
        this.metaData.add(entry);
    }

    /**
     * Appends to stringNames, which getStringNames returns.
     */
    public void addNamedValue(String name) {
        this.stringNames.add(name);
    }

    /**
     * Appends to layoutNames, which getLayoutNames returns.
     */
    public void addListedValue(String name) {
        this.layoutNames.add(name);
    }

    /**
     * Appends to idNames, which getIdNames returns.
     */
    public void addFlaggedValue(String name) {
        this.idNames.add(name);
    }

    public ArrayList<ActivityEntry> getExportedActivities() {
        return this.exportedActivities;
    }

    public ArrayList<ActivityEntry> getUnexportedActivities() {
        return this.unexportedActivities;
    }

    public ArrayList<ActivityEntry> getRemovedActivities() {
        return this.removedActivities;
    }

    public ArrayList<ComponentEntry> getRemovedReceivers() {
        return this.removedReceivers;
    }

    public ArrayList<ComponentEntry> getServices() {
        return this.services;
    }

    public ArrayList<MetaDataEntry> getMetaData() {
        return this.metaData;
    }

    public ArrayList<String> getStringNames() {
        return this.stringNames;
    }

    public ArrayList<String> getLayoutNames() {
        return this.layoutNames;
    }

    public ArrayList<String> getIdNames() {
        return this.idNames;
    }
}
