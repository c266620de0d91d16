/*
 * A row of single-character EditText boxes for entering a code. The count, size, margins, colours,
 * input type, background and cursor come from XML attributes. Every child is one of these boxes,
 * built by initView, and this object's text, focus and key callbacks serve all of them. Typing in
 * a box, or focusing any box, moves focus to the first empty one. The delete key clears the last
 * filled box, and once all boxes are filled the joined text goes to OnCodeFinishListener.
 */
package com.telvalin.service.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.utils.DensityUtils;

import java.lang.reflect.Field;

public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener ,
        View.OnKeyListener{
    private Context mContext;
    // EditText的个数
    private int mEtNumber;
    // EditText之间的空格
    private int mEtMarginLeft;
    private int mEtMarginTop;
    private int mEtMarginRight;
    private int mEtMarginBottom;
    // 字体颜色
    private int mEtTextColor;
    // 字体大小
    private float mEtTextSize;
    // 背景
    private int mEtTextBg;
    // 光标
    private int mCursorDrawable;
    // EditText的输入类型，默认输入数字
    private InputType mEtInputType;
    // EditText的宽和高
    private int mEtWidth;
    private int mEtHeight;

    /**
     * Time in milliseconds of the last box cleared by backFocus; it stays 0 until the first
     * delete.
     */
    private long endTime=0;
    /**
     * 输入框类型：数字、数字密码、文本、文本密码
     */
    public enum InputType {
        NUMBER, NUMBERPASSWORD, TEXT, TEXTPASSWORD;
    }

    /**
     * Receives the boxes' texts joined in order, e.g. boxes holding 1, 2, 3 and 4 give "1234".
     */
    public interface OnCodeFinishListener {
        public void onFinish(String code);
    }

    private OnCodeFinishListener onCodeFinishListener;

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    /**
     * Stores the count and makes the boxes anew for it.
     */
    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
        // Removing all children first keeps the row at exactly mEtNumber boxes; any text already
        // entered is lost.
        removeAllViews();
        initView();
    }

    public InputType getmEtInputType() {
        return mEtInputType;
    }

    /**
     * This setter and the ones below only store a value. Existing boxes change only when initView
     * rebuilds them, which setmEtNumber triggers.
     */
    public void setmEtInputType(InputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    public int getmEtWidth() {
        return mEtWidth;
    }

    public void setmEtWidth(int mEtWidth) {
        this.mEtWidth = mEtWidth;
    }

    public int getmEtHeight() {
        return mEtHeight;
    }

    public void setmEtHeight(int mEtHeight) {
        this.mEtHeight = mEtHeight;
    }

    public int getmEtMarginLeft() {
        return mEtMarginLeft;
    }

    public void setmEtMarginLeft(int mEtMarginLeft) {
        this.mEtMarginLeft = mEtMarginLeft;
    }

    public int getmEtMarginTop() {
        return mEtMarginTop;
    }

    public void setmEtMarginTop(int mEtMarginTop) {
        this.mEtMarginTop = mEtMarginTop;
    }

    public int getmEtMarginRight() {
        return mEtMarginRight;
    }

    public void setmEtMarginRight(int mEtMarginRight) {
        this.mEtMarginRight = mEtMarginRight;
    }

    public int getmEtMarginBottom() {
        return mEtMarginBottom;
    }

    public void setmEtMarginBottom(int mEtMarginBottom) {
        this.mEtMarginBottom = mEtMarginBottom;
    }

    public int getmEtTextColor() {
        return mEtTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return mEtTextSize;
    }

    public void setmEtTextSize(float mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return mEtTextBg;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    public int getmCursorDrawable() {
        return mCursorDrawable;
    }

    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // 获取自定义属性的数据，下标为verifyCodeView中各属性的索引
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.verifyCodeView);
        // Each literal index selects an entry of R.styleable.verifyCodeView, and the field it is
        // assigned to shows its role. Defaults apply when an attribute is absent: 4 boxes, 120 px
        // wide and high, zero margins, black text and a 16dp text size converted to pixels.
        mEtNumber = typedArray.getInteger(
                8, 4);
        int inputType = typedArray.getInt(3,
                InputType.NUMBER.ordinal());
        // The stored integer is used as an ordinal, so it must lie between 0 and 3; any other
        // value throws on this array lookup.
        mEtInputType = InputType.values()[inputType];
        mEtWidth = typedArray.getDimensionPixelSize(
                11, 120);
        mEtHeight = typedArray.getDimensionPixelSize(
                2, 120);
        mEtMarginLeft = typedArray.getDimensionPixelSize(
                5, 0);
        mEtMarginTop = typedArray.getDimensionPixelSize(
                7, 0);
        mEtMarginRight = typedArray.getDimensionPixelSize(
                6, 0);
        mEtMarginBottom = typedArray.getDimensionPixelSize(
                4, 0);
        mEtTextColor = typedArray.getColor(9,
                Color.BLACK);
        mEtTextSize = typedArray.getDimension(
                10, DensityUtils.dpToPx(16f));
        mEtTextBg = typedArray.getResourceId(
                0,
                R.drawable.verify_code_view_background);
        mCursorDrawable = typedArray.getResourceId(
                1,
                R.drawable.verify_code_view_cursor);
        // 回收typedArray，供后续使用
        typedArray.recycle();
        initView();
    }

    /**
     *
     * 初始化
     */

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // A box's child index equals its loop index. focus, backFocus, getResult and clearText
        // rely on this when they cast getChildAt(i) to EditText.
        for (int i = 0; i < mEtNumber; i++) {
            // 生成EditText
            EditText et = new EditText(mContext);
            initEditText(et, i);
            // 将EditText添加到ViewGroup
            this.addView(et);
            if (i == 0) {
                et.setFocusable(true);
            }
        }
    }

    /**
     *
     * 设置EditText的属性
     */
    private void initEditText(EditText et, int index) {
        // 设置每个EditText的宽度、高度、空格
        LinearLayout.LayoutParams params = new LayoutParams(
                mEtWidth, mEtHeight);
        params.bottomMargin = mEtMarginBottom;
        params.topMargin = mEtMarginTop;
        // The outer margins are dropped so the row has no gap at its ends. Example: 4 boxes with
        // left and right margins of 10 px give box 0 margins 0/10, boxes 1 and 2 10/10, and box 3
        // 10/0.
        if(index == 0){
            params.leftMargin = 0;
        }else{
            params.leftMargin = mEtMarginLeft;
        }
        if(index == mEtNumber -1){
            params.rightMargin = 0;
        }else{
            params.rightMargin = mEtMarginRight;
        }
        params.gravity = Gravity.CENTER;
        et.setLayoutParams(params);
        // 设置输入文字居中
        et.setGravity(Gravity.CENTER);
        // The box's id is its index, from 0 to mEtNumber - 1.
        et.setId(index);
        et.setCursorVisible(true);
        // 设置最长为一
        et.setMaxEms(1);
        // 设置文字颜色
        et.setTextColor(mEtTextColor);
        // 设置文字大小

        et.setTextSize(DensityUtils.pxToDp(mEtTextSize));
        et.setMaxLines(1);
        // The length filter is what holds each box to one character; setMaxEms only bounds its
        // width.
        et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
        // Each enum value maps to a platform input class, with the password variation added for
        // the two password kinds. All four values have their own case.
        switch (mEtInputType) {
            case NUMBER:
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case NUMBERPASSWORD:
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXT:
                et.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case TEXTPASSWORD:
                et.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
        }
        et.setPadding(0, 0, 0, 0);
        et.setOnKeyListener(this);
        // 设置背景
        et.setBackgroundResource(mEtTextBg);
        // 通过反射设置光标
        try {
            // mCursorDrawableRes is a private platform field. If it is absent or cannot be set,
            // the exception is ignored and the box keeps its default cursor.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(et,mCursorDrawable);
        } catch (Exception ignored) {}
        // One listener object serves every box, so the callbacks below cannot tell which box
        // changed and scan the whole row instead.
        et.addTextChangedListener(this);
        et.setOnFocusChangeListener(this);
        et.setOnKeyListener(this);
    }

    /**
     * EditText内容监听，输入后焦点跳转到下一个空的输入框
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text emptied by backFocus or clearText has length 0 and does not move focus; only an
        // entered character does.
        if (s.length()!=0){
            focus();
        }
    }


    /**
     * 监听退格键，清空最后一个已输入的输入框并将焦点移回该框
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Fires on both key down and key up; only key down clears a box, so one press clears
        // one box. Returning false leaves the key to normal handling.
        if (keyCode==KeyEvent.KEYCODE_DEL && event.getAction()==KeyEvent.ACTION_DOWN){
            backFocus();
        }
        return false;
    }

    /**
     * 设置是否可用
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the boxes are toggled. super.setEnabled is not called, so the row's own enabled
        // state stays as it was.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * 自动获取焦点
     */
    private void focus() {
        // Walks the boxes in order. Filled boxes hide their cursor, and the first empty box gets
        // the cursor and focus, which ends the call. Only when no box is empty does it check the
        // last box and report the result.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            EditText et = (EditText) this.getChildAt(i);
            if (et.getText().length() < 1) {
                et.setCursorVisible(true);
                et.requestFocus();
                return;
            }else {
                et.setCursorVisible(false);
            }
        }
        EditText et = (EditText) this.getChildAt(mEtNumber-1);
        if (et.getText().length()>0){
            getResult();
        }

    }


    /**
     * 删除键再输入
     */
    private void backFocus() {
        // Scans from the last box backward, skips empty boxes, and clears and focuses the first
        // filled box it meets. A press less than 100 ms after the previous clear clears nothing,
        // because every filled box fails the same check. Example: a clear at 1000 ms means a press
        // at 1050 ms is ignored, while one at 1200 ms clears the next box back.
        long startTime=System.currentTimeMillis();
        for (int i = mEtNumber-1; i >=0; i--) {
            EditText et = (EditText) this.getChildAt(i);
            if (et.getText().length() < 1) {
                continue;
            }
            if (startTime - endTime>100){
                et.setText("");
                et.setCursorVisible(true);
                et.requestFocus();
                endTime=startTime;
                break;
            }

        }
    }

    /**
     * EditText全部输入完之后自动调用的事件
     */
    private void getResult() {
        // Reads every box, so it runs only from focus once all are filled. With no listener set,
        // the code is built and dropped.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mEtNumber; i++) {
            EditText editText = (EditText) this.getChildAt(i);
            sb.append(editText.getText());
        }
        if (onCodeFinishListener!=null){
            onCodeFinishListener.onFinish(sb.toString());
        }

    }

    public void clearText(){
        // Clears from the last box back and focuses box 0 last. When onFocusChange then redirects
        // focus, box 0 is the first empty box it finds.
        for ( int i = mEtNumber-1; i >=0; i--) {
            EditText et = (EditText) this.getChildAt(i);
            et.setText("");
            if (i == 0) {
                et.setCursorVisible(true);
                et.requestFocus();
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any box gaining focus, by touch or from code, hands focus to the first empty box. If all
        // boxes are filled, the code is reported again.
        if (hasFocus){
            focus();
        }
    }

}
