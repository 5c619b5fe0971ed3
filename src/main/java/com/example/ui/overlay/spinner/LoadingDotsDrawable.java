package com.example.ui.overlay.spinner;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class LoadingDotsDrawable {
}
