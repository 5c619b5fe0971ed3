package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.popup.AdPopupView;

/**
 * The plain popup of a reward video skipped early: the ad's title (its content), a button to leave
 * (501) and one to go on watching (502).
 */
public class ClassicPopupView extends AdPopupView<AdModel> {

    public ClassicPopupView(Context context) {
        super(context);
    }

    @Override
    protected void buildParts() {
        TextView title = new TextView(context);
        title.setText(data == null ? "" : data.getTitle());
        addPart(title, 503);
        TextView exit = new TextView(context);
        exit.setText(android.R.string.cancel);
        addPart(exit, 501);
        TextView stay = new TextView(context);
        stay.setText(android.R.string.ok);
        addPart(stay, 502);
    }
}
