package com.app.registry2;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ModuleRegistry {
}
