package com.telvalin.service.adapter.yz;

import android.view.View;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The tab strip of the vehicle, contract and earnings screens: the first tab starts selected, and
 * tapping a tab selects it and reports its position so the screen turns its pager there.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTabLayoutAdapterTest {

    @Test
    public void tapSelectsTabAndReportsPosition() {
        CustomTabLayoutAdapter adapter = new CustomTabLayoutAdapter(R.layout.adapter_custom_tab_layout_item,
                new ArrayList<>(Arrays.asList("在库车辆", "交付管理")));
        List<Integer> clicks = new ArrayList<>();
        adapter.setTabClick(clicks::add);
        AdapterHost host = new AdapterHost(adapter);
        int blue = host.activity.getResources().getColor(R.color.main_blue);

        assertEquals(View.VISIBLE, host.view(0, R.id.mView).getVisibility());
        assertEquals(View.INVISIBLE, host.view(1, R.id.mView).getVisibility());

        host.view(1, R.id.mTvTitle).performClick();
        host.layout();

        assertEquals(Arrays.asList(1), clicks);
        assertEquals(View.INVISIBLE, host.view(0, R.id.mView).getVisibility());
        assertEquals(View.VISIBLE, host.view(1, R.id.mView).getVisibility());
        assertEquals(blue, ((TextView) host.view(1, R.id.mTvTitle)).getCurrentTextColor());
    }
}
