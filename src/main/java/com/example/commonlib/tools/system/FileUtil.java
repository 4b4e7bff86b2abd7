/*
 * Creates empty temporary image files in the app's external pictures directory, using the Context
 * saved by ContextUtils.
 */
package com.example.commonlib.tools.system;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    public enum FileType {
        IMG
    }

    /**
     * 在应用外部存储中新建一个空的临时文件（IMG 为 .jpg），失败返回 null
     */
    public static File getTempFile(FileType type) {
        Context context = ContextUtils.getContext();
        // Null when ContextUtils.init has not run, and below when external storage is unavailable.
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        // The fixed locale keeps the digits in the name plain ASCII.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        try {
            // createTempFile adds random digits between prefix and suffix, so two calls in the
            // same second still get different files.
            return File.createTempFile("IMG_" + timeStamp + "_", ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
