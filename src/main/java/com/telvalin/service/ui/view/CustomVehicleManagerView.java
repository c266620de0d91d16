/*
 * Pairs a wheel picker, taken from a child CustomWheelView, with a list and two title/body label
 * pairs. Both widgets report to one CustomVehicleManagerViewListener. A wheel change calls
 * onWheelItemSelected with its index. A list tap first highlights the row through the adapter and
 * then calls onRecyclerViewItemClick. The list adapter is bound once to mList, and every update
 * clears and refills that same list before notifying. Wheel data is set separately through the
 * setWheelViewAdapter overloads, each of which maps its items to strings in order.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.CustomVehicleManagerRecyclerAdapter;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.ui.view.contrarywind.listener.OnItemSelectedListener;
import com.telvalin.service.ui.view.contrarywind.view.WheelView;
import com.telvalin.service.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomVehicleManagerView extends FrameLayout implements View.OnClickListener , BaseQuickAdapter.OnItemClickListener {
    private View view;
    private RecyclerView mRecyclerView;
    private CustomWheelView mCustomWheelView;
    private TextView mTvLeftTitle,mTvRightTitle,mTvLeftBody,mTvRightBody;
    private WheelView mWheelView;
    private CustomVehicleManagerRecyclerAdapter mAdapter;
    private CustomVehicleManagerViewListener customVehicleManagerViewListener;
    /**
     * This list instance is handed to the adapter at construction and then only mutated in place.
     * Assigning a new list here would detach it from the adapter.
     */
    private List<String> mList = new ArrayList<>();

    public CustomVehicleManagerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomVehicleManagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomVehicleManagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.custom_vehicle_manager_view, this, true);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mCustomWheelView = view.findViewById(R.id.mCustomWheelView);
        mTvLeftBody = view.findViewById(R.id.mTvLeftBody);
        mTvLeftTitle = view.findViewById(R.id.mTvLeftTitle);
        mTvRightBody = view.findViewById(R.id.mTvRightBody);
        mTvRightTitle = view.findViewById(R.id.mTvRightTitle);
        // The wheel comes from the CustomWheelView child, so the layout must contain that child
        // before the wheel is styled below.
        mWheelView = mCustomWheelView.getmWheelView();
        mAdapter = new CustomVehicleManagerRecyclerAdapter(R.layout.adapter_custom_vehicle_manager_recycler,mList);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mWheelView.setTextColorCenter(getResources().getColor(R.color.main_blue));
        mWheelView.setTextColorOut(getResources().getColor(R.color.main_text_color));
        mWheelView.setOnItemSelectedListener(onItemSelectedListener);
        // Text size is 5dp converted to pixels, and line spacing is doubled.
        mWheelView.setTextSize(DisplayUtils.dpToPx(5));
        mWheelView.setTypeface(Typeface.DEFAULT);
        mWheelView.setLineSpacingMultiplier(2f);
        mAdapter.setOnItemClickListener(this);
    }
    /**
     * Field initializers run after super() and before the rest of the constructor body. This
     * listener is therefore already non-null when initView registers it.
     */
    OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // The listener can be attached after construction, so a wheel change before then is
            // dropped.
            if (customVehicleManagerViewListener != null)customVehicleManagerViewListener.onWheelItemSelected(index);
        }
    };

    public WheelView getmWheelView() {
        return mWheelView;
    }

    @Override
    public void onClick(View v) {

    }
    //滚轮选中及列表点击回调
    public void setCustomVehicleManagerViewListener(CustomVehicleManagerViewListener customVehicleManagerViewListener) {
        this.customVehicleManagerViewListener = customVehicleManagerViewListener;
    }

    /**
     * The parameter mList shadows the field; this.mList is the adapter's list. Items are copied,
     * so later changes to the caller's list are not shown. For example, ["A","B"] shows two rows,
     * while null or empty shows a TextView padded 20dp at the top carrying emptyText as the
     * adapter's empty view.
     */
    public void setContent(CustomVehicleManagerViewListener customVehicleManagerViewListener , String leftTitle, String rightTitle, String leftBody, String rightBody, List<String> mList,String emptyText){
        this.customVehicleManagerViewListener = customVehicleManagerViewListener;
        mTvLeftTitle.setText(leftTitle);
        mTvRightTitle.setText(rightTitle);
        mTvLeftBody.setText(leftBody);
        mTvRightBody.setText(rightBody);
        this.mList.clear();
        if (mList == null || mList.size() == 0){
            TextView textView = new TextView(getContext());
            textView.setPadding(0, DisplayUtils.dpToPx(20),0,0);
            textView.setText(emptyText);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(textView);
        }else {
            this.mList.addAll(mList);
            mAdapter.notifyDataSetChanged();
        }
    }
    public void setTitle(String leftTitle, String rightTitle){
        mTvLeftTitle.setText(leftTitle);
        mTvRightTitle.setText(rightTitle);
    }
    public void setBody(String leftBody,String rightBody){
        mTvLeftBody.setText(leftBody);
        mTvRightBody.setText(rightBody);
    }

    public void setLeftBody(String leftBody) {
        mTvLeftBody.setText(leftBody);
    }

    public void setRightBody(String rightBody) {
        mTvRightBody.setText(rightBody);
    }

    public void setTitleyAndBody(String leftTitle, String rightTitle,String leftBody,String rightBody){
        mTvLeftTitle.setText(leftTitle);
        mTvRightTitle.setText(rightTitle);
        mTvLeftBody.setText(leftBody);
        mTvRightBody.setText(rightBody);
    }

    public void setWheelViewAdapter(List<String> adapter){
        mWheelView.setAdapter(new ArrayWheelAdapter<>(adapter));
    }
    /**
     * Shows plate numbers, so a wheel index reported to the listener matches a position in the
     * list passed here.
     */
    public void setWheelViewAdapter2(List<VehicleModel> adapter){
        List<String> sen = new ArrayList<>();
        for (VehicleModel vehicleModel : adapter){
            sen.add(vehicleModel.getPlateNumber());
        }
        mWheelView.setAdapter(new ArrayWheelAdapter<>(sen));
    }

    /**
     * Maps each user to its name in list order; userId is not used in the mapping.
     */
    public void setWheelViewAdapter(List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean.ContractUserListBean> contractUserList, int userId) {
        List<String> userListBean = new ArrayList<>();
        for (int i = 0; i < contractUserList.size(); i ++){
            userListBean.add(contractUserList.get(i).getUserName());
        }
        mWheelView.setAdapter(new ArrayWheelAdapter<>(userListBean));
    }

    /**
     * Same list refresh as in setContent, but the labels and the listener are left untouched.
     */
    public void setRecyclerViewAdapter(List<String> adapter,String emptyText){
        mList.clear();
        if (adapter == null || adapter.size() == 0){
            TextView textView = new TextView(getContext());
            textView.setPadding(0, DisplayUtils.dpToPx(20),0,0);
            textView.setText(emptyText);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(textView);
        }else {

            mList.addAll(adapter);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the tapped row before notifying, so the listener sees the row already
        // selected.
        mAdapter.setPosition(position);
        if (customVehicleManagerViewListener != null)customVehicleManagerViewListener.onRecyclerViewItemClick(position);
    }
    /**
     * Moves the row highlight without calling the listener.
     */
    public void setLeftSelecton(int position){
        mAdapter.setPosition(position);
    }
}
