/*
 * Scans a map of keys to class names and instantiates each entry whose key starts with a decoded
 * prefix as a Module, registering it in the shared ModuleRegistry. After the scan it initializes
 * everything the registry holds, so modules registered by earlier calls are initialized again as
 * well.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import codec.StringDecoder;
import codec.TextDecoder;

/**
 * 模块加载器，用于发现和加载插件模块
 */
public class ModuleLoader {
    
    /**
     * 扫描并加载插件中的模块
     */
    public static void loadModules(Context context, Map<String, String> modules) {
        for (String key : modules.keySet()) {
            // 检查是否是模块定义
            if (TextUtils.isEmpty(key) ||
                !key.startsWith(StringDecoder.decode(new byte[]{}, 252))) {
                continue;
            }
            String moduleClassName = modules.get(key);
            // 获取模块类名
            if (TextUtils.isEmpty(moduleClassName)) {
                continue;
            }
            
            try {
                // 加载模块类
                Class<?> cls = Class.forName(moduleClassName);
                // Needs an accessible no-argument constructor and a class that implements Module;
                // a missing class, a failed construction or a failed cast all land in the catch
                // below.
                Module module = (Module) cls.newInstance();
                
                // 注册模块
                ModuleRegistry.getInstance().register(module);
            } catch (Exception e) {
                // A bad entry is logged and reported, and the loop carries on with the remaining
                // keys.
                LOG.e(StringDecoder.decode(new byte[]{}, 131),
                        TextDecoder.decode(new byte[]{}, 195) + moduleClassName + TextDecoder.decode(new byte[]{}, 152), e);
                StabilityReporter.getInstance().report(e, false);
            }
        }
        
        // 初始化所有已注册的模块
        ModuleRegistry.getInstance().initAll(context);
    }
}
