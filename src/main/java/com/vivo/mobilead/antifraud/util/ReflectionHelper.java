/*
 * Wraps java.lang.reflect lookups by class name or by object. Each lookup makes the member
 * accessible and then reads or invokes it. Every failure (missing class, field or method, or an
 * exception in the invoked code) is thrown to the caller rather than caught.
 */
package com.vivo.mobilead.antifraud.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers: fields and methods looked up by name, made accessible.
 */
public final class ReflectionHelper {

    /**
     * getDeclaredFields covers only the named class's own fields, of any access, and leaves out
     * inherited ones. An unknown name throws ClassNotFoundException.
     */
    public static Field[] getFields(String className) throws ClassNotFoundException {
        return Class.forName(className).getDeclaredFields();
    }

    /** A static field's value of the named class. */
    public static Object getFieldValue(String className, String fieldName) throws Exception {
        // Searches only the named class, not its superclasses. Because get(null) is used, the
        // field must be static, and an instance field makes get throw.
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }

    /** A field's value of the object, looked up in its class and superclasses. */
    public static Object getFieldValue(Object obj, String fieldName) throws Exception {
        // Walks from the runtime class up to Object, so a field in a subclass wins over a field of
        // the same name in a superclass.
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(fieldName);
    }

    public static Object invoke(Object obj, String methodName) throws Exception {
        return invokeWithArgs(obj, methodName, new Class[0], new Object[0]);
    }

    public static Object invokeWithArgs(Object obj, String methodName, Class<?>[] types, Object[] args) throws Exception {
        // getMethod finds only public methods, including inherited ones. setAccessible still
        // matters when the declaring class itself is not public.
        Method method = obj.getClass().getMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(obj, args);
    }

    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) throws Exception {
        // Same lookup as invokeWithArgs, but invoke(null, ...) requires a static method.
        Method method = Class.forName(className).getMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
