package com.telvalin.service.listener;

/**
 * 拍照位（CustomTakePhotoView）点击拍照
 */
public interface TakePhotoListener {

    /**
     * @param type 拍照位的类型（设置点击时给的编号），区分是哪一张照片
     */
    void takePhoto(int type);

    /**
     * 交车验车页的配件清单行操作（拍照、删除、改名）
     */
    interface AccessoryItemListener extends PhotoCallbacks.TakePhotoListener {
    }

    /**
     * 还车验车页的配件清单行操作（拍照、删除、改名）
     */
    interface AccessoryListener extends PhotoCallbacks.TakePhotoListener {
    }

    /**
     * 交车客户确认页的异常项行操作（拍照、删除、编辑）
     */
    interface ConfirmationCodeListener extends PhotoCallbacks.TakePhotoListener {
    }

    /**
     * 还车客户确认页的异常项行操作（拍照、删除、编辑）
     */
    interface Callback extends PhotoCallbacks.TakePhotoListener {
    }
}
