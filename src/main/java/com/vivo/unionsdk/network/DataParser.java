package com.vivo.unionsdk.network;

public class DataParser {
}
