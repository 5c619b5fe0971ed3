/*
 * Builds an ad card: a rounded vertical content column holding an app icon, a name/version/size
 * row, a one-line colored description, an action button and a media view, all created in the
 * constructor through initViews. setAdData then fills these children from an AdModel: it loads the
 * icon asynchronously and posts the result back to the view, writes app info, styles the button,
 * takes the description from the first material and binds the media view according to screen
 * orientation. onInterceptTouchEvent records touch-up coordinates, and the icon and column click
 * handlers read them to build an AdExposureConfig before forwarding to the BtnClickListener with
 * code 4, while the button forwards with code 3. The first pre-draw after each attach reports the
 * visible views. setScene must come before setAdData to affect button styling, and
 * setLayoutOrientation changes the column width and title size on the next layout.
 */
package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.card.DrawableFactory;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.BtnClickListener;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.AdMediaView;
import com.vivo.mobilead.unified.base.view.clickable.AdSlotClickView;
import com.vivo.mobilead.unified.base.view.clickable.NativeClickView;
import com.vivo.mobilead.unified.base.view.clickable.TouchLinearLayout;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.ClickUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.FlagUtils;
import com.vivo.mobilead.util.TextStyleUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

import strings.StringDecoderA;
import strings.StringDecoderB;

/**
 * The root LinearLayout's only direct child is contentLayout; every other view is nested inside
 * that column.
 */
public class AdCardLayout extends LinearLayout {

    /**
     * The icon image, filled by the async loader in setAdData; its clicks go to
     * btnClickListener.onClick, the same as clicks on the column.
     */
    private NativeClickView iconView;

    /**
     * Receives every forwarded click; while it is null, all three click paths do nothing.
     */
    private BtnClickListener btnClickListener;

    private AdSlotClickView actionButton;

    /**
     * Current ad; null until setAdData, and the click handlers read it at click time rather than
     * capturing it.
     */
    private AdModel adData = null;
    private TouchLinearLayout contentLayout = null;
    private LinearLayout infoLayout;
    private TextView appNameView;
    private TextView versionView;
    private TextView sizeView;
    private TextView titleView;
    /**
     * Text shown in titleView: starts with a built-in default, is replaced by the first material's
     * text in setAdData, and gets moreText appended by updateDescription when missing.
     */
    private String descText = StringDecoderB.decode(new byte[]{
        },206
        );

    /**
     * 0 gives a full-width column and an 18dp title, 1 gives a 233dp column and a 16dp title,
     * applied in onLayout; any other value leaves both as they were.
     */
    private int layoutOrientation = 0;
    /**
     * Suffix appended to descText; updateDescription gives its first two characters a color of
     * their own.
     */
    private String moreText = StringDecoderB.decode(new byte[]{
        },71
        );
    private DislikeDialog.PermissionDialogListener permissionListener;

    /**
     * Local (upX, upY) and screen (upRawX, upRawY) coordinates of the last ACTION_UP seen by this
     * layout, read by the icon and column click handlers; they stay 0 until the first touch ends.
     */
    protected int upX;
    protected int upY;
    protected int upRawX;
    protected int upRawY;

    private AdMediaView mediaView;

    /**
     * Passed to TextStyleUtils.applyStyle in setAdData; it defaults to 0 when setScene is not
     * called.
     */
    private int scene;

    public AdCardLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * One-shot listener: it removes itself on the first pre-draw, so the views are reported once
     * per attach, and it returns true so that frame still draws.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

            AdReporter.reportViews(getContext(), adData, appNameView, String.valueOf(appNameView.getText()),
                    actionButton, contentLayout);
            return true;
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach, so a card that is detached and attached again reports once
        // more on its next draw.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers detaching before the first draw, so the report never fires for a card that has
        // left the window.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // remember where the last touch ended, used when reporting clicks
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            upRawX = (int) ev.getRawX();
            upRawY = (int) ev.getRawY();
            upX = (int) ev.getX();
            upY = (int) ev.getY();
        }

        // Only observes the event; the base class result decides interception, so the children
        // still receive the touches that produce clicks.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentLayout != null) {
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            // The params are LinearLayout.LayoutParams because contentLayout is a child of this
            // LinearLayout; they are changed in place on this object.
            if (layoutParams instanceof LayoutParams) {
                LayoutParams linearLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
                if (layoutOrientation == 0) {
                    linearLayoutParams.width = LayoutParams.MATCH_PARENT;
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

                } else if (layoutOrientation == 1) {
                    // Example: on a screen with density 3, orientation 1 gives the column about
                    // 233 * 3 = 699 px.
                    linearLayoutParams.width = DensityUtils.dip2px(getContext(),
                           233);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }

            }
        }

    }

    /**
     * 设置数据
     */
    public void setAdData(AdModel adModel) {
        // Requires a non-null model, since getAdConfig is called on it straight away.
        this.adData = adModel;

        // 15dp padding on every side of the card, except that the top becomes 0 when the config
        // asks to hide it.
        int padding = DensityUtils.dip2px(getContext(), 15);

        AdConfig adConfig = adData.getAdConfig();
        if (adConfig!=null && adConfig.hideTopPadding()) {
            setPadding(padding, 0, padding, padding);
        } else {
            setPadding(padding, padding, padding, padding);
        }

        if (iconView != null) {
            // Both callbacks post their result to this view's queue, so iconView is only changed
            // from there; a null bitmap leaves the previous image in place.
            ImageLoader.getInstance().load(AdUtils.getIconUrl(adData), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String imageUrl, final Bitmap bitmap) {
                    AdCardLayout.this.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (bitmap != null) {
                                iconView.setImageBitmap(bitmap);
                            }
                        }
                    });

                }

                @Override
                public void onGifLoaded(String url, final byte[] gifData, final File file) {
                    super.onGifLoaded(url, gifData, file);

                    AdCardLayout.this.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            // Either the bytes or the file is enough; the overlay color for the
                            // rounded GIF is set before both are passed to setGif.
                            if (gifData != null || file != null) {
                                iconView.setGifRoundWithOverlayColor(ColorUtils.parseColor(StringDecoderB.decode(new byte[]{
                                        },58
                                        )));
                                iconView.setGif(gifData, file);

                            }
                        }
                    });
                }
            });
        }

        // Only app ads fill the info row; for other ads the three text views keep whatever they
        // held before.
        if (AdValidator.isAppAd(adData)) {
            try {
                AdAppInfo adAppInfo = adData.getAppInfo();
                if (adAppInfo != null) {
                    appNameView.setText(adAppInfo.getName());
                    versionView.setText(StringDecoderA.decode(new byte[]{
                            },84
                    ) + adAppInfo.getVersionName());
                    // Integer division by 1024 truncates: a size of 20480 shows as 20 followed by
                    // the suffix, and 1500 shows as 1.
                    sizeView.setText(adAppInfo.getSize() / 1024L + StringDecoderA.decode(new byte[]{
                            },4
                    ));
                }
            } catch (Exception e) {
            }
        }

        // Button text comes from the model, then the scene style, then a state refresh; the text
        // color, background, 16dp size and bold face set afterwards override the same properties
        // if the style set them.
        actionButton.setText(adData);

        TextStyleUtils.applyStyle(getContext(), scene, adData, actionButton);
        actionButton.refreshState();
        actionButton.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{
                },184
        )));

        // With no button color in the model, a background built from two built-in color values is
        // used; otherwise the model's single color is used, and both get the same 30 argument.
        if (TextUtils.isEmpty(AdUtils.getButtonColor(adData))) {
            actionButton.setBackground(DrawableFactory.createButtonBackground(getContext(), 30, StringDecoderA.decode(new byte[]{
                            },108
                    ),
                    StringDecoderB.decode(new byte[]{
                            },165
                    )));
        } else {
            actionButton.setBackground(DrawableFactory.createButtonBackground(getContext(), 30, AdUtils.getButtonColor(adData)));
        }
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        actionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Only the first material's non-empty text replaces descText, and updateDescription runs
        // only then; otherwise the title keeps the text set during initTitleView.
        if (adModel != null && adModel.getMaterialInfo()!=null && adModel.getMaterialInfo().getMaterials() != null) {
            List<AdMaterial> adMaterials = adModel.getMaterialInfo().getMaterials();
            if (adMaterials != null && adMaterials.size() > 0) {
                AdMaterial adMaterial = adMaterials.get(0);
                if (adMaterial != null && adMaterial.getText() != null && !adMaterial.getText().isEmpty()) {
                    descText = adMaterial.getText();
                    updateDescription();
                }
            }
        }
        // The media view gets true in portrait and false in any other orientation.
        if (DensityUtils.getOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            mediaView.bindData(adData, true, "");
        } else {
            mediaView.bindData(adData, false, "");
        }
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 13);
        // mediaView is added only once, as the last child after the button with a 13dp bottom
        // margin, so calling setAdData again rebinds it without adding a duplicate.
        if (mediaView.getParent() == null) {
            contentLayout.addView(mediaView, linearLayoutParams);
        }


    }

    public void setLayoutOrientation(int orientation) {
        // Only a real change requests a layout; onLayout then applies the width and title size for
        // the new value.
        if (layoutOrientation != orientation) {
            layoutOrientation = orientation;
            requestLayout();
        }
    }

    /**
     * Builds the centered info row: name capped at 5 ems and version at 9 ems, each on one line
     * with an end ellipsis, while size has no cap.
     */
    private void initInfoLayout(Context context) {

        appNameView = new TextView(context);
        versionView = new TextView(context);
        sizeView = new TextView(context);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        versionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        appNameView.setMaxLines(1);
        appNameView.setMaxEms(5);
        appNameView.setEllipsize(TextUtils.TruncateAt.END);
        versionView.setMaxLines(1);
        versionView.setMaxEms(9);
        versionView.setEllipsize(TextUtils.TruncateAt.END);

        appNameView.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{
                },74
        )));
        versionView.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{
                },248
        )));
        sizeView.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{
                },190
        )));

        // Name and version share this one params object, so any change to it affects both
        // children.
        LinearLayout.LayoutParams textViewLayoutParamsNameVersion = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParamsNameVersion.rightMargin = DensityUtils.dip2px(context, 5);

        LinearLayout.LayoutParams textViewLayoutParamsSize = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textViewLayoutParamsSize.rightMargin = DensityUtils.dip2px(context, 5);

        infoLayout = new LinearLayout(context);
        infoLayout.addView(appNameView, textViewLayoutParamsNameVersion);
        infoLayout.addView(versionView, textViewLayoutParamsNameVersion);
        infoLayout.addView(sizeView);
        infoLayout.setOrientation(HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10);
        // initViews creates contentLayout before calling this, so the row is always added to the
        // column.
        if (contentLayout != null) {
            contentLayout.addView(infoLayout, layoutParams);
        }
    }

    /**
     * Runs while adData is still null, so its updateDescription call shows the default description
     * plus the suffix until setAdData replaces it.
     */
    private void initTitleView() {
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10);
        titleView.setLayoutParams(layoutParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // 10dp side padding keeps the one-line ellipsized title off the column edges; onLayout
        // later sets its size to 16 or 18dp.
        titleView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        updateDescription();

        contentLayout.addView(titleView, layoutParams);

    }

    private void initIconView() {
        // 12dp is passed to NativeClickView together with the context; the icon is a 50dp square
        // with a 15dp top margin.
        iconView = new NativeClickView(getContext(), DensityUtils.dip2px(getContext(), 12));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        int iconSize = DensityUtils.dip2px(getContext(), 50);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 15);
        if (contentLayout != null) {
            contentLayout.addView(iconView, linearLayoutParams);
        }
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isClickable also gates the click, so an ad that is not clickable is
                // ignored even when a listener is set.
                if (btnClickListener != null && ClickUtils.isClickable(adData)) {
                    AdExposureConfig clickConfig = new AdExposureConfig();
                    ClickMode clickMode = ClickMode.CLICK;
                    try {
                        // Builds the click config from the last touch-up coordinates; if building
                        // or reporting throws, the plain default AdExposureConfig is still
                        // forwarded.
                        clickConfig = AdExposureConfig.create(upRawX, upRawY, upX, upY, false, clickMode).setJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.report(v, clickConfig);
                    } catch (Exception e) {

                    }
                    btnClickListener.onClick(adData, clickConfig, 4);
                }
            }
        });
    }

    private void initViews() {
        // The call order below fixes the vertical order inside the column: icon, info row, title,
        // then button; the media view is appended later by setAdData.
        setId(ViewIdUtils.generateViewId());
        contentLayout = new TouchLinearLayout(getContext());
        int height = DensityUtils.dip2px(getContext(), 199.33333f);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity = Gravity.CENTER;
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Card background for the column, built with a 16 argument and a built-in color value.
        contentLayout.setBackground(DrawableFactory.createCardBackground(getContext(), 16, StringDecoderA.decode(new byte[]{
                },162
        )));
        this.addView(contentLayout);
        initIconView();
        initInfoLayout(getContext());
        initTitleView();
        initActionButton();
        // Takes clicks on the column and on children that do not consume them; the icon and the
        // button have handlers of their own. The logic matches the icon handler and also forwards
        // code 4.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null && ClickUtils.isClickable(adData)) {
                    AdExposureConfig clickConfig = new AdExposureConfig();

                    ClickMode clickMode = ClickMode.CLICK;
                    try {
                        clickConfig = AdExposureConfig.create(upRawX, upRawY, upX, upY, false, clickMode).setJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.report(v, clickConfig);
                    } catch (Exception e) {

                    }
                    btnClickListener.onClick(adData, clickConfig, 4);
                }
            }
        });

        // Created now but attached only in setAdData, so setPermissionDialogListener can reach it
        // before any data arrives.
        mediaView = new AdMediaView(getContext());



    }

    private void initActionButton() {
        // 41.33dp tall and full width minus 15dp on each side, with 10dp above and below.
        actionButton = new AdSlotClickView(getContext());
        int heightButton = DensityUtils.dp2px(getContext(), 41.33f);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightButton);
        int topMargin = DensityUtils.dip2px(getContext(), 10);
        int sideMargin = DensityUtils.dip2px(getContext(), 15);
        linearLayoutParams.topMargin = topMargin;
        linearLayoutParams.leftMargin = sideMargin;
        linearLayoutParams.rightMargin = sideMargin;
        linearLayoutParams.bottomMargin = topMargin;
        contentLayout.addView(actionButton, linearLayoutParams);

        // The button forwards through onButtonClick with code 3, using the config the button
        // supplies instead of the stored touch coordinates, and only when the listener, data and
        // config are all non-null.
        actionButton.setOnAWClickListener(new AdClickListener() {
            @Override
            public void onClick(View v, AdExposureConfig clickConfig) {
                if (btnClickListener == null) {
                    return;
                }

                if (adData == null) {
                    return;
                }
                if (clickConfig == null) {
                    return;
                }

                btnClickListener.onButtonClick(adData, clickConfig, 3);

            }
        });


    }

    private void updateDescription() {
        // an installed app gets a different description text
        if (adData != null && adData.getAppInfo() != null && adData.getMaterialInfo() != null && FlagUtils.isInstalled(getContext(), adData.getAppInfo().getPackageName())) {
            descText = StringDecoderB.decode(new byte[]{
                    },38
            );
            List<AdMaterial> adMaterials = adData.getMaterialInfo().getMaterials();
            if (adMaterials != null && adMaterials.size() > 0) {
                AdMaterial adMaterial = adMaterials.get(0);
                // Changes the first non-empty material itself, setting its type to 10 and
                // replacing its text.
                if (adMaterial != null && adMaterial.getText() != null && !adMaterial.getText().isEmpty()) {
                    adMaterial.setType(10);
                    adMaterial.setText(StringDecoderA.decode(new byte[]{
                            },151
                    ));
                }
            }
        }

        // The contains check stops repeated calls from appending the suffix again.
        if (!descText.contains(moreText)) {
            descText = descText + moreText;
        }

        // color the text before the suffix, the first two suffix characters and the rest separately
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descText);
        // indexOf finds the first occurrence of the suffix; for example, with 5 characters before
        // it, the spans cover 0 to 5, 5 to 7 and 7 to the end.
        int moreTextStart = descText.indexOf(moreText);
        if (moreTextStart != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{
                            },13
                    ))), 0, moreTextStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{
                            },158
                    ))), moreTextStart,
                    moreTextStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{
                            },123
                    ))), moreTextStart + 2,
                    descText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The title is updated only when the suffix is found, which is always the case after
            // the append above.
            titleView.setText(spannableStringBuilder);
        }
    }

    public void setBtnClick(BtnClickListener btnClickListener) {
        // Can be set at any time, since every handler reads this field when the click happens.
        this.btnClickListener = btnClickListener;
    }


    public void setPermissionDialogListener(final DislikeDialog.PermissionDialogListener permissionListener) {
        // Stored and also passed straight to mediaView, which exists from construction onward.
        this.permissionListener = permissionListener;
        if (mediaView != null) {
            mediaView.setPermissionDialogListener(permissionListener);

        }
    }

    public void setScene(int scene) {
        // Read only in setAdData, so it must be set before the data for the button style to use
        // it.
        this.scene = scene;
    }

}
