/*
 * Binds the selected province's cities into the panel and forwards taps to a CityClickListener by
 * adapter position. Position 0 is the province placeholder, so it is highlighted and cannot be
 * tapped through to the listener.
 */
package com.telvalin.service.city;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yg.model.ListCitysResponse;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<ListCitysResponse.DataBean.ProvinceListBean.CityListBean, BaseViewHolder> {
    private CityClickListener hotCityItemClick;

    public void setHotCityItemClick(CityClickListener hotCityItemClick) {
        this.hotCityItemClick = hotCityItemClick;
    }

    public CityAdapter(int layoutResId, List<ListCitysResponse.DataBean.ProvinceListBean.CityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListCitysResponse.DataBean.ProvinceListBean.CityListBean item) {
        TextView mTvCity = helper.getView(R.id.mTvCity);
        mTvCity.setText(item.getRegion());
        mTvCity.setOnClickListener(v -> {
            // The position is read at click time rather than bind time; position 0 is skipped
            // because that slot names the province, not a city.
            if (helper.getAdapterPosition() != 0) {
                hotCityItemClick.cityItemClick(helper.getAdapterPosition());
            }
        });

        // Both branches set a background because a recycled holder may still carry the other
        // style.
        if (helper.getAdapterPosition() == 0) {
            mTvCity.setBackgroundResource(R.drawable.selected_city_bg);
        } else {
            mTvCity.setBackgroundResource(R.drawable.list_selector);
        }
    }
}
