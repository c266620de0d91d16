/*
 * A ListView BaseAdapter over AMap Tips that shows each tip's name and address, coloring the first
 * occurrence of the given word in the name. Rows are reused through a ViewHolder stored in the
 * row's tag. The list and the word are fixed at construction, and a null list reads as empty.
 */
package com.telvalin.service.adapter.ys;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.telvalin.service.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	private Context mContext;
	private List<Tip> mListTips;
	private LayoutInflater layoutInflater;
	private String mWord;

	public SearchResultAdapter(Context context, List<Tip> mListInfos,
	                           String word) {
		mContext = context;
		mListTips = mListInfos;
		mWord = word;
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		if (mListTips != null) {
			return mListTips.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mListTips != null) {
			return mListTips.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {

		// The position itself serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder = null;
		try {
			// A recycled row already carries its ViewHolder in its tag, so the inflate and
			// findViewById work happens only for new rows.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(
						R.layout.search_result_item, null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.name);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.adress);
				convertView.setTag(holder);

			}
			if (mListTips != null) {
				String name = mListTips.get(position).getName();
				// getNameText is called only when the name contains the word, so the index it
				// finds is never -1.
				if (name != null && mWord != null && name.contains(mWord)) {
					holder.nameView.setText(getNameText(name));
				} else {
					holder.nameView.setText(name);
				}
				String adress = mListTips.get(position).getAddress();
				// Rows with an empty or null address hide the address view, and rows that have one
				// show it again, since the view may come from a recycled row.
				if (TextUtils.isEmpty(adress)) {
					holder.addressView.setVisibility(View.GONE);
				} else {
					holder.addressView.setVisibility(View.VISIBLE);
					holder.addressView.setText(adress);
				}
			}
		} catch (Throwable e) {
			// failures are ignored; the row is returned as far as it was built
		}
		return convertView;
	}

	private CharSequence getNameText(String name) {
		SpannableStringBuilder builder = new SpannableStringBuilder(name);
		// Only the first occurrence is colored; later ones keep the default color.
		int index = name.indexOf(mWord);// word是要截取的字符串
		int indexLen = mWord.length() + index;

		ForegroundColorSpan textSpan = new ForegroundColorSpan(
				Color.parseColor("#FFF12043"));
		builder.setSpan(textSpan, index, indexLen,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	class ViewHolder {
		TextView nameView;
		TextView addressView;
	}

}
