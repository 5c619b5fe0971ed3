package com.pay.sdk.JiT;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PayThread {
}
