/*
 * Collects class literals for the imported types into a single array field, so each listed type is
 * named directly in compiled code from this package. There are no methods: the only behaviour is
 * the field initializer, which runs each time a ClassRegistry is constructed and fills a fresh
 * array in the written order. Evaluating a class literal makes the JVM load the class but does not
 * initialize it, so no static initializer of a listed type runs because of this file. Adding a
 * type means importing it and appending its literal; each listed type must be on the compile
 * classpath or this file fails to build.
 */
package com.welnofen;

import com.paychannel.vendor.vivo.VivoPaymentHandler;
import com.channel.account.login.LoginHandler;
import com.channel.core.config.ChannelConfig;
import com.ad.splash.AdSdkAdapter;
import com.pay.base.BasePay;
import com.channel.social.agent.SocialAgent;
import com.pay.channel.ChannelPayAdapter;
import com.sdk.ads.SdkAdapter;
import com.toolkit.HashUtil;
import com.toolkit.StringUtil;
import com.toolkit.ReflectUtil;
import com.toolkit.EncodeUtil;
import com.startup.AppStartup;
import com.vibration.VibrationHelper;
import com.app.launcher.LauncherActivity;
import com.app.analytics.AnalyticsTracker;
import com.ads.sdk.SdkCore;
import com.enecfu.EventTracker;
import com.components.ComponentRegistry;
import com.app.widget.CircleImageView;
import com.main.MainActivity;
import com.jni.NativeBridge;
import com.game.unitybridge.UnityBridgeActivity;
import com.app.menu.MenuActivity;
import com.screen.ScreenUtil;
import com.services.ServiceRegistry;
import com.sdkbridge.SdkBridge;
import com.webpage.WebPageActivity;
import com.browser.BrowserActivity;
import com.pelnefen.PelneFenActivity;
import com.calmeren.IntentRouterActivity;
import com.velvovik.EventBridge;
import com.cyvelia.MeasuredScrollView;
import com.log.LogUtil;
import com.galdavik.utils.DeviceInfo;
import com.json.JsonUtil;
import com.dalvirio.BadgeLayout;
import com.toast.ToastUtil;
import com.session.SessionTracker;
import com.imageloader.ImageLoader;
import com.jalnono.AdapterRegistry;
import com.sdk.lifecycle.SdkLifecycle;
import com.torletor.sdk.SdkNativeBridge;
import com.pay.app.PayApplication;
import com.torletor.login.SocialLoginManager;
import com.sdk.ads.view.AdActivity;
import com.sdk.gif.GifView;
import com.ui.countdown.CountdownView;
import com.app.registry2.ModuleRegistry;
import com.app.provider.ContentFileProvider;
import com.app.callback.ResponseBridge;
import com.app.view.OutlineTextView;
import com.app.device.PackageUtil;
import com.app.env.AppEnvironment;
import com.app.receiver.ConnectivityReceiver;
import com.permission.PermissionHelper;
import com.notification.NotificationHelper;
import com.audio.AudioHelper;
import com.clipboard.ClipboardHelper;
import com.storage.StorageUtil;
import com.resource.ResourceUtil;
import com.keyboard.KeyboardHelper;
import com.zallaria.NativeSession;
import com.service.Service;
import com.share.ShareHelper;
import com.wftxmk.web.WebViewActivity;
import com.gamemusic.GameMusicManager;
import com.ad.bridge.MessageHandler;
import com.ad.bridge.NativeRunnable;
import com.ad.bridge.ActivityCallback;
import com.ad.bridge.GameSdkApi;
import com.bridge.update.dialog.core.PollTask;
import com.bridge.update.dialog.core.UpdateDialogManager;
import com.bridge.update.dialog.core.SyncTask;
import com.bridge.update.dialog.core.InstallTask;
import com.bridge.update.dialog.core.LoadTask;
import com.bridge.update.dialog.core.VersionInfo;
import com.ad.bridge.ui.Banner;
import com.ad.bridge.ui.ActivityHolder;
import com.ad.bridge.ui.BannerUtils;
import com.ad.bridge.ui.BannerInfo;
import com.ad.bridge.ResultDispatcher;
import com.ad.bridge.SizedRunnable;
import com.ad.bridge.KeyValueRunnable;
import com.ad.bridge.ReportRunnable;
import com.ad.bridge.TextRunnable;
import com.ad.bridge.ResultListener;
import com.ad.bridge.LoadingDialog;
import com.ad.bridge.NativeTask;
import com.ad.bridge.ActivityHost;
import com.gamesdk.bridge.BridgeCallback;
import com.ad.bridge.DialogInfo;
import com.ad.bridge.ActivityHook;
import com.ad.bridge.MarkerInterface;
import com.ad.bridge.NamedRunnable;
import com.ad.bridge.PayloadHolder;
import com.ad.bridge.ReportTask;
import com.ad.bridge.ConfigTask;
import com.ad.bridge.PairTask;
import com.gamesdk.bridge.ExitTask;
import com.ad.bridge.LifecycleHelper;
import com.ad.bridge.ArgsHolder;
import com.ad.bridge.DefaultStatusListener;
import com.ad.bridge.EmptyTask;
import com.ad.bridge.StatsTask;
import com.ad.bridge.ConfigManager;
import com.ad.bridge.MessageTask;
import com.ad.bridge.RectTask;
import com.gamesdk.bridge.PauseTask;
import com.ad.bridge.TextTask;
import com.ad.bridge.PingTask;
import com.ad.bridge.UrlTask;
import com.ad.bridge.ResultReceiver;
import com.ad.bridge.KeyValueTask;
import com.ad.bridge.ConsentManager;
import com.ad.bridge.BatchTask;
import com.ad.bridge.RectTask2;
import com.ad.bridge.ParamsTask;
import com.ad.bridge.MessageTask2;
import com.ad.bridge.IdleTask;
import com.ad.bridge.KeyTask;
import com.ad.bridge.FlagTask;
import com.ad.bridge.RecordTask;
import com.ad.bridge.BoundsTask;
import com.ad.bridge.MapTask;
import com.ad.bridge.LaunchTask;
import com.ad.bridge.ResponseCallback;
import com.ad.bridge.PairTask2;
import com.ad.bridge.ActivityTask;
import com.ad.bridge.NamePairTask;
import com.ad.bridge.GameSdk;
import com.ad.bridge.MapRunnable;
import com.gamesdk.bridge.ResultCallback;
import com.gamesdk.bridge.InitTask;
import com.ad.bridge.NativeTaskA;
import com.ad.bridge.UrlTask2;
import com.ad.bridge.NativeTaskB;
import com.ad.bridge.NativeTaskC;
import com.ad.bridge.KeyIdTypeTask;
import com.ad.bridge.NativeTaskD;
import com.ad.bridge.NameTask;
import com.ad.bridge.TitleIndexTask;
import com.ad.bridge.ResultCallbackImplA;
import com.ad.bridge.NativeTaskE;
import com.ad.bridge.VoidCallback;
import com.ad.bridge.ResultCallbackImplB;
import com.ad.bridge.TagCodeTask;
import com.ad.bridge.SdkArgsTask;
import com.ad.bridge.ActivityTask2;
import com.ad.bridge.FirstSecondTaskA;
import com.ad.bridge.ValueTask;
import com.ad.bridge.FirstSecondTaskB;
import com.ad.bridge.ShowTask;
import com.ad.bridge.LoadUrlTask;
import com.ad.bridge.SizeTask;
import com.gamesdk.bridge.RefreshTask;
import com.ad.bridge.HideTask;
import com.ad.bridge.DelayTask;
import com.ad.bridge.TextTask2;
import com.ad.bridge.CodeTextTask;
import com.ad.bridge.ViewConfigTask;
import com.ad.bridge.SizedTextTask;
import com.ad.bridge.PairTask3;
import com.ad.bridge.StyledTextTask;
import com.pay.sdk.JiT.DisplayItem;
import com.gamesdk.pay.core.PayRequestCallback;
import com.pay.sdk.JiT.DialogButtonListener;
import com.gamesdk.pay.core.ActionClickListener;
import com.pay.sdk.JiT.ShareDialog;
import com.pay.sdk.JiT.AppLifecycleImpl;
import com.pay.sdk.JiT.PaySdk;
import com.pay.sdk.JiT.PayCallback;
import com.pay.sdk.JiT.SessionListener;
import com.pay.sdk.JiT.DialogClickListener;
import com.pay.sdk.JiT.RequestThread;
import com.pay.sdk.JiT.Settings;
import com.gamesdk.pay.core.LoginCallback;
import com.gamesdk.pay.core.PayRefreshTask;
import com.pay.sdk.JiT.ClickHandler;
import com.pay.sdk.JiT.RequestHandler;
import com.pay.sdk.JiT.ConfigHelper;
import com.pay.sdk.JiT.SettingsListener;
import com.pay.sdk.JiT.ResponseHandler;
import com.pay.sdk.JiT.EntryStore;
import com.pay.sdk.JiT.Marker;
import com.pay.sdk.JiT.Engine;
import com.pay.sdk.JiT.PrefsStore;
import com.pay.sdk.JiT.ServiceHolder;
import com.pay.sdk.JiT.WorkerRunnable;
import com.pay.sdk.JiT.ArrayRunnable;
import com.pay.sdk.JiT.ResultCallback2;
import com.pay.sdk.JiT.EngineRunner;
import com.pay.sdk.JiT.WrappedRunnable;
import com.gamesdk.pay.core.PayResultTask;
import com.gamesdk.pay.core.GameSession;
import com.pay.sdk.JiT.PayDialog;
import com.pay.sdk.JiT.PayResultCallback;
import com.pay.sdk.JiT.PayUtils;
import com.pay.sdk.JiT.OrderQueryTask;
import com.pay.sdk.JiT.PayThread;
import com.example.ui.overlay.dialog.ProgressDialog2;
import com.example.ui.overlay.spinner.LoadingDotsDrawable;
import com.example.ui.common.common.WindowHelper;
import com.example.ui.common.common.AdSdkBridge;
import com.example.ui.overlay.OverlayController;
import com.example.ads.nativead.AdMarker;
import com.gamesdk.ads.view.AdClickHandler;
import com.example.ads.nativead.GuideType;
import com.example.ads.nativead.AdViewIds;
import com.example.ads.nativead.ViewGroupAdRegisterListener;
import com.example.ads.nativead.NativeAdBase;
import com.gamesdk.ads.view.banner.BannerContainer;
import com.ads.banner.AdBannerView;
import com.ads.banner.BaseAdView;
import com.ads.banner.DownloadTextCallback;
import com.ads.banner.AdRefreshRunnable;
import com.ads.banner.ImageLoadHandler;
import com.ads.banner.AdViewActions;
import com.example.ads.nativead.AdFrameLayout;
import com.ads.listener.BannerTouchListener;
import com.ads.listener.ContainerPreDrawListener;
import com.ads.listener.PopupImageLoader;
import com.ads.listener.PopupRunnable;
import com.ads.listener.BannerLayoutListener;
import com.ads.listener.PopupClickListener;
import com.ads.listener.FrameImageLoader;
import com.ads.listener.ContainerClickListener;
import com.ads.listener.PopupPreDrawListener;
import com.ads.listener.LayoutClickListener;
import com.ads.listener.ContainerMeasureCallback;
import com.ads.listener.WidgetImageLoader;
import com.ads.listener.ViewHostLayoutListener;
import com.ads.listener.WidgetActionListener;
import com.ads.listener.SlotClickListener;
import com.ads.listener.TemplateClickListener;
import com.ads.listener.LayoutMeasureListener;
import com.ads.listener.TemplateImageLoader;
import com.ads.listener.NativeAdView;
import com.ads.listener.ImageLoadCallback;
import com.ads.listener.PrivacyLoadTask;
import com.ads.listener.SplashGuideView;
import com.gamesdk.ads.view.listener.CloseClickListener;
import com.gamesdk.ads.view.listener.ExpandClickListener;
import com.ads.listener.NativeAdClickListener;
import com.ads.listener.LayoutSizeListener;
import com.ads.listener.PrivacyPolicyView;
import com.ads.listener.GuideCountdownTask;
import com.ads.listener.PrivacyClickListener;
import com.ads.listener.AdCardView;
import com.gamesdk.ads.view.listener.FeedItemLoader;
import com.gamesdk.ads.view.listener.IconClickListener;
import com.gamesdk.ads.view.listener.MediaLoadListener;
import com.gamesdk.ads.view.listener.RatingView;
import com.gamesdk.ads.view.listener.AdViewHost;
import com.gamesdk.ads.view.listener.SwipeTouchListener;
import com.gamesdk.ads.view.listener.CloseButtonView;
import com.gamesdk.ads.view.listener.ScaleTouchListener;
import com.ads.listener.AdItemController;
import com.gamesdk.ads.view.listener.TitleClickListener;
import com.gamesdk.ads.view.listener.DescriptionView;
import com.ads.listener.ActionClickListener2;
import com.ads.listener.ActionRunnable;
import com.ads.listener.HostClickListener;
import com.ads.listener.KeyClickListener;
import com.ads.listener.AdImageLoadCallback;
import com.ads.listener.SlotClickListener2;
import com.ads.listener.DelayedActionRunnable;
import com.ads.listener.SplashAdView;
import com.ads.listener.SplashCountdownTimer;
import com.ads.listener.BannerClickListener;
import com.ads.listener.BannerAdView;
import com.ads.listener.BannerAdClickListener;
import com.ads.listener.SplashAdClickListener;
import com.ads.listener.DownloadStatusListener;
import com.ads.listener.PolicyView;
import com.ads.listener.TargetResolver;
import com.ads.listener.AdPreDrawListener;
import com.ads.listener.ImageLoadCallbackWithTarget;
import com.ads.listener.LoadingAdView;
import com.ads.listener.SkipClickListener;
import com.example.ads.nativead.NativeAdImpl;
import com.example.ads.nativead.AdViewRegisterListener;
import com.example.ads.nativead.AdDownloadListener;
import com.example.ads.nativead.AdSourceMarker;
import com.example.ads.nativead.IconLoadListener;
import com.example.ads.nativead.AdPlaceholder;
import com.example.ads.nativead.AdPlaceholderFrame;
import com.example.ads.nativead.AdClickListener;
import com.example.ads.nativead.VideoAdListener;
import com.gamesdk.ads.view.AdRenderListener;
import com.adsdk.nativebridge.NativeCallbackRunnable;
import com.adsdk.nativebridge.NativeEventListener;
import com.adsdk.nativebridge.AdContainer;
import com.gamesdk.ads.nativebridge.NativeAdHolder;
import com.adsdk.nativebridge.AdInteractionListener;
import com.adsdk.nativebridge.AdStateListener;
import com.adsdk.nativebridge.NativeDispatchProxy;
import com.adsdk.nativebridge.NativeAdController;
import com.adsdk.nativebridge.AdLoadRunnable;
import com.adsdk.nativebridge.ActivityLifecycleTracker;
import com.adsdk.nativebridge.NamedAdTask;
import com.adsdk.nativebridge.VisibilityRunnable;
import com.gamesdk.ads.nativebridge.AdConfig;
import com.adsdk.nativebridge.AdOpenCallback;
import com.adsdk.nativebridge.AdShowRunnable;
import com.adsdk.nativebridge.AdCloseRunnable;
import com.adsdk.nativebridge.NativeAdLoader;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdLoadListener;
import com.adsdk.nativebridge.AdSlot;
import com.adsdk.nativebridge.AdViewProvider;
import com.adsdk.nativebridge.AdCallback;
import com.adsdk.nativebridge.AdLoadTask;
import com.adsdk.nativebridge.AdCheckTask;
import com.adsdk.nativebridge.AdTimeoutTask;
import com.adsdk.nativebridge.AdType;
import com.adsdk.nativebridge.AdProgressListener;
import com.gamesdk.ads.nativebridge.AdRetryTask;
import com.gamesdk.ads.nativebridge.AdCacheEntry;
import com.gamesdk.ads.nativebridge.AdResultListener;
import com.adsdk.nativebridge.AdNativeProvider;
import com.gamesdk.ads.nativebridge.AdErrorHandler;
import com.adsdk.nativebridge.AdPlacement;
import com.adsdk.nativebridge.AdStats;
import com.adsdk.nativebridge.AdShowTask;
import com.adsdk.nativebridge.AdPlatform;
import com.gamesdk.ads.nativebridge.AdManager;
import com.adsdk.nativebridge.AdSourceLoadTask;
import com.adsdk.nativebridge.AdTimerTask;
import com.adsdk.nativebridge.AdReportTask;
import com.adsdk.nativebridge.AdLogger;
import com.adsdk.nativebridge.AdInfo;
import com.adsdk.nativebridge.AdEventListener;
import com.adsdk.nativebridge.AdLoadTask2;
import com.adsdk.nativebridge.AdStateListener2;
import com.gamesdk.ads.nativebridge.AdViewBinder;
import com.adsdk.nativebridge.AdExtras;
import com.adsdk.nativebridge.AdManager2;
import com.adsdk.nativebridge.AdShowTask2;
import com.ads.nativebridge.ExpressViewTask;
import com.ads.nativebridge.NativeAdManager;
import com.ads.nativebridge.ExpressRegistrar;
import com.ads.nativebridge.SplashLoadTask;
import com.gamesdk.platform.express.ExpressAdListener;
import com.ads.nativebridge.CountdownTimer;
import com.ads.nativebridge.SplashAdListener;
import com.ads.nativebridge.ExpressRegistrarAlt;
import com.ads.nativebridge.LayoutListener;
import com.ads.nativebridge.FloatIconAdManager;
import com.ads.nativebridge.RewardAdListener;
import com.ads.nativebridge.ActivityLifecycleListener;
import com.ads.nativebridge.SplashAdManager;
import com.ads.nativebridge.InterstitialAgent;
import com.ads.nativebridge.NativeExpressClickListener;
import com.ads.nativebridge.InterstitialClickListener;
import com.ads.nativebridge.NativeExpressAgent;
import com.ads.nativebridge.DelayedTask;
import com.ads.nativebridge.FullscreenClickListener;
import com.ads.nativebridge.InterstitialAdListener;
import com.ads.nativebridge.LoadErrorTask;
import com.ads.nativebridge.NativeClickListener;
import com.ads.nativebridge.VideoMediaListener;
import com.ads.nativebridge.ActionCallback;
import com.ads.nativebridge.AdManagerCallback;
import com.ads.nativebridge.InterstitialTouchListener;
import com.ads.nativebridge.VideoMediaListener2;
import com.gamesdk.platform.express.RewardTouchListener;
import com.gamesdk.platform.express.InterstitialAdManager;
import com.ads.nativebridge.TouchEventListener;
import com.ads.nativebridge.BannerAdManager;
import com.ads.nativebridge.GlobalLayoutListener;
import com.ads.nativebridge.RelativeTouchListener;
import com.ads.nativebridge.ViewTouchListener;
import com.ads.nativebridge.CountdownListener;
import com.ads.nativebridge.BannerAdListener;
import com.ads.nativebridge.TimeoutTask;
import com.ads.nativebridge.FloatIconAdListener;
import com.ads.nativebridge.ActivityLifecycleListener2;
import com.ads.nativebridge.NativeExpressAdListener;
import com.ads.nativebridge.TimerListener;
import com.ads.nativebridge.QuickTouchListener;
import com.ads.nativebridge.TickListener;
import com.gamesdk.platform.express.RewardAdManager;
import com.gamesdk.platform.express.DrawAdManager;
import com.ads.nativebridge.ViewClickListener;
import com.ads.nativebridge.DelayedTask2;
import com.ads.nativebridge.VideoStateListener;
import com.ads.nativebridge.RewardVideoHolder;
import com.ads.nativebridge.ImageLoadListener;
import com.ads.nativebridge.VideoMediaListener3;
import com.gamesdk.platform.express.VideoCompleteListener;
import com.splash.SplashActivity;
import com.file.FileUtil;
import com.dialog.DialogHelper;
import com.preference.PreferenceStore;
import com.network.NetworkUtil;
import com.crash.CrashHandler;
import com.time.TimeUtil;
import com.threadpool.ThreadPool;

// References the listed classes from a single place.
public class ClassRegistry {
    /**
     * Package-private instance field with the raw element type Class, so entries of any type can
     * sit side by side without casts. The array is rebuilt for every new ClassRegistry, and
     * nothing here reads it or depends on its order. Because each literal is resolved while that
     * initializer runs, a listed class absent at runtime surfaces as a NoClassDefFoundError from
     * the constructor rather than at class load of ClassRegistry. Two types with the same simple
     * name in different packages cannot both be imported, so only one such name can appear here.
     */
    Class[] clzz = {
        ChannelConfig.class,
        VivoPaymentHandler.class,
        PayApplication.class,
        AdSdkAdapter.class,
        LoginHandler.class,
        SdkAdapter.class,
        SocialAgent.class,
        SocialLoginManager.class,
        ChannelPayAdapter.class,
        BasePay.class,
        SdkLifecycle.class,
        ContentFileProvider.class,
        Service.class,
        BadgeLayout.class,
        SplashActivity.class,
        ModuleRegistry.class,
        PermissionHelper.class,
        CircleImageView.class,
        DeviceInfo.class,
        EventBridge.class,
        AppStartup.class,
        CrashHandler.class,
        NotificationHelper.class,
        WebPageActivity.class,
        WebViewActivity.class,
        BrowserActivity.class,
        CountdownView.class,
        UnityBridgeActivity.class,
        MainActivity.class,
        LauncherActivity.class,
        MenuActivity.class,
        PelneFenActivity.class,
        PackageUtil.class,
        StorageUtil.class,
        NetworkUtil.class,
        AdActivity.class,
        ImageLoader.class,
        SdkCore.class,
        ThreadPool.class,
        ComponentRegistry.class,
        LogUtil.class,
        AnalyticsTracker.class,
        AdapterRegistry.class,
        EventTracker.class,
        PreferenceStore.class,
        OutlineTextView.class,
        ResourceUtil.class,
        GameMusicManager.class,
        ServiceRegistry.class,
        ScreenUtil.class,
        GifView.class,
        ToastUtil.class,
        AppEnvironment.class,
        ResponseBridge.class,
        JsonUtil.class,
        NativeSession.class,
        SessionTracker.class,
        IntentRouterActivity.class,
        MeasuredScrollView.class,
        SdkBridge.class,
        ConnectivityReceiver.class,
        FileUtil.class,
        SdkNativeBridge.class,
        ClipboardHelper.class,
        VibrationHelper.class,
        AudioHelper.class,
        KeyboardHelper.class,
        TimeUtil.class,
        NativeBridge.class,
        DialogHelper.class,
        ShareHelper.class,
        HashUtil.class,
        EncodeUtil.class,
        StringUtil.class,
        ReflectUtil.class,
        AdViewBinder.class,
        AdPlacement.class,
        AdInfo.class,
        AdManager.class,
        AdLoadListener.class,
        AdInteractionListener.class,
        NativeAdController.class,
        AdOpenCallback.class,
        AdStateListener.class,
        ActivityLifecycleTracker.class,
        AdResultListener.class,
        AdShowTask.class,
        AdViewProvider.class,
        AdStats.class,
        AdRequest.class,
        AdRetryTask.class,
        AdStateListener2.class,
        AdProgressListener.class,
        AdErrorHandler.class,
        AdCallback.class,
        AdEventListener.class,
        AdLoadTask.class,
        AdTimerTask.class,
        AdSlot.class,
        AdExtras.class,
        AdContainer.class,
        AdPlatform.class,
        NativeDispatchProxy.class,
        AdConfig.class,
        AdLogger.class,
        AdManager2.class,
        AdCheckTask.class,
        NativeCallbackRunnable.class,
        NativeAdHolder.class,
        AdType.class,
        AdTimeoutTask.class,
        AdNativeProvider.class,
        AdSourceLoadTask.class,
        AdShowRunnable.class,
        NativeEventListener.class,
        AdReportTask.class,
        AdShowTask2.class,
        AdCacheEntry.class,
        AdLoadTask2.class,
        AdLoadRunnable.class,
        VisibilityRunnable.class,
        AdCloseRunnable.class,
        NativeAdLoader.class,
        NamedAdTask.class,
        AdPlaceholderFrame.class,
        NativeAdImpl.class,
        AdClickListener.class,
        AdMarker.class,
        NativeAdBase.class,
        AdSourceMarker.class,
        AdPlaceholder.class,
        AdRenderListener.class,
        VideoAdListener.class,
        ViewGroupAdRegisterListener.class,
        AdClickHandler.class,
        GuideType.class,
        AdDownloadListener.class,
        AdFrameLayout.class,
        IconLoadListener.class,
        AdViewIds.class,
        AdViewRegisterListener.class,
        AdBannerView.class,
        ImageLoadHandler.class,
        DownloadTextCallback.class,
        BaseAdView.class,
        AdRefreshRunnable.class,
        AdViewActions.class,
        BannerContainer.class,
        PolicyView.class,
        SlotClickListener.class,
        TitleClickListener.class,
        ViewHostLayoutListener.class,
        LoadingAdView.class,
        FeedItemLoader.class,
        SlotClickListener2.class,
        AdItemController.class,
        TemplateClickListener.class,
        MediaLoadListener.class,
        IconClickListener.class,
        SplashAdView.class,
        SplashCountdownTimer.class,
        SplashAdClickListener.class,
        PopupRunnable.class,
        AdImageLoadCallback.class,
        CloseClickListener.class,
        PopupPreDrawListener.class,
        ActionClickListener2.class,
        DelayedActionRunnable.class,
        RatingView.class,
        WidgetImageLoader.class,
        SkipClickListener.class,
        ContainerPreDrawListener.class,
        AdPreDrawListener.class,
        GuideCountdownTask.class,
        PrivacyPolicyView.class,
        NativeAdView.class,
        LayoutSizeListener.class,
        SplashGuideView.class,
        PrivacyClickListener.class,
        LayoutMeasureListener.class,
        PrivacyLoadTask.class,
        AdCardView.class,
        PopupImageLoader.class,
        BannerLayoutListener.class,
        ExpandClickListener.class,
        DescriptionView.class,
        HostClickListener.class,
        FrameImageLoader.class,
        LayoutClickListener.class,
        TargetResolver.class,
        BannerAdView.class,
        PopupClickListener.class,
        TemplateImageLoader.class,
        BannerClickListener.class,
        BannerAdClickListener.class,
        BannerTouchListener.class,
        ContainerMeasureCallback.class,
        ImageLoadCallback.class,
        KeyClickListener.class,
        NativeAdClickListener.class,
        ScaleTouchListener.class,
        ContainerClickListener.class,
        AdViewHost.class,
        ActionRunnable.class,
        SwipeTouchListener.class,
        DownloadStatusListener.class,
        WidgetActionListener.class,
        CloseButtonView.class,
        ImageLoadCallbackWithTarget.class,
        PauseTask.class,
        GameSdk.class,
        PairTask3.class,
        RectTask2.class,
        StatsTask.class,
        ResultCallbackImplB.class,
        ResultCallbackImplA.class,
        DefaultStatusListener.class,
        ResultReceiver.class,
        MapTask.class,
        MapRunnable.class,
        KeyValueTask.class,
        LoadUrlTask.class,
        ValueTask.class,
        RectTask.class,
        SizedRunnable.class,
        BoundsTask.class,
        MessageTask2.class,
        MessageTask.class,
        NativeTask.class,
        HideTask.class,
        PingTask.class,
        DelayTask.class,
        SizeTask.class,
        NameTask.class,
        CodeTextTask.class,
        SizedTextTask.class,
        InitTask.class,
        ReportRunnable.class,
        BatchTask.class,
        ParamsTask.class,
        BridgeCallback.class,
        FlagTask.class,
        TextRunnable.class,
        StyledTextTask.class,
        PairTask.class,
        TextTask.class,
        ShowTask.class,
        TextTask2.class,
        FirstSecondTaskA.class,
        NamePairTask.class,
        NamedRunnable.class,
        KeyTask.class,
        NativeTaskB.class,
        IdleTask.class,
        NativeTaskC.class,
        PairTask2.class,
        NativeTaskA.class,
        EmptyTask.class,
        RefreshTask.class,
        NativeTaskE.class,
        NativeRunnable.class,
        UrlTask.class,
        KeyValueRunnable.class,
        NativeTaskD.class,
        TagCodeTask.class,
        FirstSecondTaskB.class,
        UrlTask2.class,
        TitleIndexTask.class,
        KeyIdTypeTask.class,
        ReportTask.class,
        RecordTask.class,
        ConfigTask.class,
        ViewConfigTask.class,
        SdkArgsTask.class,
        LoadingDialog.class,
        DialogInfo.class,
        GameSdkApi.class,
        ArgsHolder.class,
        ActivityHost.class,
        MessageHandler.class,
        VoidCallback.class,
        ResultListener.class,
        ResultCallback.class,
        LifecycleHelper.class,
        PayloadHolder.class,
        ConfigManager.class,
        ResponseCallback.class,
        ActivityHook.class,
        ActivityTask.class,
        ExitTask.class,
        ActivityTask2.class,
        LaunchTask.class,
        ResultDispatcher.class,
        ActivityCallback.class,
        ConsentManager.class,
        MarkerInterface.class,
        BannerInfo.class,
        Banner.class,
        BannerUtils.class,
        ActivityHolder.class,
        UpdateDialogManager.class,
        InstallTask.class,
        LoadTask.class,
        SyncTask.class,
        PollTask.class,
        VersionInfo.class,
        OverlayController.class,
        ProgressDialog2.class,
        AdSdkBridge.class,
        WindowHelper.class,
        LoadingDotsDrawable.class,
        PayDialog.class,
        EntryStore.class,
        DisplayItem.class,
        Engine.class,
        ResultCallback2.class,
        ActionClickListener.class,
        PayRefreshTask.class,
        EngineRunner.class,
        ResponseHandler.class,
        PrefsStore.class,
        ShareDialog.class,
        DialogButtonListener.class,
        DialogClickListener.class,
        ClickHandler.class,
        ServiceHolder.class,
        GameSession.class,
        LoginCallback.class,
        RequestThread.class,
        WorkerRunnable.class,
        PayResultCallback.class,
        PayRequestCallback.class,
        RequestHandler.class,
        SessionListener.class,
        WrappedRunnable.class,
        PayThread.class,
        PayResultTask.class,
        ArrayRunnable.class,
        OrderQueryTask.class,
        PaySdk.class,
        Marker.class,
        PayCallback.class,
        SettingsListener.class,
        AppLifecycleImpl.class,
        PayUtils.class,
        Settings.class,
        ConfigHelper.class,
        AdManagerCallback.class,
        ActivityLifecycleListener.class,
        InterstitialTouchListener.class,
        BannerAdManager.class,
        BannerAdListener.class,
        DelayedTask.class,
        FloatIconAdManager.class,
        FloatIconAdListener.class,
        NativeAdManager.class,
        ActivityLifecycleListener2.class,
        TimeoutTask.class,
        InterstitialAdManager.class,
        VideoMediaListener3.class,
        ExpressAdListener.class,
        SplashAdManager.class,
        VideoMediaListener.class,
        GlobalLayoutListener.class,
        NativeExpressAgent.class,
        VideoStateListener.class,
        NativeExpressAdListener.class,
        VideoCompleteListener.class,
        ActionCallback.class,
        ExpressRegistrarAlt.class,
        ExpressRegistrar.class,
        ExpressViewTask.class,
        DrawAdManager.class,
        RelativeTouchListener.class,
        NativeExpressClickListener.class,
        NativeClickListener.class,
        CountdownTimer.class,
        InterstitialAgent.class,
        InterstitialAdListener.class,
        VideoMediaListener2.class,
        RewardVideoHolder.class,
        TickListener.class,
        TimerListener.class,
        QuickTouchListener.class,
        ViewClickListener.class,
        InterstitialClickListener.class,
        RewardAdManager.class,
        SplashLoadTask.class,
        SplashAdListener.class,
        ImageLoadListener.class,
        RewardAdListener.class,
        DelayedTask2.class,
        TouchEventListener.class,
        CountdownListener.class,
        LoadErrorTask.class,
        LayoutListener.class,
        ViewTouchListener.class,
        FullscreenClickListener.class,
        RewardTouchListener.class
    };
}
