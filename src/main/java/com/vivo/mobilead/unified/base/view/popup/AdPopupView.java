/*
 * Wraps a Dialog whose content is a vertical list of tappable parts, which the subclass's
 * buildParts builds again each time show() is called. The dialog's single show and dismiss
 * listener slots fan out to lists of added listeners. A tap on a part dismisses the dialog, then
 * sends the part's action, the tap point and ClickMode.CLICK to the PopupActionListener.
 */
package com.vivo.mobilead.unified.base.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.view.popup.action.PopupAction;
import com.vivo.mobilead.unified.base.view.popup.listener.PopupActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup over the reward-video screen (such as when it is skipped early). Its parts are views that
 * tell the action listener their action and where they were tapped; subclasses add them for the
 * ad given by setData().
 */
public abstract class AdPopupView<T> {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout content;
    protected T data;
    private PopupActionListener actionListener;
    /**
     * Called in the order they were added; the add methods refuse null and duplicates.
     */
    private final List<DialogInterface.OnShowListener> showListeners = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    public AdPopupView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(content);
        // The dialog holds only one show listener and one dismiss listener, so these forward to
        // the lists and let several parties observe.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                for (DialogInterface.OnShowListener listener : showListeners) {
                    listener.onShow(d);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                for (DialogInterface.OnDismissListener listener : dismissListeners) {
                    listener.onDismiss(d);
                }
            }
        });
    }

    /**
     * Takes effect at the next show(), which rebuilds the parts from it.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setActionListener(PopupActionListener listener) {
        this.actionListener = listener;
    }

    public void addShowListener(DialogInterface.OnShowListener listener) {
        if (listener != null && !showListeners.contains(listener)) {
            showListeners.add(listener);
        }
    }

    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null && !dismissListeners.contains(listener)) {
            dismissListeners.add(listener);
        }
    }

    /**
     * Builds the parts for the current data and shows the popup.
     */
    public void show() {
        // Clearing first keeps a second show() from doubling the parts, and buildParts runs before
        // dialog.show() so the dialog opens already filled.
        content.removeAllViews();
        buildParts();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    protected abstract void buildParts();

    /**
     * Adds a part that closes the popup and tells the listener its action when tapped.
     */
    protected void addPart(View part, final int action) {
        // One point per part, shared by its touch listener and its click listener.
        final int[] point = new int[2];
        part.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The up position is stored in the part's own coordinates. Returning false lets
                // the part's normal touch handling go on, so the click listener still fires and
                // reads this point.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    point[0] = (int) event.getX();
                    point[1] = (int) event.getY();
                }
                return false;
            }
        });
        part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the action is sent, whatever the action; with no
                // action listener, a tap only closes the popup.
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onAction(action, new PopupAction(point[0], point[1]), ClickMode.CLICK);
                }
            }
        });
        content.addView(part);
    }
}
