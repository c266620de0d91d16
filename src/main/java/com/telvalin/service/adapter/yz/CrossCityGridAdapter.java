package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;

import java.util.List;

/**
 * Inter-city popular destinations: each cell shows the city and how many passengers wait to go
 * there, e.g. "苏州 5人".
 */
public class CrossCityGridAdapter extends BaseQuickAdapter<GetDeliveryPopularDestinationResponse.DataBean.InterCityBean, BaseViewHolder> {

    public CrossCityGridAdapter(int layoutResId, List<GetDeliveryPopularDestinationResponse.DataBean.InterCityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliveryPopularDestinationResponse.DataBean.InterCityBean item) {
        helper.setText(R.id.mTvCity, item.getName() + " " + item.getUserNumber() + "人");
    }
}
