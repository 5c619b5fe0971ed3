package com.vivo.unionsdk.manifest;

public class ComponentEntry {
}
