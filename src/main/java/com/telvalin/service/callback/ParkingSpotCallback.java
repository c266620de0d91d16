/*
 * Success returns only the new point's id.
 */
package com.telvalin.service.callback;

/**
 * 新增营业网点：成功时给出网点 id，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ParkingSpotCallback {

    void onSuccess(int businessPointId);

    void onError(int code, String message);
}
