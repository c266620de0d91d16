/*
 * Callback that hands back one destination entry taken from a driver itinerary response.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;

/**
 * description： 选择终点后回调
 */

public interface EndAddressListener {
    void endAddressListener(GetDriverLatelyItineraryResponse.DataBean.DestinationListBean destinationListBean);
}
