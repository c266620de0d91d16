// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.FaceSDKManager, which sets up the
// on-device face detector (a camera liveness device) with a licence. There is no detector here:
// initialize keeps the context and licence names, and the config is kept for whoever reads it.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static FaceSDKManager instance;

    private Context context;
    private String licenseId;
    private String licenseFileName;
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.context = context.getApplicationContext();
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
