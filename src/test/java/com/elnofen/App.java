package com.elnofen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import example.animehub.SiteServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, against the site stand-in. */
final class App {
    static SiteServer site;

    /** Serves the data file as the site and points the site's host at it (the JVM's proxy setting). */
    static void serve(String dataFile) throws Exception {
        // Only one server answers at a time; the previous one is stopped first.
        if (site != null) {
            site.stop();
        }
        site = new SiteServer(new File(dataFile));
        // These properties route plain http connections, which the site URLs use, through the
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(site.port()));
    }

    /** Launches the manifest's launcher activity and waits until the splash has gone. */
    static MainActivity start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.elnofen");
        // Resolving through the package manager checks what the manifest declares as the launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        MainActivity activity = (MainActivity) Robolectric
                .buildActivity(Class.forName(info.activityInfo.name).asSubclass(MainActivity.class), launch)
                .setup().get();
        // The splash timer sleeps in real time on its own thread, so the looper keeps running
        // until its message arrives.
        waitUntil(() -> activity.startupView.getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the main looper, as time passes, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 15 seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep lets background threads post to the looper.
            Thread.sleep(5);
        }
    }

    /** Pulls to refresh as a person would, through the layout's own listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener set with setOnRefreshListener has no getter, so it is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static DrawerLayout drawer(MainActivity activity) {
        return (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lets the drawer's slide run to its end (Robolectric draws nothing, so nothing drives it). */
    static void settleDrawer(MainActivity activity) {
        // 60 steps of 16 ms give about a second of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer(activity).computeScroll();
        }
    }

    static RecyclerView list(EasyRecyclerView feed) {
        // The list is the swipe layout's only child, as EasyRecyclerView builds it.
        return (RecyclerView) feed.getSwipeToRefresh().getChildAt(0);
    }

    /** The texts of a view and its children, joined by " | ". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // Views that are neither text nor groups give an empty string, which the caller skips.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                out.append(out.length() > 0 ? " | " : "").append(text);
            }
        }
        return out.toString();
    }
}
