package com.permission;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PermissionHelper {
}
