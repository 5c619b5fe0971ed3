package com.vivo.ad.permission;

import android.content.Context;
import android.view.View;

/**
 * A list item: creates its view once, then shows the data it is given.
 */
public abstract class PermissionItemBase<T> {
    protected Context context;
    private T data;
    private View view;

    public PermissionItemBase(Context context) {
        this.context = context;
    }

    public T getData() {
        return data;
    }

    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    public void setData(T data) {
        this.data = data;
        if (getView() != null) {
            bindData();
        }
    }

    public abstract View createView();

    public abstract void bindData();
}
