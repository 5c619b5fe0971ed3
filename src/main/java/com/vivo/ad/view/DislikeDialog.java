/*
 * Builds a dialog whose content is a frame of three vertical pages, each holding one empty
 * TextView, and shows one page at a time. show(int) picks the page, hides the rest and opens the
 * dialog, and showDialog and showPage both go through it. The dialog's own show and dismiss events
 * are passed on to an optional PermissionDialogListener.
 */
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

/**
 * The dislike dialog of an ad. It has three pages (0: dislike reasons, 1: complaint, 2: about the
 * ad's source); show(page) opens it on one of them.
 */
public class DislikeDialog extends Dialog {

    /**
     * Told when the dialog appears and when it goes away, whichever way it is dismissed; with no
     * listener set, both events are dropped.
     */
    public interface PermissionDialogListener {
        void onShow();

        void dismiss();
    }

    private final AdModel adModel;
    private final String sourceAppend;
    private final FrameLayout pages;
    private PermissionDialogListener dialogListener;
    private int page;

    public DislikeDialog(Context context, AdModel adModel, String sourceAppend) {
        super(context);
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
        pages = new FrameLayout(context);
        for (int i = 0; i < 3; i++) {
            LinearLayout pageView = new LinearLayout(context);
            pageView.setOrientation(LinearLayout.VERTICAL);
            pageView.addView(new TextView(context));
            pages.addView(pageView);
        }
        setContentView(pages);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (dialogListener != null) {
                    dialogListener.onShow();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogListener != null) {
                    dialogListener.dismiss();
                }
            }
        });
    }

    public void setDialogListener(PermissionDialogListener listener) {
        this.dialogListener = listener;
    }

    public void show(int page) {
        // An index outside 0..2 falls back to the first page, so show(5) and show(-1) both open
        // page 0.
        this.page = page < 0 || page >= pages.getChildCount() ? 0 : page;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Other pages are GONE rather than INVISIBLE, so the frame is measured by the visible
            // page alone.
            pages.getChildAt(i).setVisibility(i == this.page ? View.VISIBLE : View.GONE);
        }
        show();
    }

    public void showDialog(int page) {
        show(page);
    }

    public void showPage(int page) {
        show(page);
    }
}
