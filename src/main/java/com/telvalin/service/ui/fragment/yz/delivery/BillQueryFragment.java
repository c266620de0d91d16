/*
 * Lets the user pick a settled car and a return month, then fetches that car's bills and shows
 * each bill as a page in a view pager with a row of round tabs. onStart requests the settled cars.
 * Clicking the plate label builds a picker from those cars, and getPickViewBackBody maps the
 * chosen plate back to carId; the month picker feeds getDate, which stores confirmMonth. The query
 * button sends the bill request only when both carId and confirmMonth are set, and its callback
 * refills billList and rebuilds the pages through initVehicle. The network callbacks hand their UI
 * work to the UI thread through mContext.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.ListBillsCallback;
import com.telvalin.service.net.yz.callback.ListSettledCarsCallback;
import com.telvalin.service.net.yz.model.ListBillsResponse;
import com.telvalin.service.net.yz.model.ListSettledCarsResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillQueryFragment extends BaseFragment implements PickerCallback,TabSelectorListener{

    @BindView(R.id.mTvQuerySeetlement)
    TextView mTvQuerySeetlement;
    @BindView(R.id.mViewPagerBillquery)
    ViewPager mViewPagerBillquery;
    @BindView(R.id.mRecyclerViewRoundBillquery)
    RecyclerView mRecyclerViewRoundBillquery;
    @BindView(R.id.mTvTabTitleBillquery)
    TextView mTvTabTitleBillquery;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvAlsoTime)
    TextView mTvAlsoTime;

    Unbinder unbinder;

    private FragmentStatePageAdapter mPageAdapter;
    /**
     * Pages for the pager, one BillQueryPagerFragment per bill. initVehicle clears and refills
     * this list in place and never replaces it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private RoundTabAdapter mRoundTabAdapter;

    //车牌号列表
    private List<ListSettledCarsResponse.DataBean.CarMiniInfosBean> carMiniInfos = new ArrayList<>();
    private String[] plateNumberArray;//储存车牌号的数组

    private List<ListBillsResponse.DataBean.BillListBean> billList = new ArrayList<>();

    /**
     * This stays 0 until a plate is picked, and the query button treats 0 as no car chosen.
     */
    private int carId;//车ID
    /**
     * Null until a date is picked; the query needs it to be non-empty.
     */
    private String confirmMonth;//确认月

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so that onDestroyView can clear the bound views and their
        // click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billquery;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        // This fragment is given to the page-change listener, and onPageSelected below moves the
        // round tab highlight to the given position.
        mViewPagerBillquery.setOnPageChangeListener(PageChangeUtils.createListener(this,0));
    }

    public void setScrollViewStatus(boolean status) {
        // Returning true consumes every touch, so the scroll view cannot scroll. For example, with
        // 0 pages status is false and touches are swallowed; with 3 pages status is true and
        // touches pass through.
        mScrollView.setOnTouchListener((view, motionEvent) -> {
            return status ? false : true;
        });
        // with no pages, scroll back to the top
        if(fragmentList.size() == 0)
            mScrollView.scrollTo(0,0);
    }

    @Override
    protected void launchNetwork() {
        super.launchNetwork();
    }

    @Override
    public void onStart() {
        super.onStart();
        mContext.showWaitingDialog();
        // This runs on every start, so returning to the fragment reloads the car list, while the
        // chosen carId and month are kept.
        ServiceApiClient.getInstance().querySettledCars(listSettledCarsListener);
    }

    private void initVehicle() {
        // Old pages are dropped first so a new query replaces the earlier result instead of adding
        // to it; an empty billList leaves no pages.
        fragmentList.clear();
        for(ListBillsResponse.DataBean.BillListBean billList : billList){
            BillQueryPagerFragment billQueryPagerFragment = new BillQueryPagerFragment();
            Bundle bundle = new Bundle();
            // Each page receives its bill under the key "data", which putSerializable requires to
            // be a Serializable object.
            bundle.putSerializable("data",billList);
            billQueryPagerFragment.setArguments(bundle);
            fragmentList.add(billQueryPagerFragment);
        }

        // A new pager adapter is made for each query, on the child fragment manager because the
        // pages live inside this fragment.
        mPageAdapter = new FragmentStatePageAdapter(getChildFragmentManager(),fragmentList);
        mViewPagerBillquery.setAdapter(mPageAdapter);

        // The tab adapter is created and attached only once. Later queries just reset its
        // selection to the first tab and refresh it, relying on fragmentList being refilled in
        // place.
        if(mRoundTabAdapter == null){
            mRoundTabAdapter = new RoundTabAdapter(R.layout.adapter_round_tab_item,fragmentList);
            mRecyclerViewRoundBillquery.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
            mRoundTabAdapter.bindToRecyclerView(mRecyclerViewRoundBillquery);
        }else {
            mRoundTabAdapter.setPosition(0);
            mRoundTabAdapter.notifyDataSetChanged();
        }
        // The tabs appear only with two or more pages, and the pager only with at least one. For
        // example, 1 bill shows the pager with no tabs, while 0 bills hides both and locks the
        // scroll view.
        mTvTabTitleBillquery.setVisibility(fragmentList.size() > 1 ?View.VISIBLE : View.GONE);
        mRecyclerViewRoundBillquery.setVisibility(fragmentList.size() > 1 ?View.VISIBLE : View.GONE);
        mViewPagerBillquery.setVisibility(fragmentList.size() == 0 ? View.GONE : View.VISIBLE);
        setScrollViewStatus(fragmentList.size() > 0 ? true : false);
    }

    @Override
    public void onPageSelected(int position,int state) {
        mRoundTabAdapter.setPosition(position);
    }

    @OnClick({R.id.mTvQuerySeetlement,R.id.mTvAlsoTime,R.id.mTvPlateNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvQuerySeetlement:
                // The bill query is sent only when both a car and a month have been chosen;
                // otherwise the user only gets an error toast.
                if(carId != 0 && !TextUtils.isEmpty(confirmMonth)){
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().queryBills(3, carId,confirmMonth, listBillsListener);
                }else
                    mContext.showErrorToast("请选择查询条件");
                break;
            case R.id.mTvAlsoTime:
                CommonUtils.showDateTimePicker("还车验收时间",getActivity(),1, this);
                break;
            case R.id.mTvPlateNumber:
                if(carMiniInfos.size() == 0){
                    mContext.showErrorToast("暂无车牌");
                }else {
                    // The array is rebuilt from carMiniInfos on every click, so picker positions
                    // match list indexes at that moment; getPickViewBackBody relies on this.
                    plateNumberArray = new String[carMiniInfos.size()];
                    for(int i = 0 ; i < carMiniInfos.size() ; i++){
                        plateNumberArray[i] = carMiniInfos.get(i).getPlateNumber();
                    }
                    CommonUtils.showOptionsPicker(getActivity(), "选择车牌", plateNumberArray,0,this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getDate(Date date, int type) {
        // Only the month of the picked date is kept, for both the query and the label, and the
        // type argument is ignored.
        confirmMonth = CommonUtils.formatMonth(date);
        mTvAlsoTime.setText(confirmMonth);
    }


    @Override
    public void getPickViewBackBody(String choseContent, int type) {
        // The chosen text is matched against the array to find its index in carMiniInfos. The loop
        // does not stop at a match, so if plates repeat the last one wins; if nothing matches,
        // carId keeps its previous value.
        for (int i = 0 ; i < plateNumberArray.length ; i++){
            if(choseContent.equals(plateNumberArray[i])){
                carId = carMiniInfos.get(i).getCarId();
            }
        }
        mTvPlateNumber.setText(choseContent);
    }

    ListSettledCarsCallback listSettledCarsListener = new ListSettledCarsCallback() {
        @Override
        public void onSuccess(ListSettledCarsResponse listSettledCarsResponse) {
            mContext.runOnUiThread(()->{
                mContext.dismissWaitingDialog();
                carMiniInfos.clear();
                // The car list is replaced as a whole, so a plate picker opened later shows only
                // the new cars.
                carMiniInfos.addAll(listSettledCarsResponse.getData().getCarMiniInfos());
            });
        }

        @Override
        public void onFailure(int errCode, String msg) {
            mContext.runOnUiThread(()->{
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(msg);
            });
        }
    };

    ListBillsCallback listBillsListener = new ListBillsCallback() {
        @Override
        public void onSuccess(ListBillsResponse listBillsResponse) {
            mContext.runOnUiThread(()->{
                mContext.dismissWaitingDialog();
                billList.clear();
                billList.addAll(listBillsResponse.getData().getBillList());
                // initVehicle runs for every result. An empty result clears the previous pages
                // and also shows a toast.
                if(billList.size()>0){
                        initVehicle();
                }else{
                    initVehicle();
                    mContext.showErrorToast("暂无记录");
                }
            });
        }

        @Override
        public void onFailure(int errCode, String msg) {
            mContext.runOnUiThread(()->{
                // On failure billList and the pages are left as they were.
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(msg);
            });
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; the unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
