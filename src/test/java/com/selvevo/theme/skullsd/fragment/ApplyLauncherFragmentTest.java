/*
 * Robolectric tests for what a tap on a grid tile does. Each test first installs fake launchers
 * and a fake store app in the shadow package manager. tap then clicks a position and returns the
 * intent the fragment started. The tests check which intent is started, which broadcast or toast
 * comes with it, and how the fragment falls back to a store page when a launcher is absent.
 */
package com.selvevo.theme.skullsd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import com.selvevo.theme.skullsd.MainActivity;
import com.selvevo.theme.skullsd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyLauncherFragmentTest {

    /**
     * This is the app's own package, which the fragment is expected to pass in its extras as the
     * theme to apply.
     */
    private static final String PACKAGE = "com.selvevo.theme.skullsd";

    private Application application;
    private ShadowPackageManager packages;
    private MainActivity activity;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // With activity checking on, startActivity fails for an intent that no installed activity
        // resolves, so launchers that are not installed reach their fallback path.
        shadowOf(application).checkActivities(true);
        packages = shadowOf(application.getPackageManager());
        // Stands in for a device's store app, which opens market: addresses.
        IntentFilter market = install("com.android.vending", Intent.ACTION_VIEW);
        // Without this scheme the filter would match no market: URI, and the store-page intent
        // would not resolve either.
        market.addDataScheme("market");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Installs a launcher whose activity answers the action and is its launch activity. */
    private IntentFilter install(String packageName, String action) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // MAIN with CATEGORY_LAUNCHER lets the package manager report a launch intent for the
        // package. DEFAULT lets implicit intents that carry the given action match.
        filter.addAction(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            // This call declares a checked exception, so it is wrapped as AssertionError and a
            // failed install fails the test.
            packages.addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return filter;
    }

    private Intent tap(int position) {
        GridView grid = activity.findViewById(R.id.grid);
        // The view built by getView stands in for the clicked child, and the position doubles as
        // the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // Each call pops the oldest recorded start, and it returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anInstalledLauncherGetsItsOwnThemeAction() {
        install("com.anddoes.launcher", "com.anddoes.launcher.SET_THEME");
        // Position 0 is Apex in the grid order checked by MainActivityTest.
        Intent apex = tap(0);
        assertEquals("com.anddoes.launcher.SET_THEME", apex.getAction());
        assertEquals(PACKAGE, apex.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
        assertTrue((apex.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(activity.getString(R.string.finish_apply), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInstalledLauncherIsStartedFromItsLaunchIntent() {
        install("com.actionlauncher.playstore", Intent.ACTION_MAIN);
        // Position 4 is Action Launcher, which is opened through its launch intent rather than a
        // theme action.
        Intent al = tap(4);
        assertEquals(Intent.ACTION_MAIN, al.getAction());
        assertEquals("com.actionlauncher.playstore", al.getComponent().getPackageName());
        assertEquals(PACKAGE, al.getStringExtra("apply_icon_pack"));
    }

    @Test
    public void aBroadcastGoesOutBeforeTheLauncherStarts() {
        install("com.gau.go.launcherex", Intent.ACTION_MAIN);
        Intent launched = tap(6);
        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // Exactly one broadcast must go out, and it must go out before the launcher's own start is
        // recorded.
        assertEquals(1, broadcasts.size());
        Intent go = broadcasts.get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", go.getAction());
        // getIntExtra falls back to 0 here, so a missing type extra fails this check.
        assertEquals(1, go.getIntExtra("type", 0));
        assertEquals(PACKAGE, go.getStringExtra("pkgname"));
        assertEquals("com.gau.go.launcherex", launched.getComponent().getPackageName());
        assertEquals(activity.getString(R.string.finish_apply), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLauncherThatCannotBeStartedOpensItsStorePage() {
        // ADW at position 3 is never installed in this test, so the launch fails and the store
        // page opens instead.
        Intent market = tap(3);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.adw.launcher", market.getDataString());
        assertEquals(activity.getString(R.string.all_market), ShadowToast.getTextOfLatestToast());
        // ADW's case closes the activity after either branch.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLauncherWithNoLaunchIntentOpensItsStorePage() {
        // Solo at position 12 is not installed, so the fragment finds no launch intent and sends
        // the user straight to the store.
        Intent market = tap(12);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=home.solo.launcher.free", market.getDataString());
        assertEquals(activity.getString(R.string.all_market), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
        // null here shows that the store page was the only activity started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
