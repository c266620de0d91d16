/*
 * Shows the shop screen: counts of held and leasable vehicles and plates in a manager widget, a
 * scrolling broadcast ticker, and a list of contracts. Each onResume calls loadData, which queries
 * the shop and then either fetches contracts or shows the empty page; broadcasts load only while
 * none are held. Network callbacks hop to the UI thread and null-check bound views, because the
 * unbind in onDestroyView clears them. A delete goes from the manager widget's delete listener
 * through a confirm dialog to the delete request, then reloads the shop data. The make-money entry
 * opens its activity only when authenticationStatus equals 2.
 */
package com.telvalin.service.ui.fragment.yg;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.CommodityDeleteListener;
import com.telvalin.service.adapter.yg.YGContractAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yg.callback.DeleteCommodityCallback;
import com.telvalin.service.net.yg.callback.ListBroadCastsCallback;
import com.telvalin.service.net.yg.callback.ListContractsCallback;
import com.telvalin.service.net.yg.callback.QueryShopCallback;
import com.telvalin.service.net.yg.model.DeleteCommodityResponse;
import com.telvalin.service.net.yg.model.ListBroadCastsResponse;
import com.telvalin.service.net.yg.model.ListContractsResponse;
import com.telvalin.service.net.yg.model.QueryShopResponse;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.yg.MakeToMoneyActivity;
import com.telvalin.service.ui.view.CityPicker;
import com.telvalin.service.ui.view.ManagerView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.TipView;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

public class YGFragment extends BaseFragment implements CommodityDeleteListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerScrollView)
    ScrollView mRecyclerScrollView;
    @BindView(R.id.mTipView)
    TipView mTipView;
    @BindView(R.id.mManagerView)
    ManagerView mManagerView;
    @BindView(R.id.mIvBroadcast)
    ImageView mIvBroadcast;
    @BindView(R.id.mRelToMakeMoney)
    RelativeLayout mRelToMakeMoney;
    @BindView(R.id.mTvMakeMoneyCity)
    TextView mTvMakeMoneyCity;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
    Unbinder unbinder;

    /**
     * Handed to the adapter in initData and afterwards only cleared and refilled in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<ListContractsResponse.DataBean.ContractListBean> contractList = new ArrayList<>();
    private YGContractAdapter ygContractAdapter;
    /**
     * Only ever appended to, never cleared, so once it holds entries onResume stops requesting
     * broadcasts.
     */
    private List<CityPicker> broadCastList = new ArrayList<>();

    //认证状态
    private int authenticationStatus;

    /**
     * Can overwrite the value read from the arguments in initData; only the value 2 unlocks the
     * make-money screen in onViewClicked.
     */
    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yg;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created with contractList and bound to the RecyclerView; nested scrolling
        // is turned off so scrolling is handled by the enclosing mRecyclerScrollView.
        ygContractAdapter = new YGContractAdapter(R.layout.yg_contract_list_item, contractList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        ygContractAdapter.bindToRecyclerView(mRecyclerView);
        YQJUtils.enableScrollViewOverscroll(mRecyclerScrollView);

        // Bundle.getInt yields 0 when the key is absent, which the click handler treats as not
        // authenticated.
        authenticationStatus = getArguments().getInt("authenticationStatus");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class returns the inflated view, so the @BindView fields
        // are null before this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the broadcast image focusable in touch mode and gives it focus; the same step runs
        // on resume, on hide or show and on visibility hint changes, and is skipped while views
        // are not bound.
        if (mIvBroadcast != null) {
            mIvBroadcast.setFocusableInTouchMode(true);
            mIvBroadcast.requestFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIvBroadcast != null) {
            mIvBroadcast.setFocusableInTouchMode(true);
            mIvBroadcast.requestFocus();
        }
        if (mTvMakeMoneyCity != null) {
            // The city is read from UserSession on every resume, so a city changed elsewhere shows
            // when the user returns.
            mTvMakeMoneyCity.setText("帮我在·" + UserSession.getInstance().getCity() + "·赚钱");
        }
        loadData();
        // Broadcasts load only while broadCastList is empty; if an earlier response added nothing,
        // the next resume tries again.
        if (broadCastList.size() == 0){
            loadBroadCast();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mIvBroadcast != null) {
            mIvBroadcast.setFocusableInTouchMode(true);
            mIvBroadcast.requestFocus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView has bound the views, hence the null
        // check.
        if (mIvBroadcast != null) {
            mIvBroadcast.setFocusableInTouchMode(true);
            mIvBroadcast.requestFocus();
        }
    }

    @OnClick({R.id.mIvBroadcast, R.id.mRelToMakeMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelToMakeMoney:
                // Any status other than 2, including the default 0, shows a toast and sends the
                // user to AuthenticationActivity instead.
                if (authenticationStatus == 2) {
                    startActivity(new Intent(getActivity(), MakeToMoneyActivity.class));
                } else {
                    mContext.showErrorToast("请先实名认证");
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                }
                break;
            // Clicks on mIvBroadcast reach this case and do nothing.
            default:
                break;
        }
    }

    //加载数据
    private void loadData() {
        // The waiting dialog is dismissed in both callbacks, including when the response or its
        // data is null.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryShop(new QueryShopCallback() {
            @Override
            public void onSuccess(final QueryShopResponse t) {
                // Callbacks may arrive off the main thread, so all view and list work is posted to
                // the UI thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        // mManagerView is null once the view is unbound, so a late response
                        // updates nothing.
                        if (t != null && t.getData() != null && mManagerView != null) {
                            QueryShopResponse.DataBean dataBean = t.getData();
                            int hasPlates = dataBean.getHasPlates();
                            int hasVehicles = dataBean.getHasVehicles();
                            int leasePlates = dataBean.getLeasePlates();
                            int leaseVehicles = dataBean.getLeaseVehicles();
                            // Both progress values are fixed at 50; the leasable and the held
                            // counts are each passed as vehicles first, then plates, even though
                            // plates are read first.
                            mManagerView.setProgressLeft(50);
                            mManagerView.setProgressRight(50);
                            mManagerView.setCanAdd(leaseVehicles, leasePlates);
                            mManagerView.setHaveToAdd(hasVehicles, hasPlates);
                            // Registers this fragment, through its delete method, as the widget's
                            // delete listener on each successful load.
                            mManagerView.setDeleteListener(YGFragment.this);
                            // Contracts are requested only when the shop has at least one plate or
                            // vehicle. Otherwise contractList is cleared and the empty view is set.
                            if (hasPlates > 0 || hasVehicles > 0) {
                                //查询合同
                                loadListContracts();
                            }else {
                                // For example hasPlates 0 and hasVehicles 0 lands here, while
                                // hasPlates 0 and hasVehicles 1 fetches contracts instead.
                                contractList.clear();
                                ygContractAdapter.notifyDataSetChanged();
                                //空页面
                                ygContractAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.yg_empty_view,null));
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int error_code, final String msg) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        mContext.showErrorToast(msg);
                    }
                });
            }
        });
    }

    //广播
    private void loadBroadCast() {
        // Failures only show a toast; broadCastList stays empty, so the next onResume requests
        // again.
        ServiceApiClient.getInstance().queryBroadcasts(new ListBroadCastsCallback() {
            @Override
            public void onSuccess(final ListBroadCastsResponse response) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops when the view was unbound before the response arrived.
                        if (mTipView == null) {
                            return;
                        }
                        if (response.getData() != null) {
                            List<String> commodityVehicleTypeList = response.getData().getCommodityVehicleTypeList();
                            List<String> customerPhoneNumberList = response.getData().getCustomerPhoneNumberList();
                            // Entries are built only when both lists have equal length, pairing
                            // the i-th vehicle type with the i-th phone number; for example 3 and
                            // 3 items give 3 entries, while 3 and 2 items add none.
                            if (commodityVehicleTypeList.size() == customerPhoneNumberList.size()) {
                                for (int i = 0; i < commodityVehicleTypeList.size(); i++) {
                                    broadCastList.add(new CityPicker(null,new CityPicker.CityItem(commodityVehicleTypeList.get(i),customerPhoneNumberList.get(i))));
                                }
                                // The ticker is made visible only when at least one entry exists.
                                if (broadCastList.size() > 0){
                                    mTipView.setVisibility(View.VISIBLE);
                                    mTipView.setTipList(broadCastList);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int error_code, final String msg) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.showErrorToast(msg);
                    }
                });
            }
        });
    }

    @Override
    public void delete(final int leftOrRight) {
        // leftOrRight is passed unchanged to deleteCommodity once the user confirms; cancelling
        // just closes the dialog.
        PublicDialog.Builder builder = new PublicDialog.Builder(getActivity(), "是否删除该商品", "提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                // The waiting dialog opened here is closed by the callbacks in deleteCommodity.
                mContext.showWaitingDialog();
                deleteCommodity(leftOrRight);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //删除商品
    private void deleteCommodity(int leftOrRight) {
        ServiceApiClient.getInstance().deleteCommodity(leftOrRight, new DeleteCommodityCallback() {
            @Override
            public void onSuccess(DeleteCommodityResponse t) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        mContext.showSuccessToast("删除成功");
                        // Reloading after a delete reopens the waiting dialog and refreshes both
                        // the manager counts and the contract list.
                        loadData();
                    }
                });
            }

            @Override
            public void onFailure(int error_code, final String msg) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        mContext.showErrorToast(msg);
                    }
                });
            }
        });
    }

    //加载合同列表
    private void loadListContracts(){
        //请求合同列表
        ServiceApiClient.getInstance().fetchContracts(new ListContractsCallback() {
            @Override
            public void onSuccess(final ListContractsResponse response) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With data present the list is replaced wholesale; with null data only
                        // the empty layout is installed and any earlier contracts stay in
                        // contractList.
                        if (response.getData() != null) {
                            contractList.clear();
                            contractList.addAll(response.getData().getContractList());
                            ygContractAdapter.notifyDataSetChanged();
                        }else {
                            //空页面
                            ygContractAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.yg_empty_view,null));
                        }
                    }
                });
            }

            @Override
            public void onFailure(int error_code, final String message) {
                // A failed fetch shows no toast and leaves contractList as it was; only the empty
                // layout is installed.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //空页面
                        ygContractAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.yg_empty_view,null));
                    }
                });
            }
        });
    }

}
