/*
 * Holds one manifest component's class name, fixed at construction and read back through getName.
 */
package com.vivo.unionsdk.manifest;

/**
 * 清单中的一个组件（按类名）
 */
public class ComponentEntry {
    private String name;

    public ComponentEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
