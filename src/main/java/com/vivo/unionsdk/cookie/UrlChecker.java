package com.vivo.unionsdk.cookie;

public class UrlChecker {
}
