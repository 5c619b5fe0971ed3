package com.app.provider;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ContentFileProvider {
}
