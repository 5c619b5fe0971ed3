/*
 * Wraps SharedPreferences in helpers that dispatch on type: put and get pick the typed accessor
 * from the runtime class of the value or the default, while remove, clear, contains and getAll act
 * on whole keys. Each method opens a private preferences file by its own decoded name. Writes go
 * through ApplyMethodHelper, which invokes a reflectively found Editor method when there is one
 * and otherwise commits.
 */
package com.galdavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class SharedPrefsUtils
{
    public static final String FILE_NAME = null;
    public static void put(Context context, String key, Object object)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 26), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Checked in this order; a value of another type, such as a Double, is stored via toString
        // and reads back only as a String.
        if (object instanceof String)
        {
            editor.putString(key, (String)object);
        }
        else if (object instanceof Integer)
        {
            editor.putInt(key, (Integer)object);
        }
        else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean)object);
        }
        else if (object instanceof Float)
        {
            editor.putFloat(key, (Float)object);
        }
        else if (object instanceof Long)
        {
            editor.putLong(key, (Long)object);
        }
        else if (object != null)
        {
            editor.putString(key, object.toString());
        }
        // A null object matches no branch, so nothing is put, yet the editor is still flushed.
        ApplyMethodHelper.apply(editor);
    }

    public static Object get(Context context, String key, Object defaultObject)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 20), Context.MODE_PRIVATE);
        // The default's type picks the getter, so get(ctx, k, 0) reads an int; if the stored value
        // has a different type, SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String)
        {
            return settings.getString(key, (String)defaultObject);
        }
        else if (defaultObject instanceof Integer)
        {
            return settings.getInt(key, (Integer)defaultObject);
        }
        else if (defaultObject instanceof Boolean)
        {
            return settings.getBoolean(key, (Boolean)defaultObject);
        }
        else if (defaultObject instanceof Float)
        {
            return settings.getFloat(key, (Float)defaultObject);
        }
        else if (defaultObject instanceof Long)
        {
            return settings.getLong(key, (Long)defaultObject);
        }

        // A null default or an unsupported default type returns null without reading anything.
        return null;
    }

    public static void remove(Context context, String key)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 233), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        ApplyMethodHelper.apply(editor);
    }

    public static void clear(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderB.decode(new byte[]{}, 91), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this one file; other preferences files are untouched.
        editor.clear();
        ApplyMethodHelper.apply(editor);
    }

    public static boolean contains(Context context, String key)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 37), Context.MODE_PRIVATE);
        return settings.contains(key);
    }

    public static Map<String, ?> getAll(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 13), Context.MODE_PRIVATE);
        // The returned map reflects the file's contents and must not be modified.
        return settings.getAll();
    }

    public static class ApplyMethodHelper
    {
        /**
         * Resolved once when the nested class is initialized and reused on every call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private ApplyMethodHelper()
        {
        }

        private static Method findApplyMethod()
        {
            try
            {
                // Looks up a public no-argument Editor method by decoded name; if it is absent the
                // field stays null.
                return SharedPreferences.Editor.class.getMethod(StringDecoderA.decode(new byte[]{}, 170));
            }
            catch (NoSuchMethodException e)
            {
                // Ignore
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                // When the method was found it is invoked and commit is skipped; if the lookup
                // failed or the invocation throws, control reaches commit, which writes
                // synchronously and whose boolean result is discarded here.
                if (sApplyMethod != null)
                {
                    sApplyMethod.invoke(editor);
                    return;
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
            editor.commit();
        }
    }
}
