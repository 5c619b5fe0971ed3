package com.vivo.sdkplugin.callback;

public class ResultListener {
}
