/*
 * Parses a two-entry capital-flow response with Gson, feeds its flow list to FlowRecordAdapter and
 * checks the label, signed amount and text colour of each row. The expected colours are read from
 * the activity's resources, so the assertions compare resolved colour ints.
 */
package com.telvalin.service.adapter.ys;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Money-flow records (S19): a withdrawal shows as a red minus amount, an order income as a blue
 * plus amount, both with two decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowRecordAdapterTest {

    @Test
    public void withdrawalIsMinusRedIncomeIsPlusBlue() {
        // flowType 2 is the withdrawal row at position 0 and flowType 1 is the income row at
        // position 1. Amounts 30 and 12.5 are expected as -30.00 and +12.50, so whole and
        // one-decimal values are both padded to two decimals.
        List<QueryCapitalFlowResponse.DataBean.LiftVossUserIncomeFlowDtosBean> flows = new ArrayList<>(new Gson().fromJson(
                "{\"data\":{\"liftVossUserIncomeFlowDtos\":[{\"flowType\":2,\"amount\":30,\"flowNumber\":\"W1\"},"
                        + "{\"flowType\":1,\"amount\":12.5,\"flowNumber\":\"I1\"}]}}",
                QueryCapitalFlowResponse.class).getData().getLiftVossUserIncomeFlowDtos());
        AdapterHost host = new AdapterHost(new FlowRecordAdapter(R.layout.flow_record_list_item, flows));
        // getColor(int) resolves the resource to the same ARGB int that getCurrentTextColor
        // returns for a row coloured with it.
        int red = host.activity.getResources().getColor(R.color.main_red);
        int blue = host.activity.getResources().getColor(R.color.main_blue);

        TextView withdrawal = host.view(0, R.id.mTvAmount);
        TextView income = host.view(1, R.id.mTvAmount);
        assertEquals("提现余额", ((TextView) host.view(0, R.id.mTvFlowType)).getText().toString());
        assertEquals("-30.00", withdrawal.getText().toString());
        assertEquals(red, withdrawal.getCurrentTextColor());
        assertEquals("订单收入", ((TextView) host.view(1, R.id.mTvFlowType)).getText().toString());
        assertEquals("+12.50", income.getText().toString());
        assertEquals(blue, income.getCurrentTextColor());
    }
}
