package app.render;

import android.content.Context;

import app.layout.element.ElementContainer;

/**
 * What a scene is loaded into: the Android context and the container that takes the top-level
 * elements.
 */
public class RenderContext {
    public final Context context;
    public final ElementContainer container;

    public RenderContext(Context context, ElementContainer container) {
        this.context = context;
        this.container = container;
    }
}
