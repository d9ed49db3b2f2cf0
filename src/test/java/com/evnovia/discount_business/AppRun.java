package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.ideomobile.DiscountBusiness.R;

import com.evnovia.discount_business.network.DSNetworkManager;
import com.evnovia.discount_business.network.base.NGSNetworkManager;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the app as a phone does (the launcher activity of the manifest) and reads what its screen shows. */
final class AppRun {

    private AppRun() {
    }

    /** Robolectric, with the manifest's content providers installed before the Application starts, as a device does. */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        /** Each test ends once its app's requests have all answered: a late answer would reach the next test's app before its login. */
        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            try {
                Method end = bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppRun.class.getName())
                        .getDeclaredMethod("end", long.class);
                end.setAccessible(true);
                end.invoke(null, 30000L);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.afterTest(method, bootstrappedMethod);
        }
    }

    /** The screens of the app's last start: its launcher and each next screen, for closeScreens. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
        SCREENS.clear();
        ActivityController<T> screen = Robolectric.buildActivity(launcher, intent).setup();
        SCREENS.add(screen);
        return screen;
    }

    /**
     * Destroys the screens the app opened since its start, the last first, as the system does when the app closes:
     * a screen's timers stop with it (the dashboard reloads itself every 3 minutes of real time, which would
     * otherwise reach a later test of a long class).
     */
    static void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            if (!SCREENS.get(i).get().isDestroyed()) {
                SCREENS.get(i).destroy();
            }
        }
        SCREENS.clear();
    }

    /** Runs the main looper (its clock 50 ms a step, so posted delays come due) until the condition holds: requests answer on worker threads. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper until the app is idle: no request of its network manager in flight or waiting, and nothing
     * due on the looper. A test ends there, so no late answer of its app reaches the next test's app.
     */
    static boolean idle(long millis) {
        return waitFor(() -> requestsUnanswered() == 0 && ShadowLooper.shadowMainLooper().isIdle(), millis);
    }

    /**
     * A test's end: the app idle, then its session's timers (keep-alive, refresh, inactivity) stopped, as when the app's
     * process ends; left running, they would send through the next test's app.
     */
    private static void end(long millis) throws ReflectiveOperationException {
        idle(millis);
        Field field = DSNetworkManager.class.getDeclaredField("session");
        field.setAccessible(true);
        Object session = DiscountApplication.networkManager == null ? null : field.get(DiscountApplication.networkManager);
        for (Class<?> type = session == null ? null : session.getClass(); type != null; type = type.getSuperclass()) {
            for (Field timer : type.getDeclaredFields()) {
                if (timer.getType() == Timer.class) {
                    timer.setAccessible(true);
                    if (timer.get(session) != null) {
                        ((Timer) timer.get(session)).cancel();
                    }
                }
            }
        }
    }

    /** The requests the app's network manager has started or queued and not yet delivered (it keeps no public count). */
    private static int requestsUnanswered() {
        int count = 0;
        try {
            for (String queue : new String[] {"onGoingQueue", "waitingQueue"}) {
                Field field = NGSNetworkManager.class.getDeclaredField(queue);
                field.setAccessible(true);
                count += ((Collection<?>) field.get(DiscountApplication.networkManager)).size();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return count;
    }

    /** The next screen the activity opens, started as the system would, once it asks for one. */
    static Activity next(Activity from, long millis) throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null, millis);
        if (started[0] == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, started[0]).setup();
        SCREENS.add(opened);
        return opened.get();
    }

    /** Hands a finished screen's result back to the one that opened it, as the system does. */
    static void returnResult(Activity finished, Activity opener) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(finished);
        org.robolectric.Shadows.shadowOf(opener).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown text view whose text is the given one, or null. */
    static TextView shownText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    /** The first shown view of the type under view (showing the given text, not as typed into a field, when text isn't null), or null. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view) && (text == null || view instanceof TextView && !(view instanceof EditText)
                && text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that takes a click: what a finger on it taps. */
    static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view under root that takes taps (root included), or null. */
    static View tappable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text on the screen, then taps it. */
    static void tap(Activity activity, String text) {
        assertTrue("the screen shows " + text, waitFor(() -> shownText(activity, text) != null, 10000));
        clickable(shownText(activity, text)).performClick();
    }

    /** The view of the wizard's step of the given class. */
    static View stepView(Activity wizard, String stepClass) {
        for (Fragment step : ((FragmentActivity) wizard).getSupportFragmentManager().getFragments()) {
            if (step.getClass().getSimpleName().equals(stepClass)) {
                return step.getView();
            }
        }
        throw new AssertionError("the wizard shows no " + stepClass);
    }

    /** Lets the screen draw its frames for a second, as a phone does, so page slides (a wizard's steps) come to rest. */
    static void settle(Activity activity) {
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            waitFor(() -> false, 50);
            activity.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    /**
     * Swipes a world's header up from its amount as a finger does; the scroll view under the header takes the swipe and
     * collapses the header. Gives the scroll's range.
     */
    static int collapseHeader(Activity world) {
        android.widget.ScrollView scroll = world.findViewById(R.id.worldMainScroll);
        int range = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        swipe(world, range);
        return range;
    }

    private static void swipe(Activity world, int up) {
        View amount = world.findViewById(R.id.worldSummaryAmount);
        int[] at = new int[2];
        amount.getLocationInWindow(at);
        float x = at[0] + amount.getWidth() / 2f;
        float y = at[1] + amount.getHeight() / 2f;
        View window = world.getWindow().getDecorView();
        long start = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + i * 50, android.view.MotionEvent.ACTION_MOVE, x, y - i * up / 10f, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 1500, android.view.MotionEvent.ACTION_UP, x, y - 2 * up, 0));
        settle(world);
    }

    /** Scrolls the list until a row shows the text, as a user's swipes bring rows into view; gives that row's text view, or null. */
    static TextView scrollTo(RecyclerView list, String text) {
        for (int i = 0; find(list, TextView.class, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> find(list, TextView.class, text) != null, 300);
        }
        return find(list, TextView.class, text);
    }

    /** Logs in and opens the menu action's screen from the dashboard, as a menu pick does. */
    static Activity open(ActionBannerTab.MenuAction action) throws Exception {
        Activity dashboard = LoginTest.dashboard();
        ((ActionBannerTab) dashboard).openAction(action, null);
        Activity screen = next(dashboard, 10000);
        assertNotNull(action + " opens its screen", screen);
        return screen;
    }

    /** Dashboard, the quick-actions button, then the action searched by its name in the menu and tapped: its screen. */
    static Activity openFromMenu(int actionName) throws Exception {
        return openFromMenu(LoginTest.dashboard(), actionName);
    }

    /** The same from a dashboard already shown (the user has done something there first). */
    static Activity openFromMenu(Activity dashboard, int actionName) throws Exception {
        dashboard.findViewById(R.id.floatingActionButton).performClick();
        Activity menu = next(dashboard, 10000);
        assertNotNull("the quick-actions button opens the action menu", menu);
        String name = menu.getString(actionName);
        waitFor(() -> false, 1000);
        find(menu.getWindow().getDecorView(), AutoCompleteTextView.class, null).setText(name);
        View[] found = new View[1];
        assertTrue("the menu finds the action " + name, waitFor(() -> (found[0] = find(
                find(menu.getWindow().getDecorView(), RecyclerView.class, null), TextView.class, name)) != null, 10000));
        clickable(found[0]).performClick();
        assertTrue("the menu closes with the action", menu.isFinishing());
        returnResult(menu, dashboard);
        Activity screen = next(dashboard, 10000);
        assertNotNull("the action opens its screen", screen);
        return screen;
    }

    /** Types into the wizard's input row once its step has come to rest, then taps its continue button. */
    static void typeAndContinue(Activity wizard, String text) {
        settle(wizard);
        View input = wizard.findViewById(R.id.keyboardTopView);
        ((TextView) input.findViewById(R.id.editText)).setText(text);
        waitFor(() -> false, 300);
        input.findViewById(R.id.continueButton).performClick();
    }

    /**
     * The soft keyboard opens (or closes) as a phone's does: the window's visible frame loses (or gets back) the
     * keyboard's height and the screen lays itself out. Robolectric has no keyboard, so the inputs that start only
     * once it shows (a wizard step's text watcher, added when its input row rises above the keyboard) need this.
     */
    static void keyboard(Activity activity, boolean shown) {
        android.content.res.Resources resources = activity.getResources();
        int screen = Math.round(resources.getConfiguration().screenHeightDp * resources.getDisplayMetrics().density);
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay())
                .setHeight(shown ? screen * 5 / 9 : screen);
        activity.getWindow().getDecorView().requestLayout();
        waitFor(() -> false, 300);
    }

    /** The user taps the continue button under the step (the wizard's, else the screen's own) once the step has come to rest. */
    static void tapContinue(Activity wizard) {
        settle(wizard);
        View layout = wizard.findViewById(R.id.ContinueButtonLayout);
        View[] button = new View[1];
        assertTrue("the step shows its continue button", waitFor(() -> (button[0] = layout != null ? tappable(layout)
                : find(wizard.getWindow().getDecorView(), BottomContinueButtonView.class, null)) != null, 10000));
        tappable(button[0]).performClick();
    }

    /** The popup the activity shows, once it shows one: its right-hand button is pressed. */
    static boolean pressPopup(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().findViewById(R.id.rightButton).performClick();
            }
        }
        return false;
    }

    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
