package com.vivo.plugin.aidl;

public class IAccountCallBack {
}
