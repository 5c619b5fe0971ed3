package com.vivo.unionsdk;

public class SdkEnvironment {
}
