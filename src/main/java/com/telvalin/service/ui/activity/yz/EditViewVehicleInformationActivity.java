/*
 * Shows one vehicle, identified by the car id from the launching intent, as four fragments in a
 * pager, with a tab strip that follows the pager position. The edit button switches the current
 * tab between viewing and editing. The first press locks paging and puts that tab's fragment into
 * edit mode. The second press asks that fragment to save. saveSuccess, the SaveSuccessListener
 * callback, then unlocks paging and turns edit mode off. Tab clicks are ignored while editing, so
 * the user stays on the edited tab. The submit button asks for confirmation and then sends a
 * business-status update for the car, closing the screen on success.
 */
package com.telvalin.service.ui.activity.yz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomTabSelectorListener;
import com.telvalin.service.listener.RequestCallback2;
import com.telvalin.service.listener.SaveSuccessListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentPageAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleBasicInformationFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleConfigFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleInsuranceFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehiclePackagePriceFragment;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.utils.PageChangeUtils;

import java.util.ArrayList;
import java.util.List;

public class EditViewVehicleInformationActivity extends BaseActivity implements SaveSuccessListener, TabSelectorListener, CustomTabSelectorListener {
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mCustomTabLayout)
    CustomTabLayout mCustomTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewpager mViewPager;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvEditVehicle)
    TextView mTvEditVehicle;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    /**
     * These are kept as fields so the edit button and saveSuccess can reach the fragment at a
     * given index. The order in which initView adds them to the pager list fixes that index: 0
     * basic information, 1 package price, 2 config, 3 insurance.
     */
    private EditViewVehicleBasicInformationFragment editViewVehicleBasicInformationFragment;
    private EditViewVehiclePackagePriceFragment editViewVehiclePackagePriceFragment;
    private EditViewVehicleConfigFragment editViewVehicleConfigFragment;
    private EditViewVehicleInsuranceFragment editViewVehicleInsuranceFragment;
    /**
     * Read from EXTRA_KEY_CARID in initView, and 0 when the extra is missing. It is passed to all
     * four fragments and to the status update.
     */
    private int carId;
    /**
     * Index of the shown page, kept current by onPageSelected and tabClick. It chooses which
     * fragment the edit button acts on.
     */
    private int tabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_view_vehicle_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("查看/编辑车辆");
        // Paging starts enabled, which is the non-editing state that onViewClicked tests to decide
        // between entering edit mode and saving.
        mViewPager.setPagingEnabled(true);
        carId = getIntent().getIntExtra("EXTRA_KEY_CARID", 0);
        editViewVehicleBasicInformationFragment = new EditViewVehicleBasicInformationFragment();
        editViewVehiclePackagePriceFragment = new EditViewVehiclePackagePriceFragment();
        editViewVehicleConfigFragment = new EditViewVehicleConfigFragment();
        editViewVehicleInsuranceFragment = new EditViewVehicleInsuranceFragment();
        // One Bundle instance is shared by all four fragments as their arguments, so each reads
        // the same EXTRA_KEY_CARID value.
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_KEY_CARID", carId);
        editViewVehicleBasicInformationFragment.setArguments(bundle);
        editViewVehiclePackagePriceFragment.setArguments(bundle);
        editViewVehicleConfigFragment.setArguments(bundle);
        editViewVehicleInsuranceFragment.setArguments(bundle);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(editViewVehicleBasicInformationFragment);
        fragmentList.add(editViewVehiclePackagePriceFragment);
        fragmentList.add(editViewVehicleConfigFragment);
        fragmentList.add(editViewVehicleInsuranceFragment);
        mCustomTabLayout.setCustomTabSelectorListener(this);
        mCustomTabLayout.setTabArray(getResources().getStringArray(R.array.vehicle_entry_tab_array));
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        // An offscreen limit of size minus one, 3 here, keeps all four pages alive, so no fragment
        // is torn down when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.setAdapter(pageAdapter);
        // The listener is built around this activity. Its onPageSelected keeps tabPosition and the
        // tab strip in step with swipes.
        mViewPager.setOnPageChangeListener(PageChangeUtils.createListener(this, 0));
    }

    @OnClick({R.id.mLinBack, R.id.mTvEditVehicle, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvEditVehicle:
                // Enabled paging doubles as the "not editing" flag. For example, on tab 2 the
                // first press sets the text to save, locks paging and calls setIsEdit(true) on the
                // config fragment. Because paging is then false, the next press calls that
                // fragment's save() instead.
                boolean pagingEnabled = mViewPager.isPagingEnabled();
                switch (tabPosition) {
                    case 0:
                        if (pagingEnabled) {
                            mTvEditVehicle.setText("保存");
                            mViewPager.setPagingEnabled(false);
                            editViewVehicleBasicInformationFragment.setIsEdit(true);
                        } else {
                            editViewVehicleBasicInformationFragment.save();
                        }
                        break;
                    case 1:
                        if (pagingEnabled) {
                            mTvEditVehicle.setText("保存");
                            mViewPager.setPagingEnabled(false);
                            editViewVehiclePackagePriceFragment.setIsEdit(true);
                        } else {
                            editViewVehiclePackagePriceFragment.save();
                        }
                        break;
                    case 2:
                        if (pagingEnabled) {
                            mTvEditVehicle.setText("保存");
                            mViewPager.setPagingEnabled(false);
                            editViewVehicleConfigFragment.setIsEdit(true);
                        } else {
                            editViewVehicleConfigFragment.save();
                        }
                        break;
                    case 3:
                        if (pagingEnabled) {
                            mTvEditVehicle.setText("保存");
                            mViewPager.setPagingEnabled(false);
                            editViewVehicleInsuranceFragment.setIsEdit(true);
                        } else {
                            editViewVehicleInsuranceFragment.save();
                        }
                        break;
                }
                break;
            case R.id.mTvSubmit:
                theShelves();
                break;
        }
    }

    @Override
    public void saveSuccess(int tabPosition) {
        mViewPager.setPagingEnabled(true);
        mTvEditVehicle.setText("编辑车辆信息");
        switch (tabPosition) {
            case 0:
                editViewVehicleBasicInformationFragment.setIsEdit(false);
                break;
            case 1:
                editViewVehiclePackagePriceFragment.setIsEdit(false);
                break;
            case 2:
                editViewVehicleConfigFragment.setIsEdit(false);
                break;
            case 3:
                editViewVehicleInsuranceFragment.setIsEdit(false);
                break;
        }
    }

    @Override
    public void onPageSelected(int position, int type) {
        tabPosition = position;
        mCustomTabLayout.setTabSelected(position);
    }

    @Override
    public void tabClick(int tabPosition) {
        if (mViewPager.isPagingEnabled()) {
            this.tabPosition = tabPosition;
            mViewPager.setCurrentItem(tabPosition);
        }
    }

    /**
     * 上架车辆
     */
    private void theShelves() {
        // Nothing is sent until the user confirms. The positive button closes the dialog, shows a
        // waiting dialog and calls updateVehicleBusinessStatus with carId and the fixed values 1
        // and 2.
        PublicDialog.Builder builder = new PublicDialog.Builder(this,
                "您的车辆即将向客户展示出租，请您再次确保车辆信息准确无误！", "提示");
        builder.setPositiveButton(getString(R.string.common_make_sure), (dialog, which) -> {
            dialog.dismiss();
            showWaitingDialog();
            ServiceApiClient.getInstance().updateVehicleBusinessStatus(carId, 1, 2, new RequestCallback2() {
                @Override
                public void onSuccess() {
                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise. This lets the toast, the dialog dismissal and finish
                    // work from whichever thread delivers the callback.
                    runOnUiThread(() -> {
                        showSuccessToast("上架成功");
                        dismissWaitingDialog();
                        finish();
                    });
                }

                @Override
                public void onError(int code, String message) {
                    // On failure the screen stays open and the server's message is shown as given.
                    // The user can then confirm again.
                    runOnUiThread(() -> {
                        dismissWaitingDialog();
                        showErrorToast(message);
                    });
                }
            });
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the inherited vehicleInformationIsEdit flag when this screen is destroyed.
        vehicleInformationIsEdit = false;
    }
}
