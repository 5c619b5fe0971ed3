package com.vivo.unionsdk;

public class AppConfig {
}
