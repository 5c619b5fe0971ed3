/*
 * A horizontal strip of two text views, the reward text and then the close text, with the close
 * text hidden until startReward(). The setters style the texts and the strip itself. setMuteUi
 * stores the mute state as the strip's selected state, so a state-list background can show it.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.ColorUtils;

/**
 * The reward/close strip of a reward ad: the reward text, the close text and the mute state.
 * The close is shown once the reward has started; its offset from the top is settable.
 */
public class RewardCloseView extends LinearLayout {
    private final TextView rewardText;
    private final TextView closeText;

    public RewardCloseView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        rewardText = new TextView(context);
        closeText = new TextView(context);
        // GONE rather than INVISIBLE, so the hidden close text takes no space and the reward text
        // sits alone.
        closeText.setVisibility(GONE);
        addView(rewardText);
        addView(closeText);
    }

    public void showReward() {
        rewardText.setVisibility(VISIBLE);
    }

    public void startReward() {
        closeText.setVisibility(VISIBLE);
    }

    public void setRewardText(String text) {
        rewardText.setText(text);
    }

    public void setCloseListener(OnClickListener listener) {
        closeText.setOnClickListener(listener);
    }

    public void setCloseTextColor(String color) {
        closeText.setTextColor(ColorUtils.parseColor(color));
    }

    /**
     * Three colors are set: the close text's, the strip's background and the reward text's.
     */
    public void setCloseStyle(String textColor, String backgroundColor, String rewardColor) {
        closeText.setTextColor(ColorUtils.parseColor(textColor));
        setBackgroundColor(ColorUtils.parseColor(backgroundColor));
        rewardText.setTextColor(ColorUtils.parseColor(rewardColor));
    }

    public void setCloseOffset(Context context, int offset) {
        // Changes anything only once the strip has margin-type layout params, as given by a parent
        // that supports margins; otherwise, including before the strip is attached, nothing
        // changes.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = offset;
            setLayoutParams(params);
        }
    }

    public void setMuteUi(boolean muteUi) {
        setSelected(muteUi);
    }

    public void setRewardCloseBg(Drawable background) {
        setBackground(background);
    }
}
