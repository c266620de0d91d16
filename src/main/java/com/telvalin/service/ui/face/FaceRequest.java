/*
 * Describes a request as named files, named string parameters and an API type string.
 */
package com.telvalin.service.ui.face;

import java.io.File;
import java.util.Map;

public interface FaceRequest {
    Map<String, File> getFiles();

    Map<String, String> getParams();

    String getApiType();
}
