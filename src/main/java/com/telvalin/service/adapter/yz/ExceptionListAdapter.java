/*
 * Shows vehicle inspection exception entries, each with a component name, an editable description
 * and a photo slot, and routes photo, edit and delete actions to a
 * PhotoCallbacks.TakePhotoListener by adapter position. An adapter-wide edit flag, true by
 * default, controls whether delete controls show and whether description and delete clicks are
 * forwarded.
 */
package com.telvalin.service.adapter.yz;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.PhotoCallbacks;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;

import java.util.List;

public class ExceptionListAdapter extends BaseQuickAdapter<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean, BaseViewHolder> {

    private PhotoCallbacks.TakePhotoListener takePhotoListener;

    /**
     * Only changes the flag; visible rows keep their previous delete visibility and click
     * behaviour until they are rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    // 是否编辑
    private boolean isEdit = true;


    public ExceptionListAdapter(PhotoCallbacks.TakePhotoListener takePhotoListener, int layoutResId, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> data) {
        super(layoutResId, data);
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean item) {

        helper.setText(R.id.mTvComponentName, item.getComponentName());
        // A null description is shown as empty text.
        helper.setText(R.id.mTvDescription, item.getDescription() == null ? "" : "" + item.getDescription());

        CustomTakePhotoView customTakePhotoView = helper.getView(R.id.mCustomTakePhotoView);
        // The listener gets the row's current adapter position rather than the item, so the caller
        // must look the item up in the data list.
        customTakePhotoView.onTakePhotoClick(view -> takePhotoListener.listTakePhoto(helper.getAdapterPosition()), 18);

        // With no local file path and a non-empty photo, the photo is loaded with the context;
        // otherwise the local file is shown with its title, or "正在上传" when the title is empty.
        if (item.getFilePath() == null && !TextUtils.isEmpty(item.getPhoto())) {
            customTakePhotoView.setImage(mContext, item.getPhoto());
        } else {
            customTakePhotoView.setImage(item.getPhoto());
            customTakePhotoView.setImageFile(item.getFilePath(), TextUtils.isEmpty(item.getTitle()) ? "正在上传" : item.getTitle());
        }
        customTakePhotoView.setVisableTakePhotoDelete(isEdit);

        helper.setVisible(R.id.mIvDelete, isEdit);

        // Passes the current description so the caller can prefill an editor; the click is ignored
        // when editing is off.
        helper.setOnClickListener(R.id.mTvDescription, v -> {
            if (isEdit) {
                takePhotoListener.edit(helper.getAdapterPosition(), item.getDescription());
            }
        });
        helper.setOnClickListener(R.id.mIvDelete, v -> {
            if (isEdit) {
                takePhotoListener.delete(helper.getAdapterPosition());
            }
        });
    }
}
