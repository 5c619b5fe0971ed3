package com.toast;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ToastUtil {
}
