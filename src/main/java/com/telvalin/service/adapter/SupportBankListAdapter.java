/*
 * Shows a list of strings, each as the text of a row, and reports a tapped row's position to one
 * listener registered through setOnItemClick. The listener is held in a field and read at click
 * time, so it has to be set before the first tap.
 */
package com.telvalin.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

public class SupportBankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	private OnItemClickListener onItemClickInterface;

	public void setOnItemClick(OnItemClickListener onItemClickInterface) {
		this.onItemClickInterface = onItemClickInterface;
	}

	public SupportBankListAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		// The row's bank_name view gets the string itself.
		helper.setText(R.id.bank_name, item);

		// The position is read when the tap happens, not when the row is bound, so a recycled row
		// reports where it currently sits.
		helper.setOnClickListener(R.id.mRelParent, view -> {
			onItemClickInterface.onItemClick(helper.getAdapterPosition());
		});
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
