/*
 * Contract that RequestWorker drives. The worker attaches itself through setWorker, then calls
 * onStart; it reads the URL, headers, content type and method, writes the body, and for a 2xx
 * reply stores the headers and parses. onComplete is called once at the end.
 */
package com.telvalin.service.net.callback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface Request {// 请求体
    String getUrl();

    void onProgress(long transferred, long total);

    void setWorker(RequestWorker worker);

    void onComplete(RequestResult requestResult);

    void writeTo(OutputStream out) throws Exception;

    boolean handleStream(InputStream in);

    /**
     * Called only for a 2xx reply, before the body is parsed.
     */
    boolean storeHeaders(Map<String, List<String>> responseHeaders);

    /**
     * Used for NORMAL and UPLOAD modes with the whole reply body; false leads to a PARSE_ERROR
     * failure.
     */
    boolean tryParse(byte[] rawData);

    Map<String, String> getHeaders();

    Priority getPriority();

    RequestMode getMode();

    InputStream getUploadStream();

    String getMethod();

    String getContentType();

    long getContentLength();

    void onStart();

    void cancel();

    boolean isCancelled();
}
