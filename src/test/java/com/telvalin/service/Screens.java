package com.telvalin.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives screens as a user would: follows the activity a click started, clicks views, reads what
 * a screen shows.
 */
public class Screens {

    /** Starts an activity and brings it to the resumed state. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} started last, with that very intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but "
                    + intent.getComponent().getClassName() + " was started");
        }
        return open(expected, intent);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of all visible TextViews of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Folds a section with its 收起 row and opens it again: the row {@code inside} the section
     * hides and shows with it, the row {@code outside} it stays on screen all along.
     */
    public static void fold(View screen, int toggle, int inside, int outside) {
        View row = screen.findViewById(inside);
        View other = screen.findViewById(outside);
        screen.findViewById(toggle).performClick();
        idle();
        Assert.assertFalse(row.isShown());
        Assert.assertTrue(other.isShown());
        screen.findViewById(toggle).performClick();
        idle();
        Assert.assertTrue(row.isShown());
    }

    public static void fold(Activity activity, int toggle, int inside, int outside) {
        fold(activity.getWindow().getDecorView(), toggle, inside, outside);
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the view out on a 1080x1920 screen, so its lists show their rows. The window lays its
     * content out again on its own, at the small test display, whenever pending work runs; so the
     * view is laid out once more after that work, and read before anything else runs.
     */
    public static View layout(View root) {
        for (int pass = 0; pass < 2; pass++) {
            idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return root;
    }
}
