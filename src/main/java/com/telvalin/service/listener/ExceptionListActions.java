package com.telvalin.service.listener;

/**
 * 还车定损页的异常项列表回调
 */
public interface ExceptionListActions {

    /**
     * 与 {@link PhotoCallbacks.TakePhotoListener} 相同的行操作（拍照、删除、编辑）
     */
    interface TakePhotoListener extends PhotoCallbacks.TakePhotoListener {
    }
}
