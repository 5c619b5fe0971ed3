package com.tencent.mmkv;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv, a key-value store). The project's Java code names
 * only the type (app.core.KvStore.getMMKV, a native method); no member is called from Java.
 */
public class MMKV {
}
