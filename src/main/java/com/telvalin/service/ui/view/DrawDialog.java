/*
 * Shows a confirmation dialog about a compensation amount in two looks chosen by type. Type 1 uses
 * withdrawal wording with a red header and red accents. Any other value uses wording about giving
 * up the customer, in yellow. The Builder collects the context, type, price, button texts and
 * listeners. create() inflates the layout, fills it, wires each button to its listener with the
 * dialog and the matching DialogInterface constant, and returns the dialog unshown for the caller
 * to show. The buttons do not dismiss the dialog themselves; the listeners must do it.
 */
package com.telvalin.service.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class DrawDialog extends Dialog {
    public DrawDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        private Context context;
        private OnClickListener positiveListener,negativeListener;
        private String positiveText,negativeText;
        private int type;
        private String price;

        /**
         * type selects the wording and colours, and only the value 1 is treated specially. price
         * is shown verbatim as text.
         */
        public Builder(Context context,int type,String price) {
            this.context = context;
            this.type = type;
            this.price = price;
        }
        /**
         * Set the Dialog positive button
         */
        public Builder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }
        /**
         * Set the Dialog negative button
         */
        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }
        public DrawDialog create(){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // instantiate the dialog with the custom Theme
            final DrawDialog dialog = new DrawDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.draw_dialog_layout, null);
            dialog.addContentView(layout, new DrawerLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView mTvTitle = layout.findViewById(R.id.mTvTitle);
            TextView mTvTitle2 = layout.findViewById(R.id.mTvTitle2);
            TextView mTvTitle3 = layout.findViewById(R.id.mTvTitle3);
            TextView mTvPrice = layout.findViewById(R.id.mTvPrice);
            TextView mTvMessage = layout.findViewById(R.id.mTvMessage);
            ImageView mIvPrompt = layout.findViewById(R.id.mIvPrompt);
            LinearLayout mLinParent = layout.findViewById(R.id.mLinParent);
            TextView mTvPositive = layout.findViewById(R.id.mTvPositive);
            TextView mTvNegative = layout.findViewById(R.id.mTvNegative);
            LinearLayout mLinContent = layout.findViewById(R.id.mLinContent);
            mLinParent.setVisibility(View.VISIBLE);
            // Both handlers call their listener with no null check, so setPositiveButton and
            // setNegativeButton must both be called before the user can click.
            mTvNegative.setOnClickListener(v -> {
                negativeListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
            });
            mTvPositive.setOnClickListener(v -> {
                positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
            });
            // Every text below switches on the same type test, so type 1 and all other values each
            // produce one consistent set of wording.
            mTvMessage.setText(type == 1 ? "请关注您的到账信息" : "您可以选择放弃客户再付赔偿，平台将自动拉黑该用户");
            mTvTitle.setText(type == 1 ? "赔偿提现" : "放弃客户再付赔偿");
            mTvTitle2.setText(type == 1 ? "确认要提现的赔偿金额" : "确认要放弃的赔偿金额");
            mTvTitle3.setText(type == 1 ? "保证金支付" : "放弃赔偿金额");
            mTvPositive.setText(positiveText);
            mTvNegative.setText(negativeText);
            mTvPrice.setText(price);
            // The header background, the positive button text colour and the prompt icon tint all
            // switch together between red and yellow.
            mTvTitle.setBackgroundResource(type == 1 ? R.drawable.red_radius_top : R.drawable.yellow_radius_top);
            mTvPositive.setTextColor(type == 1 ? context.getResources().getColor(R.color.draw_red) : context.getResources().getColor(R.color.draw_yellow));
            mIvPrompt.setColorFilter(type == 1 ? context.getResources().getColor(R.color.draw_red) : context.getResources().getColor(R.color.draw_yellow));
            // 设置内容布局的宽高
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLinContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLinContent.setLayoutParams(layoutParams);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
