/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): the map view is a plain
 * FrameLayout that draws no tiles; its AMap keeps what the app gives it (camera, markers, lines,
 * listeners) and reports camera moves.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Nothing to restore: no renderer state is kept.
    }

    public void onResume() {
        // Nothing to resume: no renderer runs.
    }

    public void onPause() {
        // Nothing to pause: no renderer runs.
    }

    public void onDestroy() {
        // Nothing to release: no renderer runs.
    }

    public AMap getMap() {
        return map;
    }
}
