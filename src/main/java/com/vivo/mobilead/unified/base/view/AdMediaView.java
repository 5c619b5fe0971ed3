/*
 * Shows the first image of an ad's material in a card. The URL goes to the shared ImageLoader, and
 * the returned bitmap is set on the view's own queue. Portrait crops the image to fill the view,
 * and landscape fits the whole image. The view also stores a permission-dialog listener set by its
 * caller.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.ad.model.AdMaterialInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * The media (first picture) of an ad card; in portrait it fills the width, in landscape it fits.
 */
public class AdMediaView extends FrameLayout {
    private final ImageView imageView;
    private DislikeDialog.PermissionDialogListener permissionDialogListener;

    public AdMediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // The image spans the card's width, and its height wraps the loaded picture.
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindData(AdModel adModel, boolean portrait, String sourceAppend) {
        // The scale type is set before the checks below, so it changes even when no image is
        // loaded.
        imageView.setScaleType(portrait ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        AdMaterialInfo material = adModel == null ? null : adModel.getMaterialInfo();
        // A null model, no material or an empty URL list returns early and leaves the previous
        // image in place.
        if (material == null || material.getImageUrls().isEmpty()) {
            return;
        }
        ImageLoader.getInstance().load(material.getImageUrls().get(0), new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String url, final Bitmap bitmap) {
                // The loader's callback may arrive off the UI thread, so the bitmap is set through
                // post(), which runs it on the view's UI-thread queue.
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void setPermissionDialogListener(DislikeDialog.PermissionDialogListener listener) {
        this.permissionDialogListener = listener;
    }
}
