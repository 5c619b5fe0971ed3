package com.app.env;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AppEnvironment {
}
