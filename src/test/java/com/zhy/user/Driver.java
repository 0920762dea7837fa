package com.zhy.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    private int toastsSeen;

    public Driver() {
        LIVE.add(this);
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

    /** Performs one step: click ID, type ID TEXT, item LISTID N (a pager's page N), back, wait MS. */
    public Driver step(String step) throws Exception {
        String[] words = step.trim().split("\\s+", 3);
        switch (words[0]) {
            case "click":
                view(words[1]).performClick();
                break;
            case "type":
                String text = words.length > 2 ? words[2] : "";
                if (text.contains("@sms")) {
                    text = text.replace("@sms", Backend.start().store.lastSms().code);
                }
                ((TextView) view(words[1])).setText(text);
                break;
            case "item":
                int position = Integer.parseInt(words[2]);
                if (view(words[1]) instanceof ViewPager) {
                    // A pager's item N is its page N, reached as a swipe would.
                    ((ViewPager) view(words[1])).setCurrentItem(position);
                    break;
                }
                View listView = view(words[1]);
                if (listView instanceof PullToRefreshBase) {
                    // A pull-to-refresh frame: its rows are in the list inside (the pull label is row 0).
                    listView = ((PullToRefreshBase<?>) listView).getRefreshableView();
                }
                AdapterView<?> list = (AdapterView<?>) listView;
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                if (list.getOnItemClickListener() == null && row != null) {
                    // Rows that take their own taps.
                    row.performClick();
                } else {
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                return this;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settleQuietly(5000);
        return this;
    }

    /** The view with this id name: in a showing dialog first, then in the current screen. */
    public View view(String idName) {
        View found = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            found = find(dialog.getWindow().getDecorView(), idName);
        }
        if (found == null && current() != null) {
            found = find(current().getWindow().getDecorView(), idName);
        }
        if (found == null) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        return found;
    }

    /** The text of the view with this id name. */
    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private static View find(View root, String idName) {
        if (root.getId() != View.NO_ID && root.isShown() && idName.equals(name(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view's id is the app's own (not the framework's or a library's). */
    private static boolean ownId(View view) {
        try {
            return view.getContext().getPackageName().equals(view.getResources().getResourcePackageName(view.getId()));
        } catch (Exception e) {
            return false;
        }
    }

    private static String name(View view) {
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("dialog:\n");
            dump(dialog.getWindow().getDecorView(), sb, "  ");
        }
        for (String toast : toasts) {
            sb.append("toast: ").append(toast).append('\n');
        }
        toasts.clear();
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
