package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.popup.AdPopupView;

/**
 * The ad popup of a reward video: the ad's title (its content, 503), a download button for an app
 * ad (505) and a close button (504). The popup's show time (s) and when the ad was shown change
 * nothing in it: it stays until a part is tapped.
 */
public class VideoPopupView extends AdPopupView<AdModel> {

    public VideoPopupView(Context context, int popupShowTime) {
        super(context);
    }

    public void setShowTime(long adShowTime) {
    }

    @Override
    protected void buildParts() {
        TextView title = new TextView(context);
        title.setText(data == null ? "" : data.getTitle());
        addPart(title, 503);
        if (data != null && data.isAppAd()) {
            TextView download = new TextView(context);
            download.setText(data.getAppInfo().getName());
            addPart(download, 505);
        }
        TextView close = new TextView(context);
        close.setText(android.R.string.cancel);
        addPart(close, 504);
    }
}
