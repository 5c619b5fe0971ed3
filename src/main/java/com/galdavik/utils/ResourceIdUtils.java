/*
 * Looks up resource IDs by name at runtime through Resources.getIdentifier, each method passing
 * its own decoded resource type and the context's package name. A name that doesn't exist yields
 * 0, which is never a valid resource ID, so callers need to check for it before use.
 */
package com.galdavik.utils;

import android.content.Context;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ResourceIdUtils {
    public static int getColorId(Context ctx, String resName) {
        // Only ctx.getPackageName() is searched, so resources declared under another package are
        // not found; name lookup is also slower than using compiled R fields.
        return ctx.getResources().getIdentifier(resName, StringDecoderA.decode(new byte[]{}, 115), ctx.getPackageName());
    }

    public static int getDrawableId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderB.decode(new byte[]{}, 192), ctx.getPackageName());
    }

    public static int getId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderB.decode(new byte[]{}, 226), ctx.getPackageName());
    }

    public static int getLayoutId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderA.decode(new byte[]{}, 105), ctx.getPackageName());
    }

    public static int getRawId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderA.decode(new byte[]{}, 128), ctx.getPackageName());
    }

    public static int getStringId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderA.decode(new byte[]{}, 227), ctx.getPackageName());
    }

    public static int getStyleId(Context ctx, String resName) {
        return ctx.getResources().getIdentifier(resName, StringDecoderA.decode(new byte[]{}, 51), ctx.getPackageName());
    }
}
