package com.vivo.mobilead.unified.base.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the entry animation of a banner as done when it ends.
 */
class EntryAnimListener extends AnimatorListenerAdapter {
    private final EntryAnimTask task;

    EntryAnimListener(EntryAnimTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        task.starter.entryFinished = true;
    }
}
