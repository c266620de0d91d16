/*
 * Shows evaluation options as checkboxes and records the checked ones in its own list, which
 * getEvaluate hands out. Matching is by evaluate id plus content rather than by object identity.
 * When setEnable(false) is in force, rows are drawn disabled and all checked.
 */
package com.telvalin.service.adapter.ys;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.bean.EvaluateModel;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {

	/**
	 * Holds copies of the checked items, not the adapter's data objects. getEvaluate returns this
	 * same list, so the caller sees later changes.
	 */
	private List<EvaluateModel> checkBoxSelected = new ArrayList<>();
	private boolean isEnable = true;


	public void setEnable(boolean enable) {
		isEnable = enable;
	}

	public List<EvaluateModel> getEvaluate() {
		return checkBoxSelected;
	}


	public EvaluateAdapter(int layoutResId, List<EvaluateModel> data) {
		super(layoutResId, data);
	}

	/**
	 * Two models count as the same when both the id and the content are equal.
	 */
	private boolean isSelected(EvaluateModel item) {
		for (EvaluateModel m : checkBoxSelected) {
			if (m.getEvaluateId() == item.getEvaluateId() && m.getEvaluateContent().equals(item.getEvaluateContent())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void convert(final BaseViewHolder helper, final EvaluateModel item) {
		CheckBox checkBox = helper.getView(R.id.mCheckBox);
		// The old listener is removed first so that setChecked below, on a recycled row, does not
		// add or remove entries in the selection list.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setEnabled(isEnable);
		checkBox.setText(item.getEvaluateContent());
		if (!isEnable) {
			// In the disabled state every box shows checked, and the selection list is left as it
			// is.
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(isSelected(item));
		}

		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkBoxSelected.add(new EvaluateModel(item.getEvaluateId(), item.getEvaluateContent()));
				} else {
					// Stepping i back after a removal keeps the next element from being skipped,
					// so every matching entry is removed, including duplicates.
					for (int i = 0; i < checkBoxSelected.size(); i++) {
						if (checkBoxSelected.get(i).getEvaluateId() == item.getEvaluateId() && checkBoxSelected.get(i).getEvaluateContent().equals(item.getEvaluateContent())) {
							checkBoxSelected.remove(i);
							i--;
						}
					}
				}
			}
		});
	}
}
