/*
 * Shows the settlement totals as a paged list, filtered by a two-tab contract state, and lets the
 * user open a chat from a row. initView builds the adapter over contractInfoList and starts
 * loadFirst, which replaces the list with the first page. The adapter's load-more callback then
 * calls loadMore, which appends further pages. Tapping a tab changes contractState and runs
 * loadFirst again. loadGeneration ties each page reply to the list it was requested for. All list
 * and adapter changes are posted to the UI thread, because the network callbacks may arrive on
 * another thread.
 */
package com.telvalin.service.ui.activity.yz;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalin.service.R;
import com.telvalin.service.callback.ContractListCallback;
import com.telvalin.service.adapter.yz.EarningsTotalAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.ContractListSettlementInfo;
import com.telvalin.service.im.listener.ChatStarter;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.utils.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

import uikit.api.NimUIKit;

/**
 * 结算合计
 */
public class EarningsTotalActivity extends BaseActivity implements ChatStarter {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mImVehicleLeft)
    ImageView mImVehicleLeft;
    @BindView(R.id.mTvLeft)
    TextView mTvLeft;
    @BindView(R.id.mRelSelectLeft)
    RelativeLayout mRelSelectLeft;
    @BindView(R.id.mImVehicleRight)
    ImageView mImVehicleRight;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.mRelSelectRight)
    RelativeLayout mRelSelectRight;

    /**
     * Built in initView over contractInfoList; the list is afterwards only changed in place, and
     * each change is followed by a notify or load-more call on this adapter.
     */
    private EarningsTotalAdapter mAdapter;
    /**
     * Starts true so the first load-more request goes out; each page reply then overwrites it with
     * the server's flag, and loadMore sends no request while it is false.
     */
    private boolean hasMore = true;
    /**
     * Defaults to 0 (left tab) and is only set to 0 or 1 by the tab clicks; every list query sends
     * it, and the adapter is told of every change.
     */
    private int contractState;
    private List<ContractListSettlementInfo> contractInfoList = new ArrayList<>();
    /**
     * This is raised by every loadFirst so page replies requested for an earlier list are dropped.
     */
    private int loadGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_total);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.earnings_total);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new EarningsTotalAdapter(R.layout.earnings_total_list_item, contractInfoList, this);
        // Set before binding, so the first rows drawn already use the initial state.
        mAdapter.setContractState(contractState);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The first page is requested before the load-more listener is attached; the reply is
        // applied on the UI thread later, so loadMore cannot run ahead of it.
        loadFirst();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // Turns load-more off while the rows do not fill the screen; loadFirst repeats this once
        // real data has arrived.
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Fetches page one for the current contractState and replaces the whole list; used at start
     * and on every tab switch.
     */
    private void loadFirst() {
        // Bumping the generation before the request means any loadMore still in flight sees a
        // mismatch and drops its reply.
        loadGeneration++;
        showWaitingDialog();
        ServiceApiClient.getInstance().querySettlementList(contractState, new ContractListCallback() {
            @Override
            public void onSuccess(int errcode, final boolean hasMore, final ArrayList<ContractListSettlementInfo> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        EarningsTotalActivity.this.hasMore = hasMore;
                        // Clearing before adding makes a tab switch replace the old tab's rows
                        // rather than append to them; a null response leaves the list empty.
                        contractInfoList.clear();
                        if (response != null) {
                            contractInfoList.addAll(response);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Resets the adapter's load-more footer, which may still be in a loading
                        // or ended state from the previous tab.
                        mAdapter.loadMoreComplete();
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Appends the next page for the current contractState; when hasMore is already false it only
     * marks the footer as ended.
     */
    private void loadMore() {
        if (hasMore) {
            // Captured now so the reply can tell whether loadFirst has run since. Example: a page
            // request is sent at generation 1, the user switches tab (generation 2), and the old
            // page then returns; 1 != 2, so it is not mixed into the new tab's list.
            final int generation = loadGeneration;
            ServiceApiClient.getInstance().fetchSettlementList(contractState, new ContractListCallback() {
                @Override
                public void onSuccess(int errcode, final boolean hasMore, final ArrayList<ContractListSettlementInfo> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != loadGeneration) {
                                return;
                            }
                            // The server's flag from this page decides whether another load-more
                            // will send a request.
                            EarningsTotalActivity.this.hasMore = hasMore;
                            if (response != null) {
                                contractInfoList.addAll(response);
                                mAdapter.notifyDataSetChanged();
                            }
                            // loadMoreComplete keeps the footer ready for another page;
                            // loadMoreEnd shows the end state and stops further requests.
                            if (hasMore) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final int code, final String errorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != loadGeneration) {
                                return;
                            }
                            // After a failed page no more pages are requested until loadFirst
                            // reads a fresh flag from the server.
                            hasMore = false;
                            showErrorToast(errorMessage);
                            mAdapter.loadMoreFail();
                        }
                    });
                }
            });
        } else {
            // Reached when the previous reply said there are no more pages.
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * The back arrow closes the screen. Each tab sets contractState, updates the adapter and the
     * tab visuals, and reloads from page one.
     */
    @OnClick({R.id.title_back, R.id.mRelSelectLeft, R.id.mRelSelectRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mRelSelectLeft:
                contractState = 0;
                mAdapter.setContractState(contractState);
                // Passes the new state so the helper can redraw both tabs' icons and texts as
                // selected or not.
                FragmentSwitcher.updateSelection(mImVehicleLeft, mImVehicleRight, mTvLeft, mTvRight, contractState);
                loadFirst();
                break;
            case R.id.mRelSelectRight:
                contractState = 1;
                mAdapter.setContractState(contractState);
                FragmentSwitcher.updateSelection(mImVehicleLeft, mImVehicleRight, mTvLeft, mTvRight, contractState);
                loadFirst();
                break;
        }
    }

    /**
     * Called from list rows. An empty or null account shows the fixed offline message and sends no
     * request. Otherwise the chat status is queried, and a P2P session opens only when the reply
     * carries data.
     */
    @Override
    public void imClickStartChat(String account) {
        if (TextUtils.isEmpty(account)) {
            showErrorToast("对方不在线");
        } else {
            showWaitingDialog();
            ServiceApiClient.getInstance().queryChatStatus(account, new ChatStatusCallback() {
                @Override
                public void getChatStatusSuccess(GetChatStatusResponse response) {
                    runOnUiThread(() -> {
                        dismissWaitingDialog();
                        // A successful reply with null data just closes the dialog and opens no
                        // session.
                        if (response.getData() != null) {
                            GetChatStatusResponse.DataBean dataBean = response.getData();
                            NimUIKit.startP2PSession(EarningsTotalActivity.this, account, dataBean);
                        }
                    });

                }

                @Override
                public void getChatStatusFailed(int errorcode, String errormsg) {
                    runOnUiThread(() -> {
                        dismissWaitingDialog();
                        showErrorToast(errormsg);
                    });
                }
            });
        }
    }
}
