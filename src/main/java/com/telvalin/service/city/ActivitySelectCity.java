/*
 * Shows a city picker: a lettered list of provinces fetched from the server, a horizontal row of
 * hot cities, a header with the city found by device location, and a side letter bar that jumps
 * through the list. Tapping a province fills mCityList with that province's cities for
 * CityAdapter. Tapping a city, a hot city or the located city returns cityName and cityCode with
 * result code 200 and finishes. The letter index (alphaIndexer, sections) is built only when
 * ListAdapter is constructed after the fetch, so letter touches do nothing until data arrives. The
 * "isCityCode" intent extra hides the hot row and the location header, and switches which code
 * field is returned.
 */
package com.telvalin.service.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yg.callback.ListCitysCallback;
import com.telvalin.service.net.yg.model.ListCitysResponse;
import com.telvalin.service.ui.view.MyLetterListView;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ActivitySelectCity extends BaseActivity implements View.OnClickListener, CityClickListener {
    private RecyclerView mRecyclerView;
    private CityAdapter cityAdapter;
    private HotAdapter hotAdapter;
    private RelativeLayout mRelCity;
    private TextView title_center_text;//中间文字
    private ListView mListView;
    private MyLetterListView myLetterListView; //所有的字母
    // Maps each upper-case initial returned by getAlpha to the list index of the first province
    // with that initial; the ListAdapter constructor rebuilds it.
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private TextView mTvLocation, mTvHot;//点击回到列表顶部
    private LinearLayout mLinHot;//热门城市对应的布局
    private TextView overlay; // 对话框首字母textview
    private Handler handler;
    private OverlayDismissTask overlayThread; // 完成隐藏字母
    private TextView mTvCity;
    private LinearLayout mLinCity;//GPS定位到的城市布局
    //GPS
    private String cityName = "", cityCode = "";
    private List<ListCitysResponse.DataBean.ProvinceListBean> allCityList = new ArrayList<>();//全部 服务城市标记
    private ListAdapter adapter;//ListView的数据
    private View headView;
    // Index 0 holds a placeholder entry naming the selected province, followed by its cities, so
    // CityAdapter positions index this list directly.
    private List<ListCitysResponse.DataBean.ProvinceListBean.CityListBean> mCityList = new ArrayList<>();  //选中的城市集合
    private RecyclerView mRecyclerViewHot; //限行的城市(热门城市)
    private ImageView title_back;

    // Sized to the province count; only an index where a new initial begins holds that initial,
    // and every other slot stays null.
    private String[] sections;// 存放存在的汉语拼音首字母

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);

        // Inflated without a parent so it can be added to mListView as a header later, once the
        // data arrives and only if isCityCode is false.
        headView = LayoutInflater.from(this).inflate(R.layout.city_list_headview, null);

        title_center_text = findViewById(R.id.title_center_text);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        title_back = findViewById(R.id.title_back);

        mListView = findViewById(R.id.mListView);
        mRelCity = findViewById(R.id.mRelCity);
        myLetterListView = findViewById(R.id.myLetterListView);
        mTvLocation = findViewById(R.id.mTvLocation);
        mTvHot = findViewById(R.id.mTvHot);

        mTvCity = headView.findViewById(R.id.mTvCity);
        mLinCity = headView.findViewById(R.id.mLinCity);

        mRecyclerViewHot = findViewById(R.id.mRecyclerViewHot);
        mLinHot = findViewById(R.id.mLinHot);
        title_center_text.setText("选择城市");

        mLinCity.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTvHot.setOnClickListener(this);
        title_back.setOnClickListener(this);

        myLetterListView.setVisibility(View.VISIBLE);
        myLetterListView.setOnTouchingLetterChangedListener(new LetterTouchHandler());
        alphaIndexer = new HashMap<>();
        handler = new Handler();
        overlayThread = new OverlayDismissTask();
        cityAdapter = new CityAdapter(R.layout.selected_city_list_item, mCityList);
        cityAdapter.setHotCityItemClick(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The panel is refreshed later by editing mCityList and calling notifyDataSetChanged, so
        // this adapter is created once and never replaced.
        cityAdapter.bindToRecyclerView(mRecyclerView);

        // Location starts before the list loads, so the listener may fill the header text before
        // the header is attached.
        initGps();
        initOverlay();

        getCity();
        Intent intent = getIntent();
        boolean isCityCode = intent.getBooleanExtra("isCityCode", false);
        // The same flag is read again in getCity's callback and in cityItemClick; here it hides
        // the hot-city row.
        if (isCityCode) {
            mLinHot.setVisibility(View.GONE);
        }
    }

    private void getCity() {
        showWaitingDialog();
        ServiceApiClient.getInstance().queryCities(new ListCitysCallback() {
            @Override
            public void onSuccess(ListCitysResponse listCitysResponse) {
                // Results are applied inside runOnUiThread so that adapter and view changes happen
                // on the main thread.
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    if (listCitysResponse.getData() != null) {
                        ListCitysResponse.DataBean dataBean = listCitysResponse.getData();
                        allCityList.addAll(dataBean.getProvinceList());

                        List<ListCitysResponse.DataBean.RestrictedPlateCityListBean> restrictedPlateCityList = dataBean.getRestrictedPlateCityList();//热门城市

                        // Built only after allCityList is filled, because the constructor reads
                        // that list to compute alphaIndexer and sections.
                        adapter = new ListAdapter(ActivitySelectCity.this);
                        mListView.setAdapter(adapter);

                        //GPS定位城市头部
                        Intent intent = getIntent();
                        boolean isCityCode = intent.getBooleanExtra("isCityCode", false);
                        // The header occupies the first ListView slot and shifts row positions by
                        // getHeaderViewsCount, which LetterTouchHandler adds back.
                        if (!isCityCode) {
                            mListView.addHeaderView(headView);
                        }
                        mRecyclerViewHot.setLayoutManager(new LinearLayoutManager(ActivitySelectCity.this, LinearLayoutManager.HORIZONTAL, false));
                        //内容设置
                        hotAdapter = new HotAdapter(R.layout.city_hot_item, restrictedPlateCityList);
                        hotAdapter.setHotCityItemClick(ActivitySelectCity.this);
                        hotAdapter.bindToRecyclerView(mRecyclerViewHot);
                        YQJUtils.setOverscrollStyle(mRecyclerViewHot, 1);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    showErrorToast(errorMsg);
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinCity://GPS定位 点击切换
                // Both values are set together by mLocationListener and cleared together when no
                // city is found, so a tap before the first fix falls to the else branch.
                if (!cityName.equals("") && !cityCode.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("cityCode", cityCode);
                    setResult(200, intent);
                    finish();
                } else {
                    // On API levels below 23 this tap does nothing visible.
                    if (Build.VERSION.SDK_INT >= 23) {
                        showErrorToast("正在定位当前位置...");
                    }
                }
                break;
            case R.id.mTvHot://热门城市：
                // Both buttons scroll to position 0, the top of the list, which is the header when
                // one was added.
                mListView.setSelection(0);
                break;
            case R.id.mTvLocation://回到列表顶部
                mListView.setSelection(0);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    private class LetterTouchHandler implements MyLetterListView.LetterTouchListener {
        @Override
        public void onTouchingLetterChanged(String string) {
            // Letters that no province starts with are absent from alphaIndexer, so touching them
            // leaves the list and the overlay unchanged.
            if (alphaIndexer.get(string) != null) {
                int position = alphaIndexer.get(string);
                // The header takes the first ListView slots, so the adapter index is offset by the
                // header count; for example index 3 with one header selects row 4.
                mListView.setSelection(position + mListView.getHeaderViewsCount());
                // sections[position] is non-null here because alphaIndexer stores only the indices
                // where sections was also set.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 1500 ms timer on each new letter,
                // so the overlay stays up while the finger keeps moving.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    // Lists provinces from allCityList, drawing an initial heading above the first province of
    // each letter group and highlighting the last tapped row.
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;// 选中的位置

        public ListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Replaces the map made in onCreate; for acronyms "AH", "BJ", "BT", "CQ" the loop
            // yields A to 0, B to 1, C to 3 and sections {"A", "B", null, "C"}.
            alphaIndexer = new HashMap<>();
            sections = new String[allCityList.size()];
            for (int i = 0; i < allCityList.size(); i++) {
                String currentName = allCityList.get(i).getAcronym();
                String currentStr = getAlpha(currentName);
                // The first item is compared against a single space, which getAlpha never returns,
                // so index 0 always starts a group.
                String previewStr = (i - 1) >= 0 ? getAlpha(allCityList.get(i - 1).getAcronym()) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(allCityList.get(i).getAcronym());
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return allCityList.size();
        }

        @Override
        public Object getItem(int position) {
            return allCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alpha = convertView.findViewById(R.id.alpha);
                holder.name = convertView.findViewById(R.id.name);
                holder.line = convertView.findViewById(R.id.mTvLine);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(allCityList.get(position).getRegion());
            String currentStr = getAlpha(allCityList.get(position).getAcronym());
            String previewStr = (position - 1) >= 0 ? getAlpha(allCityList.get(position - 1).getAcronym()) : " ";
            // This is the same comparison as in the constructor, so a heading is drawn exactly
            // where alphaIndexer has an entry.
            if (!previewStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }

            // Views are recycled, so both branches reset the background and text colour rather
            // than styling only the selected row.
            if (selectedPosition == position) {
                holder.name.setBackgroundResource(R.drawable.selected_city_bg);
                holder.name.setTextColor(getResources().getColor(R.color.main_blue3));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.main_text_color));
                holder.name.setBackgroundResource(R.drawable.city_selector);
            }
            holder.name.setOnClickListener(v -> {
                selectedPosition = position;
                // Redrawing all rows lets the previously selected province lose its highlight.
                notifyDataSetChanged();

                mCityList.clear();
                // The placeholder carries the province name with zero ids; CityAdapter highlights
                // this slot and ignores taps on it.
                mCityList.add(new ListCitysResponse.DataBean.ProvinceListBean.CityListBean(0, allCityList.get(position).getRegion(), 0));
                mCityList.addAll(allCityList.get(position).getCityList());
                cityAdapter.notifyDataSetChanged();
                // Shows the city panel and hides the letter bar, which would otherwise sit over
                // the panel's list of cities.
                mRelCity.setVisibility(View.VISIBLE);
                myLetterListView.setVisibility(View.GONE);
            });
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
            TextView line;
        }
    }

    //热门城市
    @Override
    public void onItemClick(int position, String name, String code) {
        // Hot-city tap: position is unused, and code is the city id that HotAdapter turned into a
        // string.
        Intent intent = new Intent();
        intent.putExtra("cityName", name);
        intent.putExtra("cityCode", code);
        setResult(200, intent);
        finish();
    }

    /**
     * 城市名称
     *
     * @param position 点击的位置
     */
    @Override
    public void cityItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("cityName", mCityList.get(position).getRegion());
        // Position indexes mCityList directly, since CityAdapter never reports position 0; with
        // isCityCode the returned code is getCode(), otherwise getCityId(), both turned into
        // strings.
        Intent itent = getIntent();
        boolean isCityCode = itent.getBooleanExtra("isCityCode", false);
        if (isCityCode) {
            intent.putExtra("cityCode", mCityList.get(position).getCode() + "");
        } else {
            intent.putExtra("cityCode", mCityList.get(position).getCityId() + "");
        }
        setResult(200, intent);
        finish();
    }


    // Posted through handler after a letter touch to hide the overlay again.
    private class OverlayDismissTask implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    private void initOverlay() {
        // The overlay is added straight to the window manager rather than to the layout, so
        // onDestroy has to remove it.
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // A 50 dp square application window that takes neither touches nor focus, so the list
        // below keeps receiving input.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                YQJUtils.dpToPx(50), YQJUtils.dpToPx(50), WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    // Returns the section key for an acronym: null or blank gives "#", exactly "-" gives "&", a
    // leading ASCII letter gives that letter in upper case (" bj" gives "B"), and anything else
    // gives "#".
    private String getAlpha(String str) {
        String returnStr;
        if (str == null) {
            returnStr = "#";
        } else if (str.equals("-")) {
            returnStr = "&";
        } else if (str.trim().length() == 0) {
            returnStr = "#";
        } else {
            char c = str.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            Matcher matcher = pattern.matcher(c + "");
            returnStr = matcher.matches() ? (c + "").toUpperCase() : "#";
        }
        return returnStr;
    }

    /**
     * GPS定位
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            String city = aMapLocation.getCity();
            if (city != null && !city.equals("")) {
                // Strips 市 only when its first occurrence is the last character, so "北京市" becomes
                // "北京", while a name with 市 earlier on is kept whole.
                if (city.indexOf("市") == city.length() - 1) {
                    cityName = city.replaceAll("市", "");
                } else {
                    cityName = city;
                }
                // The area code from the location result becomes the cityCode returned by a tap on
                // the header.
                cityCode = aMapLocation.getAdCode();
                mTvCity.setText(cityName);
            } else {
                cityName = "";
                cityCode = "";
                mTvCity.setText("正在定位...");
            }
        }
    };

    public AMapLocationClientOption mLocationOption = null;

    private void initGps() {
        // Location runs repeatedly every 2000 ms in high-accuracy mode until onDestroy stops it;
        // each fix calls mLocationListener, which rewrites the header text.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setSensorEnable(true);
        mLocationOption.setInterval(2000);
        // Address data is requested because the listener reads getCity and getAdCode.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and destroyed so that updates end with the activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // The overlay was added to the window manager in initOverlay, so it is removed from there
        // too.
        if (overlay != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(overlay);
        }
    }
}
