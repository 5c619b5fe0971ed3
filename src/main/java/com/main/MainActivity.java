package com.main;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class MainActivity {
}
