/*
 * Shows AMap input Tips as search results, coloring the part of each name that matches the current
 * search key. The caller updates the key through setSearchKey, and it takes effect on the next
 * bind. Tapping a row passes that Tip to the RouteSearchListener.
 */
package com.telvalin.service.adapter.ys;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.RouteSearchListener;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

	private RouteSearchListener poiListener;
	private String searchKey = "";

	public PoiAdapter(int layoutResId, List<Tip> data, RouteSearchListener poiListener) {
		super(layoutResId, data);
		this.poiListener = poiListener;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	@Override
	protected void convert(BaseViewHolder helper, Tip item) {
		String name = item.getName();

		// For the name "Central Park" and the key "Park", index is 8 and indexLen is 12, so the
		// span covers exactly "Park".
		int index = name.indexOf(searchKey);
		int indexLen = searchKey.length() + index;
		// When the key is not in the name, both ends are reset to 0, giving an empty span instead
		// of a negative start.
		if (index == -1) {
			index = 0;
			indexLen = 0;
		}

		SpannableStringBuilder builder = new SpannableStringBuilder(name);
		ForegroundColorSpan textSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_text_color2));
		builder.setSpan(textSpan, index, indexLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		helper.setText(R.id.mTvTitle, builder);

		helper.setText(R.id.mTvAddress, item.getAddress());


		helper.getView(R.id.mLinParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				poiListener.selectedPoiItem(item);
			}
		});
	}
}
