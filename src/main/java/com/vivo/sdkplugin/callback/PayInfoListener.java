package com.vivo.sdkplugin.callback;

public class PayInfoListener {
}
