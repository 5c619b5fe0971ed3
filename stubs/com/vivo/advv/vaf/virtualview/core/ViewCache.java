// Stand-in for the binding cache of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): keeps the attribute expressions of each view to be bound to data later.
package com.vivo.advv.vaf.virtualview.core;

import java.util.ArrayList;
import java.util.List;

public class ViewCache {
    private final List<Item> items = new ArrayList<>();

    private static final class Item {
        final ViewBase view;
        final int key;
        final String expression;
        final int valueType;

        Item(ViewBase view, int key, String expression, int valueType) {
            this.view = view;
            this.key = key;
            this.expression = expression;
            this.valueType = valueType;
        }
    }

    public void put(ViewBase view, int key, String expression, int valueType) {
        items.add(new Item(view, key, expression, valueType));
    }
}
