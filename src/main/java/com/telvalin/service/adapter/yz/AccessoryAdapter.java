package com.telvalin.service.adapter.yz;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.PhotoCallbacks;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;

import java.util.List;

/**
 * Rows of the inspection accessory list (配件清单): the accessory name and its photo slot. Photo,
 * rename and delete go to the listener with the row's adapter position; with editing off the rows
 * are display-only.
 */
public class AccessoryAdapter extends BaseQuickAdapter<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean, BaseViewHolder> {

    /**
     * Photo slots of accessory rows report request code 18, outside the fixed photos' 0 to 17.
     */
    private static final int ACCESSORY_PHOTO_TYPE = 18;

    private PhotoCallbacks.TakePhotoListener accessoryListener;

    // 是否可编辑
    private boolean showEdit = true;

    /**
     * Click handlers read the flag when tapped; button visibility follows on the next bind, so set
     * it before binding the list.
     */
    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public AccessoryAdapter(PhotoCallbacks.TakePhotoListener accessoryListener, int layoutResId, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> data) {
        super(layoutResId, data);
        this.accessoryListener = accessoryListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean item) {
        // A new row has no name yet; editable rows then invite the user to name it.
        helper.setText(R.id.mTvName, TextUtils.isEmpty(item.getAccessoryName()) && showEdit ? "请输入配件名称" : item.getAccessoryName());

        CustomTakePhotoView customTakePhotoView = helper.getView(R.id.mCustomTakePhotoView);
        // The position is read at tap time, so it matches the row's place after inserts or deletes.
        customTakePhotoView.onTakePhotoClick(type -> accessoryListener.listTakePhoto(helper.getAdapterPosition()), ACCESSORY_PHOTO_TYPE);

        // A local file (being or just uploaded) is shown with its title. Otherwise a server photo is
        // loaded; a row with neither, or whose upload failed, shows its title on an empty slot.
        String title = item.getTitle();
        if (item.getFilePath() != null) {
            customTakePhotoView.setImage(item.getAccessoryPhoto());
            customTakePhotoView.setImageFile(item.getFilePath(), TextUtils.isEmpty(title) ? "正在上传" : title);
        } else if (!TextUtils.isEmpty(item.getAccessoryPhoto()) && !"上传失败".equals(item.getAccessoryPhoto())) {
            customTakePhotoView.setImage(mContext, item.getAccessoryPhoto());
        } else {
            customTakePhotoView.setImageFile(null, TextUtils.isEmpty(title) ? "暂无图片" : title);
        }
        customTakePhotoView.setVisableTakePhotoDelete(showEdit);

        helper.setVisible(R.id.mIvDelete, showEdit);

        helper.setOnClickListener(R.id.mTvName, v -> {
            if (showEdit) {
                accessoryListener.edit(helper.getAdapterPosition(), item.getAccessoryName());
            }
        });
        helper.setOnClickListener(R.id.mIvDelete, v -> {
            if (showEdit) {
                accessoryListener.delete(helper.getAdapterPosition());
            }
        });
    }
}
