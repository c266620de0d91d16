/*
 * Shows the start and end places chosen earlier, passed in two Bundles, and submits them as an
 * itinerary. initView copies names, cities, addresses, coordinates and city codes from the
 * "startBundle" and "endBundle" extras into fields and fills the address and time views.
 * onViewClicked later sends those fields through ServiceApiClient.releaseItinerary. On success
 * this screen is replaced by SeekFellowTravellerActivity; on failure it stays open and shows the
 * server's message.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.ReleaseItineraryCallback;
import com.telvalin.service.net.ys.model.ReleaseItineraryResponse;

public class SendRouteSendActivity extends BaseActivity {
  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_center_text)
  TextView titleCenterText;
  @BindView(R.id.title_right)
  ImageView titleRight;
  @BindView(R.id.mTitleParent)
  RelativeLayout mTitleParent;
  @BindView(R.id.mTvStartAddress)
  TextView mTvStartAddress;
  @BindView(R.id.mEtEndAddress)
  EditText mEtEndAddress;
  @BindView(R.id.mEtTime)
  EditText mEtTime;
  @BindView(R.id.mTvSendRoute)
  TextView mTvSendRoute;
  @BindView(R.id.mTvLiftAcceptanceStatus)
  TextView mTvLiftAcceptanceStatus;
  @BindView(R.id.mLinLiftAcceptanceStatus)
  LinearLayout mLinLiftAcceptanceStatus;

  /**
   * Filled once by initView from the intent and read only when the route is sent.
   */
  private String startName, endName;
  private String startCity, endCity;
  private String startAddress, endAddress;
  private String departureCityCode, destinationCityCode;
  private double startLat, startLng;
  private double endLat, endLng;
  /**
   * Departure time as a long, taken from the "longTime" extra and 0 when that extra is absent.
   */
  private long longTime;

  private Bundle startBundle;
  private Bundle endBundle;
  private String time;
  private int routeType;
  private int departureType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_route_send);
    // Must follow setContentView, since binding looks up views in the layout that was just set.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    titleCenterText.setText(getString(R.string.send_route));
    // Both bundle extras are required: getBundleExtra returns null for a missing key, and the
    // getString calls below would then throw NullPointerException. A key missing inside a bundle
    // instead yields a null string or a 0.0 coordinate.
    startBundle = getIntent().getBundleExtra("startBundle");
    endBundle = getIntent().getBundleExtra("endBundle");
    startAddress = startBundle.getString("address");
    endAddress = endBundle.getString("address");
    startName = startBundle.getString("name");
    startCity = startBundle.getString("city");
    endName = endBundle.getString("name");
    endCity = endBundle.getString("city");
    startLat = startBundle.getDouble("lat");
    startLng = startBundle.getDouble("lng");
    departureCityCode = startBundle.getString("departureCityCode");
    destinationCityCode = endBundle.getString("destinationCityCode");
    endLat = endBundle.getDouble("lat");
    endLng = endBundle.getDouble("lng");
    // routeType defaults to 1 and departureType to 0 when the caller does not supply them.
    routeType = getIntent().getIntExtra("routeType", 1);
    departureType = getIntent().getIntExtra("departureType", 0);

    // With routeType 1 only the place name is shown. Any other value prefixes the city and a
    // middle dot, so endCity "A" and endName "B" give "A·B".
    mEtEndAddress.setText(routeType == 1 ? endName : endCity + "·" + endName);
    mTvStartAddress.setText(routeType == 1 ? startName : startCity + "·" + startName);
    longTime = getIntent().getLongExtra("longTime", 0);
    // The displayed text comes from the separate "time" extra, so it is not derived from longTime.
    mEtTime.setText(getIntent().getStringExtra("time"));
  }

  @OnClick({R.id.title_back, R.id.mTvSendRoute, R.id.mLinLiftAcceptanceStatus})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.mTvSendRoute:
        // The waiting dialog stays up until one of the two callbacks dismisses it.
        showWaitingDialog();
        ServiceApiClient.getInstance().releaseItinerary(startCity, endCity, departureCityCode, destinationCityCode, startName, endName, routeType, startAddress, startLng, startLat, endAddress, endLng, endLat, longTime, departureType, routeType, new ReleaseItineraryCallback() {
          @Override
          public void onSuccess(ReleaseItineraryResponse response) {
            // Running on the UI thread lets the dialog and activity changes happen safely
            // whichever thread the client uses for the callback.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dismissWaitingDialog();
                Intent intent = new Intent(SendRouteSendActivity.this, SeekFellowTravellerActivity.class);
                startActivity(intent);
                // Finishing removes this form, so pressing Back from the next screen does not
                // return to it.
                finish();
              }
            });
          }

          @Override
          public void onError(int code, final String message) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dismissWaitingDialog();
                showErrorToast(message);
              }
            });
          }
        });
        break;
      // Clicks on mLinLiftAcceptanceStatus arrive here and do nothing.
      default:
        break;
    }
  }
}
