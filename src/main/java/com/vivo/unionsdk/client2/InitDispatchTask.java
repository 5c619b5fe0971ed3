package com.vivo.unionsdk.client2;

public class InitDispatchTask {
}
