package com.app.menu;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class MenuActivity {
}
