/*
 * Lists plain strings, putting each one into the row's service text view.
 */
package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ServiceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.mTvServiceBody, item);
    }
}
