package com.app.launcher;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class LauncherActivity {
}
