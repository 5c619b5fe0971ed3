package com.ads.listener;

/**
 * An ad slot whose clicks SlotClickListener2 handles.
 */
public class SlotAdHost {
}
