/*
 * Callback that hands back one departure entry from a driver itinerary response.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;

/**
 * description： 选择起点后回调
 */

public interface StartAddressListener {
    void startAddressListener(GetDriverLatelyItineraryResponse.DataBean.DepartureListBean departureListBean);
}
