/*
 * Binds hot cities into the horizontal row, showing each region name and sending position, name
 * and city id as a string to the listener on tap.
 */
package com.telvalin.service.city;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yg.model.ListCitysResponse;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<ListCitysResponse.DataBean.RestrictedPlateCityListBean, BaseViewHolder> {

    private CityClickListener hotCityItemClick;
    public void setHotCityItemClick(CityClickListener hotCityItemClick) {
        this.hotCityItemClick = hotCityItemClick;
    }

    public HotAdapter(int layoutResId, List<ListCitysResponse.DataBean.RestrictedPlateCityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListCitysResponse.DataBean.RestrictedPlateCityListBean item) {
        helper.setText(R.id.mTvCity,item.getRegion());
        helper.setOnClickListener(R.id.mTvCity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before any tap; ActivitySelectCity sets it right after
                // construction and returns the name and id as its result.
                hotCityItemClick.onItemClick(helper.getAdapterPosition(),item.getRegion(),String.valueOf(item.getCityId()));
            }
        });
    }
}
