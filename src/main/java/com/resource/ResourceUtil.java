package com.resource;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ResourceUtil {
}
