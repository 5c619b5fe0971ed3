package com.vivo.sdkplugin;

public class TickTimer {
}
