package com.storage;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class StorageUtil {
}
