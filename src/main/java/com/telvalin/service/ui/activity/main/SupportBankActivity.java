/*
 * Lists the supported banks whose names arrive in the "bankNames" string-list extra, and shows an
 * empty layout when the adapter has no items. Tapping a row sends the chosen name back under the
 * "name" extra with result code BIND_BANK_RESULT, then closes the screen. The back button only
 * closes it.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.adapter.SupportBankListAdapter;
import com.telvalin.service.base.BaseActivity;

import java.util.ArrayList;

public class SupportBankActivity extends BaseActivity implements SupportBankListAdapter.OnItemClickListener {

    @BindView(R.id.support_bank_list)
    RecyclerView supportBankList;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenter;
    @BindView(R.id.mEditText)
    EditText mEditText;
    private ArrayList<String> bankNames;
    private ArrayList<String> bankNamesShow;

    private SupportBankListAdapter supportBankListAdapter;

    /**
     * Result code passed to setResult with the chosen bank, so a caller can tell a bank pick apart
     * from other results.
     */
    public static final int BIND_BANK_RESULT = 401;
    public static final int BIND_BANK_REQUEST = 402;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_bank);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        titleCenter.setText("支持银行");
        supportBankList.setLayoutManager(new LinearLayoutManager(this));

        // Both lists are read from the same extra: the adapter shows bankNamesShow, while
        // onItemClick takes the name from bankNames by position. The two lists must therefore stay
        // in the same order for a tapped row to map to the right name.
        bankNames = getIntent().getStringArrayListExtra("bankNames");

        bankNamesShow = getIntent().getStringArrayListExtra("bankNames");
        supportBankListAdapter = new SupportBankListAdapter(R.layout.support_bank_list_item, bankNamesShow);
        supportBankListAdapter.setOnItemClick(this);
        supportBankListAdapter.bindToRecyclerView(supportBankList);

        // The empty layout is inflated without a parent and then given to the adapter, which shows
        // it whenever it holds no items.
        supportBankListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.support_back_emtry_layout,null));
    }



    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes bankNames. For example, tapping the third row, at position 2,
        // returns bankNames.get(2) as the "name" extra.
        setResult(BIND_BANK_RESULT,new Intent().putExtra("name",bankNames.get(position)));
        finish();
    }

}
