/*
 * Loads a photo at reduced size and turns it upright, and saves bitmaps as JPEG files.
 * superCorrectCompress first decodes only the bounds, then picks a power-of-two sample size so the
 * long side stays near MAX_SIDE. It then decodes the pixels and applies the EXIF rotation found by
 * readDegree. saveImage writes a bitmap into the app's pictures directory and returns its path.
 */
package com.example.commonlib.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale, used by saveImage.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * 按比例缩小读取照片，并按 EXIF 方向转正；读取失败返回 null
     */
    public static Bitmap superCorrectCompress(String path, Context ctx) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more would still leave the long side at 1280 or
        // more. For 4000 x 3000: 4000/2 = 2000 keeps going, 4000/4 = 1000 stops, so the sample is
        // 2 and the image decodes at 2000 x 1500. Any long side under 2560 loads at full size, and
        // an unreadable file leaves the sample at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the rotated pixels; width and height swap for 90 and 270.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, which must not be recycled then.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Maps the EXIF orientation tag to the degrees to rotate. Flipped or transposed orientations,
     * a missing tag and a read error all give 0.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 以 JPEG 存入应用图片目录，返回绝对路径；失败返回 null
     */
    public static String saveImage(Context ctx, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Falls back to internal storage when the external directory is unavailable.
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        // The result is not checked: an existing directory is fine, and a failure shows up as an
        // IOException when the stream opens.
        dir.mkdirs();
        // The name comes from the current time in milliseconds, e.g. IMG_<millis>.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A false result from compress also returns null, and the stream is still closed in
            // finally.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
