package com.vivo.unionsdk;

public class LoginStateStore {
}
