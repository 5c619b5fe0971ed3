package com.vivo.unionsdk.cookie;

public class ParamSigner {
}
