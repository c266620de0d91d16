/*
 * Builds a themed dialog with a title, one text field and two text buttons. Callers set the title
 * through the Builder constructor and the button texts and listeners through the setters, then
 * call create(), which inflates the layout and wires the button clicks to those listeners.
 * getText() and getEditText() read the field that create() looks up, so they only work after
 * create().
 */
package com.telvalin.service.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class EditDialog extends Dialog {
    public EditDialog(Context context) {
        super(context);
    }

    /**
     * The constructor create() uses; it passes R.style.Dialog as the theme.
     */
    public EditDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds title, button texts and listeners until create() copies them into the inflated views;
     * later setter calls do not affect a dialog already created.
     */
    public static class Builder {
        private Context context;
        private EditText editText;
        private String message = "";
        private DialogInterface.OnClickListener positiveListener;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private String negativeText;

        public Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        /**
         * Returns the field's text with surrounding whitespace trimmed, so "  ab " gives "ab" and
         * "   " gives "". editText is null until create() has run.
         */
        public String getText() {
            return TextUtils.isEmpty(editText.getText().toString().trim()) ? "" : editText.getText().toString().trim();
        }

        /**
         * Returns null if create() has not been called yet.
         */
        public EditText getEditText() {
            return editText;
        }

        public EditDialog.Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public EditDialog.Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and replaces editText, so getText() afterwards reads the
         * field of the newest dialog.
         */
        public EditDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final EditDialog dialog = new EditDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.edit_dialog_layout, null);
            dialog.addContentView(layout, new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT,
                    DrawerLayout.LayoutParams.WRAP_CONTENT));
            TextView mTvTitle = (TextView) layout.findViewById(R.id.mTvTitle);
            LinearLayout mLinParent = (LinearLayout) layout.findViewById(R.id.mLinParent);
            TextView mTvPositive = (TextView) layout.findViewById(R.id.mTvPositive);
            TextView mTvNegative = (TextView) layout.findViewById(R.id.mTvNegative);
            // Assigned here and not in the constructor, which is why getText() depends on
            // create().
            editText = (EditText) layout.findViewById(R.id.mEtNote);
            LinearLayout mLinContent = (LinearLayout) layout.findViewById(R.id.mLinContent);

            mTvTitle.setText(message);
            mLinParent.setVisibility(View.VISIBLE);
            mTvNegative.setText(negativeText);
            mTvPositive.setText(positiveText);
            // Neither handler dismisses the dialog; a listener that wants it closed must call
            // dismiss() on the dialog it is given. The listeners are called without a null check,
            // so set both buttons before create().
            mTvNegative.setOnClickListener(view -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            mTvPositive.setOnClickListener(view -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            // The cast needs mLinContent's parent in edit_dialog_layout to be a RelativeLayout;
            // any other parent makes this throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLinContent.setLayoutParams(layoutParams);
            // Sets the inflated layout as the content of the returned dialog; the caller still has
            // to call show().
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
