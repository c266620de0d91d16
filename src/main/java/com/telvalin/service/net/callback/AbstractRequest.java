/*
 * Base for requests run by RequestWorker. It supplies defaults for the Request contract (POST,
 * JSON content type, normal mode, default priority, no headers) and forwards lifecycle events to
 * listeners through ListenerDispatcher. Subclasses provide the body bytes and a parser. The parser
 * is meant to store its outcome in result, which onComplete hands to every listener with the
 * transport status.
 */
package com.telvalin.service.net.callback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractRequest<Response> extends ListenerDispatcher<Response> implements Request {

    /**
     * Holds the headers of the latest 2xx reply, copied in by storeHeaders before parsing.
     */
    protected final HashMap<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
    /**
     * Starts null, so a run that fails before parsing passes null to listeners.
     */
    protected Response result;
    /**
     * Set by RequestWorker's constructor so that cancel can close the live connection.
     */
    protected RequestWorker worker;
    protected boolean cancelled;

    public AbstractRequest(RequestListener<Response> listener) {
        addListener(listener);
    }

    protected abstract byte[] getBody() throws Exception;

    protected abstract boolean parse(byte[] data) throws Exception;

    @Override
    public Priority getPriority() {
        return Priority.DEFAULT;
    }

    @Override
    public RequestMode getMode() {
        return RequestMode.NORMAL;
    }

    @Override
    public void writeTo(OutputStream stream) throws Exception {
        byte[] body = getBody();
        // A null body writes nothing, yet the worker still sends a POST with an empty body.
        if (body != null)
            stream.write(body);
    }

    @Override
    public InputStream getUploadStream() {
        return null;
    }

    @Override
    public boolean tryParse(byte[] data) {
        boolean parsed = false;
        try {
            // Any exception or error from parse is swallowed and reported as false, which the
            // worker turns into a PARSE_ERROR failure.
            parsed = parse(data);
        } catch (Throwable t) {
            // parse failures are reported as unparsed
        }
        return parsed;
    }

    @Override
    public boolean handleStream(final InputStream inputStream) {
        return false;
    }

    @Override
    public boolean storeHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders.clear();
        this.responseHeaders.putAll(responseHeaders);
        return true;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public long getContentLength() {
        // Read only in UPLOAD mode, as the total for progress reports.
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public void onStart() {
        dispatchStart();
    }

    @Override
    public void onProgress(long transferred, long total) {
        dispatchProgress(transferred, total);
    }

    @Override
    public void onComplete(RequestResult requestResult) {
        dispatchComplete(result, requestResult);
    }

    @Override
    public void cancel() {
        // The flag is set before the worker is touched. A request with no worker attached yet, or
        // one between steps, still sees the cancel at its next isCancelled check.
        cancelled = true;
        if (worker != null)
            worker.cancel();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setWorker(RequestWorker worker) {
        this.worker = worker;
    }

}
