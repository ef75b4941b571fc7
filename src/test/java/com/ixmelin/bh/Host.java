package com.ixmelin.bh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.login.SplashActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import standin.server.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

/**
 * The host's part of running the app under Robolectric: starts the activities the app asks for,
 * keeps the back stack (CLEAR_TOP and SINGLE_TOP as the app's intents ask), hands results back,
 * resumes the screen below a finished one, and lets the main looper and the network run.
 */
public class Host {
    /** The seed member's log-in. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    private static BackendServer backend;

    /** The backend stand-in, started once on a free port, with AppConfig pointed at it. */
    public static BackendServer backend() {
        try {
            if (backend == null) backend = BackendServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppConfig.HOST = backend.host();
        AppConfig.HOST_1 = backend.host1();
        return backend;
    }

    /** Starts the app from its launcher screen as a later start does (privacy terms agreed). */
    public MainActivity startApp() {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putPreference(context, "is_first_install", false);
        start(new Intent(Intent.ACTION_MAIN).setClass(context, SplashActivity.class));
        if (!until(() -> current() instanceof MainActivity)) throw new AssertionError(screen());
        return (MainActivity) current();
    }

    /** Logs in the seed member the way a user does: the Me tab asks for it, the log-in screen takes it. */
    public void login() {
        tap("我的");
        if (!until(() -> current() instanceof LoginActivity)) throw new AssertionError(screen());
        Activity login = current();
        ((EditText) login.findViewById(R.id.et_account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_cipher)).setText(PASSWORD);
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.btn_login));
        if (!until(() -> current() instanceof MainActivity && WrapperApplication.isLogin())) throw new AssertionError(screen());
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static long lastTap;
    /** Real milliseconds at least between two taps; a user looks at a screen longer than the photo picker's 800 ms guard. */
    public long pace = 450;

    /**
     * A new run of the app: no session left from an earlier run in this JVM, and the app's Rx
     * timers on the main looper's clock, which settle moves on.
     */
    public Host() {
        try {
            // Requests of an earlier run in this JVM still under way: their answers are taken in
            // first, as that run's, before its session is cleared.
            Field executor = MvpBasePresenter.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
            for (int i = 0; i < 300 && requests.getActiveCount() > 0; i++) Thread.sleep(10);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        WrapperApplication.setMember(null);
        WrapperApplication.getStore().clear();
        WrapperApplication.getDetails().clear();
        try {
            // ButterKnife's click debounce is re-enabled by a message to a main looper that an
            // earlier run in this JVM may have left with it still pending.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Screens of an earlier run in this JVM are still registered on the default bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Gallery.fill();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }
    private final List<Integer> requestCodes = new ArrayList<>();
    /** For each activity of the stack, the one that started it (whose result it is). */
    private final List<Activity> requesters = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    public Activity start(Intent intent) {
        launch(intent, -1);
        settle(Duration.ofMillis(100));
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) list.add(c.get());
        return list;
    }

    /** Intents the app sent out of itself (a browser, the dialer...). */
    public List<String> outside() {
        return outside;
    }

    /**
     * Lets the app run for the given time on the main looper's clock, giving the network a moment
     * of real time at each step, and lets scrolling views move as drawing would.
     */
    public void settle(Duration time) {
        long steps = Math.max(1, time.toMillis() / 50);
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            noteToast();
            if (current() != null) scroll(current().getWindow().getDecorView());
        }
    }

    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scroll(group.getChildAt(i));
        }
    }

    /** Runs until the condition holds or ten seconds of app time pass. */
    public boolean until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return true;
            settle(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = current();
            if (top == null) return;
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && answered.stream().noneMatch(a -> a == asked)) {
                // The user allows what the app asks for.
                answered.add(asked);
                shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) results[i] = top.checkSelfPermission(asked.requestedPermissions[i]);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                changed = true;
                continue;
            }
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            if (started != null) {
                launch(started.intent, started.requestCode);
                changed = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i);
                    changed = true;
                    break;
                }
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            outside.add(intent.toString());
            return;
        }
        String name = intent.getComponent().getClassName();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(name)) {
                    while (stack.size() > i + 1) finish(stack.size() - 1);
                    ActivityController<? extends Activity> found = stack.get(i);
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        found.newIntent(intent);
                        return;
                    }
                    found.get().finish();
                    finish(i);
                    break;
                }
            }
        }
        Activity below = current();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + name, e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (below != null) stack.get(stack.size() - 1).pause();
        stack.add(controller);
        requestCodes.add(requestCode);
        requesters.add(below);
        controller.setup();
        if (below != null && !below.isFinishing()) {
            int index = stack.indexOf(controller) - 1;
            stack.get(index).stop();
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity requester = requesters.remove(index);
        Activity activity = controller.get();
        boolean wasTop = index == stack.size();
        controller.pause().stop().destroy();
        if (requestCode >= 0 && requester != null && activities().contains(requester)) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(requester).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private int toasts;
    private long toastAt;

    /** The latest toast, and when it was last shown on the looper clock. */
    private Toast noteToast() {
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            toastAt = SystemClock.uptimeMillis();
        }
        return ShadowToast.getLatestToast();
    }

    /** The visible screen as text: the top activity's name, its shown texts, an open popup or dialog and a showing toast. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        Activity top = current();
        text.append(top == null ? "(no activity)" : top.getClass().getSimpleName());
        if (top != null) texts(top.getWindow().getDecorView(), text);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            text.append("\n  [popup]");
            texts(popup.getContentView().getRootView(), text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                text.append("\n  [dialog]");
                texts(dialog.getWindow().getDecorView(), text);
            }
        }
        Toast toast = noteToast();
        // A toast shows for its duration only.
        if (toast != null && SystemClock.uptimeMillis() - toastAt <= (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            text.append("\n  [toast] ").append(ShadowToast.getTextOfLatestToast());
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() == 0 && view instanceof EditText ? tv.getHint() : tv.getText();
            if (shown == tv.getText() && tv.getTransformationMethod() instanceof PasswordTransformationMethod) shown = shown.toString().replaceAll(".", "•");
            if (shown != null && shown.toString().trim().length() > 0) out.append("\n  ").append(shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** Types the text into the shown field whose hint (or id name, where it has no hint) is the given one. */
    public boolean type(String hint, String text) {
        Predicate<View> named = v -> v instanceof EditText && (((EditText) v).getHint() != null
                ? hint.equals(((EditText) v).getHint().toString()) : hint.equals(idName(v)));
        for (View root : roots()) {
            EditText field = (EditText) find(root, named);
            if (field != null) {
                field.requestFocus();
                field.setText(text);
                typed = field;
                settle(Duration.ofMillis(100));
                return true;
            }
        }
        return false;
    }

    private EditText typed;

    /**
     * Presses the keyboard's action key in the field last typed into, as a keyboard does through
     * the field's input connection: its action (search, send, next, done...), or a new line where
     * the field is multi-line and so asks for Enter.
     */
    public void enter() {
        EditorInfo info = new EditorInfo();
        InputConnection connection = typed.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) connection.commitText("\n", 1);
        else connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle(Duration.ofMillis(350));
    }

    /**
     * Presses Back as a device does: an open dialog or popup takes it first; else the top screen's
     * own onBackPressed runs, and where it falls through to the framework, the screen's own
     * finish() (Robolectric's framework only marks the activity finishing).
     */
    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                settle(Duration.ofMillis(350));
                return;
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (current() instanceof ComponentActivity) {
            ComponentActivity top = (ComponentActivity) current();
            OnBackPressedDispatcher dispatcher = top.getOnBackPressedDispatcher();
            OnBackPressedCallback framework = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    setEnabled(false);
                    if (dispatcher.hasEnabledCallbacks()) dispatcher.onBackPressed();
                    else top.finish();
                }
            };
            dispatcher.addCallback(framework);
            top.onBackPressed();
            framework.remove();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle(Duration.ofMillis(350));
    }

    /**
     * Taps the shown view with the given text as a finger does (a touch down and up at its
     * centre), in an open popup or dialog first, then on the top screen; else the first shown view
     * with that description, else with that id name.
     */
    public boolean tap(String text) {
        for (View root : roots()) {
            View view = findByText(root, text);
            if (view == null) view = scrollTo(findShown(root, text));
            if (view != null) {
                tap(view);
                return true;
            }
        }
        for (Predicate<View> named : Arrays.<Predicate<View>>asList(v -> text.equals(String.valueOf(v.getContentDescription())), v -> text.equals(idName(v)))) {
            for (View root : roots()) {
                View view = scrollTo(find(root, named));
                if (view != null) {
                    tap(view);
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown view that is so named (an icon by its description, a picture or an icon without words by its id name). */
    private static View find(View root, Predicate<View> named) {
        if (!root.isShown()) return null;
        if (named.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), named);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** Scrolls a shown view that lies outside the visible part of a scrolling list into sight, as a finger would. */
    private View scrollTo(View view) {
        if (view == null) return null;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(Duration.ofMillis(100));
        return view.getGlobalVisibleRect(new Rect()) ? view : null;
    }

    private static View findShown(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a finger does, through its window. */
    public void tap(View view) {
        if (!view.getGlobalVisibleRect(new Rect())) scrollTo(view);
        long wait = lastTap + pace - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        Activity top = current();
        if (top != null && root == top.getWindow().getDecorView()) {
            top.dispatchTouchEvent(down);
            top.dispatchTouchEvent(up);
        } else {
            root.dispatchTouchEvent(down);
            root.dispatchTouchEvent(up);
        }
        lastTap = System.currentTimeMillis();
        settle(Duration.ofMillis(350));
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView().getRootView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The first shown view whose text (or hint) is the given text. */
    public static View findByText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !root.getGlobalVisibleRect(new Rect())) return null;
        if (root instanceof TextView) {
            TextView tv = (TextView) root;
            if (text.equals(tv.getText().toString()) || (tv.getHint() != null && text.equals(tv.getHint().toString()))) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
