/*
 * Shows a full-screen popup with a grid of the province names from a string array resource, and
 * highlights the entry at the index given to the constructor. Picking a cell reports its index and
 * text to the ItemCheckListener and closes the window. Tapping the mRelParent backdrop also closes
 * it. The constructor does all setup through initView, which inflates the layout, fills mList,
 * wires the adapter and click handlers, starts the body animation and then sizes the window in
 * initWindow.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.popuwindow.listener.ItemCheckListener;
import com.telvalin.service.utils.AnimatorUtils;
import com.telvalin.service.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GridViewPopuWindow extends PopupWindow implements View.OnClickListener {
    private View view;
    public Context context;
    private GridView mGridView;
    private RelativeLayout mRelParent;
    private RelativeLayout mRelBody;
    private List<String> mList;
    private ListView mListView;
    /**
     * Index of the highlighted province. MyGridView.getView compares each row against it as the
     * row is bound, so rows bound after a change pick up the new value.
     */
    public int gridViewCheckPosition;
    private ItemCheckListener gridViewPopuWindowListener;

    public GridViewPopuWindow(Context context,  ItemCheckListener gridViewPopuWindowListener,int gridViewCheckPosition) {
        super();
        this.context = context;
        this.gridViewPopuWindowListener = gridViewPopuWindowListener;
        this.gridViewCheckPosition = gridViewCheckPosition;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popuwindow_gridview, null);
        mGridView = (GridView) view.findViewById(R.id.mGridView);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mRelBody = (RelativeLayout) view.findViewById(R.id.mRelBody);
        mRelParent.setOnClickListener(this);
        // The names are copied into mList so the adapter and the click handler index the same
        // list; an empty array gives an empty grid.
        String[] array = context.getResources().getStringArray(R.array.provinces);
        mList = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            mList.add(array[i]);
        }
        mGridView.setAdapter(new MyGridView());
        // Position i is an index into mList, so the listener receives the same index and text the
        // adapter showed for that cell.
        mGridView.setOnItemClickListener((adapterView, view1, i, l) -> {
            gridViewPopuWindowListener.check(i,mList.get(i));
            dismiss();
        });
        setContentView(view);
        // The animator comes from AnimatorUtils for mRelBody, with 221 dp converted to pixels, and
        // plays over 500 ms as the window opens.
        ObjectAnimator animator = AnimatorUtils.createAnimator(mRelBody, UiUtils.dpToPx(221.0F));
        animator.setDuration(500);
        animator.start();
        initWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelParent:
                dismiss();
                break;
        }
    }

    private void initWindow() {
        // The full-screen size with clipping turned off lets the content, including the mRelParent
        // backdrop, cover the whole screen, so taps outside the body reach mRelParent.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setClippingEnabled(false);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    class MyGridView extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GridItemViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.popu_window_grid_item, null);
                holder = new GridItemViewHolder();
                holder.tvName = (TextView) view.findViewById(R.id.mTvName);
                view.setTag(holder);
            } else {
                holder = (GridItemViewHolder) view.getTag();
            }
            // Both branches set the color because convertView is recycled. Without the else
            // branch, a reused cell that once showed the checked row would stay blue.
            if (i==gridViewCheckPosition){
                holder.tvName.setTextColor(context.getResources().getColor(R.color.main_blue));
            }else{
                holder.tvName.setTextColor(context.getResources().getColor(R.color.main_text_color));
            }
            holder.tvName.setText(mList.get(i));
            return view;
        }


        class GridItemViewHolder {
            private TextView tvName;

        }
    }


}
