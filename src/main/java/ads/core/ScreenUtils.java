/*
 * Decides once, when the class is first loaded, whether the device counts as a large screen. The
 * static initializer runs detectScreen, which combines the configuration's screen-layout size, the
 * smallest width in dp, a physical diagonal computed from display metrics and a system property
 * read by reflection. Three of these checks feed largeScreen, while all four are packed into the
 * decimal digits of screenClass; both are volatile statics read afterwards. Failures during
 * detection are caught and logged, so the fields keep whatever had been assigned by then.
 */
package ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.context2.AppContext;
import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 启动时屏幕判定。一次性决定 {@link #isLargeScreen()}。
 */
public class ScreenUtils {

    /**
     * Assigned only after detection has run in the static block.
     */
    public static final String TAG;

    // Launch-time large-screen decision (one-time detection)
    public static volatile boolean largeScreen;
    public static volatile int screenClass; // 4 dimensions: layout, sw600, diagonal, sysprop

    static {
        // Catching Throwable keeps class initialization from failing, which would make every later
        // use of ScreenUtils throw.
        try {
            detectScreen();
        } catch (Throwable t) {
            Logger.logTaggedError(ScreenUtils.TAG,
                    StringDecoderA.decode(new byte[]{}, 6), t);
        }
        TAG = StringDecoderB.decode(new byte[]{}, 181);
    }

    /** 屏幕对角线（英寸）≥ 7 判定。 */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static boolean isLargeByDiagonal(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 62));
        // A missing window service counts as not large.
        if (windowManager == null) {
            return false;
        }

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getMetrics(displayMetrics);

        // Pixels divided by dpi gives inches per axis; for example, 1200 px at 200 dpi is 6 in and
        // 1920 px at 240 dpi is 8 in, so the diagonal is sqrt(36 + 64) = 10, which is at least 7.
        double pixels = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
                + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        double diagonal = Math.sqrt(pixels);

        Logger.logTaggedFormat(TAG,
                StringDecoderB.decode(new byte[]{}, 125),
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2),
                Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2),
                diagonal);

        // This result only sets a digit of screenClass and does not affect largeScreen.
        return diagonal >= 7.0;
    }

    /** LARGE 及以上布局检测。 */
    public static boolean isXLargeLayout(Context context) {
        // The mask isolates the size bits, and comparing with at least LARGE accepts both LARGE
        // and XLARGE layouts.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** SW600dp以上屏幕宽度检测。 */
    public static boolean isSw600(Context context) {
        Configuration config = context.getResources().getConfiguration();

        Logger.logTaggedFormat(TAG,
                StringDecoderA.decode(new byte[]{}, 100),
                config.smallestScreenWidthDp);

        // smallestScreenWidthDp is the shorter screen dimension in dp, so this test does not
        // change with orientation.
        return config.smallestScreenWidthDp >= 600;
    }

    /** 通过反射读取系统属性判定平板。 */
    public static boolean readSystemProperty() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName(StringDecoderB.decode(new byte[]{}, 234));
            Method getMethod = systemPropertiesClass.getMethod(
                    StringDecoderB.decode(new byte[]{}, 67), String.class, String.class);
            // Invokes the looked-up two-String method with two decoded arguments and casts the
            // result to String.
            String value = (String) getMethod.invoke(systemPropertiesClass,
                    StringDecoderA.decode(new byte[]{}, 62),
                    StringDecoderB.decode(new byte[]{}, 248));

            Logger.logTaggedFormat(TAG,
                    StringDecoderA.decode(new byte[]{}, 146),
                    value);

            // Calling equals on the constant gives false rather than an exception when value is
            // null.
            return StringDecoderB.decode(new byte[]{}, 23).equals(value);
        } catch (Exception e) {
            Logger.logTaggedError(TAG,
                    StringDecoderB.decode(new byte[]{}, 128),
                    e);
        }
        // Any reflection failure counts as not large.
        return false;
    }

    public static boolean isLargeScreen() {
        return largeScreen;
    }

    /**
     * 启动时一次性大屏判定：layout≥L、sw600 或系统属性任一满足即为大屏；
     * screenClass 按位记录四项结果（1 是，2 否）。
     */
    public static void detectScreen() {
        Context context = AppContext.getInstance().getContext();

        boolean layoutLarge = isXLargeLayout(context);
        int layoutClass = layoutLarge ? 1 : 2;
        boolean sw600 = isSw600(context);
        int sw600Class = sw600 ? 1 : 2;
        // The diagonal is computed only for its screenClass digit.
        int diagonalClass = isLargeByDiagonal(context) ? 1 : 2;
        boolean sysPropLargeBool = readSystemProperty();
        int sysPropClass = sysPropLargeBool ? 1 : 2;

        largeScreen = layoutLarge || sw600 || sysPropLargeBool;
        // Each check fills one decimal digit; for example, layout yes, sw600 no, diagonal yes and
        // property no gives 1000 + 200 + 10 + 2 = 1212.
        screenClass = 1000 * layoutClass + 100 * sw600Class + 10 * diagonalClass + 1 * sysPropClass;

        Logger.logTaggedFormat(TAG,
                StringDecoderB.decode(new byte[]{}, 173),
                largeScreen, screenClass);

        AppContext.getInstance().getSettings();
        throw null;
    }
}
