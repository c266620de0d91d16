/*
 * Builds an EvaluateAdapter over rating tags, shows it through AdapterHost and checks two
 * behaviours. Clicking the row check boxes decides which tags getEvaluate returns. Calling
 * setEnable(false) before binding renders each tag checked and disabled. Rows are looked up by
 * adapter position once AdapterHost has laid them out.
 */
package com.telvalin.service.adapter.ys;

import android.widget.CheckBox;

import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;
import com.telvalin.service.bean.EvaluateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rating a passenger (S14): the tags the driver checks are the ones sent with the rating; a saved
 * rating shows its tags checked and locked.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateAdapterTest {

    @Test
    public void checkedTagsAreCollected() {
        // The tags are wrapped in an ArrayList so the adapter holds a resizable list, not the
        // fixed-size one from Arrays.asList.
        List<EvaluateModel> tags = new ArrayList<>(Arrays.asList(new EvaluateModel(1, "准时"), new EvaluateModel(2, "礼貌")));
        EvaluateAdapter adapter = new EvaluateAdapter(R.layout.evaluate_list_item, tags);
        AdapterHost host = new AdapterHost(adapter);

        CheckBox first = host.view(0, R.id.mCheckBox);
        CheckBox second = host.view(1, R.id.mCheckBox);
        assertEquals("礼貌", second.getText().toString());
        // The clicks toggle tag 1 on, tag 2 on, then tag 1 off again, so only tag 2 may remain
        // collected. This shows that unchecking removes a tag from the collection.
        first.performClick();
        second.performClick();
        first.performClick();

        assertEquals(1, adapter.getEvaluate().size());
        assertEquals(2, adapter.getEvaluate().get(0).getEvaluateId());
        assertEquals("礼貌", adapter.getEvaluate().get(0).getEvaluateContent());
    }

    @Test
    public void savedRatingShowsTagsCheckedAndLocked() {
        List<EvaluateModel> tags = new ArrayList<>(Arrays.asList(new EvaluateModel(3, "车内整洁")));
        EvaluateAdapter adapter = new EvaluateAdapter(R.layout.evaluate_list_item, tags);
        // setEnable is called before AdapterHost binds and lays out the rows, so the locked state
        // is in place when each row is first drawn.
        adapter.setEnable(false);
        AdapterHost host = new AdapterHost(adapter);

        CheckBox box = host.view(0, R.id.mCheckBox);
        assertTrue(box.isChecked());
        assertFalse(box.isEnabled());
    }
}
