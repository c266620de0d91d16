package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.CustomTabSelectorListener;

import java.util.List;

/**
 * Text tabs of CustomTabLayout. The selected tab (the first until told otherwise) is blue and
 * underlined; a tap selects the tab and reports its position.
 */
public class CustomTabLayoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int position = 0;
    private CustomTabSelectorListener tabClick;

    /**
     * Rebinds all tabs so the previous one loses its highlight.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setTabClick(CustomTabSelectorListener tabClick) {
        this.tabClick = tabClick;
    }

    public CustomTabLayoutAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean selected = helper.getAdapterPosition() == position;
        helper.setText(R.id.mTvTitle, item);
        helper.setTextColor(R.id.mTvTitle, mContext.getResources().getColor(selected ? R.color.main_blue : R.color.main_text_color));
        // The underline keeps its space when hidden, so tabs don't shift.
        helper.setVisible(R.id.mView, selected);

        helper.setOnClickListener(R.id.mTvTitle, v -> {
            int clicked = helper.getAdapterPosition();
            setPosition(clicked);
            if (tabClick != null) {
                tabClick.tabClick(clicked);
            }
        });
    }
}
