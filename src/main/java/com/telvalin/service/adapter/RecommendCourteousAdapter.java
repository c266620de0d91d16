/*
 * Backs a BaseQuickAdapter list of strings whose rows are inflated from the layout resource given
 * to the constructor; convert sets nothing on them, so each row shows the layout as inflated.
 */
package com.telvalin.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendCourteousAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {


    public RecommendCourteousAdapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
