/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): input
 * suggestions. requestInputtipsAsyn() matches the keyword (case-insensitively) against the names and
 * addresses of the stand-in's places (LocalPoiData): places in the query's city first, then names
 * starting with the keyword, then names containing it, then address matches; at most 10. The answer
 * reaches onGetInputtips on the main thread with code 1000 (success), or 1901 (invalid parameter) for
 * an empty keyword.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Inputtips {

    static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMETER = 1901;
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        final int code;
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (keyword.isEmpty()) {
            code = CODE_INVALID_PARAMETER;
        } else {
            code = CODE_SUCCESS;
            for (LocalPoiData.Place place : search(keyword)) {
                tips.add(toTip(place));
            }
        }
        final InputtipsListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetInputtips(tips, code);
                }
            }
        });
    }

    private List<LocalPoiData.Place> search(String keyword) {
        final String key = keyword.toLowerCase(Locale.ROOT);
        List<LocalPoiData.Place> found = new ArrayList<>();
        for (LocalPoiData.Place place : LocalPoiData.places()) {
            if (query.cityLimit && !place.isIn(query.city)) {
                continue;
            }
            if (rank(place, key) >= 0) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<LocalPoiData.Place>() {
            @Override
            public int compare(LocalPoiData.Place a, LocalPoiData.Place b) {
                int byCity = Boolean.compare(!a.isIn(query.city), !b.isIn(query.city));
                return byCity != 0 ? byCity : Integer.compare(rank(a, key), rank(b, key));
            }
        });
        return found.size() > MAX_TIPS ? found.subList(0, MAX_TIPS) : found;
    }

    /** 0: name starts with the key, 1: name contains it, 2: address contains it, -1: no match. */
    private static int rank(LocalPoiData.Place place, String key) {
        String name = place.name.toLowerCase(Locale.ROOT);
        if (name.startsWith(key)) {
            return 0;
        }
        if (name.contains(key)) {
            return 1;
        }
        return place.address.toLowerCase(Locale.ROOT).contains(key) ? 2 : -1;
    }

    private static Tip toTip(LocalPoiData.Place place) {
        Tip tip = new Tip();
        tip.poiId = place.id;
        tip.name = place.name;
        tip.address = place.address;
        tip.adcode = place.adCode;
        tip.point = new LatLonPoint(place.latitude, place.longitude);
        return tip;
    }
}
