/*
 * Builds a two-button settlement prompt dialog from a theme, a layout resource, a type code and
 * four text lines. The caller fills the builder through its constructor and the two button
 * setters, then calls create(). create() inflates the layout and writes the texts. It colours the
 * title, the positive button and the prompt icon by type, and routes both button taps to the
 * stored listeners. The dialog class itself adds nothing beyond the themed constructor.
 */
package com.telvalin.service.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class SettlementDialog extends Dialog {

    public SettlementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects every value create() needs. Nothing reaches a view until create() runs, so the
     * setters may come in any order but must all come before create().
     */
    public static class SettlementDialogBuilder {
        private Context context;
        private String positiveText, negativeText, line1, line2, line3, line4;
        private int type;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public SettlementDialogBuilder(Context context, int type, String line1, String line2, String line3, String line4) {
            this.context = context;
            this.type = type;
            this.line1 = line1;
            this.line2 = line2;
            this.line3 = line3;
            this.line4 = line4;
        }

        /**
         * Returning this lets calls chain, e.g. new
         * SettlementDialogBuilder(...).setPositiveButton(...).setNegativeButton(...).create().
         */
        public SettlementDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public SettlementDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog, so one builder can produce
         * several dialogs.
         */
        public SettlementDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SettlementDialog dialog = new SettlementDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.settlement_dialog_layout, null);
            dialog.addContentView(layout, new DrawerLayout.LayoutParams(
                    DrawerLayout.LayoutParams.FILL_PARENT,
                    DrawerLayout.LayoutParams.WRAP_CONTENT));

            TextView mTvTitle = layout.findViewById(R.id.mTvTitle);
            TextView mTvString1 = layout.findViewById(R.id.mTvString1);
            TextView mTvString2 = layout.findViewById(R.id.mTvString2);
            TextView mTvString3 = layout.findViewById(R.id.mTvString3);
            TextView mTvString4 = layout.findViewById(R.id.mTvString4);
            ImageView mIvPrompt = layout.findViewById(R.id.mIvPrompt);
            TextView mTvPositive = layout.findViewById(R.id.mTvPositive);
            TextView mTvNegative = layout.findViewById(R.id.mTvNegative);
            LinearLayout mLinContent = layout.findViewById(R.id.mLinContent);
            // A tap only calls the stored listener with the dialog and the button constant; the
            // dialog is not dismissed here, so the listener must do that. Both button setters must
            // have been called first, since the listener is invoked without a null check.
            mTvNegative.setOnClickListener(v -> {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });
            mTvPositive.setOnClickListener(v -> {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });

            // type 1 selects the first fixed title; any other value, such as 0 or 2, selects the
            // second.
            mTvTitle.setText(type == 1 ? "账单客户需补缴" : "账单可退还客户");
            mTvPositive.setText(positiveText);
            mTvNegative.setText(negativeText);
            mTvString1.setText(line1);
            mTvString2.setText(line2);
            mTvString3.setText(line3);
            mTvString4.setText(line4);

            // Same rule as the title: type 1 gives the red background, text colour and icon tint,
            // and every other type gives the yellow ones, so the three always match.
            mTvTitle.setBackgroundResource(type == 1 ? R.drawable.red_radius_top : R.drawable.yellow_radius_top);
            mTvPositive.setTextColor(type == 1 ? context.getResources().getColor(R.color.draw_red) : context.getResources().getColor(R.color.draw_yellow));
            mIvPrompt.setColorFilter(type == 1 ? context.getResources().getColor(R.color.draw_red) : context.getResources().getColor(R.color.draw_yellow));

            // The cast requires mLinContent's parent in the layout to be a RelativeLayout. The
            // content block is then stretched to full width and sized to its text.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mLinContent.setLayoutParams(params);

            dialog.setContentView(layout);
            return dialog;
        }
    }

}
