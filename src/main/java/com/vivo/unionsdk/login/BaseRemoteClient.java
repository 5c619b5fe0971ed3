package com.vivo.unionsdk.login;

public abstract class BaseRemoteClient {
}
