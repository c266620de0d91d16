/*
 * Runs one HTTP exchange for a Request on the calling thread: execute calls onStart, runs
 * performRequest and passes its RequestResult to onComplete. performRequest opens an
 * HttpURLConnection, sets timeouts and headers, and sends the body according to the request's
 * mode. It then reads and parses a 2xx reply and turns cancellation, 401 and exceptions into
 * result statuses. The connection field is shared with cancel, which another thread may call to
 * abort a blocking read or write. The volatile cancelled flag only stops the upload progress
 * reporter.
 */
package com.telvalin.service.net.callback;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.location.LocationService;
import com.telvalin.service.net.upload.LocationReportTimer;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

class RequestWorker {// 请求执行器
    private HttpURLConnection connection;
    private volatile boolean cancelled;
    private Request request;

    RequestWorker(Request request) {
        this.request = request;
        // The request keeps a reference to this worker so that its cancel can reach the
        // connection.
        this.request.setWorker(this);
    }

    void execute() {// 执行请求
        request.onStart();//预执行

        // performRequest turns every Throwable into a result, so onComplete follows unless onStart
        // itself throws.
        RequestResult requestResult = performRequest();

        request.onComplete(requestResult);
    }

    private void sendBody(OutputStream os) throws Exception {
        if (request.getMode() == RequestMode.UPLOAD) {
            InputStream in = request.getUploadStream();
            try {
                ProgressHolder progressHolder = new ProgressHolder();
                // The total comes from getContentLength. AbstractRequest returns 0, and the
                // reporter clamps to the total, so such a request reports 0 of 0 throughout.
                final long total = request.getContentLength();

                startProgressReporter(progressHolder, total);

                copyWithProgress(in, os, progressHolder);
                // A final full report is sent after the copy, because the reporter samples only
                // once a second and may miss the end.
                request.onProgress(total, total);
            } finally {
                // Setting the flag in finally ends the reporter loop after both success and
                // failure; each worker serves a single request, so the flag is never cleared.
                cancelled = true; // peacefully stops progress reporter
                closeQuietly(in);
            }
        } else {
            request.writeTo(os);
        }
        os.flush();
    }

    private static class ProgressHolder {
        long transferred;

        public void setTransferred(long transferred) {
            this.transferred = transferred;
        }

        public long getTransferred() {
            return transferred;
        }
    }

    /**
     * Polls the holder once a second on a separate thread and reports no more than total; for
     * example, 5000 bytes copied against a declared 4096 is reported as 4096 of 4096. It stops
     * after the worker's flag or the request's cancel flag is seen, which can take up to a second.
     */
    private void startProgressReporter(final ProgressHolder holder, final long total) {
        new Thread(new Runnable() {
            long lastReported;

            @Override
            public void run() {
                while (shouldContinue()) {
                    lastReported = holder.getTransferred();
                    lastReported = lastReported > total ? total : lastReported;

                    request.onProgress(lastReported, total);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }
            }

            private boolean shouldContinue() {
                return !cancelled && !request.isCancelled();
            }
        }).start();
    }

    private boolean readResponse(InputStream in) throws IOException {
        boolean parsed;
        if (request.getMode() == RequestMode.DOWNLOAD) {
            parsed = request.handleStream(in);
        } else {
            // NORMAL and UPLOAD replies are buffered whole in memory before tryParse. A cancel
            // during the read stops the copy and leaves a partial buffer, and the later cancel
            // check reports CANCEL.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                copy(in, baos);
                parsed = request.tryParse(baos.toByteArray());
            } finally {
                closeQuietly(baos);
            }
        }
        return parsed;
    }

    private void configureKeepAlive() {
        // Keep-alive is turned off only on platform versions before Froyo, API level 8.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            System.setProperty("http.keepAlive", "false");
    }

    private void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null)
            for (Map.Entry<String, String> header : headers.entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
    }

    private long copy(final InputStream input, final OutputStream output)
            throws IOException {
        return copyWithProgress(input, output, null);
    }

    private long copyWithProgress(final InputStream input, final OutputStream output,
                                  ProgressHolder holder) throws IOException {
        // Copies in 4096-byte chunks. Cancel is checked after each read and before the write, so a
        // cancelled copy ends without writing the chunk just read. The holder always sees the
        // running byte count.
        final int BUFFER_SIZE = 4096;
        byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer)) && !request.isCancelled()) {
            output.write(buffer, 0, n);
            count += n;
            if (holder != null) holder.setTransferred(count);
        }
        return count;
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    private RequestResult performRequest() {
        try {
            configureKeepAlive();

            String urlString = request.getUrl();

            final URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // The acceptConvertibleTask endpoint gets 40 seconds to connect instead of 20; the
            // read timeout is 20 seconds for every request.
            if (urlString.contains("acceptConvertibleTask")) {
                connection.setConnectTimeout(40 * 1000);
            } else {
                connection.setConnectTimeout(20 * 1000);
            }
            connection.setReadTimeout(20 * 1000);
            applyHeaders(connection, request.getHeaders());

            String contentType = request.getContentType();

            if (!TextUtils.isEmpty(contentType))
                connection.setRequestProperty("Content-Type", contentType);

            // Checked before any body is written, so a request cancelled during setup returns
            // CANCEL without sending anything.
            if (request.isCancelled())
                return RequestResult.cancelled();

            String method = request.getMethod();
            if ("POST".equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                if (request.getMode() == RequestMode.UPLOAD) {
                    // Chunked mode lets an upload stream without being buffered whole first; 0
                    // selects the default chunk length.
                    connection.setChunkedStreamingMode(0);
                }
                sendBody(new BufferedOutputStream(connection.getOutputStream()));
            } else if ("GET".equalsIgnoreCase(method)) {
                // do nothing
            } else {
                // Methods other than POST and GET throw here, and the catch turns that into a
                // FAILED result named by the exception class.
                throw new IllegalArgumentException();
            }

            if (request.isCancelled())
                return RequestResult.cancelled();

            int responseCode = connection.getResponseCode();
            LogUtils.debug("responseCode = " + responseCode);

            // token失效
            if (responseCode == 401) {
                // A 401 ends the session before the body is read. The token is cleared, location
                // tracking, location reporting and polling are stopped, and a broadcast tells the
                // app before TOKEN_ERROR is returned.
                UserSession.getInstance().setToken("");
                LocationService.getInstance().stopLocation();
                LocationReportTimer.getInstance().stopLoadLocation();
                ServiceApiClient.getInstance().stopAllPolling();
                YQJApplication.getApp().sendBroadcast(new Intent().setAction("ground_service_token_error"));
                return RequestResult.tokenError();
            }
            BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            // Only a Content-Encoding of exactly gzip is unwrapped; any other value is passed
            // through as read.
            InputStream in = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(bufferedInputStream) : bufferedInputStream;

            if (responseCode >= HttpURLConnection.HTTP_OK &&
                    responseCode <= 299) {
                // Headers are stored before parsing so that the parse code can consult them.
                request.storeHeaders(connection.getHeaderFields());
                boolean parsed = readResponse(in);

                // A cancel that arrives during the read takes priority over the parse outcome, and
                // the result is CANCEL.
                if (request.isCancelled())
                    return RequestResult.cancelled();

                if (parsed)
                    return RequestResult.success();
                return RequestResult.failure("PARSE_ERROR");
            } else {
                // A status outside 200–299 that reaches this branch gives a failure message made
                // of the code and the reason phrase.
                return RequestResult.failure(responseCode + " " + connection.getResponseMessage());
            }
        } catch (Throwable t) {
            // Exceptions raised because cancel disconnected the connection are reported as CANCEL
            // rather than as failures.
            if (request.isCancelled())
                return RequestResult.cancelled();
            // An exception with exactly this message is treated as a token failure: the token is
            // cleared and a broadcast is sent with an action that differs from the 401 path.
            if ("No authentication challenges found".equals(t.getMessage())) {
                UserSession.getInstance().setToken("");
                YQJApplication.getApp().sendBroadcast(new Intent().setAction("token error"));
                return RequestResult.tokenError();
            }
            // Any other failure carries the exception class name and its message, for example a
            // java.net.SocketTimeoutException after the 20-second read timeout.
            return RequestResult.failure(t.getClass().getName() + " " + t.getMessage());
        } finally {
            // Disconnecting in finally releases the connection on every path, including the early
            // CANCEL returns.
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * May run on another thread while execute is blocked. Disconnecting makes a pending read or
     * write throw, and because AbstractRequest.cancel sets its flag first, the catch reports
     * CANCEL.
     */
    public void cancel() {
        try {
            if (connection != null)
                connection.disconnect();
        } catch (Exception e) {
            // ignore
        }
    }
}
