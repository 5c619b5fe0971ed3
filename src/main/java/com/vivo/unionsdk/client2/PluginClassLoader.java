/*
 * Dex class loader for plugin code that can hand some classes to a host class loader. Once a host
 * loader is set, names with one fixed prefix go straight to it. Any other name goes through the
 * normal DexClassLoader lookup first and falls back to the host loader if that lookup throws.
 */
package com.vivo.unionsdk.client2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import dalvik.system.DexClassLoader;

import decoder.StringDecoderB;

public class PluginClassLoader extends DexClassLoader {


    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    /**
     * Null until setHostClassLoader is called; while null, the prefix routing is skipped.
     */
    private ClassLoader hostClassLoader;

    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (hostClassLoader !=null && !TextUtils.isEmpty(name) && name.startsWith(StringDecoderB.decode(new byte[]{}, 87))){
            return hostClassLoader.loadClass(name);
        }

        try {
            return super.loadClass(name, resolve);
        } catch (Throwable e) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 96),StringDecoderB.decode(new byte[]{}, 25) + name);
            return hostClassLoader.loadClass(name);
        }
    }

    public void setHostClassLoader(ClassLoader classLoader){
        this.hostClassLoader = classLoader;
    }
}
