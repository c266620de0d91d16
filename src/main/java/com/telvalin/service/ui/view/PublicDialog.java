/*
 * Builds a styled dialog that shows a message, an optional title, and either one neutral button or
 * a negative and positive button pair. Builder collects the texts and listeners through chained
 * setters. create then inflates the layout, decides which parts to show, and wires each button to
 * its listener, passing the dialog and the matching DialogInterface button constant. The button
 * handlers only call the listener, so closing the dialog is left to the listener.
 */
package com.telvalin.service.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

/**
 * 公用弹出框
 */
public class PublicDialog extends Dialog {

    public PublicDialog(Context context) {
        super(context);
    }

    public PublicDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private String title = "";
        private String neutralText;
        private OnClickListener neutralListener;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * When nonzero, create derives the content height from this value; when zero, the content
         * wraps.
         */
        private int screenHeight;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private Context context;

        /**
         * The title decides whether a title bar is shown; pass an empty string to hide it.
         */
        public Builder(Context context, String message, String title) {
            this.context = context;
            this.message = message;
            this.title = title;
        }

        /**
         * Setting a neutral listener switches create to the single-button layout, which hides the
         * positive and negative row and leaves its texts unset.
         */
        public PublicDialog.Builder setNeutralButton(String text, OnClickListener listener) {
            this.neutralText = text;
            neutralListener = listener;
            return this;
        }

        public PublicDialog.Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            positiveListener = listener;
            return this;
        }

        public PublicDialog.Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            negativeListener = listener;
            return this;
        }

        public PublicDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 自定义Dialog的样式
            final PublicDialog mDialog = new PublicDialog(context, R.style.Dialog);
            // 将布局填充进Dialog里
            View layout = inflater.inflate(R.layout.public_dialog_layout, null);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a
            // height that fits the content.
            mDialog.addContentView(layout, new DrawerLayout.LayoutParams(-1, -2));

            TextView mTvTitle = (TextView) layout.findViewById(R.id.mTvTitle);
            TextView mTvMessage = (TextView) layout.findViewById(R.id.mTvMessage);
            LinearLayout mLinParent = (LinearLayout) layout.findViewById(R.id.mLinParent);
            TextView mTvPositive = (TextView) layout.findViewById(R.id.mTvPositive);
            TextView mTvNegative = (TextView) layout.findViewById(R.id.mTvNegative);
            TextView mTvNeutral = (TextView) layout.findViewById(R.id.mTvNeutral);
            LinearLayout mLinContent=(LinearLayout)layout.findViewById(R.id.mLinContent);
            // With no title, the message view gets the white rounded-top background. With a title,
            // the title shows the text and carries the gray rounded-top background.
            if (title.equals("")) {
                mTvTitle.setVisibility(View.GONE);
                mTvMessage.setBackgroundResource(R.drawable.white_radius_top);
            } else {
                mTvTitle.setText(title);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setBackgroundResource(R.drawable.gray_radius_top);
            }
            // A non-null neutral listener picks the layout, regardless of its text. In the
            // two-button branch, the negative and positive handlers each call their listener on
            // click, so both listeners must be set.
            if (neutralListener != null) {
                mTvNeutral.setVisibility(View.VISIBLE);
                mTvNeutral.setText(neutralText);
                mLinParent.setVisibility(View.GONE);
                mTvNeutral.setOnClickListener(v -> {
                    neutralListener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
                });
            } else {
                mLinParent.setVisibility(View.VISIBLE);
                mTvNegative.setText(negativeText);
                mTvPositive.setText(positiveText);
                mTvNegative.setOnClickListener(v -> {
                    negativeListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                });
                mTvPositive.setOnClickListener(v -> {
                    positiveListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                });
            }
            mTvMessage.setText(message);
            // The cast requires mLinContent's parent in the inflated layout to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
            layoutParams.width = -1;
            // The height scales with screenHeight by 401/1334, and the multiplication comes first
            // so integer division does not lose precision. For example, a screenHeight of 1920
            // gives 769920 / 1334 = 577 pixels.
            if (screenHeight != 0) {
                layoutParams.height = 401 * screenHeight / 1334;
            } else {
                layoutParams.height = -2;
            }
            mLinContent.setLayoutParams(layoutParams);
            mDialog.setContentView(layout);
            return mDialog;
        }

    }
}
