/*
 * Shows a full-screen brand list fetched from the server, grouped under the uppercase first letter
 * of each brand's acronym, with a letter strip that jumps to a group. Construction animates the
 * parent layout, shows a loading dialog and requests the list; the success callback stores
 * vehicleModelList before posting SUCCESS, and the handler then builds MyListAdapter, which
 * derives alphaIndexer and sections from that list. Touching a letter scrolls to its first row and
 * flashes a floating overlay for 1.5 s. Tapping a row reports brand id and name to the listener
 * without closing the popup. The overlay window is added at construction and removed on dismiss.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.QueryBrandListCallback;
import com.telvalin.service.net.ys.model.QueryBrandListResponse;
import com.telvalin.service.ui.view.MyLetterListView;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.utils.AnimatorUtils;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.YQJUtils;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 品牌选择
 */
public class VehicleModelSelectedPopuwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;

    private MyListAdapter mAdapter;
    private ListView mListView;
    private ImageView title_back;
    public ProgressDialog YQJLoadingDialog;

    /**
     * Stays -1 until a row is tapped.
     */
    private int brandId = -1;
    private VehicleModelSelectedListener vehicleModelSelectedListener;

    /**
     * Message codes posted by the brand-list callback to mHandler.
     */
    public static final int SUCCESS = 200;
    public static final int FAILED = -1;

    /**
     * Each SUCCESS builds a new adapter, whose constructor rebuilds the letter index, so
     * vehicleModelList must be assigned before the message is sent, as onSuccess does.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    dismissWaitingDialog();
                    mAdapter = new MyListAdapter(mContext);
                    mListView.setAdapter(mAdapter);
                    break;
                case FAILED:
                    dismissWaitingDialog();
                    String erro = (String) msg.obj;
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, erro, 2);
                    break;
            }
        }
    };
    private String vehicleName;
    private List<QueryBrandListResponse.DataBean> vehicleModelList;
    private View view;
    private FrameAnimator.FrameAnimation animation;
    private MyLetterListView mMyLetterListView;
    private HashMap<String, Integer> alphaIndexer;    // 存放存在的汉语拼音首字母和与之对应的列表位置
    private TextView overlay;
    /**
     * A single instance, so removeCallbacks can cancel a pending hide before a new one is posted.
     */
    private OverlayHider overlayThread;
    /**
     * Used only to schedule the overlay hide.
     */
    private Handler handler;
    private String[] sections;        // 存放存在的汉语拼音首字母
    private RelativeLayout mRelParent;
    private ObjectAnimator objectAnimator;

    public VehicleModelSelectedPopuwindow(Context context, VehicleModelSelectedListener listener) {
        super(context);
        this.mContext = context;
        this.vehicleModelSelectedListener = listener;
        initView();
    }

    /**
     * Runs a 500 ms animation on the parent, then the request, the listeners, the overlay window
     * and finally the window settings.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_vehicle_model_selected, null);
        this.setContentView(view);
        title_back = (ImageView) view.findViewById(R.id.title_back);
        mListView = (ListView) view.findViewById(R.id.mListView);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mMyLetterListView = (MyLetterListView) view.findViewById(R.id.mMyLetterListView);
        objectAnimator = AnimatorUtils.createAnimator(mRelParent);
        objectAnimator.setDuration(500);
        objectAnimator.start();

        showWaitingDialog();
        ServiceApiClient.getInstance().queryBrandList(2, new QueryBrandListCallback() {
            @Override
            public void onSuccess(QueryBrandListResponse res) {//成功
                vehicleModelList = res.getData();
                Message msg = new Message();
                msg.what = SUCCESS;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(int errno, String erro) {//失败
                Message msg = new Message();
                msg.what = FAILED;
                msg.obj = erro;
                mHandler.sendMessage(msg);
            }
        });
        mMyLetterListView.setOnTouchingLetterChangedListener(new LetterIndexListener());
        title_back.setOnClickListener(this);
        overlayThread = new OverlayHider();
        handler = new Handler();

        initOverlay();
        initWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                dismiss();
                break;
        }
    }

    /**
     * A 50dp square text view is added as its own application window, not focusable and not
     * touchable, so touches reach the list beneath. It starts invisible.
     */
    private void initOverlay() {
        overlay = (TextView) LayoutInflater.from(mContext).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                YQJUtils.dpToPx(50), YQJUtils.dpToPx(50),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
        // PopupWindow keeps one dismiss listener, so a caller setting its own would stop the
        // overlay window from being removed.
        setOnDismissListener(() -> windowManager.removeView(overlay));
    }


    private class LetterIndexListener implements MyLetterListView.LetterTouchListener {

        @Override
        public void onLetterChanged(String s) {
            // 该字母首次出现的位置
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                mListView.setSelection(position);
                // sections is indexed by row, so the row where a letter first appears holds that
                // letter. If "B" starts at row 4, the list jumps to row 4 and the overlay shows
                // sections[4], "B".
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Each touch cancels the pending hide and schedules a new one 1500 ms later, so
                // the overlay stays up while the finger moves across letters.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    private class OverlayHider implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }


    /**
     * The constructor records a letter only where it differs from the previous row's, so the list
     * is expected to arrive grouped by acronym. For acronyms "a", "b", "b" it gives A→0 and B→1,
     * with sections ["A", "B", null]. A letter that appears again in a later run is overwritten
     * with the later position.
     */
    public class MyListAdapter extends BaseAdapter {
        final int VIEW_TYPE = 3;
        private LayoutInflater inflater;

        public MyListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[vehicleModelList.size()];

            for (int i = 0; i < vehicleModelList.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(vehicleModelList.get(i).getAcronym());
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? getAlpha(vehicleModelList.get(i - 1).getAcronym()) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(vehicleModelList.get(i).getAcronym());
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return vehicleModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return vehicleModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are identified by position only.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {//填充listView
            // Row views are reused through the ViewHolder stored in the tag, and every field is
            // rebound on each call.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.vechicle_list_item, null);
                holder = new ViewHolder();
                holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.lineView = (TextView) convertView.findViewById(R.id.mTvLine);
                holder.logoView = (SimpleDraweeView) convertView.findViewById(R.id.mSimpleDraweeView);
                holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.mLinParent);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(vehicleModelList.get(position).getName());
            holder.logoView.setImageURI(vehicleModelList.get(position).getLogo());
            // The listener is replaced on each bind so it holds the current position. The size
            // check skips taps on a row past the end of the list.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((vehicleModelList.size())>position) {
                        vehicleName = vehicleModelList.get(position).getName();
                        brandId = vehicleModelList.get(position).getBrandId();
                        vehicleModelSelectedListener.firstPopuwindowListener(brandId, vehicleName);//回调给上一级页面
                    }
                }
            });

            String currentStr = getAlpha(vehicleModelList.get(position).getAcronym());

            // Row 0 compares against " ", which getAlpha never returns, so the first row always
            // has a header. Later rows show a header and hide the divider only where the letter
            // changes, the same rule the constructor uses.
            String previewStr = (position - 1) >= 0 ? getAlpha(vehicleModelList.get(position - 1).getAcronym()) : " ";
            if (!previewStr.equals(currentStr)) {
                holder.alphaView.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.GONE);
                holder.alphaView.setText(currentStr);
            } else {
                holder.alphaView.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }


        private class ViewHolder {
            TextView alphaView;
            TextView nameView;
            TextView lineView;
            SimpleDraweeView logoView;
            LinearLayout parentLayout;
        }

    }


    /**
     * "-" maps to "&"; null or blank input maps to "#". Otherwise only the first non-space
     * character counts: an ASCII letter is upper-cased, and anything else gives "#". For example,
     * " bmw" gives "B" and "宝马" gives "#".
     */
    private String getAlpha(String str) {
        if ("-".equals(str)) {
            return "&";
        }

        if (null == str) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);

        // 正则表达式：判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * Full screen, and focusable so the popup gets key and touch focus.
     */
    private void initWindow() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    /**
     * 弹出进度条
     */
    public void showWaitingDialog() {
        // The loading dialog is built only when none exists and cannot be cancelled, so it closes
        // only through dismissWaitingDialog.
        if (YQJLoadingDialog == null) {
            YQJLoadingDialog = new ProgressDialog(mContext, R.style.commonLoadingProgressDialog);
            YQJLoadingDialog.setCanceledOnTouchOutside(false);
            YQJLoadingDialog.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.anim_loading_dialog, null);
            ImageView loadingLogoView = (ImageView) view.findViewById(R.id.loading_logo);
            animation = FrameAnimator.create(R.array.loading_anim, 34, false).setTarget(loadingLogoView);
            animation.start();
            YQJLoadingDialog.show();
            YQJLoadingDialog.setContentView(view);
        }
    }

    /**
     * 关闭进度条
     */
    public void dismissWaitingDialog() {
        // Nulling the field lets the next showWaitingDialog build a new dialog; a second call does
        // nothing.
        if (YQJLoadingDialog != null) {
            if (animation != null) {
                animation.stop();
            }
            YQJLoadingDialog.dismiss();
            YQJLoadingDialog = null;
        }
    }

}
