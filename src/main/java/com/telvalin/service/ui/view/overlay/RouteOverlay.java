/*
 * Draws a route on an AMap map: start and end markers, a camera fit around both points, and a car
 * marker animated along a driving route. The constructor creates a RouteSearch on the application
 * context and registers this overlay as its listener. When a drive search on that client
 * completes, onDriveRouteSearched flattens the first path's step polylines into one point list and
 * hands it to smoothMoveAlongRoute. The markers and the moving car are kept in fields so later
 * calls can replace or reuse them. The bus, walk and ride callbacks do nothing.
 */
package com.telvalin.service.ui.view.overlay;

import android.graphics.BitmapFactory;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.telvalin.service.R;
import com.telvalin.service.config.YQJApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径规划的覆盖物
 */

public class RouteOverlay implements RouteSearch.OnRouteSearchListener {
    /**
     * Created once in the constructor; search results come back to this object's callbacks.
     */
    private RouteSearch routeSearch;//路径搜索
    private AMap aMap;//地图的Map
    private Marker startMarker;//起始点
    private Marker endMarker;//终点
    /**
     * Created lazily on the first non-empty route and then reused, so repeated drive results move
     * one car instead of stacking new ones.
     */
    private SmoothMoveMarker smoothMoveMarker;//车辆平滑移动覆盖物
    //路径中道路的显示
    private ArrayList<Marker> routeMarkers = new ArrayList<>();

    /**
     * Binds the search client to the application context rather than an activity, so a completed
     * drive search lands in onDriveRouteSearched.
     */
    public RouteOverlay(AMap aMap) {
        this.aMap = aMap;
        routeSearch = new RouteSearch(YQJApplication.getApp());
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * 添加起始Marker到地图中
     *
     * @param startPoint 起始点坐标
     * @param endPoint   终点坐标
     */
    public void addMarkers(final LatLng startPoint, final LatLng endPoint) {
        // Removing the old pair first means repeated calls leave a single start marker and a
        // single end marker on the map.
        clearStartMarker();
        clearEndMarker();
        // Anchor 0.5,0.5 centers the icon on the coordinate instead of placing its bottom edge
        // there.
        startMarker = aMap.addMarker((new MarkerOptions())
                .position(new LatLng(startPoint.latitude, startPoint.longitude))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(YQJApplication.getApp().getResources(), R.mipmap.starting_point_icon))));
        // Non-clickable so taps on the endpoints are not handled as marker clicks.
        startMarker.setClickable(false);
        endMarker = aMap.addMarker((new MarkerOptions())
                .position(new LatLng(endPoint.latitude, endPoint.longitude))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(YQJApplication.getApp().getResources(), R.mipmap.end_point_icon))));
        endMarker.setClickable(false);
    }

    /**
     * 调整视角显示
     *
     * @param startPoint 起始点坐标
     * @param endPoint   终点坐标
     */
    public void zoomToBounds(final LatLng startPoint, final LatLng endPoint) {
        if (null != aMap) {
            try {
                LatLngBounds bounds = buildBounds(startPoint, endPoint);
                // The four dimensions become pixel padding for left, right, top and bottom,
                // truncated to int, so both points are framed between the title bar and the bottom
                // card rather than under them.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, (int) YQJApplication.getApp().getResources().getDimension(R.dimen.map_zoom_left),
                        (int) YQJApplication.getApp().getResources().getDimension(R.dimen.map_zoom_right),
                        (int) YQJApplication.getApp().getResources().getDimension(R.dimen.title_layout_height),
                        (int) YQJApplication.getApp().getResources().getDimension(R.dimen.bottom_card_height)
                ));
            } catch (Throwable exception) {
                // Any failure while building the bounds or animating is only logged, and the
                // camera stays where it was.
                exception.printStackTrace();
            }
        }
    }

    // 功能：地图缩放
    protected LatLngBounds buildBounds(final LatLng startPoint,
                                       final LatLng endPoint) {
        // The result is the smallest box holding both points, e.g. start (30.0,120.0) and end
        // (30.2,119.8) give southwest (30.0,119.8) and northeast (30.2,120.0).
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return builder.build();

    }

    /**
     * 获取公交的路径后回调的方法
     *
     * @param busRouteResult 公交路径
     * @param errorCode      返回的状态码
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    /**
     * 获取驾车的路径后回调的方法
     *
     * @param driveRouteResult 驾车路径
     * @param errorCode        返回的状态码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // 1000 is the search SDK's success code; any other code, a null result or an empty path
        // list leaves the map untouched.
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths().size() > 0) {
                // 取第一条驾车路线
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // Each step's polyline is appended in order, giving one continuous point list from
                // the first step to the last; steps with no polyline are skipped.
                List<LatLng> latLngs = new ArrayList<LatLng>();
                List<DriveStep> driveSteps = drivePath.getSteps();
                if (drivePath != null) {
                    for (int i = 0; i < driveSteps.size(); i++) {
                        List<LatLonPoint> latLonPoints = driveSteps.get(i).getPolyline();
                        if (latLonPoints != null) {
                            for (int j = 0; j < latLonPoints.size(); j++) {
                                LatLonPoint latLonPoint = latLonPoints.get(j);
                                latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                            }
                        }
                    }

                }
                //控制沿着当前的路线进行移动
                smoothMoveAlongRoute(latLngs);
            }
        }
    }

    /**
     * 控制Marker沿着规划路径平滑移动
     */
    public void smoothMoveAlongRoute(List<LatLng> latLngs) {
        // An empty list does nothing, so a route without points never starts or restarts the car;
        // latLngs itself must not be null.
        if (latLngs.size() > 0) {
            if (smoothMoveMarker == null) {
                smoothMoveMarker = new SmoothMoveMarker(aMap);
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(YQJApplication.getApp().getResources(), R.mipmap.parking_car)));
                //平滑移动的动画时间
                smoothMoveMarker.setTotalDuration(20);
                smoothMoveMarker.setPoints(latLngs);
            } else {
                // On later routes the existing marker gets the new points and duration, replacing
                // the previous path.
                smoothMoveMarker.setTotalDuration(20);
                smoothMoveMarker.setPoints(latLngs);
            }
            // The info window is disabled so tapping the car shows no popup; startSmoothMove then
            // begins the move along the points just set.
            smoothMoveMarker.getMarker().setInfoWindowEnable(false);
            smoothMoveMarker.startSmoothMove();
        }
    }

    /**
     * 获取步行的路径后回调的方法
     *
     * @param walkRouteResult 步行路径
     * @param errorCode       返回的状态码
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    /**
     * 获取骑车的路径后回调的方法
     *
     * @param rideRouteResult 骑行路径
     * @param errorCode       返回的状态码
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    /**
     * 清除StartMarker
     */
    public void clearStartMarker() {
        // Nulling the field makes a second call a no-op and lets addMarkers tell whether a marker
        // exists.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
    }

    /**
     * 清除endMarker
     */
    public void clearEndMarker() {
        // Same pattern as clearStartMarker: remove from the map, then null the field.
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    /**
     * 控制速度变化自定义Interpolator
     */
    static class SpeedInterpolator implements Interpolator {
        final RouteOverlay outer;

        SpeedInterpolator(RouteOverlay outer) {
            this.outer = outer;
        }

        /**
         * Maps animation progress to a curve that rises from 0 to 0.5 and falls back to 0: input
         * 0.25 gives 0.5-2*0.0625 = 0.375, input 0.5 gives 0.5 on both branches, 0.75 gives
         * 0.5-sqrt(0.25*0.75) ≈ 0.067, and 1 gives 0.
         */
        @Override
        public float getInterpolation(float input) {
            if (input <= 0.5) {
                return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
            } else {
                return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
            }
        }
    }
}
