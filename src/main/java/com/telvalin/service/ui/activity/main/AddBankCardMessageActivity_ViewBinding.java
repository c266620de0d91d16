/*
 * Binds the activity's views by id and wires their click handling, then releases both in unbind.
 * The constructor looks up each required view in source and stores it on the target. For the seven
 * views listed in the activity's @OnClick, it also keeps its own reference and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind works only once: it clears the
 * target's view fields, detaches those listeners and drops the kept references.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class AddBankCardMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private AddBankCardMessageActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can remove the listeners after
     * the target's fields are cleared.
     */
    private View mTvBackView;
    private View mTvBindView;
    private View mIvBindBankCardScanButtonView;
    private View mRelCheckSupportBankView;
    private View mEtBindBankNameView;
    private View mEtCityView;
    private View mLinEnterpriseParentView;

    public AddBankCardMessageActivity_ViewBinding(AddBankCardMessageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the id and casts the view to the given class; the string
        // names the field in its error message when the view is missing.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);

        View view;
        // Clickable views are looked up and then cast, so the same View is both stored on the
        // target and given the listener.
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        mTvBackView = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession and passes the
        // rest to onViewClicked, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mTvBind, "field 'mTvBind' and method 'onViewClicked'");
        target.mTvBind = Utils.castView(view, R.id.mTvBind, "field 'mTvBind'", TextView.class);
        mTvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mIvAuthenticationState = Utils.findRequiredViewAsType(source, R.id.mIvAuthenticationState, "field 'mIvAuthenticationState'", ImageView.class);
        target.mTvUserIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mTvUserIdCardNumber, "field 'mTvUserIdCardNumber'", TextView.class);


        view = Utils.findRequiredView(source, R.id.mIvBindBankCardScanButton, "field 'mIvBindBankCardScanButton' and method 'onViewClicked'");
        target.mIvBindBankCardScanButton = Utils.castView(view, R.id.mIvBindBankCardScanButton, "field 'mIvBindBankCardScanButton'", ImageView.class);
        mIvBindBankCardScanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Fields without a click handler need no kept reference.
        target.mEtBindBankCardNumber = Utils.findRequiredViewAsType(source, R.id.mEtBindBankCardNumber, "field 'mEtBindBankCardNumber'", EditText.class);

        view = Utils.findRequiredView(source, R.id.mRelCheckSupportBank, "field 'mRelCheckSupportBank' and method 'onViewClicked'");
        target.mRelCheckSupportBank = Utils.castView(view, R.id.mRelCheckSupportBank, "field 'mRelCheckSupportBank'", RelativeLayout.class);
        mRelCheckSupportBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mEtBindBankName, "field 'mEtBindBankName' and method 'onViewClicked'");
        target.mEtBindBankName = Utils.castView(view, R.id.mEtBindBankName, "field 'mEtBindBankName'", EditText.class);
        mEtBindBankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvNotSupportBankTips = Utils.findRequiredViewAsType(source, R.id.mTvNotSupportBankTips, "field 'mTvNotSupportBankTips'", TextView.class);
        target.mEtBindBankUserName = Utils.findRequiredViewAsType(source, R.id.mEtBindBankUserName, "field 'mEtBindBankUserName'", EditText.class);
        target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.mRbPersonal, "field 'mRbPersonal'", RadioButton.class);
        target.mRbEnterprise = Utils.findRequiredViewAsType(source, R.id.mRbEnterprise, "field 'mRbEnterprise'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRelCityList = Utils.findRequiredViewAsType(source, R.id.mRelCityList, "field 'mRelCityList'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.mEtCity, "field 'mEtCity' and method 'onViewClicked'");
        target.mEtCity = Utils.castView(view, R.id.mEtCity, "field 'mEtCity'", EditText.class);
        mEtCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mLinEnterpriseParent, "field 'mLinEnterpriseParent' and method 'onViewClicked'");
        target.mLinEnterpriseParent = Utils.castView(view, R.id.mLinEnterpriseParent, "field 'mLinEnterpriseParent'", LinearLayout.class);
        mLinEnterpriseParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mEtBindBankMessage = Utils.findRequiredViewAsType(source, R.id.mEtBindBankMessage, "field 'mEtBindBankMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBankCardMessageActivity target = this.target;
        // A second call throws, because the first call nulls target just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity holds no views after unbind.
        target.titleBack = null;
        target.titleCenterText = null;

        target.mTvBack = null;
        target.mTvBind = null;
        target.mTvUserName = null;
        target.mIvAuthenticationState = null;
        target.mTvUserIdCardNumber = null;
        target.mIvBindBankCardScanButton = null;
        target.mEtBindBankCardNumber = null;
        target.mRelCheckSupportBank = null;
        target.mEtBindBankName = null;
        target.mTvNotSupportBankTips = null;
        target.mEtBindBankUserName = null;
        target.mRbPersonal = null;
        target.mRbEnterprise = null;
        target.mRadioGroup = null;
        target.mRelCityList = null;
        target.mEtCity = null;
        target.mLinEnterpriseParent = null;
        target.mEtBindBankMessage = null;

        // Listeners are removed through the kept references because the target's fields are
        // already null at this point.
        mTvBackView.setOnClickListener(null);
        mTvBackView = null;

        mTvBindView.setOnClickListener(null);
        mTvBindView = null;

        mIvBindBankCardScanButtonView.setOnClickListener(null);
        mIvBindBankCardScanButtonView = null;

        mRelCheckSupportBankView.setOnClickListener(null);
        mRelCheckSupportBankView = null;

        mEtBindBankNameView.setOnClickListener(null);
        mEtBindBankNameView = null;

        mEtCityView.setOnClickListener(null);
        mEtCityView = null;

        mLinEnterpriseParentView.setOnClickListener(null);
        mLinEnterpriseParentView = null;
    }
}
