/*
 * Chooses an image path from one of four path tables by size type and a tablet or portrait flag,
 * then passes it with the target view to ScreenUtils for loading. The two size getters pass a
 * fixed constant with the app context to DisplaySize.cancelable.
 */
package ads.core;

import app.context2.AppContext;
import imaging.ScreenUtils;

import android.widget.ImageView;
import strings.StringDecoderA;

public class ImageLoader
{
    public static final String[] defaultPaths = {};
    public static final String[] smallPaths = {};
    public static final String[] mediumPaths = {};
    public static final String[] largePaths = {};

    public static int getSmallSize()
    {
        return DisplaySize.cancelable(AppContext.getInstance().getContext(), 16);
    }

    public static void loadThumbnail(ImageView imageView, boolean isPortrait)
    {
        // Size type 0 with the tablet flag off, so only isPortrait picks the entry in
        // defaultPaths.
        displayImage(imageView, 0, false, isPortrait);
    }

    public static int getLargeSize()
    {
        return DisplaySize.cancelable(AppContext.getInstance().getContext(), 44);
    }

    public static void displayImage(ImageView imageView, int sizeType, boolean isTablet, boolean isPortrait)
    {
        if (imageView == null) return;

        // tablet takes precedence over portrait
        int index = isTablet ? 2 : (isPortrait ? 1 : 0);
        String path;
        // Size types 0 to 3 pick the table; e.g. sizeType 2, not tablet, portrait reads
        // mediumPaths[1].
        switch (sizeType) {
            case 0:
                path = defaultPaths[index];
                break;
            case 1:
                path = smallPaths[index];
                break;
            case 2:
                path = mediumPaths[index];
                break;
            case 3:
                path = largePaths[index];
                break;
            default:
                // Any other size type gives a null path, which is still passed to loadImage.
                path = null;
                break;
        }

        ScreenUtils.getInstance().loadImage(
            path,
            imageView,
            null,
            ByteArrayHelper.decodeString(StringDecoderA.decode(new byte[]{}, 121))
        );
    }

}
