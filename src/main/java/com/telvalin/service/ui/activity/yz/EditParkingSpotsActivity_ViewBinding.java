/*
 * Connects an EditParkingSpotsActivity to its layout. The constructor finds four views by id and
 * stores them in the activity's fields. Three of them, the back text, the complete text and the
 * address field, send their clicks through debounced listeners to the activity's single
 * onViewClicked handler. The name field gets no listener. The binding keeps its own references to
 * the three clickable views so that unbind can later detach their listeners, and unbind may run
 * only once.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class EditParkingSpotsActivity_ViewBinding implements Unbinder {
    private EditParkingSpotsActivity target;
    private View mTvBackView;
    private View mTvCompleteView;
    private View mEtAddressView;

    /**
     * Every lookup uses findRequiredView, so a layout without one of these ids fails here, when
     * the binding is built. The description string names the field and method, and it appears in
     * that error message.
     */
    public EditParkingSpotsActivity_ViewBinding(final EditParkingSpotsActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        this.mTvBackView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset has run on the
        // main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.mEditTextName, "field 'mEditTextName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvComplete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.mTvComplete, "field 'mTvComplete'", TextView.class);
        this.mTvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The address EditText also takes a click listener, so taps on the field go to
        // onViewClicked as well as focusing it.
        view = Utils.findRequiredView(source, R.id.mEtAddress, "field 'mEtAddress' and method 'onViewClicked'");
        target.mEtAddress = Utils.castView(view, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        this.mEtAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditParkingSpotsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a second unbind hits the exception above. The listeners
            // are then removed because the anonymous listeners capture the activity, and leaving
            // them on the views would keep the activity reachable.
            this.target = null;
            target.mTvBack = null;
            target.mEditTextName = null;
            target.mTvComplete = null;
            target.mEtAddress = null;
            this.mTvBackView.setOnClickListener(null);
            this.mTvBackView = null;
            this.mTvCompleteView.setOnClickListener(null);
            this.mTvCompleteView = null;
            this.mEtAddressView.setOnClickListener(null);
            this.mEtAddressView = null;
        }
    }
}
