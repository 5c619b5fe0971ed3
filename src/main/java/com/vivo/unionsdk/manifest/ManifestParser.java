/*
 * Builds an AppConfig from the app's own installed APK by reflecting into a framework class whose
 * name comes from a decoded string. parse reads the ApplicationInfo, creates that class through
 * its no-argument constructor and invokes a method on it with the APK file and flag 0. It then
 * reads fields of the returned object in a fixed order: two component lists (the second stored as
 * receivers), a service list, a list of strings and a meta data Bundle. Any failure on the
 * reflection path is logged and yields null, so the caller gets either a fully filled config or
 * none.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.vivo.unionsdk.AppConfig;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ManifestParser {
    public ManifestParser() {
    }

    // Collects the component declarations of the installed package through reflection.
    public static AppConfig parse(Context context) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }

        if (info == null) {
            return null;
        } else {
            try {
                AppConfig appConfig = new AppConfig();
                Object pkg = createInstance(StringDecoderA.decode(new byte[]{}, 210), (Class[]) null, (Object[]) null);
                Method pkgMethod = findMethod(pkg, StringDecoderA.decode(new byte[]{}, 219), new Class[]{File.class, Integer.TYPE});
                DisplayMetrics metrics = new DisplayMetrics();
                metrics.setToDefaults();
                // The invoke result replaces pkg, so every field read below comes from the
                // returned package object and not from the object that was constructed.
                pkg = pkgMethod.invoke(pkg, new File(info.sourceDir), 0);
                Field activities = findDeclaredField(pkg, StringDecoderA.decode(new byte[]{}, 98));
                addActivities(appConfig, activities.get(pkg), false);
                activities = findDeclaredField(pkg, StringDecoderB.decode(new byte[]{}, 127));
                addActivities(appConfig, activities.get(pkg), true);
                Field bindServiceBroadcastReceiver = findDeclaredField(pkg, StringDecoderB.decode(new byte[]{}, 141));
                addServices(appConfig, bindServiceBroadcastReceiver.get(pkg));
                Field queries = findDeclaredField(pkg, StringDecoderB.decode(new byte[]{}, 45));
                addNames(appConfig, (ArrayList) queries.get(pkg));
                Field applicationInfo = findDeclaredField(pkg, StringDecoderA.decode(new byte[]{}, 24));
                addMetaData(appConfig, (Bundle) applicationInfo.get(pkg));
                return appConfig;
            } catch (Exception e) {
                // Any exception from any step, including a ClassCastException when a field holds
                // an unexpected type, discards the partly filled config.
                LOG.e(StringDecoderB.decode(new byte[]{}, 118), StringDecoderA.decode(new byte[]{}, 238), e);
                return null;
            }
        }
    }

    /**
     * Sees only public fields, inherited ones included, unlike findDeclaredField, which sees only
     * fields declared on the runtime class itself.
     */
    private static Field findField(Object loadedApk, String name) throws NoSuchFieldException {
        Field field = loadedApk.getClass().getField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Turns each element of a reflected component list into an ActivityEntry with its name, theme
     * and intent filters. isReceiver selects the receiver or activity collection. A null list adds
     * nothing. A missing field on any element throws and aborts the whole parse.
     */
    private static void addActivities(AppConfig appConfig, Object activities, Boolean isReceiver) throws IllegalAccessException, NoSuchFieldException {
        ArrayList<Object> activityArray = (ArrayList) activities;
        if (activityArray != null) {

            for (Object activity : activityArray) {
                Field activityInfoField = findDeclaredField(activity, StringDecoderB.decode(new byte[]{}, 162));
                ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
                ActivityEntry activityEntry = new ActivityEntry(activityInfo.name);
                activityEntry.setTheme(activityInfo.theme);
                // The filter list is read through findField, so that field must be public, though
                // it may be inherited.
                Field intents = findField(activity, StringDecoderB.decode(new byte[]{}, 208));
                ArrayList<IntentFilter> intentFilterList = (ArrayList<IntentFilter>) intents.get(activity);
                if (intentFilterList != null) {
                    for (IntentFilter intent : intentFilterList) {
                        activityEntry.addIntentFilter(intent);
                    }
                }

                if (isReceiver) {
                    appConfig.addReceiver(activityEntry);
                } else {
                    appConfig.addActivity(activityEntry);
                }
            }

        }
    }

    /**
     * A service entry keeps only its name, with no theme or intent filters.
     */
    private static void addServices(AppConfig appConfig, Object services) throws IllegalAccessException, NoSuchFieldException {
        ArrayList<Object> serviceArray = (ArrayList) services;
        if (serviceArray != null) {

            for (Object service : serviceArray) {
                Field bindServiceBroadcastReceiver = findDeclaredField(service, StringDecoderA.decode(new byte[]{}, 207));
                ServiceInfo serviceInfo = (ServiceInfo) bindServiceBroadcastReceiver.get(service);
                ComponentEntry serviceEntry = new ComponentEntry(serviceInfo.name);
                appConfig.addService(serviceEntry);
            }
        }
    }

    /**
     * Wraps each string in a bare ComponentEntry and passes it on as given. A null list adds
     * nothing.
     */
    private static void addNames(AppConfig appConfig, ArrayList<String> names) {
        if (names != null) {
            Iterator iterator = names.iterator();

            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                ComponentEntry pkgEntry = new ComponentEntry(name);
                appConfig.addName(pkgEntry);
            }
        }
    }

    /**
     * A null Bundle leaves the config's meta data as it was.
     */
    private static void addMetaData(AppConfig appConfig, Bundle metaData) {
        if (metaData != null) {
            appConfig.setMetaData(metaData);
        }
    }

    /**
     * A null parameterTypes selects the declared no-argument constructor, and a null initArgs
     * calls it with no arguments, so passing both as null means default construction.
     */
    private static Object createInstance(String clsName, Class<?>[] parameterTypes, Object[] initArgs) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName(clsName);
        Constructor constructor;
        if (parameterTypes == null) {
            constructor = cls.getDeclaredConstructor(new Class[0]);
        } else {
            constructor = cls.getDeclaredConstructor(parameterTypes);
        }

        return initArgs == null ? constructor.newInstance() : constructor.newInstance(initArgs);
    }

    /**
     * Searches only methods declared on the runtime class, not inherited ones. The found method is
     * made accessible so a non-public method can be invoked.
     */
    private static Method findMethod(Object instance, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * getDeclaredField finds private fields of the runtime class but not inherited ones. Access is
     * then opened for the reads made in parse.
     */
    private static Field findDeclaredField(Object loadedApk, String name) throws NoSuchFieldException {
        Field field = loadedApk.getClass().getDeclaredField(name);
        if (field == null) {
            field = loadedApk.getClass().getField(name);
        }

        field.setAccessible(true);
        return field;
    }
}
