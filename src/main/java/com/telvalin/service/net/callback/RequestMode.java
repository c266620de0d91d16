/*
 * Chooses how RequestWorker moves bytes: NORMAL writes and parses in memory, UPLOAD streams a body
 * with progress, and DOWNLOAD hands the response stream to the request.
 */
package com.telvalin.service.net.callback;

public enum RequestMode {
    NORMAL,
    UPLOAD,
    DOWNLOAD
}
