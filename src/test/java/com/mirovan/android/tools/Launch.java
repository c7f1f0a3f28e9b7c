package com.mirovan.android.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app's start, as Android does it: Robolectric creates the application from the manifest, then this opens the
 * launcher activity (through its alias) with the backend stand-in running, follows every activity the app starts, runs the steps given in
 * -Dlaunch.steps, prints the visible screen (view tree with ids and texts) and saves it as a PNG.
 * Steps, separated by ';': click:ID (as a touch on it does), touch:ID (a touch on the screen, failing where none reaches it), type:ID=TEXT, item:N (list item of the dialog), back, idle, link:URI (open a deep link).
 * -Dlaunch.account=EMAIL=PASSWORD starts signed in; -Dlaunch.each=true saves each step's screen as target/screen-N.png.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.steps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Launch {

    public Activity current;
    /** The last intent that went to another app (browser, store, mail...). */
    public Intent outside;
    private ActivityController<? extends Activity> controller;
    /** Activities under the current one, each with the request code it started the next one with (-1: none). */
    private final Deque<Object[]> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String account = System.getProperty("launch.account");
        if (account == null) boot();
        else signedIn(account.split("=", 2)[0], account.split("=", 2)[1]);
        int n = 0;
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            if (step.isBlank()) continue;
            run(step.trim());
            if (Boolean.getBoolean("launch.each")) print("target/screen-" + (++n) + ".png");
        }
        print(System.getProperty("launch.png", "target/screen.png"));
        backend.Backend.stop();
    }

    /** Starts the backend stand-in and opens the launcher activity; tests use it too. */
    public Launch boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.Backend.start(app.getResources().getInteger(com.mirovan.android.R.integer.server_config_port));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    /**
     * From a fresh start to MainActivity with this account: the app's sign-in, or, for an e-mail the backend doesn't
     * know, its registration as a patient, then the validation page opened through "E-mail not received?" and "Next" pressed.
     */
    public Launch signedIn(String email, String password) throws Exception {
        boot().run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip")
                .run("type:email_box=" + email).run("click:login_next_button")
                .run("type:password_box=" + password).run("click:connection_login_button");
        if (current.getClass().getSimpleName().equals("ConnectionActivity")) {
            run("click:patient_radio_button").run("click:doctor_or_patient_next_button")
                    .run("type:registration_firstname_box=Test").run("type:registration_lastname_box=User")
                    .run("click:privacy_policy_checkBox").run("click:register_button");
        }
        if (current.getClass().getSimpleName().equals("InitActivity")) {
            run("click:validation_fragment_change_email_button").run("back").run("click:validation_fragment_send_email_button");
        }
        if (!current.getClass().getSimpleName().equals("MainActivity")) throw new IllegalStateException("not signed in: " + current);
        return this;
    }

    /** GET on the backend stand-in, as a browser opening a link of the server; returns the body. */
    public String fetch(String path) throws Exception {
        return http("GET", path, null);
    }

    /** A request to the backend stand-in, as the app's signed-in user when there is one; returns the body. */
    public String http(String method, String path, String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:"
                + app.getResources().getInteger(com.mirovan.android.R.integer.server_config_port) + path).openConnection();
        http.setRequestMethod(method);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        if (prefs.contains("cur_registrar_password")) {
            String user = prefs.getString("cur_registrar_email", "") + ":" + prefs.getString("cur_registrar_password", "");
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public Launch run(String step) {
        System.out.println("[launch] " + step);
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "click": tap(find(parts[1])); break;
            case "touch": touch(find(parts[1])); break;
            case "type": {
                String[] idText = parts[1].split("=", 2);
                EditText field = (EditText) find(idText[0]);
                // as a tap does: the field takes the focus, and the activity reports it as its current focus
                field.requestFocus();
                shadowOf(current).setCurrentFocus(field);
                field.setText(idText[1]);
                break;
            }
            case "item": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                ListView list = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                        : ((android.app.AlertDialog) dialog).getListView();
                if (list == null) list = listIn(dialog.getWindow().getDecorView());
                list.performItemClick(null, Integer.parseInt(parts[1]), list.getItemIdAtPosition(Integer.parseInt(parts[1])));
                break;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else current.onBackPressed();
                break;
            }
            case "idle": break;
            case "link": open(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[1]))); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        return this;
    }

    /**
     * Runs the main looper while background tasks (real threads in Robolectric's paused looper mode) finish, until
     * nothing happened for -Dlaunch.quietMs, then opens whatever activity the app started meanwhile.
     */
    private void settle() {
        long quietMs = Long.getLong("launch.quietMs", 1500), quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMs) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (!looper.isIdle()) {
                looper.idle();
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            } else if (current != null && current.isFinishing() && !stack.isEmpty()) {
                back();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void open(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = intent.getComponent();
        ActivityInfo info = null;
        try {
            if (component == null) component = intent.resolveActivity(pm);
            if (component != null) info = pm.getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info == null || !info.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("[launch] to another app: " + intent);
            outside = intent;
            return;
        }
        String className = info.targetActivity != null ? info.targetActivity : info.name;
        System.out.println("[launch] open " + className);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
            if (current != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(current).peekNextStartedActivityForResult();
                int requestCode = forResult != null && forResult.intent.filterEquals(intent) ? shadowOf(current).getNextStartedActivityForResult().requestCode : -1;
                controller.pause().stop();
                if (current.isFinishing()) controller.destroy();
                else stack.push(new Object[]{controller, requestCode});
            }
            controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The current activity has finished: its result goes to the one under it, which comes back, as Android does. */
    @SuppressWarnings("unchecked")
    private void back() {
        ActivityController<? extends Activity> finished = controller;
        Object[] under = stack.pop();
        controller = (ActivityController<? extends Activity>) under[0];
        int requestCode = (Integer) under[1];
        System.out.println("[launch] back to " + controller.get().getClass().getName());
        finished.pause();
        if (requestCode >= 0) {
            shadowOf(controller.get()).internalCallDispatchActivityResult(null, requestCode,
                    shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
        }
        controller.restart().resume();
        finished.stop().destroy();
        current = controller.get();
    }

    /** As a touch does: the view, else the nearest one under it that takes clicks (or has a click listener its touch listener calls), or the list row it is in. */
    private static void tap(View view) {
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * As a finger does: the view, scrolled into sight by its scrolling parents, must show, be more than 0 px, lie on the
     * screen and be what a touch at its centre reaches (it, or the nearest parent that takes clicks); then the touch
     * goes to its window.
     */
    public static void touch(View view) {
        // as a user waits a second for the screen to stop moving: frames drawn, page scrolls and animations run
        View root = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        String where = view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + " on " + root.getWidth() + "x" + root.getHeight();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[0] < 0 || at[1] < 0
                || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight()) {
            throw new AssertionError("not on the screen: " + where);
        }
        View reached = clickableAt(root, x, y);
        View taker = view;
        while (!taker.isClickable() && taker.getParent() instanceof View) taker = (View) taker.getParent();
        if (reached != taker) throw new AssertionError("a touch on " + where + " reaches " + reached);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view a touch at the point (window coordinates) goes to: the deepest shown one that takes clicks, the last drawn first. */
    private static View clickableAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View inside = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
            if (inside != null) return inside;
        }
        return view.isClickable() ? view : null;
    }

    /** The first list in a dialog that holds its own list view. */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    public View find(String idName) {
        Activity activity = current;
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view #" + idName + " on " + activity);
        return view;
    }

    private void print(String file) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        System.out.println("[launch] screen of " + current.getClass().getName() + (root != current.getWindow().getDecorView() ? " (dialog)" : ""));
        dump(root, "", root);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File(file);
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] saved " + png.getAbsolutePath());
    }

    private void dump(View view, String indent, View root) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean off = at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight() || at[0] < 0 || at[1] < 0;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName())
                .append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']')
                .append(view.getWidth() == 0 || view.getHeight() == 0 ? " ZERO" : "").append(off ? " OFF" : "");
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", root);
        }
    }
}
