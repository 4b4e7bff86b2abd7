/*
 * Uploads a file as the raw body of an HTTP PUT and returns the status code. Both public methods
 * open a connection from the URL and hand it to put. put sets the method, timeouts and content
 * type, streams the file, reads the response code and disconnects.
 */
package com.example.commonlib.tools.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把文件原样 PUT 到预签名的对象存储地址，返回 HTTP 状态码（须在子线程调用）
 */
public class HttpOssUpload {

    public static int HttpUploadObject(URL url, File file) throws IOException {
        return put((HttpURLConnection) url.openConnection(), file);
    }

    /**
     * 同上，https 地址（HttpsURLConnection 也是 HttpURLConnection）
     */
    public static int HttpsUploadObject(URL url, File file) throws IOException {
        return put((HttpURLConnection) url.openConnection(), file);
    }

    private static int put(HttpURLConnection connection, File file) throws IOException {
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode sends Content-Length up front and streams the body instead of
            // buffering it in memory, so the bytes written must match file.length().
            connection.setFixedLengthStreamingMode(file.length());
            // A missing file fails here with FileNotFoundException, an IOException, before
            // anything is sent.
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = connection.getOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
            } finally {
                in.close();
            }
            // Only the status is read; the response body is not.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
