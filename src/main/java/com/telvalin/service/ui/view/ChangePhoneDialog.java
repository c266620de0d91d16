/*
 * Dialog for entering a phone number, built through the nested Builder, which collects title,
 * message, button texts and listeners and a text watcher and only uses them inside create. create
 * inflates the layout into a dialog with the Dialog style, wires the two text buttons to the
 * DialogInterface listeners with BUTTON_POSITIVE or BUTTON_NEGATIVE, and forwards only
 * afterTextChanged of the phone field to the stored watcher. All setters must be called before
 * create, and create does not show the dialog.
 */
package com.telvalin.service.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

/**
 * 手机号 Dialog
 */
public class ChangePhoneDialog extends Dialog
{
    public ChangePhoneDialog(Context context)
    {
        super(context);
    }

    public ChangePhoneDialog(Context context, int theme)
    {
        super(context, theme);
    }

    static
            public class Builder
    {
        private Context context;
        /**
         * create compares the title with the empty string, so the constructor must receive a
         * non-null title; an empty one hides the title row.
         */
        private String title = "";
        private String message;//内容文字
        private String positiveText, negativeText;//按钮文字
        /**
         * Both listeners are invoked without a null check, so setPositiveButton and
         * setNegativeButton must be called before the buttons can be tapped.
         */
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        /**
         * Must be set before the user types, since the inner watcher forwards to it without a null
         * check.
         */
        private TextWatcher textWatcher;
        private int screenHeight;


        public Builder(Context context, String title, String message)
        {
            this.context = context;
            this.message = message;
            this.title = title;
        }

        public void setTextWatcher(TextWatcher textWatcher)
        {
            this.textWatcher = textWatcher;
        }


        /**
         * 确定按钮监听器
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener)
        {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }


        /**
         * 取消按钮监听器
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener)
        {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 创建对话框
         *
         */
        public ChangePhoneDialog create()
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化一个样式对话框对象
            final ChangePhoneDialog dialog = new ChangePhoneDialog(context, R.style.Dialog);

            // Inflated with a null root, so the layout's own root params are not applied;
            // addContentView below supplies full width and wrapped height instead.
            View layout = inflater.inflate(R.layout.change_phone_dialog_layout, null);
            dialog.addContentView(layout, new DrawerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // 初始化控件
            TextView mTvTitle = (TextView) layout.findViewById(R.id.mTvTitle);
            TextView mTvMessage = (TextView) layout.findViewById(R.id.mTvMessage);
            LinearLayout mLinParent = (LinearLayout) layout.findViewById(R.id.mLinParent);
            TextView mTvPositive = (TextView) layout.findViewById(R.id.mTvPositive);
            TextView mTvNegative = (TextView) layout.findViewById(R.id.mTvNegative);
            final EditText mEtPhone = (EditText) layout.findViewById(R.id.mEtPhone);
            LinearLayout mLinContent = (LinearLayout) layout.findViewById(R.id.mLinContent);

            // Without a title the message becomes the top edge and takes the white rounded-top
            // background; with a title the title row carries the gray rounded top.
            if (title.equals(""))
            {
                mTvTitle.setVisibility(View.GONE);
                mTvMessage.setBackgroundResource(R.drawable.white_radius_top);
            }
            else
            {
                mTvTitle.setText(title);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setBackgroundResource(R.drawable.gray_radius_top);
            }

            mLinParent.setVisibility(View.VISIBLE);
            mTvNegative.setText(negativeText);
            mTvPositive.setText(positiveText);

            // The buttons do not dismiss the dialog themselves; the listener receives the dialog
            // and must call dismiss if it wants that.
            mTvNegative.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            mTvPositive.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            mEtPhone.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    textWatcher.afterTextChanged(s);
                }
            });
            mTvMessage.setText(message);

            // The cast requires mLinContent to sit directly in a RelativeLayout in
            // change_phone_dialog_layout, otherwise a ClassCastException is thrown.
            RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
            mLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (screenHeight != 0)
            {
                // Multiplying before dividing keeps integer precision: screenHeight 1920 gives
                // 769600 / 1334 = 576 pixels.
                mLp.height = screenHeight * 401 / 1334;
            }
            else
            {
                mLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mLinContent.setLayoutParams(mLp);


            // Setting the content after all views are configured makes the prepared layout the
            // dialog's content.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
