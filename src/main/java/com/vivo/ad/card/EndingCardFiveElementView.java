/*
 * Shows a footer for the landscape ending card: a row of three single-line grey cells filled from
 * the ad's app info, with thin dividers between them, and a second row of three underlined action
 * links. Tapping a link stores its index in dialogStyle, reports an element click and opens a
 * DislikeDialog on that page. bindData must run before a tap, because showDialog does nothing
 * while adModel is null. Taps on the view itself go through onClick, which reports the touch
 * position held by the base layout and passes it to the registered click listener.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdLinearLayout;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.EventReporter;
import com.vivo.mobilead.util.ViewIdUtils;

import codec.StringDecoder;
import codec.TextDecoder;

public class EndingCardFiveElementView extends AdLinearLayout implements S15View {
    private TextView firstStatView;
    private TextView secondStatView;
    private TextView thirdStatView;
    private TextView firstActionView;
    private TextView secondActionView;
    private TextView thirdActionView;
    private LinearLayout rowLayout;
    private LinearLayout bottomLayout;
    private DislikeDialog dialog;
    private AdModel adModel;
    private String adSource;
    // Index of the action link that was tapped; the dialog opens on that page
    private int dialogStyle;
    private String decodedText=TextDecoder.decode(new byte[]{}, 239);
    private String decodedLabel=StringDecoder.decode(new byte[]{}, 45);
    private String decodedHint=StringDecoder.decode(new byte[]{}, 243);
    /**
     * Shared by all three action links. It compares the tapped view's id with each link's
     * generated id to pick page 0, 1 or 2. An id that matches none leaves dialogStyle unchanged,
     * and dialogStyle is 0 before any tap.
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == firstActionView.getId()) {
                dialogStyle = 0;
            } else if (id == secondActionView.getId()) {
                dialogStyle = 1;
            } else if (id == thirdActionView.getId()) {
                dialogStyle = 2;
            }

            // The element click is reported on every tap, even when adModel is still null and no
            // dialog appears.
            EventReporter.reportElementClick(adModel, adSource);
            showDialog();
        }
    };

    /**
     * Builds two horizontally centred rows stacked vertically. The stat cells get maximum widths
     * of 90, 180 and 90 dp, so the middle cell can show twice as much before it is ellipsized. The
     * action links pass 0, which leaves their width unbounded. The last cell of each row passes
     * hasDiv false, so each row gets exactly two dividers, and they sit only between cells.
     */
    public EndingCardFiveElementView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.rowLayout = new LinearLayout(context);
        this.rowLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
        rowParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(this.rowLayout, rowParams);
        this.firstStatView = new TextView(context);
        this.styleStatView(context, this.firstStatView, 90, this.rowLayout, true, false);
        this.secondStatView = new TextView(context);
        this.styleStatView(context, this.secondStatView, 180, this.rowLayout, true, false);
        this.thirdStatView = new TextView(context);
        this.styleStatView(context, this.thirdStatView, 90, this.rowLayout, false, false);
        this.bottomLayout = new LinearLayout(context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-2, -2);
        bottomParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.bottomLayout.setOrientation(HORIZONTAL);
        this.addView(this.bottomLayout, bottomParams);
        this.firstActionView = new TextView(context);
        // The generated ids let tabClickListener tell the links apart. If all three kept
        // View.NO_ID, the first branch would match every tap.
        this.firstActionView.setId(ViewIdUtils.generateViewId());
        this.firstActionView.setOnClickListener(this.tabClickListener);
        this.styleStatView(context, this.firstActionView, 0, this.bottomLayout, true, true);
        this.secondActionView = new TextView(context);
        this.secondActionView.setId(ViewIdUtils.generateViewId());
        this.secondActionView.setOnClickListener(this.tabClickListener);
        this.styleStatView(context, this.secondActionView, 0, this.bottomLayout, true, true);
        this.thirdActionView = new TextView(context);
        this.thirdActionView.setId(ViewIdUtils.generateViewId());
        this.thirdActionView.setOnClickListener(this.tabClickListener);
        this.styleStatView(context, this.thirdActionView, 0, this.bottomLayout, false, true);
    }

    @Override
    public void onClick(View v) {
        // The click record combines the base layout's screen and view-local touch coordinates with
        // ClickMode.NORMAL and the area and jump values that NativeManager computes for the tapped
        // view. The same record is reported and then handed to the listener.
        AdExposureConfig clickInfo = AdExposureConfig.create(this.rawX, this.rawY, this.clickX, this.clickY, false, ClickMode.NORMAL).setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance().handlerJump(v));
        ClickReporter.report(v, clickInfo);

        AdClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onAdClick(v, clickInfo);
        }

    }

    /**
     * The landscape flag is not used. The call only delegates to bindData.
     */
    public void bindAdInfo(AdModel adModel, boolean isLandscape, String adSource) {
        bindData(adModel, adSource);
    }

    /**
     * Stores the model and source that showDialog needs later. The stat texts change only when app
     * info is present, and otherwise keep their earlier text. The three link labels are set on
     * every call.
     */
    public void bindData(AdModel adModel, String adSource) {
        this.adModel = adModel;
        this.adSource = adSource;
        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            this.firstStatView.setText(appInfo.getDeveloper());
            this.secondStatView.setText(appInfo.getName());
            // The version cell shows a fixed prefix followed by the version name.
            this.thirdStatView.setText(TextDecoder.decode(new byte[]{}, 100) + appInfo.getVersionName());
        }

        this.firstActionView.setText(TextDecoder.decode(new byte[]{}, 75));
        this.secondActionView.setText(StringDecoder.decode(new byte[]{}, 77));
        this.thirdActionView.setText(StringDecoder.decode(new byte[]{}, 172));
    }

    /**
     * Applies the shared styling for stat cells and action links: one line, end ellipsis, and
     * small grey text. maxWidthDp is converted to pixels only when it is positive. When hasDiv is
     * true, a divider 1dp wide and 6dp tall, with 6dp side margins, is appended after the view.
     * The view is therefore added first so that the divider follows it.
     */
    private void styleStatView(Context context, TextView statView, int maxWidthDp, LinearLayout parentLayout, boolean hasDiv, boolean hasBottom) {
        statView.setSingleLine(true);
        statView.setEllipsize(TextUtils.TruncateAt.END);
        if (maxWidthDp > 0) {
            statView.setMaxWidth(DensityUtils.dip2px(context, maxWidthDp));
        }

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the 9-unit size ignores the user's font scale.
        statView.setTextSize(1, 9.0F);
        // -7829368 is 0xFF888888, an opaque mid grey.
        statView.setTextColor(-7829368);
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing it in keeps the paint's existing flags.
        if (hasBottom) {
            // Underline the text
            statView.setPaintFlags(statView.getPaintFlags() | 8);
        }

        parentLayout.addView(statView, new LinearLayout.LayoutParams(-2, -2));
        int m;
        if (hasDiv) {
            // m is used for both the divider's height and its horizontal margins.
            m = DensityUtils.dp2px(context, 6.0F);
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 50)));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1.0F), m);
            dividerParams.gravity = Gravity.CENTER;
            dividerParams.setMargins(m, 0, m, 0);
            parentLayout.addView(divider, dividerParams);
        }

    }

    /**
     * Builds a new DislikeDialog on each call and replaces any earlier reference. It then opens
     * the page that the last tap chose through dialogStyle.
     */
    private void showDialog() {
        if (this.adModel != null) {
            this.dialog = new DislikeDialog(this.getContext(), this.adModel, this.adSource);
            if (!this.dialog.isShowing()) {
                this.dialog.showPage(this.dialogStyle);
            }

        }
    }
}
