/*
 * A single initialisation hook that receives a Context.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;

/**
 * 由配置里的类名加载的功能模块
 */
public interface Module {
    void initialize(Context context);
}
