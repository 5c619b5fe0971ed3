/*
 * Turns an ad image file on disk into something that can be displayed. loadImage picks between the
 * AVIF path (decodeAvif) and the platform BitmapFactory path (decodeBitmapFile), and
 * decodeGifMovie handles GIFs as a Movie. The format is found by reading the file's leading bytes
 * in is_Avif and is_Gif. Both bitmap paths size their output the same way: getTargetSize derives a
 * box from the ImageView and its layout params, falling back to the display size;
 * calculateInSampleSize picks an integer downsampling factor against that box; and scaleBitmap
 * stretches to the exact box when TargetSize marks it. When AdController enables it, decode time
 * is capped at one second and reported in tens of milliseconds.
 */
package ads.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.cache.FileCache;
import report.AdEventDispatcher;
import ads.text.StringDecoderA;
import ads.text.StringDecoderB;
import ads.util.FileChecks;
import app.context2.AppContext;

import com.tencent.libavif.AvifDecoder;
import com.tencent.libavif.AvifImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Only static helpers and no instance state; the shared state these methods touch is
 * AdController's switches and its recordSuccess/recordFailure calls.
 */
public class ImageDecoder {

    /**
     * Returns true only when the first 12 bytes pass the ftyp-box test below. Null, missing or
     * too-short files log a reason and return false, and I/O errors are logged and also give false
     * rather than throwing.
     */
    public static boolean is_Avif(File file) {
        String message;
        if (file == null) {
            message = StringDecoderA.decode(new byte[]{}, 229);
        } else if (!file.exists()) {
            message = String.valueOf(file.getAbsolutePath()) + StringDecoderA.decode(new byte[]{}, 80);
        } else if (file.length() < 12) {
            // 12 bytes are needed because the test reads indexes 4 through 11; a 10-byte file ends
            // here without opening a stream.
            message = String.valueOf(file.getAbsolutePath()) + StringDecoderA.decode(new byte[]{}, 51) + file.length();
        } else {
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                byte[] header = new byte[12];
                // A single read may return fewer bytes than requested; that case is treated as not
                // AVIF instead of reading again.
                int readlen = is.read(header);
                if (readlen < header.length) {
                    Logger.logInfo(String.valueOf(file.getAbsolutePath()) + StringDecoderA.decode(new byte[]{}, 156) + readlen + StringDecoderB.decode(new byte[]{}, 201));
                    return false;
                }
                // "ftyp" box followed by an AVIF-like brand
                boolean b = header[4] == 102 && header[5] == 116 && header[6] == 121 && header[7] == 112 && (header[8] == 97 || header[9] == 118) && header[10] == 105 && header[11] == 102;
                return b;
            } catch (Exception ex2) {
                Logger.logError(ex2.getMessage(), ex2);
                return false;
            } finally {
                // Closes the stream on every exit from the try, including the early returns.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ex3) {
                        Logger.logError(ex3.getMessage(), ex3);
                    }
                }
            }
        }
        // Reached only from the three precondition branches, which set message; every other path
        // returns inside the try.
        Logger.logInfo(message);
        return false;
    }

    /**
     * Same structure as is_Avif, but with a 6-byte signature check; it gives false on null,
     * missing, short or unreadable files.
     */
    public static boolean is_Gif(File file) {
        String message;
        if (file == null) {
            message = StringDecoderB.decode(new byte[]{}, 166);
        } else if (!file.exists()) {
            message = String.valueOf(file.getAbsolutePath()) + StringDecoderB.decode(new byte[]{}, 11);
        } else if (file.length() < 6) {
            message = String.valueOf(file.getAbsolutePath()) + StringDecoderB.decode(new byte[]{}, 250) + file.length();
        } else {
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                byte[] header = new byte[6];
                int readlen = is.read(header);
                if (readlen < header.length) {
                    Logger.logInfo(String.valueOf(file.getAbsolutePath()) + StringDecoderB.decode(new byte[]{}, 82) + readlen + StringDecoderA.decode(new byte[]{}, 40));
                    return false;
                }
                // "GIF87a" or "GIF89a" signature
                boolean b = header[0] == 71 && header[1] == 73 && header[2] == 70 && header[3] == 56 && (header[4] == 55 || header[4] == 57) && header[5] == 97;
                return b;
            } catch (Exception ex2) {
                Logger.logError(ex2.getMessage(), ex2);
                return false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ex3) {
                        Logger.logError(ex3.getMessage(), ex3);
                    }
                }
            }
        }
        Logger.logInfo(message);
        return false;
    }

    /**
     * Reads the whole file into memory in 16 KB chunks until read reports end of stream (-1). The
     * file stream is closed even if a read throws, and the exception propagates to the caller.
     * Memory use grows with file size.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            while (true) {
                final int readlen = bis.read(buffer);
                if (readlen == -1) {
                    break;
                }
                bos.write(buffer, 0, readlen);
            }
        } finally {
            bis.close();
        }
        // Closing a ByteArrayOutputStream has no effect; toByteArray still returns the collected
        // bytes.
        bos.close();
        return bos.toByteArray();
    }

    /**
     * Returns 1 unless the image exceeds the requested box in either dimension; otherwise it
     * returns the larger of the two rounded ratios. Example: 4000x3000 into 1080x1920 gives
     * widthRatio round(3.70)=4 and heightRatio round(1.56)=2, so 4. Rounding can leave the result
     * slightly over the box: a 1400-wide image into 1000 rounds 1.4 to 1. Callers pass
     * getTargetSize results, which substitute the display size for non-positive sides.
     */
    public static int calculateInSampleSize(int imgW, int imgH, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (imgW > reqWidth || imgH > reqHeight) {
            final int widthRatio = Math.round(imgW * 1.0f / reqWidth);
            final int heightRatio = Math.round(imgH * 1.0f / reqHeight);
            sampleSize = Math.max(widthRatio, heightRatio);
        }
        return sampleSize;
    }

    /**
     * Returns the cache entry only for a file that exists and passes FileChecks.isValid. Otherwise
     * it returns null, so callers must handle null for missing or rejected files.
     */
    public static FileCache getFileEntry(File file, String url) {
        if (file != null && file.exists() && FileChecks.isValid(file)) {
            return FileCache.get(file, url);
        }
        return null;
    }

    /**
     * Mutable result of getTargetSize: the box to decode into, and whether the decoded bitmap must
     * then be stretched to exactly that box. The static accessors take the instance as an explicit
     * argument, return the value written, and use the same public fields as getTargetWidth and
     * getTargetHeight.
     */
    public static class TargetSize {
        public int width;
        public int height;
        /**
         * Stays false unless getTargetSize derives one side from the image's aspect ratio.
         */
        public boolean needScaleSize;

        public static int setWidth(TargetSize _this, int value) {
            _this.width = value;
            return value;
        }

        public static int setHeight(TargetSize _this, int value) {
            _this.height = value;
            return value;
        }

        public static int getWidth(TargetSize _this) {
            return _this.width;
        }

        public static int getHeight(TargetSize _this) {
            return _this.height;
        }

        public static boolean setNeedScale(TargetSize _this, boolean isScale) {
            _this.needScaleSize = isScale;
            return isScale;
        }

        public static boolean isNeedScale(TargetSize _this) {
            return _this.needScaleSize;
        }

        public final int getTargetWidth() {
            return width;
        }

        public final int getTargetHeight() {
            return height;
        }
    }

    /**
     * Starts from the view's measured size, then falls back to positive layout-param sizes, so
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) are ignored there. With a known image size, it
     * derives a wrap_content side from the fixed side to keep the image's aspect ratio. Any side
     * still not positive, including every side when iv is null, becomes the display's width or
     * height.
     */
    public static TargetSize getTargetSize(ImageView iv, int bW, int bH) {
        int width = 0;
        int height = 0;
        TargetSize target = new TargetSize();
        if (iv != null) {
            width = iv.getWidth();
            height = iv.getHeight();
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            if (lp != null) {
                if (width <= 0 && lp.width > 0) {
                    width = lp.width;
                }
                if (height <= 0 && lp.height > 0) {
                    height = lp.height;
                }
                if (bW > 0 && bH > 0) {
                    // Fixed width with wrap_content height (-2): height follows the aspect ratio.
                    // Example: width 720 and image 1080x1920 give height
                    // round(720*1920/1080)=1280, and needScale is true because 1080 > 720.
                    if (width > 0 && lp.width != -2 && lp.height == -2) {
                        height = Math.round((float) (width * bH) / bW);
                        TargetSize.setNeedScale(target, bW > width);
                    } else if (height > 0 && lp.height != -2 && lp.width == -2) {
                        width = Math.round((float) (height * bW) / bH);
                        TargetSize.setNeedScale(target, bH > height);
                    }
                }
            }
        }
        // The application context serves only the display-size fallback, yet it is fetched even
        // when both sides are already known.
        Context context = AppContext.getInstance().getContext();
        if (width <= 0) {
            width = DisplaySize.displayWidth(context);
        }
        if (height <= 0) {
            height = DisplaySize.displayHeight(context);
        }
        TargetSize.setWidth(target, width);
        TargetSize.setHeight(target, height);
        return target;
    }

    /**
     * Unless the caller already knows the file is AVIF, the header is read, and non-AVIF files go
     * to BitmapFactory. On that path file must be non-null, since its path is read directly.
     */
    public static Bitmap loadImage(File file, ImageView iv, boolean knownAvif) {
        Bitmap bitmap = null;
        if (!knownAvif && !is_Avif(file)) {
            bitmap = decodeBitmapFile(file.getAbsolutePath(), iv);
        } else {
            Logger.logTaggedInfo(StringDecoderA.decode(new byte[]{}, 23), StringDecoderA.decode(new byte[]{}, 161));
            bitmap = decodeAvif(file, iv);
            if (bitmap != null) {
                return bitmap;
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // No fallback decoder here; as below API 31, no bitmap is returned.
                AppContext.getInstance().getDelegate();
                StringDecoderB.decode(new byte[]{}, 13);
                return null;
            }
            return null;
        }
        return bitmap;
    }

    /**
     * Returns null without touching the file when AdController has AVIF disabled or the decoder
     * blocked. Otherwise it reads the file fully, decodes the first frame at a downsampled size,
     * and stretches it to the target box when marked. Each outcome is reported to AdController
     * through recordSuccess or recordFailure.
     */
    public static Bitmap decodeAvif(File file, ImageView iv) {
        if (!AdController.getInstance().isAvifEnabled() || AdController.getInstance().isDecoderBlocked()) {
            return null;
        }
        Logger.logTaggedInfo(StringDecoderA.decode(new byte[]{}, 9), StringDecoderB.decode(new byte[]{}, 237));
        long start = System.currentTimeMillis();
        byte[] data = null;
        AvifDecoder decoder = null;
        AvifImage avifImg = null;
        Bitmap bitmap = null;
        try {
            try {
                data = readFileBytes(file);
                decoder = AvifDecoder.fromByteArray(data);
                // A nonzero result from nextImage means the first frame could not be decoded; the
                // decoder's diagnostic text is logged and the attempt counts as a failure.
                if (decoder.nextImage() != 0) {
                    Logger.logTaggedInfo(StringDecoderA.decode(new byte[]{}, 122), StringDecoderA.decode(new byte[]{}, 53) + decoder.getDiag());
                    AdController.getInstance().recordFailure();
                    return null;
                }
                int width = decoder.getWidth();
                int height = decoder.getHeight();
                TargetSize target = getTargetSize(iv, width, height);
                // The factor divides both sides with integer division: 4000x3000 with scale 4 is
                // decoded at 1000x750.
                int scale = calculateInSampleSize(width, height, TargetSize.getWidth(target), TargetSize.getHeight(target));
                // Protects the divisions below; with a positive target box, calculateInSampleSize
                // already returns at least 1.
                if (scale < 1) {
                    scale = 1;
                }
                avifImg = decoder.getScaledImage(width / scale, height / scale);
                bitmap = avifImg.getBitmap(true);
                if (TargetSize.isNeedScale(target)) {
                    bitmap = scaleBitmap(bitmap, TargetSize.getWidth(target), TargetSize.getHeight(target));
                }
                // Elapsed time is clamped to 1000 ms and sent as delta/10, so the value lies in
                // 0..100; 437 ms is sent as 43. The third argument is 3 here and 2 in
                // decodeBitmapFile.
                if (bitmap != null && AdController.getInstance().isAvifTimingEnabled()) {
                    long end = System.currentTimeMillis();
                    long delta = end - start;
                    if (delta > 1000) {
                        delta = 1000;
                    }
                    AdEventDispatcher.report(9130066, null, 3, (int) (delta / 10), null);
                }
                Logger.logTaggedInfo(StringDecoderA.decode(new byte[]{}, 211), StringDecoderB.decode(new byte[]{}, 16));
                AdController.getInstance().recordSuccess();
                return bitmap;
            } catch (Exception ex) {
                Logger.logTaggedInfo(StringDecoderA.decode(new byte[]{}, 147), StringDecoderA.decode(new byte[]{}, 241) + ex);
                AdController.getInstance().recordFailure();
                return null;
            }
        } finally {
            // Runs on every return path, including the early nextImage failure, so the decoder and
            // image objects are released each time.
            if (decoder != null) {
                decoder.reset();
                decoder.destroy();
            }
            if (avifImg != null) {
                avifImg.destroy();
            }
        }
    }

    /**
     * Decodes in two BitmapFactory passes. The first pass, with inJustDecodeBounds, only fills
     * outWidth and outHeight, which drive getTargetSize and the sample size. The second pass
     * decodes pixels at that sample size and prefers RGB_565, which has 2 bytes per pixel and no
     * alpha. An unreadable file leaves the bounds at -1, so the factor is 1 and the method returns
     * null.
     */
    public static Bitmap decodeBitmapFile(String path, ImageView iv) {
        int sampleSize;
        long start = System.currentTimeMillis();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path, opts);
        TargetSize target = getTargetSize(iv, opts.outWidth, opts.outHeight);
        sampleSize = calculateSampleSize(opts, TargetSize.getWidth(target), TargetSize.getHeight(target));
        // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 3 decodes at
        // half size.
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // needScale is set only in the aspect-ratio cases of getTargetSize; other layouts keep the
        // sampled size.
        if (TargetSize.isNeedScale(target)) {
            bitmap = scaleBitmap(bitmap, TargetSize.getWidth(target), TargetSize.getHeight(target));
        }
        if (bitmap != null && AdController.getInstance().isBitmapTimingEnabled()) {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1000) {
                delta = 1000;
            }
            AdEventDispatcher.report(9130066, null, 2, (int) (delta / 10), null);
        }
        return bitmap;
    }

    /**
     * Reads the bounds recorded by an earlier inJustDecodeBounds pass; -1 bounds from an
     * unreadable file yield 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * Stretches src to exactly dstWidth x dstHeight, with separate x and y factors and filtering.
     * It returns src itself when src is null, a target side is 0, or the size already matches.
     * Example: 1080x1920 to 720x1280 scales both axes by about 0.667.
     */
    public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        if (src == null || dstWidth == 0 || dstHeight == 0) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth != dstWidth || srcHeight != dstHeight) {
            Matrix matrix = new Matrix();
            matrix.postScale(dstWidth / ((float) srcWidth), dstHeight / ((float) srcHeight));
            return Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
        }
        return src;
    }

    /**
     * Returns a Movie only for files whose header passes is_Gif. The file is read fully into
     * memory and handed to Movie.decodeByteArray. Read or decode errors, including any Throwable,
     * are logged and leave the result null. A movie reporting zero width or height is logged and
     * discarded, so the method returns null.
     */
    public static Movie decodeGifMovie(File file) {
        long begin = System.currentTimeMillis();
        Movie movie = null;
        if (is_Gif(file)) {
            FileInputStream is = null;
            ByteArrayOutputStream bos = null;
            try {
                try {
                    is = new FileInputStream(file);
                    bos = new ByteArrayOutputStream(1024);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int readlen = is.read(buffer);
                        // read returns -1 at end of stream; treating 0 as the end too also stops
                        // the loop.
                        if (readlen <= 0) {
                            break;
                        }
                        bos.write(buffer, 0, readlen);
                    }
                    bos.flush();
                    byte[] movieData = bos.toByteArray();
                    movie = Movie.decodeByteArray(movieData, 0, movieData.length);
                } catch (Throwable ex3) {
                    Logger.logError(String.valueOf(StringDecoderB.decode(new byte[]{}, 227)) + ex3.getMessage(), ex3);
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ex) {
                        Logger.logError(ex.getMessage(), ex);
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (Exception ex2) {
                        Logger.logError(ex2.getMessage(), ex2);
                    }
                }
            }
            // Size in KB, dimensions, duration and elapsed time are logged only after a successful
            // decode, before the zero-size check.
            if (movie != null) {
                long cost = System.currentTimeMillis() - begin;
                float kb = file.length() / 1024.0f;
                int w = movie.width();
                int h = movie.height();
                Logger.logFormat(String.format(StringDecoderB.decode(new byte[]{}, 143), Float.valueOf(kb), Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(movie.duration()), Long.valueOf(cost), file.getAbsoluteFile()));
                if (w == 0 || h == 0) {
                    Logger.logInfo(String.valueOf(StringDecoderA.decode(new byte[]{}, 235)) + w + StringDecoderB.decode(new byte[]{}, 119) + h);
                    return null;
                }
            }
        }
        return movie;
    }
}
