/*
 * A horizontal tab strip built on a RecyclerView with a horizontal LinearLayoutManager bound to
 * CustomTabLayoutAdapter over tabList. setTabArray refills that list in place and notifies the
 * adapter, while the click listener and the selected position are handed straight to the adapter.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.CustomTabLayoutAdapter;
import com.telvalin.service.listener.CustomTabSelectorListener;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends FrameLayout {

    private CustomTabLayoutAdapter mAdapter;
    private List<String> tabList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private int tabCount;

    public CustomTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads index 0 of the AddPhotoView styleable, defaulting to 0, and recycles the array
        // before inflating.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddPhotoView);
        tabCount = a.getInteger(0, 0);
        a.recycle();
        initView(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, this, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        //设置水平滑动
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        //初始化adapter
        mAdapter = new CustomTabLayoutAdapter(R.layout.adapter_custom_tab_layout_item, tabList);
        //设置Adapter
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * An empty array clears every tab; a null array throws when its length is read.
     */
    public void setTabArray(String[] tabArr) {
        tabList.clear();
        //根据数组设置tab数量
        for (int i = 0; i < tabArr.length; i++) {
            tabList.add(tabArr[i]);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setCustomTabSelectorListener(CustomTabSelectorListener listener) {
        mAdapter.setTabClick(listener);
    }

    public void setTabSelected(int position) {
        mAdapter.setPosition(position);
    }
}
