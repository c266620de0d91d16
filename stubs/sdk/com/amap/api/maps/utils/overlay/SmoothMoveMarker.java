/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): a marker that moves along a list
 * of points at an even speed over a given number of seconds, backed by a ValueAnimator.
 */
package com.amap.api.maps.utils.overlay;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private final AMap map;
    private BitmapDescriptor descriptor;
    private int totalDurationSeconds = 10;
    private final List<LatLng> points = new ArrayList<>();
    /** cumulative[i]: length of the path from points[0] to points[i], in degrees. */
    private double[] cumulative = new double[0];
    private Marker marker;
    private ValueAnimator animator;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    /** Replaces the path, stops a running move and puts the marker on the path's first point. */
    public void setPoints(List<LatLng> points) {
        if (animator != null) {
            animator.cancel();
        }
        this.points.clear();
        this.points.addAll(points);
        cumulative = new double[this.points.size()];
        for (int i = 1; i < this.points.size(); i++) {
            LatLng a = this.points.get(i - 1);
            LatLng b = this.points.get(i);
            // Lengths are flat degree distances that mix latitude and longitude, so the speed is
            // even in degrees rather than in metres along the ground, as the SDK measures it.
            cumulative[i] = cumulative[i - 1] + Math.hypot(b.latitude - a.latitude, b.longitude - a.longitude);
        }
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor)
                    .anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    public Marker getMarker() {
        return marker;
    }

    public void startSmoothMove() {
        if (marker == null || points.size() < 2) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        final double total = cumulative[cumulative.length - 1];
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(totalDurationSeconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the position changes here, so the icon keeps its angle, unlike the SDK,
                // which turns the marker to face along the segment it is on.
                marker.setPosition(pointAt(total * animation.getAnimatedFraction()));
            }
        });
        animator.start();
    }

    private LatLng pointAt(double distance) {
        for (int i = 1; i < points.size(); i++) {
            if (distance <= cumulative[i] || i == points.size() - 1) {
                double segment = cumulative[i] - cumulative[i - 1];
                double t = segment > 0 ? Math.min(1, Math.max(0, (distance - cumulative[i - 1]) / segment)) : 1;
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                        a.longitude + (b.longitude - a.longitude) * t);
            }
        }
        return points.get(0);
    }
}
