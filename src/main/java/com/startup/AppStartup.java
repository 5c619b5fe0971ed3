package com.startup;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AppStartup {
}
