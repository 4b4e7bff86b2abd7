package com.huantansheng.easyphotos;

/*
 * Stand-in for the EasyPhotos album and camera library (not served): only what this app calls.
 * Needs an <activity> entry in the app's manifest, as the library's own activities have.
 */

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Runs the system camera (into a new file under the app's external Pictures folder) or the system
 * picker, and finishes with RESULT_OK and the files' paths under EasyPhotos.RESULT_PATHS; a picked
 * content Uri is first copied into such a file. A cancelled camera or picker cancels.
 */
public class EasyPhotosActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_AUTHORITY = "authority";
    static final String EXTRA_COUNT = "count";
    private static final int REQUEST = 1;
    private static final String STATE_FILE = "file";
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            photoFile = path == null ? null : new File(path);
            return;
        }
        Intent request = getIntent();
        try {
            if (request.getBooleanExtra(EXTRA_CAMERA, false)) {
                photoFile = newFile();
                Uri output = FileProvider.getUriForFile(this, request.getStringExtra(EXTRA_AUTHORITY), photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.getIntExtra(EXTRA_COUNT, 1) > 1);
                startActivityForResult(intent, REQUEST);
            }
        } catch (RuntimeException | IOException e) {
            // No camera or picker app, or no file for the picture.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_FILE, photoFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (photoFile != null) {
                paths.add(photoFile.getPath());
            } else if (data != null) {
                int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // The system picker cannot cap a selection, so picks beyond count are dropped;
                    // EasyPhotos stops selection at count in its own album.
                    for (int i = 0; i < clip.getItemCount() && paths.size() < count; i++) {
                        paths.add(toFile(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(toFile(data.getData()));
                }
            }
            if (!paths.isEmpty()) {
                result.putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths);
            }
        } catch (IOException e) {
            // Left without paths: the caller reports that the picture could not be read.
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private File newFile() throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            throw new IOException("No external files folder");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }

    /** The local path of a picked picture, copying a content Uri into a new file. */
    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The path returned is a copy in the app's folder, where EasyPhotos returns the picture's
        // own media path.
        File file = newFile();
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file.getPath();
    }
}
