/*
 * Lets the user type a keyword, asks the AMap input-tips service for suggestions in the current
 * city on every text change, and lists the tips that carry coordinates. Tapping a tip with a POI
 * id starts an async POI lookup by that id, and onPoiItemSearched returns a Poi to the caller and
 * finishes the page. The launching intent's "pointType" extra decides the hint, which coordinate
 * (exit or entrance) replaces the tip's location, and the result code that is set. The callbacks
 * share state through city, mCurrentTipList and selectedPoi. The city label opens
 * ActivitySelectCity, and a city picked there clears the current tips.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvalin.service.R;
import com.telvalin.service.adapter.ys.SearchResultAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * POI搜索页面
 */
public class SearchPoiActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener,
        Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    private AutoCompleteTextView mKeywordText;
    private ListView resultList;
    private SearchResultAdapter resultAdapter;
    /**
     * Holds the tips from the latest successful input-tips response, keeping only those with a
     * point. It stays null until the first such response, and onItemClick ignores taps until then.
     */
    private List<Tip> mCurrentTipList;

    /**
     * Built from the tapped tip in onItemClick and read in onPoiItemSearched, which returns it
     * unchanged when no entrance or exit coordinate replaces its location.
     */
    private Poi selectedPoi;
    /**
     * Read from the launching intent with -1 as the default. Any value other than 0 or 1 leaves
     * the result code at 0 in onPoiItemSearched.
     */
    private int pointType;       //0表示起点，1表示终点
    private ImageView searchDel;  //搜索删除按钮
    private LinearLayout searchResultLayout;  //搜索结果提示页面
    private LinearLayout searchErrorLayout;   //搜索错误提示页面
    private TextView searchCancel; //取消按钮

    private TextView current_city; //城市名字
    /**
     * Scopes both the input-tips query and the POI query. It starts as the session city and is
     * replaced by the city chosen in ActivitySelectCity.
     */
    private String city;   //城市信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);

        ActivityHelper.initActivity(this);

        // Views must be looked up before the listeners, text and hint below are applied to them.
        findViews();

        city = UserSession.getInstance().getCity();  //初始化城市信息
        current_city.setText(city);

        resultList.setOnItemClickListener(this);
        resultList.setOnTouchListener(this);
        mKeywordText.addTextChangedListener(this);

        mKeywordText.requestFocus();

        // Only 0 changes the hint here; any other value keeps the layout's default hint.
        pointType = getIntent().getExtras().getInt("pointType", -1);
        if (pointType == 0) {
            mKeywordText.setHint(R.string.start_key_word_hint_text);
        }
        //取消按钮
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //删除按钮
        searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty string, which hides this
                // delete button, the result layout and the list.
                mKeywordText.setText("");
                if (pointType == 0) {
                    mKeywordText.setHint(R.string.start_key_word_hint_text);
                }
            }
        });
        current_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 201 is the one matched in onActivityResult.
                startActivityForResult(new Intent(SearchPoiActivity.this,
                        ActivitySelectCity.class), 201);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result carrying data is applied; backing out of the picker leaves the city
        // and the tips unchanged.
        if (requestCode == 201 && resultCode == 200) {
            if (data != null) {
                city = data.getStringExtra("cityName");
                current_city.setText(city);
                // Clears the tips found for the old city and asks the adapter to redraw, so they
                // are not offered for a search in the new city.
                if (mCurrentTipList != null) {  //选择了其他城市,清空原有的搜索结果
                    mCurrentTipList.clear();
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void findViews() {
        mKeywordText = (AutoCompleteTextView) findViewById(R.id.search_input);
        resultList = (ListView) findViewById(R.id.resultList);
        searchDel = (ImageView) findViewById(R.id.search_del);
        searchResultLayout = (LinearLayout) findViewById(R.id.search_result_layout);
        searchErrorLayout = (LinearLayout) findViewById(R.id.search_error_layout);
        searchCancel = (TextView) findViewById(R.id.search_cancel);
        current_city = (TextView) findViewById(R.id.current_city);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            // New input hides any earlier no-result error before the next query starts.
            if (searchErrorLayout.getVisibility() == View.VISIBLE) {
                searchErrorLayout.setVisibility(View.GONE);
            }
            // Trimmed, so input made only of spaces counts as empty: it sends no query and hides
            // the list.
            String newText = charSequence.toString().trim();
            if (!TextUtils.isEmpty(newText)) {
                setLoadingVisible(true);
                InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                inputTips.setInputtipsListener(this);
                // The response arrives in onGetInputtips. Each text change starts its own request.
                inputTips.requestInputtipsAsyn();
            } else {
                setLoadingVisible(false);
                resultList.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置loading控件的显示和隐藏
     *
     * @param visibility true 显示loading false 隐藏loading
     */
    private void setLoadingVisible(boolean visibility) {
        // Showing also reveals the delete button, so the button is visible only while the trimmed
        // text is non-empty.
        if (visibility) {
            searchDel.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.VISIBLE);
        } else {
            searchDel.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // nothing to do
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (mCurrentTipList != null) {
            hideInput();
            Tip tip = (Tip) adapterView.getItemAtPosition(position);
            // The tip's address becomes the Poi name, and its point becomes the location.
            // onGetInputtips passes only tips that have a point to the adapter.
            selectedPoi = new Poi(tip.getAddress(), new LatLng(tip.getPoint().getLatitude(),
                    tip.getPoint().getLongitude()), tip.getPoiID());
            // A tip without a POI id starts no lookup, so the page stays open and nothing is
            // returned.
            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {
                // The keyword is the address-based name, and the type is empty. The lookup itself
                // goes by id, and its result arrives in onPoiItemSearched.
                PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", city);
                query.setDistanceSort(false);
                query.requireSubPois(true);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId());
            }
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        try {
            // 1000 marks success. On any other code the error layout is shown, and the list from
            // the previous response stays as it was.
            if (rCode == 1000) {// 返回成功
                mCurrentTipList = new ArrayList<>();
                // Tips without a point are dropped so that onItemClick can build a LatLng from any
                // row. For example, 5 tips of which 2 lack a point leave 3 rows.
                for (Tip tip : tipList) {
                    if (tip.getPoint() != null) {
                        mCurrentTipList.add(tip);
                    }
                }
                if (mCurrentTipList != null && !mCurrentTipList.isEmpty()) {
                    resultList.setVisibility(View.VISIBLE);
                    // Each response gets a new adapter. It is given the current trimmed text,
                    // which may be newer than the text that started this query.
                    resultAdapter = new SearchResultAdapter(getApplicationContext(),
                            mCurrentTipList, mKeywordText.getText().toString().trim());
                    resultList.setAdapter(resultAdapter);
                    resultAdapter.notifyDataSetChanged();
                } else {
                    // No tip had a point, so the error layout replaces the list.
                    searchErrorLayout.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.GONE);
                }
            } else {
                searchErrorLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            // Any failure while building the list, such as a null tipList, shows the error layout.
            searchErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // nothing to do
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // nothing to do
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // Both stay at null and 0 unless a successful lookup matches pointType 0 or 1.
        LatLng latLng = null;
        int resultType = 0;
        try {
            // A failed lookup returns the tapped Poi unchanged with result code 0, the value of
            // Activity.RESULT_CANCELED.
            if (rCode != 1000) {
                latLng = null;
                resultType = 0;
            } else {
                // A success with no item returns nothing and leaves the page open.
                if (poiItem == null) {
                    return;
                }

                LatLonPoint exit = poiItem.getExit();
                LatLonPoint enter = poiItem.getEnter();

                // For a start point the exit is preferred and the entrance is the fallback. The
                // result code is 100.
                if (pointType == 0) {
                    resultType = 100;
                    if (exit != null) {
                        latLng = new LatLng(exit.getLatitude(), exit.getLongitude());
                    } else if (enter != null) {
                        latLng = new LatLng(enter.getLatitude(), enter.getLongitude());
                    }
                }
                // For an end point only the entrance is used; without one, the tip's own location
                // is kept. The result code is 200.
                if (pointType == 1) {
                    resultType = 200;
                    if (enter != null) {
                        latLng = new LatLng(enter.getLatitude(), enter.getLongitude());
                    }
                }
            }
            //处理如果不能获取到精确的出口信息,则使用原始
            Poi poi = latLng != null
                    ? new Poi(selectedPoi.getName(), latLng, selectedPoi.getPoiId())
                    : selectedPoi;

            Intent intent = new Intent();
            // The Poi goes back under EXTRA_KEY_POI. The result code, 100 or 200, tells which kind
            // of point was picked, and 0 means the lookup failed.
            intent.putExtra("EXTRA_KEY_POI", poi);
            setResult(resultType, intent);
            finish();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏键盘
     */
    private void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view currently
        // holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

}
