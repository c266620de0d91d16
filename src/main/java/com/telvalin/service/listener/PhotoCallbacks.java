package com.telvalin.service.listener;

/**
 * 验车照片列表（异常项、配件清单）的行操作回调
 */
public interface PhotoCallbacks {

    /**
     * 行操作，position 为行在列表中的当前位置
     */
    interface TakePhotoListener {

        /**
         * 为该行拍照
         */
        void listTakePhoto(int position);

        /**
         * 删除该行
         */
        void delete(int position);

        /**
         * 编辑该行文字，text 为当前文字
         */
        void edit(int position, String text);
    }
}
