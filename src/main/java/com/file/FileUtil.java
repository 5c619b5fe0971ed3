package com.file;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class FileUtil {
}
