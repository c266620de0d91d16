/*
 * Turns each page into a fixed startup sequence plus a once-per-view loading hook. onViewCreated
 * runs initView, then initData, then tryLazyLoad. The two flags viewCreated and loaded, shared by
 * onViewCreated, setUserVisibleHint and onDestroyView, decide whether lazyLoad may run at that
 * moment. Small helpers trim text and pass map and unread-count calls on to the hosting
 * BaseActivity.
 */
package com.telvalin.service.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

/**
 * 页面基类：onCreateView 按 getLayoutId() 建布局（子类在 super 之后绑定控件），
 * 布局建好后依次调用 initView、initData；页面第一次对用户可见时调用一次 lazyLoad
 * （在 ViewPager 里是切到这一页时，否则是建好布局时），重建布局后再调用一次。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 所在的界面
     */
    protected BaseActivity mContext;

    /**
     * Set only once the view exists, so a visibility hint that arrives earlier cannot start
     * lazyLoad on views that are not built yet.
     */
    private boolean viewCreated;
    /**
     * Limits lazyLoad to one run per created view; onDestroyView clears it.
     */
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 读参数、注册广播等，在 initView 之后
     */
    protected void initData() {
    }

    /**
     * 页面第一次可见时加载
     */
    protected void lazyLoad() {
    }

    /**
     * 发起页面的网络请求，子类按需重写
     */
    protected void launchNetwork() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Activity makes this cast throw
        // ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initView(view, savedInstanceState);
        initData();
        // Outside a ViewPager the hint keeps its default of true, so lazyLoad runs here, straight
        // after initData.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May arrive before the view exists; the check then fails and onViewCreated tries again
        // later.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next onViewCreated run lazyLoad again for the rebuilt view.
        viewCreated = false;
        loaded = false;
    }

    /**
     * 控件上的文字（去掉首尾空白）
     */
    protected String getString(TextView textView) {
        // Throws NullPointerException when textView is null.
        return textView.getText().toString().trim();
    }

    /**
     * 文字去掉首尾空白，null 当作空串
     */
    protected String getString(String text) {
        // Example: "  ab " gives "ab", and null gives "".
        return text == null ? "" : text.trim();
    }

    /**
     * 数值显示成文字
     */
    protected String getStrings(int value) {
        return String.valueOf(value);
    }

    public void goMap(LatLng latLng, String address) {
        // Relies on mContext from onAttach; if called before the fragment is attached it is still
        // null and this throws.
        mContext.goMap(latLng, address);
    }

    public void getUnReadCount(TextView textView, String account) {
        mContext.getUnReadCount(textView, account);
    }
}
