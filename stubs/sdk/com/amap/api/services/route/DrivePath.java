/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): one
 * driving path, made of steps.
 */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps = new ArrayList<>();

    DrivePath() {
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
