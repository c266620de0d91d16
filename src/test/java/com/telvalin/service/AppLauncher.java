package com.telvalin.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalin.service.ui.view.VerificationCodeView;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.PermissionRequester;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start the app"), not a test: surefire's default run excludes it.
 * <pre>mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * It starts the app the way its host does here: the stub back end on a free port with the base URL
 * pointed at it, the launcher activity of the manifest (StartActivity) with the permissions it asks
 * for granted, the 3-second splash, then LoginActivity (logged out): agree to the terms, type the
 * phone number, press "next" (which sends the code), type the code the stub back end sent, and
 * MainActivity with its three tabs. It prints each screen it reaches and the texts it shows.
 * The phone number can be given with -Dphone=...
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static final String PHONE = System.getProperty("phone", "13800138000");

    @Rule
    public StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        say("stub back end: " + backend.server.url());
        shadowOf(app).grantPermissions(PermissionRequester.permissions);
        say("permissions granted: " + String.join(", ", PermissionRequester.permissions));

        // the launcher's intent, as the manifest declares it
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = open(launch);
        say("splash: 3 s");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity login = open(next());
        if (login.getClass().getSimpleName().equals("LoginActivity")) {
            logIn(login);
            open(next());
        }
        Activity main = current;
        if (main.getClass().getSimpleName().equals("MainActivity")) {
            showTabs((FragmentActivity) main);
        }
        say("done");
    }

    private Activity current;
    private final Set<Dialog> printedDialogs = new HashSet<>();
    private int toastsSeen;

    /**
     * Starts the activity the intent names and shows what it shows once its requests are answered.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        // the fragments' own texts are shown with each tab
        Set<View> skip = new HashSet<>();
        if (current instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                skip.add(fragment.getView());
            }
        }
        print(current.getClass().getSimpleName(), current.getWindow().getDecorView(), skip);
        printDialog();
        printToasts();
        return current;
    }

    /**
     * The next screen an activity started, waiting (up to ten seconds) for one.
     */
    private Intent next() throws Exception {
        StubBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void logIn(Activity login) throws Exception {
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms instanceof AlertDialog && terms.isShowing()) {
            click(((AlertDialog) terms).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        EditText phone = login.findViewById(R.id.phone_number);
        say("type " + PHONE);
        phone.setText(PHONE);
        click(login.findViewById(R.id.register_button_next));
        StubBackend.await(() -> !backend.server.sms(PHONE).isEmpty());
        settle();
        print("LoginActivity (code page)", login.getWindow().getDecorView());
        printToasts();

        List<String> codes = backend.server.sms(PHONE);
        String code = codes.get(codes.size() - 1);
        say("type the code " + code);
        VerificationCodeView codeView = login.findViewById(R.id.sms_verify_code_view);
        for (char digit : code.toCharArray()) {
            for (int i = 0; i < codeView.getChildCount(); i++) {
                EditText box = (EditText) codeView.getChildAt(i);
                if (box.getText().length() == 0) {
                    box.setText(String.valueOf(digit));
                    break;
                }
            }
        }
    }

    private void showTabs(FragmentActivity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (i > 0) {
                click((View) tab.getCustomView().getParent());
                settle();
            }
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    print("MainActivity tab " + i + " \"" + texts(tab.getCustomView()).get(0) + "\": "
                            + fragment.getClass().getSimpleName(), fragment.getView());
                }
            }
        }
    }

    private void click(View view) {
        say("press \"" + String.join(" ", texts(view)) + "\"");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while requests are answered (until it has been idle for a moment).
     */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows the toasts that have appeared since the last look.
     */
    private void printToasts() {
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            View view = toasts.get(toastsSeen).getView();
            System.out.println("   toast: " + (view == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(view))));
        }
    }

    /**
     * Shows the dialogs that have opened since the last look.
     */
    private void printDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printedDialogs.add(dialog)) {
                print("  dialog", dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(String screen, View root) {
        print(screen, root, new HashSet<View>());
    }

    private static void print(String screen, View root, Set<View> skip) {
        System.out.println("== " + screen);
        List<String> out = new ArrayList<>();
        collect(root, out, skip);
        for (String text : out) {
            System.out.println("   " + text);
        }
    }

    private static void say(String line) {
        System.out.println("-- " + line);
    }

    /**
     * The texts of the visible TextViews (buttons and inputs too) under root, in layout order.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, new HashSet<View>());
        return out;
    }

    private static void collect(View view, List<String> out, Set<View> skip) {
        if (view == null || view.getVisibility() != View.VISIBLE || skip.contains(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(view instanceof EditText ? "[" + text + "]" : text.toString().trim());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, skip);
            }
        }
    }
}
