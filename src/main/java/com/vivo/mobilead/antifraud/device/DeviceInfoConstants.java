/*
 * Declares an empty, final class with no fields or methods.
 */
package com.vivo.mobilead.antifraud.device;

public final class DeviceInfoConstants {}
