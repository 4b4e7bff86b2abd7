/*
 * Starts the system camera or gallery for a result. The photo, or the picked URI, comes back
 * through the activity's onActivityResult with the given request code.
 */
package com.example.commonlib.tools.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class PhotoUtil {
    /** 默认的拍照输出文件，调用方会换成自己的文件 */
    public static File fileUri = new File(Environment.getExternalStorageDirectory(), "photo.jpg");

    /**
     * 调用系统相机拍照，照片写入 output
     */
    public static void takePicture(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full-size picture to output.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app read and write a content URI that it does not own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开系统相册选一张图片，结果在 data.getData()
     */
    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
