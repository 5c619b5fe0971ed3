package com.vivo.mobilead.unified.base.callback;

/**
 * Listener of a page's light components (given to LightComponentsJsInterface).
 */
public interface LightComponentsListener {
}
