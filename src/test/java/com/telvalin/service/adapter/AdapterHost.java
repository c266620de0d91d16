package com.telvalin.service.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows an adapter in a RecyclerView on a started activity and lays the rows out, as a list screen
 * does.
 */
public final class AdapterHost {

    public final Activity activity;
    public final RecyclerView recyclerView;

    public AdapterHost(BaseQuickAdapter<?, ?> adapter) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        layout();
    }

    /** Runs pending work and lays the rows out again (after a click or a data change). */
    public void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the row at this adapter position. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int position, int id) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return (T) holder.itemView.findViewById(id);
    }
}
