package com.vivo.unionsdk;

public class SdkHelper {
}
