/*
 * Presents two string lists, named left and right, each with its own title and body text, inside
 * an inflated layout. initView builds one adapter per side over a private backing list. The
 * setRecyclerViewAdapter methods refill those lists, or show a padded message when given nothing.
 * An item tap records the position in that side's adapter and reports it, with LEFT or RIGHT, to
 * the listener set through setCustomVehicleManagerViewListener. selectedRecyclerView lets the
 * caller move the selection from outside.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomVehicleManagerListener;
import com.telvalin.service.adapter.yz.SettlementManagerRecyclerAdapter;
import com.telvalin.service.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SettlementManagerView extends FrameLayout implements View.OnClickListener {

    private View view;

    /**
     * Side codes passed to the listener and to selectedRecyclerView; only these two values are
     * compared against.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private CustomVehicleManagerListener settlementManagerViewListener;
    private TextView mTvLeftTitle;
    private TextView mTvLeftBody;
    private TextView mTvRightTitle;
    private TextView mTvRightBody;
    private RecyclerView mRecyclerViewLeft;
    private RecyclerView mRecyclerViewRight;
    private SettlementManagerRecyclerAdapter mAdapterLeft;
    private SettlementManagerRecyclerAdapter mAdapterRight;
    /**
     * Never reassigned. The refill methods clear and add into these lists, then call
     * notifyDataSetChanged on the adapter that was built over them.
     */
    private List<String> mListLeft = new ArrayList<>();
    private List<String> mListRight = new ArrayList<>();

    public SettlementManagerView(Context context) {
        super(context);
        initView(context);
    }

    public SettlementManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true the layout is added under this FrameLayout and this view is
        // returned, so the lookups below search the inflated children.
        view = LayoutInflater.from(context).inflate(R.layout.settlement_manager_view, this, true);

        mRecyclerViewLeft = view.findViewById(R.id.mRecyclerViewLeft);
        mRecyclerViewRight = view.findViewById(R.id.mRecyclerViewRight);
        mTvLeftBody = view.findViewById(R.id.mTvLeftBody);
        mTvLeftTitle = view.findViewById(R.id.mTvLeftTitle);
        mTvRightBody = view.findViewById(R.id.mTvRightBody);
        mTvRightTitle = view.findViewById(R.id.mTvRightTitle);

        mAdapterLeft = new SettlementManagerRecyclerAdapter(R.layout.adapter_settlement_manager_recycler, mListLeft);
        mAdapterRight = new SettlementManagerRecyclerAdapter(R.layout.adapter_settlement_manager_recycler, mListRight);

        mRecyclerViewLeft.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerViewRight.setLayoutManager(new WrapContentLinearLayoutManager(context));

        mAdapterLeft.bindToRecyclerView(mRecyclerViewLeft);
        mAdapterRight.bindToRecyclerView(mRecyclerViewRight);

        // The listener is called without a null check, so setCustomVehicleManagerViewListener must
        // run before the user can tap an item. The lambda's view parameter shadows the field of
        // the same name.
        mAdapterLeft.setOnItemClickListener((adapter, view, position) -> {
            mAdapterLeft.setPosition(position);
            settlementManagerViewListener.onRecyclerViewItemClick(position, SettlementManagerView.LEFT);
        });
        mAdapterRight.setOnItemClickListener((adapter, view, position) -> {
            mAdapterRight.setPosition(position);
            settlementManagerViewListener.onRecyclerViewItemClick(position, SettlementManagerView.RIGHT);
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 给控件设置监听器
     */
    public void setCustomVehicleManagerViewListener(CustomVehicleManagerListener settlementManagerViewListener) {
        this.settlementManagerViewListener = settlementManagerViewListener;
    }

    public void setTitle(String titleLeft, String titleRight) {
        mTvLeftTitle.setText(titleLeft);
        mTvRightTitle.setText(titleRight);
    }

    public void setBody(String bodyLeft, String bodyRight) {
        mTvLeftBody.setText(bodyLeft);
        mTvRightBody.setText(bodyRight);

    }

    public void setLeftBody(String bodyLeft) {
        mTvLeftBody.setText(bodyLeft);
    }

    public void setRightBody(String bodyRight) {
        mTvRightBody.setText(bodyRight);

    }

    public void setTitleyAndBody(String titleLeft, String titleRight, String bodyLeft, String bodyRight) {
        mTvLeftTitle.setText(titleLeft);
        mTvRightTitle.setText(titleRight);
        mTvLeftBody.setText(bodyLeft);
        mTvRightBody.setText(bodyRight);
    }

    /**
     * Always empties the left list first. A null or empty list installs a new TextView as the
     * adapter's empty view, padded 20dp from the top and showing e. Otherwise the items are copied
     * in with addAll, so later changes to the caller's list do not show here.
     */
    public void setRecyclerViewAdapterLeft(List<String> list,String e) {
        mListLeft.clear();

        if (list==null || list.size() == 0) {
            TextView textView = new TextView(getContext());
            textView.setPadding(0, DensityUtils.dpToPx(20.0F), 0, 0);
            textView.setText(e);
            mAdapterLeft.setEmptyView(textView);
            mAdapterLeft.notifyDataSetChanged();
        } else {
            mListLeft.addAll(list);
            mAdapterLeft.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as setRecyclerViewAdapterLeft, applied to the right list and its adapter.
     */
    public void setRecyclerViewAdapterRight(List<String> list,String e) {
        mListRight.clear();
        if (list==null || list.size() == 0) {
            TextView textView = new TextView(getContext());
            textView.setPadding(0, DensityUtils.dpToPx(20.0F), 0, 0);
            textView.setText(e);
            mAdapterRight.setEmptyView(textView);
            mAdapterRight.notifyDataSetChanged();
        } else {
        mListRight.addAll(list);
        mAdapterRight.notifyDataSetChanged();
        }

    }

    /**
     * left is a side code, not a flag. Both adapters get it as their type; only the adapter on
     * that side gets position, and the other gets -1. Example: selectedRecyclerView(RIGHT, 3)
     * gives the left adapter -1 and the right adapter 3. A code other than LEFT or RIGHT gives
     * both -1.
     */
    public void selectedRecyclerView(int left, int position) {
        mAdapterLeft.setType(left);
        mAdapterRight.setType(left);
        mAdapterLeft.setPosition(left == LEFT ? position : -1);
        mAdapterRight.setPosition(left == RIGHT ? position : -1);
    }
}
