package com.zhy.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.ui.wheel.ui.WheelView;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person does: from the manifest's launcher activity, through every activity the app
 * itself starts (with the intents it sends, results handed back), against the backend replacement.
 * Used by the start command (AppRunner) and by the tests.
 */
public class Driver {
    /** The drivers of the running test, whose screens close when it ends. */
    private static final List<Driver> LIVE = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private final List<String> toasts = new ArrayList<>();
    private final List<MediaPlayer> players = new ArrayList<>();
    private int toastsSeen;

    public Driver() {
        LIVE.add(this);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Closes every screen the test's drivers opened, so none hears the next test's events. */
    static void closeAll() {
        for (Driver driver : LIVE) {
            for (int i = driver.stack.size() - 1; i >= 0; i--) {
                try {
                    driver.stack.get(i).pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // Already finished or destroyed by the app itself.
                }
            }
            driver.stack.clear();
        }
        LIVE.clear();
    }

    /** Starts the launcher activity that the manifest declares. */
    public Driver launch() throws Exception {
        Backend.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(intent, null);
        // The launcher screen hands on after its own delay.
        long end = System.currentTimeMillis() + 5000;
        while (stack.size() == 1 && !current().isFinishing() && System.currentTimeMillis() < end) {
            settle(50);
        }
        settleQuietly(5000);
        return this;
    }

    /** Starts one screen with the intent the app itself would send. */
    public Driver open(Intent intent) throws Exception {
        Backend.start();
        start(intent, null);
        settleQuietly(5000);
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<String> toasts() {
        return toasts;
    }

    public String lastToast() {
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    /**
     * Performs one step: click ID, long ID, type ID TEXT, item LISTID N (a pager's page N), swipe LISTID N,
     * back, wait MS. An ID may be ID#N, the Nth (from 0) visible view with that id; click and long take
     * the exact text of a visible view where no view has that id name. Also hold ID MS, network off|on and
     * push KIND JSON.
     */
    public Driver step(String step) throws Exception {
        String[] words = step.trim().split("\\s+", 3);
        String rest = step.trim().substring(words[0].length()).trim();
        switch (words[0]) {
            case "click":
                tap(rest, false);
                break;
            case "long":
                tap(rest, true);
                break;
            case "hold":
                // A finger pressed on the view, kept there exactly MS milliseconds of the app's clock, lifted.
                View held = view(words[1]);
                long down = SystemClock.uptimeMillis();
                float cx = held.getWidth() / 2f;
                float cy = held.getHeight() / 2f;
                touch(held, down, down, MotionEvent.ACTION_DOWN, cx, cy);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[2])));
                touch(held, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy);
                break;
            case "type":
                String text = words.length > 2 ? words[2] : "";
                if (text.contains("@sms")) {
                    text = text.replace("@sms", Backend.start().store.lastSms().code);
                }
                View field = view(words[1]);
                List<View> wheels = wheels(field.getParent() instanceof NumberPicker ? (View) field.getParent() : field,
                        new ArrayList<>());
                if (wheels.isEmpty()) {
                    ((TextView) field).setText(text);
                    break;
                }
                // Number pickers and wheels (or a view that holds them): each turned to its word of the text.
                String[] values = text.split("\\s+");
                for (int i = 0; i < values.length && i < wheels.size(); i++) {
                    turn(wheels.get(i), values[i]);
                }
                break;
            case "push":
                push(words[1], words.length > 2 ? words[2] : "");
                break;
            case "item":
                int position = Integer.parseInt(words[2]);
                if (view(words[1]) instanceof ViewPager) {
                    // A pager's item N is its page N, reached as a swipe would.
                    ((ViewPager) view(words[1])).setCurrentItem(position);
                    break;
                }
                AdapterView<?> list = list(words[1]);
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                if (list.getOnItemClickListener() == null && row != null) {
                    // Rows that take their own taps.
                    row.performClick();
                } else {
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
                break;
            case "swipe":
                // A finger drawn from the row's right edge to its left, which opens its swipe menu.
                list = list(words[1]);
                row = list.getChildAt(Integer.parseInt(words[2]) - list.getFirstVisiblePosition());
                float y = row.getHeight() / 2f;
                long time = SystemClock.uptimeMillis();
                float[] xs = {row.getWidth() - 1, row.getWidth() * 0.7f, row.getWidth() * 0.4f, 1};
                for (int i = 0; i < xs.length; i++) {
                    int action = i == 0 ? MotionEvent.ACTION_DOWN
                            : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    touch(row, time, time + i * 20, action, xs[i], y);
                }
                break;
            case "back":
                View top = windows().get(0);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView() == top) {
                    dialog.onBackPressed();
                } else if (top != current().getWindow().getDecorView()) {
                    // A popup window closes on the back key.
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                return this;
            case "network":
                if (!words[1].matches("on|off")) {
                    throw new IllegalArgumentException("unknown step: " + step);
                }
                // The device loses or regains its (mobile) network as Android reports it: the active network,
                // then the connectivity broadcast.
                boolean on = "on".equals(words[1]);
                Context app = RuntimeEnvironment.getApplication();
                shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!on ? null
                        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                        .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settleQuietly(5000);
        return this;
    }

    /** A tap (or long press) on the view with this id name, or else on the text, where a finger lands on it. */
    private void tap(String target, boolean longPress) {
        View view = lookup(target);
        if (view == null) {
            for (View root : windows()) {
                if ((view = withText(root, target)) != null) {
                    break;
                }
            }
            if (view == null) {
                view(target); // fails, telling what the screen shows
            }
            // The touch goes to the innermost view under the finger that takes it.
            while (!(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof AdapterView && !longPress && !view.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    /** One touch event, at time AT and point (X, Y) of the view, of a finger that went down at DOWN. */
    private static void touch(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<View> wheels(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof WheelView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Turns a number picker or wheel to VALUE (a wheel's item, or its number without the unit), as a finger does. */
    private static void turn(View view, String value) throws Exception {
        if (view instanceof NumberPicker) {
            // Its listener hears the change, as after a fling.
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            turn.invoke(view, Integer.parseInt(value), true);
            return;
        }
        WheelView wheel = (WheelView) view;
        Field field = WheelView.class.getDeclaredField("adapter");
        field.setAccessible(true);
        WheelView.WheelAdapter adapter = (WheelView.WheelAdapter) field.get(wheel);
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            String item = adapter.getItem(i);
            String number = item.replaceAll("\\D", "");
            if (item.equals(value) || (!number.isEmpty() && value.matches("\\d+")
                    && Integer.parseInt(number) == Integer.parseInt(value))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + value + " on the wheel");
    }

    /**
     * push KIND JSON: the push service delivers one push, a message, a notification or the opening of one
     * (KIND message, notification, opened), with JSON as its extra, to the receivers the manifest registers.
     */
    private static void push(String kind, String json) {
        String action = kind.equals("message") ? "MESSAGE_RECEIVED" : kind.equals("notification")
                ? "NOTIFICATION_RECEIVED" : kind.equals("opened") ? "NOTIFICATION_OPENED" : null;
        if (action == null) {
            throw new IllegalArgumentException("unknown push kind: " + kind);
        }
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent." + action, json);
    }

    private AdapterView<?> list(String idName) {
        View listView = view(idName);
        if (listView instanceof PullToRefreshBase) {
            // A pull-to-refresh frame: its rows are in the list inside (the pull label is row 0).
            listView = ((PullToRefreshBase<?>) listView).getRefreshableView();
        }
        return (AdapterView<?>) listView;
    }

    /**
     * The windows a person sees, topmost first: the popup windows and dialogs over the current screen,
     * then the screen itself.
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity activity = current();
        if (activity == null) {
            return windows;
        }
        View screen = activity.getWindow().getDecorView();
        try {
            Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> roots = (List<?>) field.get(WindowManagerGlobal.getInstance());
            // The screen's own windows (even those shown before it) and those of no screen added after it.
            for (int i = 0; i < roots.size(); i++) {
                View root = (View) roots.get(i);
                Context context = root.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (root != screen && root.isShown() && (context == activity
                        || !(context instanceof Activity) && i > roots.indexOf(screen))) {
                    windows.add(0, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        windows.add(screen);
        return windows;
    }

    /** The view with this id name (ID#N: the Nth from 0), topmost window first. */
    public View view(String idName) {
        View view = lookup(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        return view;
    }

    private View lookup(String idName) {
        int n = 0;
        if (idName.matches(".+#\\d+")) {
            n = Integer.parseInt(idName.substring(idName.lastIndexOf('#') + 1));
            idName = idName.substring(0, idName.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            find(root, idName, found);
        }
        return found.size() > n ? found.get(n) : null;
    }

    /** The text of the view with this id name. */
    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private static void find(View root, String idName, List<View> found) {
        if (root.getId() != View.NO_ID && root.isShown() && idName.equals(name(root))) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), idName, found);
            }
        }
    }

    private static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view's id is the app's own or the framework's (not a library's). */
    private static boolean ownId(View view) {
        if (view.getId() >>> 24 == 0) {
            return false;
        }
        try {
            // The framework's ids count too: stand-ins' views and number pickers' fields have them.
            String pkg = view.getResources().getResourcePackageName(view.getId());
            return view.getContext().getPackageName().equals(pkg) || "android".equals(pkg);
        } catch (Exception e) {
            return false;
        }
    }

    private static String name(View view) {
        if (view.getId() >>> 24 == 0) {
            // An id the code set (such as 0 or 1), no resource.
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the main looper (and so the network replies that come back on it) for the given real time,
     * starting the activities the app starts and handing back results of those that finish.
     */
    public void settle(long millis) throws Exception {
        settle(millis, false);
    }

    /** Runs the app until it is quiet (no request in flight, nothing due on the main looper), at most max ms. */
    public void settleQuietly(long max) throws Exception {
        settle(max, true);
    }

    private void settle(long millis, boolean untilQuiet) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        long quietSince = -1;
        do {
            // The app's clock follows real time, so its delays and countdowns run as they would.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            collectToasts();
            boolean changed = follow();
            boolean quiet = !changed && shadowOf(Looper.getMainLooper()).isIdle()
                    && RetrofitUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0;
            if (!quiet) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (untilQuiet && now - quietSince > 100) {
                return;
            }
            if (!changed) {
                Thread.sleep(5);
            }
        } while (System.currentTimeMillis() < end);
    }

    private void collectToasts() {
        List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (toastsSeen < shown.size()) {
            android.widget.Toast toast = shown.get(toastsSeen++);
            String text = ShadowToast.getTextOfLatestToast();
            View view = toast.getView();
            if (view != null) {
                StringBuilder sb = new StringBuilder();
                texts(view, sb);
                text = sb.toString().trim();
            }
            toasts.add(text);
        }
    }

    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Starts what was started, drops what finished. Returns whether anything changed. */
    private boolean follow() throws Exception {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                ShadowActivity finished = shadowOf(activity);
                Intent request = requests.remove(i);
                stack.remove(i).pause().stop().destroy();
                if (i > 0 && request != null) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, finished.getResultCode(),
                            finished.getResultIntent());
                }
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
                changed = true;
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next, next);
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Intent request) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An intent for another app (dialer, browser): nothing to show here.
            return;
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(component, 0);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = 0; single && i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i + 1) {
                    requests.remove(stack.size() - 1);
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requests.add(request);
    }

    /** What a person sees now: the screen, its visible views with id names and texts, toasts, dialogs. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("screen: ").append(activity == null ? "(none)" : activity.getClass().getSimpleName()).append('\n');
        if (activity != null) {
            dump(activity.getWindow().getDecorView(), sb, "  ");
        }
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) {
            View root = windows.get(i);
            sb.append(root.getClass().getSimpleName().contains("Popup") ? "popup:\n" : "dialog:\n");
            dump(root, sb, "  ");
        }
        for (String toast : toasts) {
            sb.append("toast: ").append(toast).append('\n');
        }
        toasts.clear();
        for (MediaPlayer player : players) {
            // What a person hears: the sound the app plays.
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                sb.append("sound: playing, ").append(player.getDuration()).append(" ms\n");
            }
        }
        return sb.toString();
    }

    private static void dump(View view, StringBuilder sb, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() != View.NO_ID && ownId(view) ? name(view) : null;
        String text = null;
        if (view instanceof EditText) {
            CharSequence value = ((EditText) view).getText();
            CharSequence hint = ((EditText) view).getHint();
            text = value.length() > 0 ? value.toString() : hint == null ? "" : "(" + hint + ")";
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        }
        if (name != null || (text != null && !text.isEmpty())) {
            sb.append(indent).append(name == null ? "-" : name).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null) {
                sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            sb.append('\n');
        }
        if (view instanceof AdapterView) {
            sb.append(indent).append("  (").append(((AdapterView<?>) view).getCount()).append(" rows)\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), sb, indent + "  ");
            }
        }
    }
}
