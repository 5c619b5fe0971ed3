package com.example.ads.nativead;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AdClickListener {
}
