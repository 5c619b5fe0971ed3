/*
 * Keeps one process-wide list of Module instances in registration order and initializes them on
 * request. The single instance is reached through a holder class. The list is a plain ArrayList,
 * and getModules returns that same list, so changes made through it change the registry.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

import codec.TextDecoder;

/**
 * 模块注册表，管理已加载的模块
 */
public class ModuleRegistry {
    private List<Module> modules = new ArrayList<>();
    
    /**
     * The holder's static field is created during the holder's class initialization, which the
     * first getInstance call triggers; the JVM runs that initialization once.
     */
    private static class InstanceHolder {
        private static final ModuleRegistry instance = new ModuleRegistry();
        
        public static ModuleRegistry getInstance() {
            return instance;
        }
    }
    
    private ModuleRegistry() {}
    
    public static ModuleRegistry getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 注册模块
     */
    public void register(Module module) {
        // Duplicates are not checked, so registering the same module twice makes initAll
        // initialize it twice.
        modules.add(module);
    }
    
    /**
     * 初始化所有模块
     */
    public void initAll(Context context) {
        for (Module module : modules) {
            // Catching Throwable per module keeps one failing module from stopping the
            // initialization of those after it.
            try {
                module.initialize(context);
            } catch (Throwable e) {
                LOG.e(TextDecoder.decode(new byte[]{}, 141),
                        TextDecoder.decode(new byte[]{}, 111), e);
                StabilityReporter.getInstance().report(e, false);
            }
        }
    }
    
    /**
     * 获取所有模块
     */
    public List<Module> getModules() {
        return modules;
    }
}
