package com.paychannel.vendor.vivo;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class VivoPaymentHandler {
}
