package com.preference;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PreferenceStore {
}
