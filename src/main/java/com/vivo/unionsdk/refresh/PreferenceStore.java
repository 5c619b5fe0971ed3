package com.vivo.unionsdk.refresh;

public class PreferenceStore {
}
