package com.vivo.unionsdk;

public class RequestUrls {
}
