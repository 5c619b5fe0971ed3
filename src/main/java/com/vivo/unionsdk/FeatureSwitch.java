package com.vivo.unionsdk;

public class FeatureSwitch {
}
