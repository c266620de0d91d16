// Stand-in for the kevin crop library's com.kevin.crop.util.BitmapLoadUtils: closes the streams
// the crop reads and writes.
package com.kevin.crop.util;

import java.io.Closeable;
import java.io.IOException;

public final class BitmapLoadUtils {

    private BitmapLoadUtils() {
    }

    /** Closes the stream, if there is one, ignoring a failure to close. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more can be done with it
        }
    }
}
