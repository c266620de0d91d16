/*
 * A dialog for reviewing a contract, built through the nested Builder from a message, a title, a
 * package type and a price. create() inflates the layout, labels the package type and prefills an
 * editable price field. It also shows or hides the title and wires either a single neutral button
 * or the negative and positive pair to the builder's listeners. After create() the caller reads
 * the edited price through getPrice or getPriceEditText, because the edit field only exists once
 * create() has run.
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

//审核合约dialog
public class AuditContractDialog extends Dialog {

    public AuditContractDialog(Context context) {
        super(context);
    }

    public AuditContractDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Compared with "" in create(). An empty title hides the title bar and gives the message
         * the rounded blue-free top background instead, so the title must be non-null.
         */
        private String title = "";
        private String message;

        private String positiveText;//积极的
        private String negativeText;//消极
        private String neutralText;//中性
        /**
         * When this is 0 the content area wraps its content. Otherwise create() sets the content
         * height from this value.
         */
        private int screenHeight;//屏幕高度

        private DialogInterface.OnClickListener positiveListener;//积极的监听
        private DialogInterface.OnClickListener negativeListener;//消极的监听
        private DialogInterface.OnClickListener neutralListener;//中性监听

        private int packageType;
        private String price;

        private EditText priceEditText;

        /**
         * price must be non-null, because create() reads its length to place the cursor.
         */
        public Builder(Context context, String message, String title, int packageType, String price) {
            this.context = context;
            this.message = message;
            this.title = title;
            this.packageType = packageType;
            this.price = price;
        }

        /**
         * Returns the trimmed text of the price field, so " 120 " gives "120". It only works after
         * create(), which assigns priceEditText.
         */
        public String getPrice() {
            return TextUtils.isEmpty(priceEditText.getText().toString().trim())
                    ? "" : priceEditText.getText().toString().trim();
        }

        public EditText getPriceEditText() {
            return priceEditText;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AuditContractDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog supplies the dialog's theme.
            final AuditContractDialog dialog = new AuditContractDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.audit_contract_dialog_layout, null);
            dialog.addContentView(layout, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleTv = (TextView) layout.findViewById(R.id.mTvTitle);
            TextView messageTv = (TextView) layout.findViewById(R.id.mTvMessage);
            LinearLayout linParent = (LinearLayout) layout.findViewById(R.id.mLinParent);
            TextView positiveTv = (TextView) layout.findViewById(R.id.mTvPositive);
            TextView negativeTv = (TextView) layout.findViewById(R.id.mTvNegative);
            TextView neutralTv = (TextView) layout.findViewById(R.id.mTvNeutral);
            LinearLayout linContent = (LinearLayout) layout.findViewById(R.id.mLinContent);

            priceEditText = (EditText) layout.findViewById(R.id.mEtPrice);//租赁价格
            // packageType values 1 to 5 choose the one-day, three-day, seven-day, monthly and
            // quarterly labels. Any other value, including 0, falls through to the half-year
            // label.
            final TextView tvPackageType = (TextView) layout.findViewById(R.id.mTvPackageType);//套餐类型

            //设置数据
            tvPackageType.setText(packageType == 1 ? "单日套餐(元/日)" :
                    packageType == 2 ? "叁日套餐(元/日)" :
                            packageType == 3 ? "七日套餐(元/日)" :
                                    packageType == 4 ? "单月套餐(元/月)" :
                                            packageType == 5 ? "季度套餐(元/月)" : "半年套餐(元/月)");
            priceEditText.setText(price);
            // Places the cursor after the prefilled price, so "300" puts it at index 3 and typing
            // appends to the end.
            priceEditText.setSelection(price.length());

            if (title.equals("")) {
                titleTv.setVisibility(View.GONE);
                messageTv.setBackgroundResource(R.drawable.white_radius_top);
            } else {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setBackgroundResource(R.drawable.blue_radius_top);
            }

            //三个按钮的情况
            if (neutralListener != null) {
                neutralTv.setVisibility(View.VISIBLE);
                neutralTv.setText(neutralText);
                linParent.setVisibility(View.GONE);
                neutralTv.setOnClickListener(v -> neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL));
            } else { //两个按钮的情况
                linParent.setVisibility(View.VISIBLE);
                negativeTv.setText(negativeText);
                positiveTv.setText(positiveText);
                // In the two-button case both listeners are called without a null check, so both
                // setPositiveButton and setNegativeButton need listeners before create(). No click
                // handler here dismisses the dialog; that is left to the listener.
                negativeTv.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                positiveTv.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));

            }
            //设置内容
            messageTv.setText(message);

            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) linContent.getLayoutParams();
            contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (screenHeight != 0) {
                // Gives the content area a 401/1334 share of the screen height. Multiplying before
                // dividing keeps integer precision: 1334 gives 401, and 1920 gives 577.
                contentParams.height = screenHeight * 401 / 1334;
            } else {
                contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            linContent.setLayoutParams(contentParams);

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
