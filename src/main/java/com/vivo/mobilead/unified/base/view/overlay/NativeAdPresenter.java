/*
 * Drives an ad's end card built from template views. attach() looks up named views under a root
 * and keeps the container. bind() stores the ad and starts building a blurred background. The show
 * and hide methods switch between the video view, a banner background and an H5 page. Most methods
 * act only on views that attach() found, so calls before attach(), or with views missing from the
 * template, do nothing. The blurred bitmap is kept in cachedBitmap for showDefaultEndCard().
 * load() adds an H5View to the container once and uses a wrapping callback to track whether its
 * page loaded, which showEndCard() checks before revealing it.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdMediaInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.view.banner.RewardVideoContainer;
import com.vivo.mobilead.unified.base.view.AdTextView;
import com.vivo.mobilead.unified.base.widget.virtual.AdVideoView;
import com.vivo.mobilead.unified.base.widget.virtual.RatingView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.BlurUtil;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ScreenUtil;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 广告内容显示逻辑
 */
public class NativeAdPresenter {
    // 生命周期相关
    private Context context;
    // 广告对象
    private AdModel adModel;

    // UI视图组件
    private ViewBase adContainer;    // 广告容器
    /**
     * Named template view that receives the end card background, either as a tiling shader paint
     * or as a plain image; see showDefaultEndCard().
     */
    private ViewBase bannerView;
    /**
     * Set only when the named view is an AdVideoView. The playback methods below do nothing while
     * it is null.
     */
    private AdVideoView overlayView;
    private NativeText titleText;    // 标题文本
    private NativeImage logoImage;   // Logo图片

    /**
     * Found by attach(). Its touch handler skips the video through container, and attach() fills
     * in default text when the template leaves it empty.
     */
    NativeText skipText;
    /**
     * Blurred background written by the blur callback. showDefaultEndCard() uses it unless it is
     * null or recycled.
     */
    private Bitmap cachedBitmap;
    private BackUrlInfo backUrlInfo;
    private String sourceId;
    private int adPosition;
    private int sourceType;

    private AdTextView adTextView;

    private RatingView ratingView;
    private NativeText ratingText;
    private ViewBase extraView;
    private NativeText countText;
    private NativeImage iconImage;

    // the end card's page (the ad template's H5), loaded by load() into the container
    private RewardVideoContainer container;
    private H5View h5View;
    private H5WebCallback webCallback;
    /**
     * True only from the H5 page's onLoadSuccess until the next onLoadStart or onLoadError.
     * showEndCard() reveals h5View only while it is true.
     */
    private boolean h5Loaded;
    /**
     * Kept so that load() can pass it to an H5View created after setShowType() ran.
     */
    private int showType;
    private boolean landingPage;

    /**
     * Only keeps the context. attach() and bind() must follow before the other methods have views
     * and data to work on.
     */
    public NativeAdPresenter(Context context) {
        this.context = context;
    }

    /**
     * Starts the blur pass only when the model has no background image URL. It needs adModel, so
     * it runs from bind().
     */
    private void loadBackgroundImage() {
        if (TextUtils.isEmpty(adModel.getBackgroundImageUrl())) {
            loadImage(adModel);
        }
    }

    public void setSoundEnabled(boolean isEnabled) {
        if (overlayView != null) {
            overlayView.setSoundEnabled(isEnabled);
        }
    }

    public void pause() {
        if (overlayView != null) {
            overlayView.stopPlayback();
        }
    }

    public void setupViews() {
        if (adTextView != null) {
            adTextView.bindAd(adModel);
        }
    }

    /**
     * Hands the tracking data stored by bind() to the video view. If bind() has not run, nulls and
     * zeros are passed.
     */
    public void prepareEndCard() {
        if (overlayView != null) {
            overlayView.startTracking(adModel, sourceId, backUrlInfo, adPosition, sourceType);
        }
    }

    public void resume() {
        if (overlayView != null) {
            overlayView.resumePlayback();
        }
    }

    /**
     * Same effect as showSkipButton(): both set the skip view to the value that isCloseVisible()
     * checks for.
     */
    public void showSkipView() {
        if (skipText != null) {
            skipText.setVisibility(1);
        }
    }

    public boolean isCloseVisible() {
        return skipText != null && skipText.getVisibility() == 1;
    }

    /**
     * Shows the container and banner and hides the video. It then picks a background bitmap: the
     * cached blur first, else the ad image from DiskCache, else a bundled image from BitmapUtils.
     * adModel is dereferenced without a check, so bind() must have run.
     */
    public void showDefaultEndCard() {
        if (adContainer != null) {
            adContainer.setVisibility(1);
        }
        if (bannerView != null) {
            bannerView.setVisibility(1);
        }
        if (overlayView != null) {
            overlayView.setVisibility(2);
        }

        AdMediaInfo material = adModel.getMediaInfo();
        // With no media info the URL is empty, which skips the disk lookup below.
        String imgUrl = material == null ? "" : material.getImageUrl();
        Bitmap defaultBitmap = null;
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            if (!TextUtils.isEmpty(imgUrl)) {
                defaultBitmap = DiskCache.getInstance().getBitmap(imgUrl);
            }

            // Reached when the disk cache has no entry or the URL was empty.
            if (defaultBitmap == null) {
                defaultBitmap = BitmapUtils.loadBitmap(context, StringDecoderA.decode(new byte[]{}, 58));
            }
        } else {
            defaultBitmap = cachedBitmap;
        }

        if (defaultBitmap != null) {
            boolean isPortrait = ScreenUtil.isPortrait(context);
            Paint paint = null;
            // tile the image only when its orientation fits the screen
            boolean isImgOrientation = isPortrait ? defaultBitmap.getHeight() >= defaultBitmap.getWidth() : defaultBitmap.getHeight() <= defaultBitmap.getWidth();
            // On a portrait screen, an 800x1200 bitmap fits (height >= width) and is tiled with a
            // REPEAT shader. A 1200x800 bitmap gets no paint and is set as a plain background
            // image. A square bitmap fits either orientation.
            if (isImgOrientation) {
                paint = new Paint();
                BitmapShader shader = new BitmapShader(defaultBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            }
            // Without a banner view the chosen bitmap is not used.
            if (bannerView != null) {
                if (paint != null) {
                    bannerView.setShaderPaint(paint);
                } else {
                    bannerView.setBackgroundImg(defaultBitmap);
                }
            }

        }

    }

    /**
     * Reveals the container and the video and restarts playback. The H5 page appears only if its
     * load succeeded, so a failed or pending page leaves the video on its own.
     */
    public void showEndCard() {
        if (adContainer != null) {
            adContainer.setVisibility(1);
        }
        if (h5View != null && h5Loaded) {
            h5View.setVisibility(View.VISIBLE);
        }

        if (bannerView != null) {
            bannerView.setVisibility(2);
        }
        if (overlayView != null) {
            overlayView.setVisibility(1);
            overlayView.setCoverVisibility(0);
            overlayView.start();
        }
    }

    /**
     * True after showEndCard() or showDefaultEndCard() set the container to 1. False after
     * attach() set 0 or hideEndCard() set 2.
     */
    public boolean isEndCardShowing() {
        return adContainer != null && adContainer.getVisibility() == 1;
    }

    /**
     * Fills the app-info views found by attach(). Without app info it hides all five of them
     * instead. Text and icon are filled only when the template left them empty, so template values
     * take precedence.
     */
    public void createViews(Context context) {
        if (adModel == null) {
            return;
        }

        AdAppInfo appInfo = adModel.getAppInfo();
        if(appInfo != null) {
            float rating = appInfo.getRating();
            final float MIN_RATING = 4.0f;
            final float MAX_RATING = 5.0f;
            // Clamps the rating into the range 4 to 5: 3.2 becomes 4.0, 5.7 becomes 5.0 and 4.5
            // stays as it is.
            rating = rating < MIN_RATING ? MIN_RATING : (rating > MAX_RATING ? MAX_RATING : rating);

            if(ratingView != null) {
                ratingView.setRating(rating);
            }

            if(ratingText != null &&  com.vivo.advv.TextUtils.isEmpty(ratingText.getText())){
                ratingText.setText(String.valueOf(rating));
            }

            if(countText != null && com.vivo.advv.TextUtils.isEmpty(countText.getText())){
                String count = appInfo.getCountText();
                if(!com.vivo.advv.TextUtils.isEmpty(count)){
                    // Appends a fixed suffix from StringDecoderA to the count. Nothing is set when
                    // the count is empty.
                    countText.setText(count + StringDecoderA.decode(new byte[]{}, 180));
                }
            }

            if(iconImage != null && com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())){
                // Loads a bundled drawable through BitmapUtils and does not take the icon from
                // appInfo.
                Drawable appIcon = BitmapUtils.loadDrawable(context, StringDecoderA.decode(new byte[]{}, 179));
                iconImage.setImageDrawable(appIcon, true);
            }
        } else {
            if(ratingView != null){
                ratingView.setVisibility(2);
            }

            if(ratingText != null){
                ratingText.setVisibility(2);
            }

            if(extraView != null){
                extraView.setVisibility(2);
            }

            if(countText != null){
                countText.setVisibility(2);
            }

            if(iconImage != null){
                iconImage.setVisibility(2);
            }
        }
    }

    public void showSkipButton() {
        if (skipText != null) {
            skipText.setVisibility(1);
        }
    }

    /**
     * Looks up named views under root and keeps those with the expected types. container is stored
     * even when root is null, so skipping and load() can still reach it. Views missing from the
     * template leave their fields unchanged, except adContainer and bannerView, which are always
     * reassigned.
     */
    public void attach(RewardVideoContainer container, ViewBase root) {
        this.container = container;
        if (root == null) return;
        adContainer = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 61));
        bannerView = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 188));
        // Both start at visibility value 0 until a show or hide method changes it.
        if (adContainer != null) {
            adContainer.setVisibility(0);
        }
        if (bannerView != null) {
            bannerView.setVisibility(0);
        }
        ViewBase view = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 14));
        if (view != null && view instanceof AdVideoView) {
            overlayView = (AdVideoView) view;
        }

        // Title, logo and tag are searched only inside this sub-container. The tag is given value
        // 2 right away.
        ViewBase alphatainer = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 81));
        if (alphatainer != null) {
            ViewBase title = alphatainer.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 80));
            if (title instanceof NativeText) {
                titleText = (NativeText) title;
            }

            ViewBase logo = alphatainer.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 93));
            if (logo instanceof NativeImage) {
                logoImage = (NativeImage) logo;
            }

            ViewBase tag = alphatainer.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 9));
            if (tag != null) {
                tag.setVisibility(2);
            }
        }

        ViewBase skipTxt = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 174));
        if (skipTxt instanceof NativeText) {
            final NativeText skipText = (NativeText) skipTxt;
            this.skipText = skipText;
            View skipView = skipText.getNativeView();
            if (skipView != null) {
                skipView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Enabled when either clickable flag is set. When disabled, every event
                        // returns false and passes on to other handlers.
                        boolean isEnable = skipText.isClickable() || skipText.isClick2();
                        // Consuming ACTION_DOWN is what makes Android deliver the rest of the
                        // gesture, including ACTION_UP, to this view.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // 拦截点击事件不向下传递
                            if (isEnable) {
                                return true;
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            // isEnable is recomputed for each event, so a flag cleared between
                            // down and up blocks the skip.
                            if (isEnable) {

                                // container can be null if attach() received null. The event is
                                // still consumed.
                                if (container != null) {
                                    container.skipVideo();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }

            // Sets the default text only when the template gave none.
            if (com.vivo.advv.TextUtils.isEmpty(skipText.getText())) {
                skipText.setText(StringDecoderB.decode(new byte[]{}, 93));
            }
        }
        ViewBase adTxt = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 254));
        if (adTxt != null && adTxt instanceof AdTextView) {
            adTextView = (AdTextView) adTxt;
        }

        ViewBase rating_container = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 126));
        if(rating_container != null && rating_container instanceof RatingView) {
            ratingView = (RatingView) rating_container;
        }

        ViewBase rating = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 60));
        if(rating != null && rating instanceof NativeText) {
            ratingText = (NativeText) rating;
        }

        ViewBase count = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 95));
        if(count != null && count instanceof NativeText) {
            countText = (NativeText) count;
        }

        ViewBase icon = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 94));
        if(icon != null && icon instanceof NativeImage) {
            iconImage = (NativeImage) icon;
        }

        // Hidden by createViews() when app info is missing. No type check is needed because only
        // setVisibility is called on it.
        extraView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 244));
    }

    /**
     * Hides the container and the H5 page but leaves the video and banner views as they are.
     */
    public void hideEndCard() {
        if (adContainer != null) {
            adContainer.setVisibility(2);
        }
        if (h5View != null) {
            h5View.setVisibility(View.GONE);
        }
    }

    public void setMute(boolean isMuted) {
        if (overlayView != null) {
            overlayView.setMuted(isMuted);
        }
    }

    public void setAutoPlay(boolean isAutoPlay) {
        if (overlayView != null) {
            overlayView.setAutoPlay(isAutoPlay);
        }
    }

    public void setProgress(int progress) {
        if (overlayView != null) {
            overlayView.setProgress(progress);
        }
    }

    /**
     * Stores the ad and tracking data used later by prepareEndCard(), showDefaultEndCard() and
     * load(), then starts the background pass. adModel must not be null, since its methods are
     * called right away.
     */
    public void bind(
                 AdModel adModel,
                 String sourceId,
                 BackUrlInfo backUrlInfo,
                 int adPosition,
                 int sourceType) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceId;
        adModel.getAdStyle();
        this.adPosition = adPosition;
        this.sourceType = sourceType;
        loadBackgroundImage();
    }

    /**
     * A null logo hides the logo view instead of clearing it. An empty title keeps the template's
     * text.
     */
    public void setAppInfo(String title, Bitmap logo) {

        if (logo != null) {
            if (logoImage != null) {
                logoImage.setBitmap(logo);
            }
        } else {
            if (logoImage != null) {
                logoImage.setVisibility(2);
            }
        }
        if (titleText != null) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
        }
    }

    /**
     * Reaches only a video view found by attach(), so call it after attach().
     */
    public void setListener(VideoPlayListener listener) {
        if(overlayView != null) {
            overlayView.setListener(listener);
        }
    }

    public void destroy() {
        if (overlayView != null) {
            overlayView.destroy();
        }
        if (h5View != null) {
            h5View.destroy();
        }
    }

    /**
     * Only ad types 2, 8 and 12 get a blurred background. With a blur size, the image is fetched
     * through ImageLoader and handled in its callback. Otherwise whatever DiskCache holds is used
     * at once, possibly null.
     */
    private void loadImage(AdModel adModel) {
        int adType = adModel.getAdType();
        AdMediaInfo material = adModel.getMediaInfo();
        if (material == null) {
            return;
        }
        String imgUrl = material.getImageUrl();
        if (adType == 2 || adType == 8 || adType == 12) {
            boolean hasBlurSize = adModel.hasBlurSize();
            if (hasBlurSize) {
                ImageLoader.getInstance().load(imgUrl, new ImageLoadCallback() {
                    @Override
                    public void onLoaded(String url, Bitmap bitmap) {
                        blurBackground(bitmap);
                    }
                });
            } else {
                Bitmap bitmap = DiskCache.getInstance().getBitmap(imgUrl);
                blurBackground(bitmap);
            }
        }
    }

    private void blurBackground(Bitmap bitmap) {
        // Skips blurring when there is no app info or its display mode is 0. cachedBitmap then
        // stays unset, and showDefaultEndCard() falls back to the disk or bundled image.
        boolean isContentNotReady = adModel.getAppInfo() == null ||  adModel.getAppInfo().getDisplayMode() == 0 ;
        if(isContentNotReady) {
            return;
        }

        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Blurs only a bitmap whose orientation fits the screen, the same rule as in
        // showDefaultEndCard(). For example, a landscape screen needs width >= height.
        boolean isImgOrientation = ScreenUtil.isPortrait(context) ? bitmap.getWidth() <= bitmap.getHeight() : bitmap.getWidth() >= bitmap.getHeight();
        if (isImgOrientation) {
            BlurUtil.blur(bitmap, 1.f, 20, new BlurUtil.BlurCallback() {
                @Override
                public void onBlurred(Bitmap blurredBitmap) {
                    // The result arrives through a callback and is dropped when the hosting
                    // Activity is finishing or the bitmap is null or recycled.
                    if (isActivityFinishing(context) || blurredBitmap == null || blurredBitmap.isRecycled()) {
                        return;
                    }
                    cachedBitmap = blurredBitmap;
                }

                @Override
                public void onFailed() {
                    LogUtil.log(StringDecoderB.decode(new byte[]{}, 210), StringDecoderA.decode(new byte[]{}, 207));
                }
            });
        }
    }

    /**
     * A context that is not an Activity counts as not finishing.
     */
    private boolean isActivityFinishing(Context context) {
        boolean result = false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            result = activity.isFinishing();
        }
        return result;
    }

    /**
     * While the end card's page is not there, the blurred background stands in for it.
     */
    public void showPlaceholder() {
        showDefaultEndCard();
    }

    /**
     * How the end card came up (1 by a click, 2 after the video); the page is told.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        // An H5View created later by load() gets the stored value instead.
        if (h5View != null) {
            h5View.setFrom(showType);
        }
    }

    /**
     * Whether the end card's page is the ad's landing page (a smart H5 page).
     */
    public void setLandingPage(boolean landingPage) {
        // Read only by load(), so it must be set before load() to take effect.
        this.landingPage = landingPage;
    }

    // the end card's page lays itself out: the screen's orientation changes nothing here
    public void setLandscape(boolean landscape) {
    }

    public void setCallback(H5WebCallback callback) {
        this.webCallback = callback;
    }

    /**
     * Loads the end card's page (the ad template's address) into the container, hidden until the
     * end card shows; the callback hears how loading goes.
     */
    public void load() {
        // Captured now, so a callback set after this call does not hear about this load.
        final H5WebCallback callback = webCallback;
        String url = adModel == null || adModel.getTemplate() == null ? "" : adModel.getTemplate().getUrl();
        // An empty template URL or a missing container reports an error with that URL (possibly
        // empty) and creates nothing.
        if (TextUtils.isEmpty(url) || container == null) {
            if (callback != null) {
                callback.onLoadError(url);
            }
            return;
        }
        // Created and added to the container only once, hidden. Later loads reuse it and only
        // reset its settings and data.
        if (h5View == null) {
            h5View = new H5View(context);
            h5View.setVisibility(View.GONE);
            container.addView(h5View, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        h5View.setSmartH5(landingPage);
        h5View.setFrom(showType);
        // The wrapper keeps h5Loaded in step with the page before passing each event to the
        // captured callback.
        h5View.setWebCallback(new H5WebCallback() {
            @Override
            public void onLoadStart() {
                h5Loaded = false;
                if (callback != null) {
                    callback.onLoadStart();
                }
            }

            @Override
            public void onLoadSuccess() {
                h5Loaded = true;
                if (callback != null) {
                    callback.onLoadSuccess();
                }
            }

            @Override
            public void onLoadError(String message) {
                h5Loaded = false;
                if (callback != null) {
                    callback.onLoadError(message);
                }
            }

            @Override
            public void onClick(int area, boolean autoDownload, ClickMode clickMode) {
                if (callback != null) {
                    callback.onClick(area, autoDownload, clickMode);
                }
            }
        });
        // Data is set before loadPage(), so the page loads with this ad and URL.
        h5View.setData(adModel, url, backUrlInfo, 0, 0);
        h5View.loadPage();
    }
}
