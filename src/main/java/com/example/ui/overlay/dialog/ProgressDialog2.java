package com.example.ui.overlay.dialog;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ProgressDialog2 {
}
