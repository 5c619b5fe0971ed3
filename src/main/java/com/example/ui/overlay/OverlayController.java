package com.example.ui.overlay;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class OverlayController {
}
