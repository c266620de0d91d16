/*
 * Uploads one local file as a multipart/form-data POST with module and type text parts, and
 * reports to a listener. upload takes the current listener, then on a new thread calls
 * onUploadStart, runs send, and calls onUploadFinished, passing success as true only when the
 * parsed reply's resultCode is 200. send writes the head, streams the file with onProgress after
 * each chunk, writes the closing boundary, and parses a JSON reply with Gson.
 */
package com.telvalin.service.net.upload;

import com.google.gson.Gson;
import com.telvalin.service.config.AppConfig;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

/**
 * 把本地文件以 multipart/form-data 上传到后台，后台存下文件并答复它的地址。
 * 单例，只有一个监听：每次上传前由界面 setListener，再 upload。上传在自己的线程上进行。
 */
public class FileUploader {

    /**
     * 上传路径，接在 AppConfig.getBaseUrl() 之后
     */
    public static final String UPLOAD_PATH = "/common/uploadFile";

    /**
     * 应答中表示成功的 resultCode（与 ServiceApiClient.SUCCESS_CODE 相同）
     */
    private static final int SUCCESS_CODE = 200;

    private static FileUploader instance;

    /**
     * volatile so a listener set on one thread is seen when upload reads it on another.
     */
    private volatile UploadListener listener;

    public static synchronized FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * @param filePath 本地文件路径
     * @param module   业务模块，如 rent、lift、common
     * @param type     文件用途，如 vehicle_photo、driving_license
     */
    public void upload(final String filePath, final String module, final String type) {
        // Read once before the thread starts, so a later setListener does not redirect callbacks
        // of an upload already running.
        final UploadListener current = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.onUploadStart();
                }
                UploadResult result = null;
                boolean success = false;
                try {
                    result = send(new File(filePath), module, type, current);
                    // A null result from a non-JSON reply, or any resultCode other than 200,
                    // counts as failure; an IOException leaves result null as well.
                    success = result != null && result.getResultCode() == SUCCESS_CODE;
                } catch (IOException e) {
                    LogUtils.log("上传失败：" + e);
                }
                if (current != null) {
                    current.onUploadFinished(success, result);
                }
            }
        }, "file-upload").start();
    }

    private UploadResult send(File file, String module, String type, UploadListener progress) throws IOException {
        // A random UUID with its hyphens removed gives ----upload plus 32 hex digits, a string
        // unlikely to occur inside the file bytes.
        String boundary = "----upload" + UUID.randomUUID().toString().replace("-", "");
        // Guessed from the file name's extension; when no type is known, the part is sent as
        // application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        byte[] head = (field(boundary, "module", module) + field(boundary, "type", type)
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: " + (contentType == null ? "application/octet-stream" : contentType) + "\r\n\r\n")
                .getBytes("UTF-8");
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        long total = file.length();

        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + UPLOAD_PATH).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            String token = UserSession.getInstance().getToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            // The exact body length must be declared before writing: e.g. a 200-byte head, a
            // 1000-byte file and a 50-byte tail declare 1250, and the bytes written must match
            // that total.
            connection.setFixedLengthStreamingMode(head.length + total + tail.length);

            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                out.write(head);
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                // total counts only file bytes, so the last onProgress reports sent equal to total
                // while the tail is still unwritten.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(sent, total);
                    }
                }
                out.write(tail);
            } finally {
                in.close();
                out.close();
            }

            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which can be null; the text
            // is then empty, and the upload counts as failed.
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = body == null ? "" : new String(readAll(body), "UTF-8");
            // Only a body starting with { is handed to Gson, so an HTML error page returns null
            // instead of being parsed.
            if (text.trim().startsWith("{")) {
                return new Gson().fromJson(text, UploadResult.class);
            }
            LogUtils.log("上传失败：HTTP " + code);
            return null;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Builds one text part, made of a boundary line, a disposition header, a blank line, the value
     * and a CRLF; a null value is sent as empty.
     */
    private static String field(String boundary, String name, String value) {
        return "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
