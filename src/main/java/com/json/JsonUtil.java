package com.json;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class JsonUtil {
}
