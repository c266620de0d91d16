// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.FaceStatusEnum: how a liveness check
// ended, handed to FaceLivenessActivity.onLivenessCompletion.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_NoFace,
    Detect_PoorIllumintion,
    Error_DetectTimeout,
    Error_LivenessTimeout
}
