/*
 * Polls the pending-task list while the tab is both resumed and not hidden and the stored
 * authentication status is 2. onResume, onPause, onHiddenChanged and onDestroyView start or stop
 * one main-thread Runnable, which sends a query and reposts itself. Each reply replaces the
 * contents of the list the adapter shares, and the adapter is then refreshed. The status comes
 * from the fragment arguments in initData and can be changed later by startQueryRentLiteTaskList.
 */
package com.telvalin.service.ui.fragment.yz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.YZShopsAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.QueryRentLiteTaskListCallback;
import com.telvalin.service.net.yz.model.QueryRentLiteTaskListResponse;
import com.telvalin.service.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云租（主界面第三个标签）：待办任务列表。实名认证通过（状态 2）后，页面显示期间立即并每隔
 * TASK_LIST_INTERVAL 查询一次；每项的"详情"由 YZShopsAdapter 按任务类型打开对应界面。
 */
public class YZShopsFragment extends BaseFragment {

    /**
     * 实名认证通过
     */
    private static final int AUTHENTICATED = 2;
    /**
     * The interval is 10 s, counted from when a query is sent rather than from its reply, so a
     * slow reply can overlap the next query.
     */
    private static final long TASK_LIST_INTERVAL = 10000;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    /**
     * 适配器持有同一个列表，只用 clear/addAll 更新
     */
    private List<QueryRentLiteTaskListResponse.DataBean> taskList = new ArrayList<>();
    private YZShopsAdapter mYZShopsAdapter;

    //认证状态
    private int authenticationStatus;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by stopPolling together with removeCallbacks. The Runnable checks it first, so once
     * polling is off it neither queries nor reposts.
     */
    private boolean polling;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yz_shops;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mYZShopsAdapter = new YZShopsAdapter(R.layout.adapter_yz_shops_list_item, taskList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mYZShopsAdapter.bindToRecyclerView(mRecyclerView);
        mYZShopsAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.yz_shops_empty_view, null));
    }

    @Override
    protected void initData() {
        super.initData();
        // 主界面建这一页时给的认证状态；之后由 startQueryRentLiteTaskList 更新
        if (getArguments() != null) {
            authenticationStatus = getArguments().getInt("authenticationStatus");
        }
    }

    /**
     * 主界面拿到用户信息、认证状态为 2 时调用：记下状态，页面正在显示时开始查询
     */
    public void startQueryRentLiteTaskList(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
        // 页面还没建好时 initData 会再读参数，参数里也记下新状态
        if (getArguments() != null) {
            getArguments().putInt("authenticationStatus", authenticationStatus);
        }
        // When the tab is not visible, only the status is recorded here; onResume or
        // onHiddenChanged starts polling later with that stored status.
        if (isResumed() && !isHidden()) {
            startPolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 回到这一页（如从任务界面返回）时立即刷新
        if (!isHidden()) {
            startPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 主界面切标签只是隐藏/显示，不走 onPause/onResume
        if (hidden) {
            stopPolling();
        } else if (isResumed()) {
            startPolling();
        }
    }

    /**
     * 立即查询一次，之后定时查询；未实名认证时不查
     */
    private void startPolling() {
        if (authenticationStatus != AUTHENTICATED) {
            return;
        }
        // Clearing first means that several start calls, from onResume, onHiddenChanged and
        // startQueryRentLiteTaskList, still leave a single chain of queries.
        stopPolling();
        polling = true;
        // The first run is queued with no delay, so a query goes out at once and each later one 10
        // s after the previous send.
        handler.post(taskListQuery);
    }

    private void stopPolling() {
        polling = false;
        handler.removeCallbacks(taskListQuery);
    }

    private final Runnable taskListQuery = new Runnable() {
        @Override
        public void run() {
            if (!polling) {
                return;
            }
            ServiceApiClient.getInstance().queryRentLiteTaskList(queryRentLiteTaskListListener);
            handler.postDelayed(this, TASK_LIST_INTERVAL);
        }
    };

    QueryRentLiteTaskListCallback queryRentLiteTaskListListener = new QueryRentLiteTaskListCallback() {
        @Override
        public void onSuccess(QueryRentLiteTaskListResponse response) {
            // List and adapter changes are made only through runOnUiThread.
            mContext.runOnUiThread(() -> {
                // 页面已销毁时丢掉结果
                if (mRecyclerView == null) {
                    return;
                }
                // A successful reply always replaces the list instead of merging. A null data
                // leaves the list empty, which shows the empty view.
                taskList.clear();
                if (response.getData() != null) {
                    taskList.addAll(response.getData());
                }
                mYZShopsAdapter.notifyDataSetChanged();
            });
        }

        // 定时查询的失败不提示，列表保持上次的内容
        @Override
        public void onFailure(int code, String message) {
            LogUtils.log("查询待办任务失败：" + message);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping before unbind keeps any queued run from querying for a destroyed view. Replies
        // still in flight are dropped by the mRecyclerView null check, because unbind nulls that
        // field.
        stopPolling();
        unbinder.unbind();
    }
}
