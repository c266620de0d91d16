/*
 * Looks up the back image, title text, bank list and edit text inside the given source view and
 * stores them in SupportBankActivity's fields. Clicks on the back image are routed to the
 * activity's onViewClicked. The unbind method undoes all of this, and it can run only once.
 */
package com.telvalin.service.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class SupportBankActivity_ViewBinding implements Unbinder {
    private SupportBankActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View titleBackView;

    public SupportBankActivity_ViewBinding(final SupportBankActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // The listener is a debouncing listener, so repeated taps in quick succession are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenter'", TextView.class);
        target.supportBankList = Utils.findRequiredViewAsType(source, R.id.support_bank_list, "field 'supportBankList'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        SupportBankActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.supportBankList = null;
        target.mEditText = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
