/*
 * Shows the user's wallet: two balances, a withdrawable total and the bound bank card. The user
 * can add or delete the card and open one of two withdrawal screens. Each onStart shows a waiting
 * dialog and asks ServiceApiClient for wallet data. The listener's callbacks move to the UI
 * thread, fill in or hide the card views, and dismiss the dialog. Deleting goes through a
 * confirmation dialog and a second listener that returns the screen to its no-card state. Clicks
 * on five views all reach onViewClicked.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.callback.DeleteBankCardListener;
import com.telvalin.service.callback.WalletInfoListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.MyWalletInfo;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.activity.ys.YSBalanceDrawActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MyWalletActivity extends BaseActivity {

  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_center_text)
  TextView titleCenterText;
  @BindView(R.id.mRelAddBankCard)
  RelativeLayout mRelAddBankCard;
  @BindView(R.id.mRelAddBankCardLayout)
  RelativeLayout mRelAddBankCardLayout;
  @BindView(R.id.mRelBankCard)
  RelativeLayout mRelBankCard;
  @BindView(R.id.mImDeleteBankCard)
  ImageView mImDeleteBankCard;
  @BindView(R.id.mTvCanExtractAmount)
  TextView mTvCanExtractAmount;
  @BindView(R.id.mIvBindBankCardIcon)
  ImageView mIvBindBankCardIcon;
  //绑定银行卡的名称
  @BindView(R.id.mTvBindBankCardName)
  TextView mTvBindBankCardName;
  //绑定银行卡的类型
  @BindView(R.id.mTvBindBankCardType)
  TextView mTvBindBankCardType;
  //显示绑定银行卡的卡号
  @BindView(R.id.mTvBindBankCardNumber)
  TextView mTvBindBankCardNumber;
  //未绑定银行卡提示
  @BindView(R.id.mTvNotBind)
  TextView mTvNotBind;
  //车主余额
  @BindView(R.id.mTvYSBalance)
  TextView mTvYSBalance;
  @BindView(R.id.mTvYSDrawStatus)
  TextView mTvYSDrawStatus;
  @BindView(R.id.mImYSDrawStatus)
  ImageView mImYSDrawStatus;
  @BindView(R.id.mLinYSDrawStatus)
  LinearLayout mLinYSDrawStatus;

  //租车余额
  @BindView(R.id.mTvYZBalance)
  TextView mTvYZBalance;
  @BindView(R.id.mTvYZDrawStatus)
  TextView mTvYZDrawStatus;
  @BindView(R.id.mIvYZDrawStatus)
  ImageView mIvYZDrawStatus;
  @BindView(R.id.mLinYZDrawStatus)
  LinearLayout mLinYZDrawStatus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_wallet);
    // Must come after setContentView, because binding searches the layout that was just set.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    titleCenterText.setText(R.string.my_wallet);
  }

  /**
   * Querying here, not in onCreate, reloads the balances and card each time the screen becomes
   * visible again, such as on return from the add-card or withdrawal screens.
   */
  @Override
  protected void onStart() {
    super.onStart();
    // Dismissed by either callback of mWalletListener.
    showWaitingDialog();
    ServiceApiClient.getInstance().queryWallet(mWalletListener);
  }

  /**
   * Field initializers run at construction, so this listener exists before onStart first passes it
   * to queryWallet.
   */
  private WalletInfoListener mWalletListener = new WalletInfoListener() {
    @Override
    public void onWalletInfo(final MyWalletInfo pWalletInfo) {
      // Posts the view updates to the main thread, whichever thread delivers the response.
      runOnUiThread(() -> {
        // On a null result no views change, but the waiting dialog below is still dismissed.
        if (pWalletInfo != null) {
          MyWalletInfo.DataBean pWalletData = pWalletInfo.getData();
          BigDecimal mYSBalance = pWalletData.getLiftAmount();
          BigDecimal mYZBalance = pWalletData.getRentAmount();
          BigDecimal mCanExtract = pWalletData.getSumAmount();
          // The pattern forces two decimals: 12.5 shows as 12.50 and 3 as 3.00. 1.005 rounds to
          // 1.00 under DecimalFormat's default HALF_EVEN rounding.
          DecimalFormat decimalFormat = new DecimalFormat("0.00");
          mTvCanExtractAmount.setText(decimalFormat.format(mCanExtract));
          mTvYSBalance.setText(decimalFormat.format(mYSBalance));
          mTvYZBalance.setText(decimalFormat.format(mYZBalance));
          int mBindBankCardNum = pWalletData.getBankCardBindingStatus();
        /*是否绑定过银行卡 mBindBankCardNum 1已绑定*/
          mTvNotBind.setVisibility(mBindBankCardNum == 1 ? View.GONE : View.VISIBLE);
          // Any value other than 1, including 0, shows the not-bound prompt and the add-card row
          // and hides the card row.
          mRelAddBankCardLayout.setVisibility(mBindBankCardNum == 1 ? View.GONE : View.VISIBLE);
          mRelBankCard.setVisibility(mBindBankCardNum == 1 ? View.VISIBLE : View.GONE);
          String mBankCardType;
        /*获取绑定银行卡名称和卡号并且显示*/
          String mBankCardName = pWalletData.getBankName();
          mTvBindBankCardName.setText(mBankCardName);
          int mBankType = pWalletData.getBankCardType();
          // Type 2 gets the first label. Every other value, including 0, gets the second.
          if (mBankType == 2) {
            mBankCardType = "储蓄卡";
          } else {
            mBankCardType = "信用卡";
          }
          mTvBindBankCardType.setText(mBankCardType);
          mTvBindBankCardNumber.setText(pWalletData.getBankCardNo());
          // Checked top to bottom: the first bank name found anywhere inside mBankCardName picks
          // the icon. A name that matches none of them falls back to the generic icon.
          if (mBankCardName.contains("农业银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.abc_bank_icon);
          else if (mBankCardName.contains("中国银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.boc_bank_icon);
          else if (mBankCardName.contains("建设银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.ccb_bank_icon);
          else if (mBankCardName.contains("兴业银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.cib_bank_icon);
          else if (mBankCardName.contains("中信银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.citic_bank_icon);
          else if (mBankCardName.contains("招商银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.cmb_bank_icon);
          else if (mBankCardName.contains("民生银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.cmbc_bank_icon);
          else if (mBankCardName.contains("交通银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.comm_bank_icon);
          else if (mBankCardName.contains("工商银行"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.icbc_bank_icon);
          else if (mBankCardName.contains("邮政储蓄"))
            mIvBindBankCardIcon.setImageResource(R.mipmap.psbc_bank_icon);
          else {
            mIvBindBankCardIcon.setImageResource(R.mipmap.normal_bank_icon);
          }
        }
        // Runs whether or not data arrived, so the dialog shown in onStart always closes on
        // success.
        dismissWaitingDialog();
      });
    }

    @Override
    public void onWalletError(int errorCode, final String errorMsg) {
      runOnUiThread(() -> {
        // Closes the dialog first, then shows the message passed with the error.
        dismissWaitingDialog();
        showErrorToast(errorMsg);
      });
    }
  };
  /**
   * On success only the local views change. The wallet is not queried again, so balances stay as
   * last loaded.
   */
  private DeleteBankCardListener deleteBankCardInfoListener = new DeleteBankCardListener() {
    @Override
    public void onBankCardDeleted() {
      runOnUiThread(() -> {
        dismissWaitingDialog();
        // Restores the same layout as the not-bound case of the wallet callback.
        mRelBankCard.setVisibility(View.GONE);
        mRelAddBankCardLayout.setVisibility(View.VISIBLE);
        mTvNotBind.setVisibility(View.VISIBLE);
      });
    }

    @Override
    public void onBankCardDeleteError(int errorCode, final String errorMsg) {
      runOnUiThread(() -> {
        dismissWaitingDialog();
        showErrorToast(errorMsg);
      });

    }
  };

  /**
   * Each id here must match a view wired to onViewClicked in MyWalletActivity_ViewBinding.
   */
  @OnClick({R.id.title_back,  R.id.mRelAddBankCard, R.id.mImDeleteBankCard, R.id.mLinYSDrawStatus, R.id.mLinYZDrawStatus})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mLinYSDrawStatus:
        //车主余额提现
        int liftDynamicCodeIsPass = getIntent().getIntExtra("liftAuthenticationStatus", 0);
        // Only status 3 opens the withdrawal screen. Every other value shows a toast instead.
        if (liftDynamicCodeIsPass == 3) {
          startActivity(new Intent(this, YSBalanceDrawActivity.class));
        } else {
          showErrorToast("请您先去认证车主");
        }
        break;
      case R.id.mLinYZDrawStatus:
        // Opens the earnings screen with no status check.
        startActivity(new Intent(this, com.telvalin.service.ui.activity.yz.EarningsManagementActivity.class));
        break;
      case R.id.title_back:
        finish();
        break;

      case R.id.mRelAddBankCard:
        startActivity(new Intent(this, AddBankCardMessageActivity.class));
        break;

      case R.id.mImDeleteBankCard:
        // Deletion waits for the positive button. The negative button only closes the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要删除当前银行卡吗");
        builder.setPositiveButton("确定", (dialog, which) -> {
          dialog.dismiss();
          // Closed by one of deleteBankCardInfoListener's two callbacks.
          showWaitingDialog();
          ServiceApiClient.getInstance().deleteBankCard(deleteBankCardInfoListener);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
          dialog.dismiss();
        });
        AlertDialog dialog=builder.create();
        dialog.show();
        break;
    }
  }
}
