/*
 * Base for every Robolectric test here. It starts one ApiServer for the whole JVM and points the
 * HTTP proxy properties at it, builds activities and keeps their controllers, and drives the main
 * looper through waitUntil. After each test, newProcess waits until the app's background pool is
 * quiet and clears the statics. launch chains the splash screen, the permission grant and the next
 * started activity.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import apiserver.ApiServer;

import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.activity.SplashActivity;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.util.DaoManager;
import com.meimei.album.R;
import com.michael.corelib.coreutils.CustomThreadPool;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The host's part for every test: the API server replacement on a loopback port with the JVM's
 * proxy setting pointing the app's hosts at it, a main looper that time passes on, activities
 * built from the intents the app starts, permission answers, and a fresh process state after
 * each test (the statics a new process would not have).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    /**
     * Shared by all test classes in the JVM; later classes reuse the running server.
     */
    static ApiServer server;
    /**
     * Controllers of the activities this test built, kept so newProcess can tear them down.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            // These standard JVM properties send plain HTTP connections through the proxy, so
            // requests to the app's hosts reach the loopback server.
            System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @After
    public void newProcess() throws Exception {
        for (ActivityController<?> controller : started) {
            // Activities the app already finished and destroyed are left alone; any still alive
            // are paused, stopped and destroyed.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The pool is a private static, so reflection is the only way to read its counters.
        Field pool = CustomThreadPool.class.getDeclaredField("pool");
        pool.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(null);
        // The pool counts a task only once a worker runs it, so one just handed on (a load that a
        // main-thread event or a finished loader starts) is not seen yet: the work of this test is
        // over when nothing has run or finished for a while.
        long[] finished = {-1};
        int[] quiet = {0};
        waitUntil(() -> {
            // A round is quiet when no task is running and the finished count has not moved since
            // the last round; the first round never is, because finished starts at -1.
            boolean still = executor.getActiveCount() == 0 && executor.getCompletedTaskCount() == finished[0];
            finished[0] = executor.getCompletedTaskCount();
            quiet[0] = still ? quiet[0] + 1 : 0;
            // Three quiet rounds in a row, about 300 ms with waitUntil's pacing, end the wait; any
            // activity resets the count.
            return quiet[0] == 3;
        });
        // A fresh DAO session, EventBus and config make the next test start as a new process
        // would.
        setStatic(DaoManager.class, "sDaoSession", null);
        setStatic(EventBus.class, "defaultInstance", null);
        ConfigHolder.umengConfig = null;
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Lets time pass on the main looper, at the pace of the background work, until the condition
     * holds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // 300 rounds of 50 ms looper time plus 50 ms real sleep give about 15 s of each before the
        // test fails.
        for (int i = 0; i < 300; i++) {
            // Idling runs due main-thread messages and moves the looper clock, so delayed posts
            // fire; the sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible, as the system would
        // on a start.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * The next activity that the app started, or null; the permission request's own intent has no
     * component: the host answers it itself.
     */
    protected static Intent nextStarted() {
        // Takes intents off the started queue until one names a component; the ones skipped in
        // between are lost.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    /** The activity the app starts next, built from its intent as the system would. */
    protected Activity next() {
        Intent[] intent = new Intent[1];
        // The lambda keeps the found intent in a one-element array, because it cannot assign a
        // local.
        waitUntil(() -> (intent[0] = nextStarted()) != null);
        try {
            // The class named in the intent is built with that intent; an unknown name fails the
            // test.
            return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the activity's last permission request as a user who grants it. */
    protected static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With no pending request there is nothing to answer.
        if (request == null) {
            return;
        }
        // Grants in the app's permission state first, then reports each permission as granted to
        // the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The grid page that the Home tab's pager shows at the position. */
    protected static Fragment homePage(MainActivity main, int position) {
        // FragmentPagerAdapter tags its pages as android:switcher, the pager id and the item
        // position, so this finds a page only once it exists.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + position);
    }

    protected static RecyclerView grid(Fragment page) {
        return page.getView().findViewById(R.id.list);
    }

    /** The pull-to-refresh gesture's end: the layout calls its listener. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The layout keeps its listener in a private field; calling it runs the refresh without a
        // drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The intent the launcher starts the app with. */
    protected static Intent launcherIntent() {
        // Names SplashActivity directly, with the action and category a launcher uses.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /** The launcher start: splash screen, permissions granted, on to the main screen. */
    protected Activity launch() {
        SplashActivity splash = start(SplashActivity.class, launcherIntent());
        grantRequested(splash);
        // The activity the splash screen starts, usually MainActivity.
        return next();
    }
}
