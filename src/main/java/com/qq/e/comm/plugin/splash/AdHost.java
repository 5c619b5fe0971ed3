package com.qq.e.comm.plugin.splash;

/**
 * Holds the splash's host while a load or show runs; binds like SplashBinder.
 */
public class AdHost extends SplashBinder {
}
