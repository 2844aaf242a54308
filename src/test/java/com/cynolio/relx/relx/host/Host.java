package com.cynolio.relx.relx.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The host's hands: starts activities as Android would (following each start that the app asks for), runs the
 * main looper, and shows the screen as text and as a PNG.
 */
public final class Host {

    private static Activity current;
    private static final List<Activity> launched = new ArrayList<>();

    private Host() {
    }

    public static Activity launch(Intent intent) {
        // frames come when the host moves the clock to them (frames()), not all at once in the looper's idle
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).create();
        Activity activity = controller.get();
        launched.add(activity);
        if (activity.isFinishing()) {
            // as on a phone, a page that finishes in onCreate is never shown
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume();
            show(activity);
            current = activity;
        }
        frames();
        return activity;
    }

    /**
     * Shows the page's window as ActivityController.visible() does, and lays it out before the looper runs again: on a
     * phone the window's first frame comes before the network answers what the page asked for while starting, whereas
     * here the page starts so slowly that the answers are in by then.
     */
    private static void show(Activity activity) {
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "doTraversal");
    }

    /** ARouter keeps the context of its first init; each test has a new Application, which it points ARouter at. */
    public static void resetRouterContext() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Host.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** The user allows the permissions that the app's manifest asks for, as on a phone's permission dialog. */
    public static void allowPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The activities launched so far in this test, oldest first, of the given class. */
    public static <T extends Activity> List<T> launched(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Activity a : launched) {
            if (type.isInstance(a)) {
                found.add(type.cast(a));
            }
        }
        return found;
    }

    public static Activity current() {
        return current;
    }

    /** Runs the main looper for about the given time, starting each activity that the app starts meanwhile. */
    public static Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            frames();
            Intent next = nextStarted();
            if (next != null) {
                launch(next);
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return current;
    }

    /**
     * The oldest activity start that the app asked for and the host has not made yet (Robolectric's
     * getNextStartedActivity hands out the newest first); starts of no component (choosers, views) stay for the tests.
     */
    private static Intent nextStarted() {
        List<Intent> started = ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "startedActivities");
        synchronized (started) {
            for (Iterator<Intent> it = started.iterator(); it.hasNext(); ) {
                Intent intent = it.next();
                if (intent.getComponent() != null) {
                    it.remove();
                    return intent;
                }
            }
        }
        return null;
    }

    /**
     * Runs what is due on the main looper, then the frames (and what falls due with them) as long as the app asks for
     * more, up to a second's worth, so that a page that lays itself out again after each layout lets the host go on.
     */
    private static void frames() {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        Duration frame = ShadowChoreographer.getFrameDelay();
        for (int i = 0; i < 1000 / frame.toMillis(); i++) {
            looper.idle();
            // a phone draws each frame, and each view drawn computes its scroll (smooth scrolls, pagers)
            for (View root : roots()) {
                computeScrolls(root);
            }
            if (!ReflectionHelpers.<Boolean>getField(Choreographer.getInstance(), "mFrameScheduled")) {
                return;
            }
            looper.idleFor(frame);
        }
    }

    private static void computeScrolls(View v) {
        if (v.getVisibility() == View.VISIBLE && v.getWidth() > 0 && v.getHeight() > 0) {
            v.computeScroll();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    computeScrolls(((ViewGroup) v).getChildAt(i));
                }
            }
        }
    }

    /**
     * Runs the main looper, as run() does, until the condition holds or the time is up (network answers take longer
     * on a loaded machine); returns whether it holds.
     */
    public static boolean runUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            run(50);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window roots on screen: the activity's window, then dialogs and popups, in the order they were added. */
    public static List<View> roots() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Host.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        views.removeIf(v -> v.getVisibility() != View.VISIBLE);
        for (Activity finished : launched) {
            if (finished.isFinishing()) {
                views.remove(finished.getWindow().getDecorView());
            }
        }
        if (current != null && views.remove(current.getWindow().getDecorView())) {
            views.add(0, current.getWindow().getDecorView());
        }
        return views;
    }

    /** The first shown view with this id on any window (activity, dialogs, popups), or null. */
    public static View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Taps the screen at the middle of the view, as a finger would: the touch goes to the top window under that point, so
     * a view of no size, off the screen or under another window or view does not get it.
     */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        List<View> windows = shown();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            root.getLocationOnScreen(at);
            if (x >= at[0] && y >= at[1] && x < at[0] + root.getWidth() && y < at[1] + root.getHeight()) {
                long now = SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent e = MotionEvent.obtain(now, now, action, x - at[0], y - at[1], 0);
                    root.dispatchTouchEvent(e);
                    e.recycle();
                }
                return;
            }
        }
    }

    /** The shown texts of the row (the parent view) holding a text view with exactly this text, or null. */
    public static String row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            StringBuilder sb = new StringBuilder();
            texts((View) v.getParent(), sb);
            return sb.toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen as text: the activity, then each visible view with its id and text, indented by depth. */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(current == null ? "-" : current.getClass().getName()).append('\n');
        for (View root : roots()) {
            sb.append("window: ").append(root.getClass().getSimpleName()).append('\n');
            dump(root, 1, sb);
        }
        return sb.toString();
    }

    /** All visible text on screen, joined by new lines. */
    public static String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** The activity that a window root belongs to (through its context), or null. */
    private static Activity owner(View root) {
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * The windows a user sees, bottom first: the top activity's window (and under a translucent one the activity's beneath)
     * with the dialogs and popups of each, then windows of no activity that the host started (toasts).
     */
    private static List<View> shown() {
        List<View> all = roots();
        List<View> decors = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        for (int i = launched.size() - 1; i >= 0; i--) {
            Activity a = launched.get(i);
            decors.add(a.getWindow().getDecorView());
            if (a.isFinishing() || (!activities.isEmpty() && !translucent(activities.get(0)))) {
                continue;
            }
            activities.add(0, a);
        }
        List<View> shown = new ArrayList<>();
        for (Activity a : activities) {
            if (all.contains(a.getWindow().getDecorView())) {
                shown.add(a.getWindow().getDecorView());
            }
            for (View r : all) {
                if (owner(r) == a && !decors.contains(r)) {
                    shown.add(r);
                }
            }
        }
        for (View r : all) {
            if ((owner(r) == null || !launched.contains(owner(r))) && !decors.contains(r)) {
                shown.add(r);
            }
        }
        return shown;
    }

    private static boolean translucent(Activity a) {
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return t.getBoolean(0, false);
        } finally {
            t.recycle();
        }
    }

    /** Draws the windows a user sees (the top activity's, with its dialogs and popups), one over the other, into a PNG. */
    public static void png(File file) throws IOException {
        List<View> roots = shown();
        int w = 1, h = 1;
        for (View r : roots) {
            w = Math.max(w, r.getWidth());
            h = Math.max(h, r.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, w, h);
        for (View r : roots) {
            Rect at = new Rect(0, 0, r.getWidth(), r.getHeight());
            if (r.getLayoutParams() instanceof WindowManager.LayoutParams) {
                // the window manager places a window by its gravity and offset (a bottom sheet, a popup by its anchor)
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                Gravity.apply(Gravity.getAbsoluteGravity(lp.gravity, r.getLayoutDirection()), r.getWidth(), r.getHeight(),
                        screen, lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The backend stand-in's request log so far (unchecked, so the conditions that the host runs until can read it). */
    public static String backendLog() {
        try {
            return new String(Files.readAllBytes(new File(System.getProperty("relx.backend.log")).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Gives the backend stand-in an answer for a path: the envelope's data, or a whole envelope. */
    public static void answer(String path, String json) throws IOException {
        File f = new File(System.getProperty("relx.backend.data"), path.replaceAll("^/+", "") + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
