package com.vivo.plugin.aidl;

public class ISinglePayCallBack {
}
