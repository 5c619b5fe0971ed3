/*
 * Builds the parts of an ad's bottom bar: the app info strip with three underlined dislike links,
 * a close button, an app score, download and size row, rounded backgrounds, tag views and image
 * loading for an ImageAdView. initDimens fills shared static pixel sizes that the later builders
 * read, so it has to run before them, or those sizes stay 0. Each dislike link records which
 * reason was tapped, reports the tap and opens a DislikeDialog at that index. The button overrides
 * add this bar's btnInfo alpha, bounds and component info to what the base class reports.
 */
package com.vivo.mobilead.unified.base.view.dislike;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdLinearLayout;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.ad.view.ImageAdView;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.view.clickable.AdWidgetClickView;
import com.vivo.mobilead.unified.base.view.clickable.ClickAdLayoutView;
import com.vivo.mobilead.unified.base.view.clickable.ClickAdView;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ReportUtil;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

import java.io.File;

import decoder.StringDecoderC;
import decoder.StringDecoderD;

import org.json.JSONObject;

public abstract class AdBottomBar extends BaseBottomBar {

    /**
     * Static, so every AdBottomBar instance shares these sizes and each initDimens call overwrites
     * them for all. They keep Java's default of 0 until initDimens has run once.
     */
    protected static int dp3Px ;
    protected static int dp4Px ;
    protected static int dp5Px ;
    protected static int dp6Px;
    protected static int dp8Px;
    protected static int dp8_67Px;
    protected static int dp10Px;
    protected static int dp12Px;
    protected static int dp13Px;
    protected static int dp37Px;
    protected static int dp44Px;
    protected static int dp50Px;
    protected static int dp53Px;
    protected static int dp60Px;

    protected static int dp66Px;
    protected static int dp71Px;

    protected static int dp98Px;
    protected static int dp100Px;
    protected static int dp144Px;
    protected static int dp212Px;

    protected static int dp783Px;

    /**
     * Source of the alpha, bounds and component info that getBtnAlpha, getBtnCoordinate and
     * getBtnCompntInfo report.
     */
    protected AdWidgetClickView btnInfo;

    public AdBottomBar(Context context) {
        super(context);
    }



    public AdBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each size multiplies its dp value by density and converts the result with
     * DensityUtils.dip2px. createInfoLayout and createInfoBar read dp4Px and dp6Px, so calling
     * them before this method leaves their margins and separator heights at 0.
     */
    @Override
    public void initDimens(AdModel adModel, AdParams adParams) {
        dp3Px = DensityUtils.dip2px(mContext, 3 * density);
        dp4Px = DensityUtils.dip2px(mContext, 4 * density);
        dp5Px = DensityUtils.dip2px(mContext, 5 * density);
        dp6Px = DensityUtils.dip2px(mContext, 6 * density);
        dp8Px = DensityUtils.dip2px(mContext, 8 * density);
        dp8_67Px = DensityUtils.dip2px(mContext, 8.67f * density);
        dp10Px = DensityUtils.dip2px(mContext, 10 * density);
        dp12Px = DensityUtils.dip2px(mContext, 12 * density);
        dp13Px = DensityUtils.dip2px(mContext, 13 * density);

        int px16 = DensityUtils.dip2px(mContext, 16 * density);


        dp37Px = DensityUtils.dip2px(mContext, 37 * density);
        dp44Px = DensityUtils.dip2px(mContext, 44 * density);
        dp50Px = DensityUtils.dip2px(mContext, 50 * density);
        dp53Px = DensityUtils.dip2px(mContext, 53 * density);
        dp60Px = DensityUtils.dip2px(mContext, 60 * density);

        dp66Px = DensityUtils.dip2px(mContext, 66 * density);
        dp71Px = DensityUtils.dip2px(mContext, 71 * density);


        dp98Px = DensityUtils.dip2px(mContext, 98 * density);



        dp100Px = DensityUtils.dip2px(mContext, 100 * density);


        dp144Px = DensityUtils.dip2px(mContext, 144 * density);

        dp212Px = DensityUtils.dip2px(mContext, 212 * density);


        dp783Px = DensityUtils.dip2px(mContext, 783 * density);


    }

    /**
     * 广告来源
     */
    public String getAdSourceText(AdModel adModel) {
        // Starts empty, so a null model or a model with no source data gives "" and never null.
        String adSourceText = "";
        if (adModel != null) {
            // Tried in order, and the first match wins: app info for app ads, then the model's
            // source info, then its fallback source info.
            if (AdValidator.isAppAd(adModel)) {
                adSourceText = adModel.getAppInfo().getSourceText();

            } else if (adModel.getSourceInfo() != null) {
                adSourceText = adModel.getSourceInfo().getSourceText();

            } else if (adModel.getFallbackSourceInfo() != null) {
                adSourceText = adModel.getFallbackSourceInfo().getSourceText();

            }
        }
        return adSourceText;
    }


    /**
     * Holds only the most recent dialog, because showDislikeDialog builds a new one on each call.
     */
    private DislikeDialog dislikeDialog;
    /**
     * Written by the dislike link click handlers just before showDislikeDialog, which passes it to
     * show to pick the reason the dialog opens on.
     */
    private int dislikeIndex;

    private void showDislikeDialog() {

        // With no model there is nothing for the dialog to show, so the tap does nothing.
        if (adModel == null) {
            return;
        }
        // Showing a dialog for an Activity that is finishing can fail, so the tap is dropped in
        // that case.
        if (mContext instanceof Activity) {
            if(((Activity) mContext).isFinishing()){
                return;
            }
        }
        dislikeDialog = new DislikeDialog(getContext(), adModel, adParams == null ? "" : adParams.getSourceAppend());
        if (!dislikeDialog.isShowing()) {
            // Any exception from show is logged rather than rethrown, so a failed dialog does not
            // crash the click handler.
            try {
                dislikeDialog.show(dislikeIndex);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }

    }

    @Override
    public String getBtnAlpha() {
        String btnAlpha = super.getBtnAlpha();
        // When the base value is empty or equals this fixed string, only this bar's button alpha
        // percent is returned. Otherwise it is appended after a separator, so the result lists the
        // base values first and this button last.
        if(StringDecoderD.decode(new byte[]{}, 125).equals(btnAlpha) || TextUtils.isEmpty(btnAlpha)){
            return String.valueOf(ViewVisibilityUtil.getAlphaPercent(btnInfo));
        }else{
            return btnAlpha + StringDecoderC.decode(new byte[]{}, 65) + ViewVisibilityUtil.getAlphaPercent(btnInfo);
        }

    }

    @Override
    public String getBtnCoordinate() {
        String btnCoordinate = super.getBtnCoordinate();
        // Same joining rule as getBtnAlpha: an empty base value gives only btnInfo's bounds
        // string, and any other value gets a separator and the bounds added to its end.
        if(TextUtils.isEmpty(btnCoordinate)){
            return ViewVisibilityUtil.getViewBoundsString(btnInfo);
        }else{
            return btnCoordinate + StringDecoderD.decode(new byte[]{}, 249) + ViewVisibilityUtil.getViewBoundsString(btnInfo);
        }

    }

    @Override
    public JSONObject getBtnCompntInfo() {

        return ClickReporter.getComponentInfo(btnInfo);
    }

    /**
     * 创建广告信息条
     *
     * @param isCanClick     整条是否可点击
     * @param widthOne       第一项信息的最大宽度
     * @param widthTwo       第二项信息的最大宽度
     * @param textColor      文本颜色
     * @param hasShadowLayer 文本是否添加阴影
     */
    public LinearLayout createInfoLayout(final AdModel adModel, boolean isCanClick, final String source, int widthOne, int widthTwo, int textColor, boolean hasShadowLayer) {
        // Returns null, with no view built, when the model or its app info is missing. Callers
        // must handle a null result.
        final AdAppInfo appInfo;
        if (adModel == null || (appInfo = adModel.getAppInfo()) == null) {
            return null;
        }
        AdLinearLayout adLinearLayout;
        // The clickable flag picks the layout class: ClickAdLayoutView when the whole strip should
        // take ad clicks, ClickAdView otherwise.
        if (isCanClick) {
            adLinearLayout = new ClickAdLayoutView(mContext);
        } else {
            adLinearLayout = new ClickAdView(mContext);
        }
        adLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // One params object serves every separator: 0.5dp wide, with a height from 10 times
        // density, and dp4Px on each side.
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lineLayoutParams.height = DensityUtils.dip2px(mContext, 10 * density);
        lineLayoutParams.width = DensityUtils.dip2px(mContext, 0.5f);
        lineLayoutParams.leftMargin = lineLayoutParams.rightMargin = dp4Px;
        // The size is cast to int, so a fractional result loses its fraction: with density 1.5, 9
        // × 1.5 = 13.5 becomes 13, set in dip units.
        int textSize = (int) (9 * density);
        // The primary and secondary items are each optional and are skipped when their text is
        // empty. Each one that is shown adds its own separator after it, so the strip reads
        // primary | secondary | reason 0 | reason 1 | reason 2.
        if (!TextUtils.isEmpty(appInfo.getPrimaryInfo())) {
            TextView tvFeedBackOne = new TextView(mContext);
            tvFeedBackOne.setIncludeFontPadding(false);
            tvFeedBackOne.setSingleLine();
            tvFeedBackOne.setEllipsize(TextUtils.TruncateAt.END);
            tvFeedBackOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            tvFeedBackOne.setTextColor(textColor);

            // Single line, cut off with an ellipsis at widthOne, so long text cannot push the
            // dislike links off the strip.
            tvFeedBackOne.setMaxWidth(widthOne);
            tvFeedBackOne.setText(appInfo.getPrimaryInfo());
            adLinearLayout.addView(tvFeedBackOne);
            if (hasShadowLayer) {
                // Shadow blur radius 4, offset 0 across and 4 down. The colour 0x4d000000 is black
                // at alpha 0x4d, about 30 percent.
                tvFeedBackOne.setShadowLayer(4, 0, 4, 0x4d000000);
            }
            View split1 = new View(mContext);
            split1.setBackgroundColor(textColor);
            adLinearLayout.addView(split1, lineLayoutParams);
        }
        if (!TextUtils.isEmpty(appInfo.getSecondaryInfo())) {
            TextView tvFeedBackTwo = new TextView(mContext);
            tvFeedBackTwo.setIncludeFontPadding(false);
            tvFeedBackTwo.setSingleLine();
            tvFeedBackTwo.setEllipsize(TextUtils.TruncateAt.END);
            tvFeedBackTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            tvFeedBackTwo.setTextColor(textColor);
            tvFeedBackTwo.setMaxWidth(widthTwo);
            // The secondary text gets a fixed prefix and is limited by widthTwo instead of
            // widthOne.
            tvFeedBackTwo.setText(StringDecoderD.decode(new byte[]{}, 158) + appInfo.getSecondaryInfo());
            adLinearLayout.addView(tvFeedBackTwo);
            if (hasShadowLayer) {
                tvFeedBackTwo.setShadowLayer(4, 0, 4, 0x4d000000);
            }
            View split2 = new View(mContext);
            split2.setBackgroundColor(textColor);
            adLinearLayout.addView(split2, lineLayoutParams);
        }
        TextView tvDislikeReason0 = new TextView(mContext);
        tvDislikeReason0.setIncludeFontPadding(false);
        tvDislikeReason0.setSingleLine();
        tvDislikeReason0.setEllipsize(TextUtils.TruncateAt.END);
        tvDislikeReason0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvDislikeReason0.setTextColor(textColor);
        tvDislikeReason0.setText(StringDecoderC.decode(new byte[]{}, 65));

        // Adds the underline flag to the existing paint flags with OR, so the flags already on the
        // paint stay set.
        tvDislikeReason0.setPaintFlags(tvDislikeReason0.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvDislikeReason0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before showDislikeDialog runs, because that method reads it
                // to choose the dialog's starting reason. Links 1 and 2 store 1 and 2 the same
                // way.
                dislikeIndex = 0;
                // The click is reported even when showDislikeDialog later returns early.
                ReportUtil.reportDislikeClick(adModel, source);

                showDislikeDialog();
            }
        });

        adLinearLayout.addView(tvDislikeReason0);

        View split3 = new View(mContext);
        split3.setBackgroundColor(textColor);
        adLinearLayout.addView(split3, lineLayoutParams);

        TextView tvDislikeReason1 = new TextView(mContext);
        tvDislikeReason1.setIncludeFontPadding(false);
        tvDislikeReason1.setSingleLine();
        tvDislikeReason1.setEllipsize(TextUtils.TruncateAt.END);
        tvDislikeReason1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvDislikeReason1.setTextColor(textColor);
        tvDislikeReason1.setText(StringDecoderD.decode(new byte[]{}, 86));
        tvDislikeReason1.setPaintFlags(tvDislikeReason1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvDislikeReason1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dislikeIndex = 1;
                ReportUtil.reportDislikeClick(adModel, source);

                showDislikeDialog();
            }
        });
        adLinearLayout.addView(tvDislikeReason1);

        View split4 = new View(mContext);
        split4.setBackgroundColor(textColor);
        adLinearLayout.addView(split4, lineLayoutParams);

        TextView tvDislikeReason2 = new TextView(mContext);
        tvDislikeReason2.setIncludeFontPadding(false);
        tvDislikeReason2.setSingleLine();
        tvDislikeReason2.setEllipsize(TextUtils.TruncateAt.END);
        tvDislikeReason2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvDislikeReason2.setTextColor(textColor);
        tvDislikeReason2.setText(StringDecoderD.decode(new byte[]{}, 181));
        tvDislikeReason2.setPaintFlags(tvDislikeReason2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvDislikeReason2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dislikeIndex = 2;
                ReportUtil.reportDislikeClick(adModel, source);

                showDislikeDialog();
            }
        });
        adLinearLayout.addView(tvDislikeReason2);
        // The listener is set on the strip container after all the children are added. The dislike
        // links keep their own click listeners.
        adLinearLayout.setOnADWidgetClickListener(adWidgetClickListener);

        // The three dislike links get the same shadow as the info items, but only when
        // hasShadowLayer is set.
        if (hasShadowLayer) {
            tvDislikeReason2.setShadowLayer(4, 0, 4, 0x4d000000);
            tvDislikeReason1.setShadowLayer(4, 0, 4, 0x4d000000);
            tvDislikeReason0.setShadowLayer(4, 0, 4, 0x4d000000);
        }

        return adLinearLayout;
    }


    public RelativeLayout createCloseButton(boolean radius) {
        // true gives the compact rounded style: 2dp padding, a 4dp-corner coloured background and
        // an 11.3dp icon. false gives 6dp padding, no background and an 8dp icon.
        int padding = DensityUtils.dip2px(getContext(), radius ? 2 : 6);
        // Assigns the inherited bottomLayout field, so each call replaces the reference to the
        // button built before.
        bottomLayout = new RelativeLayout(getContext());
        if (radius) {
            float radiusLvl = DensityUtils.dip2px(getContext(), 4);
            // GradientDrawable takes eight values, an x and y radius for each of the four corners,
            // so all corners here are equally rounded.
            float[] borderRadii = new float[]{radiusLvl, radiusLvl, radiusLvl, radiusLvl, radiusLvl, radiusLvl, radiusLvl, radiusLvl};
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(StringDecoderD.decode(new byte[]{}, 49)));
            gradientDrawable.setCornerRadii(borderRadii);
            bottomLayout.setBackgroundDrawable(gradientDrawable);
        }
        bottomLayout.setPadding(padding, padding, padding, padding);
        // The content description lets accessibility services announce the button, since it holds
        // only an image.
        bottomLayout.setContentDescription(StringDecoderD.decode(new byte[]{}, 241));
        ImageView imageClear = new ImageView(getContext());

        imageClear.setImageDrawable(BitmapUtils.getDrawable(this.getContext(), radius ? StringDecoderC.decode(new byte[]{}, 150) : StringDecoderD.decode(new byte[]{}, 30)));
        int size = DensityUtils.dp2px(getContext(), radius ? 11.3f : 8);
        bottomLayout.addView(imageClear, new RelativeLayout.LayoutParams(size, size));


        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded to closeListener, so that field must be set before the user
                // can tap the button.
                closeListener.onClick(v);
            }
        });


        return bottomLayout;
    }

    @Override
    public LinearLayout createInfoBar(AdAppInfo adAppInfo) {
        // Returns null when there is no app info. The score check below also reads the adModel
        // field, which has to be set.
        if (adAppInfo == null) {
            return null;
        }

        LinearLayout llImgText = new LinearLayout(mContext);
        llImgText.setOrientation(LinearLayout.HORIZONTAL);
        llImgText.setGravity(Gravity.CENTER_VERTICAL);
        // When the model asks for the score, the row starts with score icon, score, separator,
        // download count, separator. The size text is always added last.
        if (adModel.isShowAppScore()) {
            //评分
            Bitmap scoreIconBitmap = BitmapUtils.getBitmap(mContext, StringDecoderD.decode(new byte[]{}, 126));
            ImageView scoreIconView = new ImageView(mContext);
            int size = DensityUtils.dp2px(mContext, 9 * density);
            LinearLayout.LayoutParams scoreIconParams = new LinearLayout.LayoutParams(size, size);
            scoreIconView.setImageBitmap(scoreIconBitmap);
            llImgText.addView(scoreIconView, scoreIconParams);

            TextView tvScoreText = new TextView(getContext());
            tvScoreText.setTextColor(Color.parseColor(StringDecoderC.decode(new byte[]{}, 201)));
            tvScoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);

            float score = adAppInfo.getScore();
            // Rounds to one decimal place: 4.46 × 10 = 44.6, Math.round gives 45, and 45 / 10f
            // gives 4.5.
            tvScoreText.setText(String.valueOf(Math.round(score * 10) / 10f));

            ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(DensityUtils.dip2px(getContext(), 1 * density), 0, 0, 0);
            llImgText.addView(tvScoreText, marginLayoutParams);


            View split1 = new View(getContext());
            split1.setBackgroundColor(Color.parseColor(StringDecoderD.decode(new byte[]{}, 81)));
            // A 1dp-wide, dp6Px-tall separator with dp6Px on each side.
            ViewGroup.MarginLayoutParams margin = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), dp6Px);
            margin.setMargins(dp6Px, 0, dp6Px, 0);
            llImgText.addView(split1, margin);


            TextView tvDownloadPeopleText = new TextView(getContext());
            tvDownloadPeopleText.setTextColor(Color.parseColor(StringDecoderC.decode(new byte[]{}, 253)));
            tvDownloadPeopleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);


            tvDownloadPeopleText.setText(getDownloadCountText(adAppInfo));

            tvDownloadPeopleText.setLines(1);

            Drawable downloadDrawable = BitmapUtils.getDrawable(mContext, StringDecoderD.decode(new byte[]{}, 183));

            // The icon is attached only if it loaded. Its minimum width and intrinsic height are
            // both passed through dip2px before being used as its bounds.
            if (downloadDrawable != null) {
                downloadDrawable.setBounds(0, 0, DensityUtils.dip2px(getContext(), downloadDrawable.getMinimumWidth()), DensityUtils.dip2px(getContext(), downloadDrawable.getIntrinsicHeight()));
                tvDownloadPeopleText.setCompoundDrawables(downloadDrawable, null, null, null);
                tvDownloadPeopleText.setCompoundDrawablePadding(dp4Px);
            }

            llImgText.addView(tvDownloadPeopleText);

            View split2 = new View(getContext());
            split2.setBackgroundColor(Color.parseColor(StringDecoderC.decode(new byte[]{}, 67)));


            margin = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), dp6Px);
            margin.setMargins(dp6Px, 0, dp6Px, 0);
            llImgText.addView(split2, margin);
        }

        // 大小
        TextView tvSize = new TextView(mContext);
        tvSize.setTextColor(Color.parseColor(StringDecoderC.decode(new byte[]{}, 87)));
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
        // Integer division drops the remainder: a size of 52300 gives 51 before the fixed suffix
        // is added.
        tvSize.setText(adAppInfo.getSize() / 1024L + StringDecoderD.decode(new byte[]{}, 233));

        tvSize.setLines(1);
        llImgText.addView(tvSize);

        return llImgText;
    }

    public LinearLayout createBottomLayout(final AdModel adModel, final AdParams adParams, boolean needCloseWithRadius, final float[] borderRadii) {


        LinearLayout llBottomPart = new LinearLayout(getContext());
        llBottomPart.setOrientation(LinearLayout.HORIZONTAL);
        llBottomPart.setGravity(Gravity.CENTER_VERTICAL);
        // The info part is a fixed 15dp high and centred in the horizontal row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 15));
        layoutParams.gravity = Gravity.CENTER;
        // A null or empty radii array goes to the two-argument createBottomLayout, which in this
        // class still draws with 4dp rounded corners.
        if (borderRadii == null || borderRadii.length == 0) {
            llBottomPart.addView(createBottomLayout(adModel, adParams), layoutParams);
        } else {
            llBottomPart.addView(createRoundedBottomLayout(adModel, adParams, borderRadii),layoutParams);
        }

        //添加关闭按钮
        if (needCloseWithRadius) {
            int leftMargin = DensityUtils.dip2px(getContext(), 7 * density);
            int rightMargin = DensityUtils.dip2px(getContext(), 13.67f * density);

            RelativeLayout rlClose = createCloseButton(true);
            ViewGroup.MarginLayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(leftMargin, 0, rightMargin, 0);

            llBottomPart.addView(rlClose, llParams);
        }
        return llBottomPart;
    }



    @Override
    public GradientDrawable createRoundedDrawable(float[] radii) {
        // Keeps the corner radii from the base drawable and only replaces its fill colour.
        GradientDrawable gradientDrawable = super.createRoundedDrawable(radii);
        gradientDrawable.setColor(Color.parseColor(StringDecoderD.decode(new byte[]{}, 68)));
        return gradientDrawable;
    }

    @Override
    public TagView createTagView(Context context) {
        // Built from this view's own context, not the context argument. White text at 10 times
        // density, with 4dp × density padding on the left and right only.
        TagView tagView = new TagView(getContext());
        tagView.setTextSizeAndColor((int) (10 * density), Color.WHITE);
        int padding = DensityUtils.dip2px(getContext(), 4 * density);
        tagView.setPadding(padding, 0, padding, 0);
        return tagView;
    }


    @Override
    public LinearLayout createBottomLayout(AdModel adModel,AdParams adParams) {
        // Four-dp corners on all four sides, passed to the rounded builder as eight equal values.
        float radius = DensityUtils.dip2px(getContext(), 4);
        float[] borderRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        return createRoundedBottomLayout(adModel,adParams, borderRadii);
    }

    public void loadImageInto(final ImageAdView imageView, final String url) {

        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(String url, final Bitmap bitmap) {
                // Posting to this view's message queue runs the image update on the UI thread,
                // whatever thread the loader calls back on.
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        // Each callback checks for a null target inside the posted task, so a null
                        // imageView just drops the result.
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onGifLoaded(String url, final byte[] gifData, final File gifFile) {
                AdBottomBar.this.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (imageView != null) {
                            // The round overlay colour is set before setGif, so the GIF is drawn
                            // with it from its first frame.
                            imageView.setGifRoundWithOverlayColor(Color.parseColor(StringDecoderD.decode(new byte[]{}, 214)));
                            imageView.setGif(gifData, gifFile);
                        }
                    }
                });
            }
        });
    }
    public LinearLayout createBottomLayoutSimple(AdModel adModel,AdParams adParams, boolean needCloseWithRadius) {

        // Passing null radii sends the build to the two-argument createBottomLayout, which gives
        // the default 4dp rounded corners.
        return createBottomLayout(adModel,adParams, needCloseWithRadius, null);
    }

}
