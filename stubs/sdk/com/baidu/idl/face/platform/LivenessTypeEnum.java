// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.LivenessTypeEnum: the liveness actions
// the user can be asked to perform.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadLeftOrRight
}
