package com.app.device;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PackageUtil {
}
