package com.ixmelin.bh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.test.core.app.ApplicationProvider;

import com.contrarywind.view.WheelView;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.login.SplashActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;

import org.robolectric.Robolectric;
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
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
            for (int i = 0; i < 300 && requests().getActiveCount() > 0; i++) Thread.sleep(10);
        } catch (InterruptedException e) {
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

    /** The app's network requests (MvpBasePresenter's). */
    private static ThreadPoolExecutor requests() {
        try {
            Field executor = MvpBasePresenter.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            return (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs until the condition holds or ten seconds of app time pass, and while requests are under
     * way, up to ten real seconds (the app's clock runs faster than the network's).
     */
    public boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ThreadPoolExecutor requests = requests();
        for (int i = 0; i < 200 || requests.getActiveCount() > 0 && System.currentTimeMillis() < end; i++) {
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
        for (View window : windows()) {
            if (window != top.getWindow().getDecorView()) text.append(window.getClass().getName().contains("PopupDecorView") ? "\n  [popup]" : "\n  [dialog]");
            texts(window, text, true);
        }
        Toast toast = noteToast();
        // A toast shows for its duration only; one with its own view shows that view's texts.
        if (toast != null && SystemClock.uptimeMillis() - toastAt <= (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            StringBuilder own = new StringBuilder();
            if (toast.getView() != null) texts(toast.getView(), own, false);
            text.append("\n  [toast] ").append(toast.getView() != null ? own.toString().trim().replaceAll("\\s*\n\\s*", " ") : ShadowToast.getTextOfLatestToast());
        }
        return text.toString();
    }

    /**
     * The shown texts of a view, and what its pictures show as a user reads them (the texts drawn
     * on them) and a wheel's current item; a toast's own view is not in a window.
     */
    private static void texts(View view, StringBuilder out, boolean inWindow) {
        if (view.getVisibility() != View.VISIBLE || inWindow && !view.getGlobalVisibleRect(new Rect())) return;
        String drawn = drawn(view);
        if (!drawn.isEmpty()) out.append("\n  [picture] ").append(drawn);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() == 0 && view instanceof EditText ? tv.getHint() : tv.getText();
            if (shown == tv.getText() && tv.getTransformationMethod() instanceof PasswordTransformationMethod) shown = shown.toString().replaceAll(".", "•");
            if (shown != null && shown.toString().trim().length() > 0) out.append("\n  ").append(shown.toString().trim());
        }
        // A wheel draws its items itself; its description is the current item, in its middle band.
        if (view instanceof WheelView && view.getContentDescription() != null) out.append("\n  ").append(view.getContentDescription());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out, inWindow);
        }
    }

    /**
     * Types the text into the shown field of the top window whose hint (or id name, where it has no
     * hint) is the given one, that in sight first; the text SMS types the code of the backend
     * stand-in's last SMS, read as a phone reads its messages, and PICTURE what the picture shown on
     * the top window shows (a picture code), as a user reads it.
     */
    public boolean type(String hint, String text) {
        Predicate<View> named = v -> v instanceof EditText && (((EditText) v).getHint() != null
                ? hint.equals(((EditText) v).getHint().toString()) : hint.equals(idName(v)));
        return once(() -> {
            // The one in sight first, as a pager's pages beside the shown one hold fields too.
            View top = top();
            List<View> found = top == null ? new ArrayList<>() : shown(top, named);
            if (found.isEmpty()) return false;
            EditText field = (EditText) found.get(0);
            field.requestFocus();
            // A keyboard types a character at a time, at the field's cursor.
            field.setText("");
            InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
            for (char c : (text.equals("SMS") ? lastSms() : text.equals("PICTURE") ? picture() : text).toCharArray()) keyboard.commitText(String.valueOf(c), 1);
            typed = field;
            settle(Duration.ofMillis(100));
            return true;
        });
    }

    /** What the picture shown on the top window shows, as a user reads it. */
    private String picture() {
        List<View> pictures = shown(top(), v -> !drawn(v).isEmpty());
        return pictures.isEmpty() ? "" : drawn(pictures.get(0));
    }

    /** The texts drawn on the view's picture, if it shows one. */
    private static String drawn(View view) {
        return view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                ? DeviceCanvas.textOn(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()) : "";
    }

    private static String lastSms() {
        try (InputStream in = new URL(new URL(AppConfig.HOST), "/sms").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\D", "");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
     * Presses Back as a device does: the top screen's open dialog or popup takes it first; else
     * the top screen's own onBackPressed runs, and where it falls through to the framework, the
     * screen's own finish() (Robolectric's framework only marks the activity finishing).
     */
    public void back() {
        View window = top();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.getWindow() != null && d.getWindow().getDecorView() == window).findFirst().orElse(null);
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null && window != current().getWindow().getDecorView()) {
            // A popup takes the Back key (its window dismisses it).
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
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

    /** Taps the view of the top window that the name names (see named) as a finger does: down and up at its centre. */
    public boolean tap(String name) {
        return once(() -> {
            look();
            View view = named(name);
            if (view != null) tap(view);
            return view != null;
        });
    }

    /**
     * Whether a step waits (up to ten seconds of app time) for the view it names to show, as a
     * user waits for a loading dialog to close; the start instead makes each step once it can be.
     */
    public boolean waits = true;

    /**
     * The user looks at the screen (pace real milliseconds since the last tap) before the next tap;
     * what the app took in meanwhile (answers of the network) shows first.
     */
    private void look() {
        long wait = lastTap + pace - System.currentTimeMillis();
        if (wait <= 0) return;
        try {
            Thread.sleep(wait);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean once(java.util.function.BooleanSupplier step) {
        return waits ? until(step) : step.getAsBoolean();
    }

    /**
     * The shown view of the top window with the given text (or hint), else description (an icon),
     * else id name (a picture or an icon without words), those in sight first, scrolled into sight;
     * name#N takes the N-th such view.
     */
    private View named(String name) {
        View top = top();
        int hash = name.lastIndexOf('#');
        boolean counted = hash > 0 && name.substring(hash + 1).matches("\\d+");
        int n = counted ? Integer.parseInt(name.substring(hash + 1)) : 1;
        String text = counted ? name.substring(0, hash) : name;
        for (Predicate<View> named : Arrays.<Predicate<View>>asList(
                v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                        || ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString())),
                v -> text.equals(String.valueOf(v.getContentDescription())), v -> text.equals(idName(v)))) {
            List<View> found = top == null ? new ArrayList<>() : shown(top, named);
            View view = found.size() < n ? null : scrollTo(found.get(n - 1));
            if (view != null) return view;
        }
        return null;
    }

    /** The shown views that are so named, those in sight first. */
    private static List<View> shown(View root, Predicate<View> named) {
        List<View> found = new ArrayList<>();
        find(root, named, found);
        found.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
        return found;
    }

    private static void find(View root, Predicate<View> named, List<View> found) {
        if (!root.isShown()) return;
        if (named.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), named, found);
        }
    }

    /**
     * A finger's swipe that way (UP, DOWN, LEFT or RIGHT) over the named view (see named), or over
     * the middle of the top window: down, moves over a few frames, up.
     */
    public boolean swipe(String way, String name) {
        return once(() -> {
            View view = name == null ? top() : named(name);
            if (view != null) swipe(way, view);
            return view != null;
        });
    }

    private void swipe(String way, View view) {
        look();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        float dx = way.equals("LEFT") ? -1 : way.equals("RIGHT") ? 1 : 0, dy = way.equals("UP") ? -1 : way.equals("DOWN") ? 1 : 0;
        dx *= SWIPE * view.getWidth();
        dy *= SWIPE * view.getHeight();
        long start = SystemClock.uptimeMillis();
        List<MotionEvent> finger = new ArrayList<>();
        finger.add(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x - dx / 2, y - dy / 2, 0));
        // The finger moves over ten frames, rests a moment where it stops (so the list does not fling
        // on past what the swipe shows), and lifts.
        for (int i = 1; i <= 15; i++) {
            finger.add(MotionEvent.obtain(start, start + i * 25, i < 15 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x - dx / 2 + dx * Math.min(i, 10) / 10, y - dy / 2 + dy * Math.min(i, 10) / 10, 0));
        }
        touch(view.getRootView(), finger);
        lastTap = System.currentTimeMillis();
    }

    /** The part of the swiped view's length that a swipe crosses. */
    private static final float SWIPE = 0.6f;

    private static String idName(View view) {
        try {
            // Ids made at run time (generateViewId) name no resource.
            return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? null : view.getResources().getResourceEntryName(view.getId());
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

    /** Taps the view as a finger does, through its window. */
    public void tap(View view) {
        if (!view.getGlobalVisibleRect(new Rect())) scrollTo(view);
        look();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        touch(view.getRootView(), Arrays.asList(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0)));
        lastTap = System.currentTimeMillis();
        settle(Duration.ofMillis(350));
    }

    /** A finger's touches on the window, each at its time on the looper clock. */
    private void touch(View window, List<MotionEvent> events) {
        Activity top = current();
        for (MotionEvent event : events) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, event.getEventTime() - SystemClock.uptimeMillis())));
            if (top != null && window == top.getWindow().getDecorView()) top.dispatchTouchEvent(event);
            else window.dispatchTouchEvent(event);
        }
    }

    /** The top screen's windows, lowest first: the activity's own, then its open dialogs and popups. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = current();
        if (top == null) return windows;
        windows.add(top.getWindow().getDecorView());
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = window.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context == top && window != windows.get(0) && window.isShown()) windows.add(window);
        }
        return windows;
    }

    /** The top window, which alone takes taps, typing and Back: the top screen's open dialog or popup, else the screen. */
    private View top() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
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
