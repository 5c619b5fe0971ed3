package com.vivo.unionsdk.login;

public class LegacyLoginClient {
}
