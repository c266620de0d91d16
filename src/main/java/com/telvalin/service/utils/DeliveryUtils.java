/*
 * Turns delivery-overview, arrangement and contract-management responses into the lists and pager
 * pages the delivery screens show. buildContractTypeModel filters the contract types, and the
 * index list it returns is what buildVehicleModels later uses to map a left-list position back to
 * the response. Vehicle and contract lists become VehicleModel lists, or one pager fragment per
 * item carrying its bean as a Bundle argument. setupPagerAdapter and setupRoundTabs then attach
 * those fragments to a ViewPager and its dot row.
 */
package com.telvalin.service.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.listener.LineListener;
import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.fragment.yz.contractmanager.ContractPagerFragment;
import com.telvalin.service.ui.fragment.yz.delivery.DeliveryPagerFragment;
import com.telvalin.service.ui.fragment.yz.delivery.LinePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 排车、还车、合约管理页：左侧套餐/合约列表、右侧车辆转盘，以及下方按车辆或合约分页的卡片
 */
public class DeliveryUtils {

    public static List<String> emptyStringList() {
        return new ArrayList<>();
    }

    /**
     * 左侧列表：有合约的套餐类型，如 "日租(2)"；list2 是它们在 types 中的下标
     */
    public static ListModel buildContractTypeModel(List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> types) {
        List<String> titles = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        // Types with a contract count of zero or less are skipped, so titles and indexes stay
        // parallel: for types A, B, C with counts 2, 0, 3, titles are "A(2)" and "C(3)" and
        // indexes are [0, 2].
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getContractNumber() > 0) {
                titles.add(types.get(i).getTitle() + "(" + types.get(i).getContractNumber() + ")");
                indexes.add(i);
            }
        }
        return new ListModel(titles, indexes);
    }

    /**
     * 左侧第 position 项套餐下的车辆
     */
    public static List<VehicleModel> buildVehicleModels(List<String> titles, List<Integer> indexes,
                                                        List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> types,
                                                        int position) {
        List<VehicleModel> vehicles = new ArrayList<>();
        // Position indexes the filtered left list, not types. An out-of-range position, including
        // any position when indexes is empty, yields an empty list instead of an exception.
        if (position < 0 || position >= indexes.size()) {
            return vehicles;
        }
        // The stored index maps back to the original type: with indexes [0, 2], position 1 reads
        // types.get(2).
        List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean.ContractVehicleListBean> list =
                types.get(indexes.get(position)).getContractVehicleList();
        // A type whose vehicle list is null gives an empty result, and only the car id and plate
        // number are kept.
        if (list != null) {
            for (GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean.ContractVehicleListBean vehicle : list) {
                vehicles.add(new VehicleModel(vehicle.getCarId(), vehicle.getPlateNumber()));
            }
        }
        return vehicles;
    }

    /**
     * 可排的库存车辆
     */
    public static List<VehicleModel> toVehicleModels(List<GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean> list) {
        List<VehicleModel> vehicles = new ArrayList<>();
        for (GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean vehicle : list) {
            vehicles.add(new VehicleModel(vehicle.getCarId(), vehicle.getPlateNumber()));
        }
        return vehicles;
    }

    /**
     * 交车合约中的车辆
     */
    public static List<VehicleModel> toDeliveryVehicleModels(List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> contracts) {
        List<VehicleModel> vehicles = new ArrayList<>();
        for (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean contract : contracts) {
            // Contracts without car info are skipped, so the result can be shorter than contracts
            // and its positions may not line up with them.
            if (contract.getRentContractCarInfo() != null) {
                vehicles.add(new VehicleModel(contract.getRentContractCarInfo().getCarId(),
                        contract.getRentContractCarInfo().getPlateNumber()));
            }
        }
        return vehicles;
    }

    /**
     * 每辆转盘上的车一页车辆卡片（参数 "vehicle"）
     */
    public static List<Fragment> buildLineFragments(List<VehicleModel> vehicles,
                                                    List<GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean> details) {
        List<Fragment> fragments = new ArrayList<>();
        // Pages follow the order of vehicles, not details. Each vehicle takes the first detail
        // with the same car id, because break ends the search. A vehicle with no matching detail
        // gets no page, so there can be fewer pages than vehicles.
        for (VehicleModel vehicle : vehicles) {
            for (GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean detail : details) {
                if (detail.getCarId() == vehicle.getCarId()) {
                    Bundle args = new Bundle();
                    // Passing the bean as an argument rather than through a setter lets the
                    // fragment manager recreate the page with its data.
                    args.putSerializable("vehicle", detail);
                    LinePagerFragment fragment = new LinePagerFragment();
                    fragment.setArguments(args);
                    fragments.add(fragment);
                    break;
                }
            }
        }
        return fragments;
    }

    /**
     * 每份待排合约一页（参数 "contract"），点排车回到 listener
     */
    public static List<Fragment> buildDeliveryFragments(List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> contracts,
                                                        LineListener listener) {
        List<Fragment> fragments = new ArrayList<>();
        // There is one page per contract, in list order and with no filtering, and every page
        // shares the same listener.
        for (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean contract : contracts) {
            Bundle args = new Bundle();
            args.putSerializable("contract", contract);
            DeliveryPagerFragment fragment = new DeliveryPagerFragment();
            fragment.setArguments(args);
            // The listener is handed over by a method call, not through the Bundle, so it is not
            // part of the saved arguments.
            fragment.setLineListener(listener);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * 合约概览的标题
     */
    public static List<String> extractTitles(List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean> overviews) {
        List<String> titles = new ArrayList<>();
        for (GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean overview : overviews) {
            titles.add(overview.getTitle());
        }
        return titles;
    }

    /**
     * 所选概览项（overviewPosition）中所选用户（userPosition）的合约，每份一页（参数 "contract"、"tabPosition"）
     */
    public static List<Fragment> filterContractFragments(List<GetContractManagementListResponse.DataBean.RentContractManagementListBean> contracts,
                                                         List<Fragment> fragments,
                                                         List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean> overviews,
                                                         int overviewPosition, int userPosition, int tabPosition) {
        // The caller's list is cleared and refilled in place, and that same list is returned, so
        // other holders of it see the new pages.
        fragments.clear();
        // Both positions must be valid indexes into overviews and into that overview's user list.
        // Only the chosen user's id is used for filtering.
        int userId = overviews.get(overviewPosition).getContractUserList().get(userPosition).getUserId();
        for (GetContractManagementListResponse.DataBean.RentContractManagementListBean contract : contracts) {
            // Contracts of other users are dropped, and tabPosition is copied unchanged into every
            // page's arguments.
            if (contract.getUserId() == userId) {
                Bundle args = new Bundle();
                args.putSerializable("contract", contract);
                args.putInt("tabPosition", tabPosition);
                ContractPagerFragment fragment = new ContractPagerFragment();
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * 用这些页新建 ViewPager 的适配器（传入的旧适配器作废）
     */
    public static void setupPagerAdapter(ViewPager viewPager, List<Fragment> fragments, FragmentStatePageAdapter oldAdapter,
                                         FragmentManager manager) {
        // A new adapter is built over the given fragment list on every call, replacing whatever
        // the ViewPager had.
        viewPager.setAdapter(new FragmentStatePageAdapter(manager, fragments));
    }

    /**
     * 页下方的圆点：第一次时建好，之后回到第一页
     */
    public static RoundTabAdapter setupRoundTabs(RecyclerView recyclerView, RoundTabAdapter adapter, List<Fragment> fragments,
                                                 FragmentActivity activity) {
        // The first call, with a null adapter, creates the adapter over fragments, gives the
        // RecyclerView a horizontal layout and binds it. Later calls pass the adapter no new
        // fragments and only reset the selected dot to 0, so callers must keep the returned
        // adapter and pass it back.
        if (adapter == null) {
            adapter = new RoundTabAdapter(R.layout.adapter_round_tab_item, fragments);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            adapter.bindToRecyclerView(recyclerView);
        } else {
            adapter.setPosition(0);
        }
        return adapter;
    }
}
