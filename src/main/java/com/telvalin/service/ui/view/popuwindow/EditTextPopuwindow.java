/*
 * Shows a full-screen popup with one EditText prefilled with a value and opens the keyboard on it.
 * On submit, the trimmed text goes to an EditTextListener together with the caller's position and
 * type, so one listener can serve many fields. Tapping the backdrop closes without reporting, and
 * both paths hide the keyboard first. An optional maxLength adds a length filter and enables the
 * inputType choice.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.utils.KeyboardUtils;

/**
 * 文本编辑弹窗
 */
public class EditTextPopuwindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private EditText mEditText;
    private RelativeLayout mRelParent;
    private TextView mTvSubmit;
    private EditTextListener editTextListener;
    private Context mContext;
    /**
     * -1 means no length limit; inputType is applied only when a limit is set.
     */
    private int maxLength = -1;
    /**
     * Returned unchanged, together with type, so the listener can tell which field was edited.
     */
    private int position;
    private String string = "";
    private int type;
    private int inputType;

    /**
     * Leaves the listener null and the text empty, so submit only closes the popup.
     */
    public EditTextPopuwindow(Context context) {
        this.mContext = context;
        initView();
    }

    public EditTextPopuwindow(Context context, int maxLength, int position, String string, EditTextListener editTextListener, int type, int inputType) {
        this.mContext = context;
        this.maxLength = maxLength;
        this.position = position;
        this.string = string;
        this.editTextListener = editTextListener;
        this.type = type;
        this.inputType = inputType;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_edittext, null);
        mEditText = (EditText) view.findViewById(R.id.mEditText);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mTvSubmit = (TextView) view.findViewById(R.id.mTvSubmit);
        setContentView(view);
        initWindow();
        // Focus is requested before the keyboard is shown so that the keyboard opens for this
        // field.
        mEditText.requestFocus();
        KeyboardUtils.showKeyboard(mEditText, mContext);
        mRelParent.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        // inputType 1 means digits, 2 plain text and 3 decimal numbers; any other value keeps the
        // layout's default.
        if (maxLength != -1) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            if (inputType == 1) {
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType == 2) {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (inputType == 3) {
                mEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }
        }
        mEditText.setText(string);
        // Places the cursor at the end of the preset text; string must not be null.
        mEditText.setSelection(string.length());
    }

    public interface EditTextListener {
        void getEditTextToString(String string, int position, int type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Backdrop tap hides the keyboard and closes without reporting the text.
            case R.id.mRelParent:
                KeyboardUtils.hideKeyboard(mEditText, mContext);
                dismiss();
                break;
            // Text is trimmed before delivery, e.g. "  12 " arrives as "12"; the keyboard is
            // hidden and the popup closes even with no listener.
            case R.id.mTvSubmit:
                if (editTextListener != null) {
                    editTextListener.getEditTextToString(mEditText.getText().toString().trim(), position, type);
                }
                KeyboardUtils.hideKeyboard(mEditText, mContext);
                dismiss();
                break;
        }
    }


    /**
     * Makes the popup fill the screen in both directions and take focus so the EditText and
     * keyboard receive input.
     */
    private void initWindow() {
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置是否获取焦点
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        //使内容视图可获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }
}
