package com.vivo.sdkplugin.flow;

public class StepContext {
}
