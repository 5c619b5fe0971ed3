package com.splash;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class SplashActivity {
}
