package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;


import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.adapter.model.ItemGroup;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The "one clean" list as BoostProgressActivity opens it: scan the running programs, clean, result page. */
@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    private Application app;
    private ActivityController<CleanActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        install("org.example.running.one", "Running one");
        install("org.example.running.two", "Running two");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Installs a launcher: a home app, which the clean lists on its whitelist, unchecked. */
    private void installHome(String packageName) {
        install(packageName, packageName);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = packageName;
        home.activityInfo.name = packageName + ".Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    /**
     * Starts the clean of a list longer than the screen. Its scroll bar is turned off first: Robolectric runs a
     * frame's redraws at one instant, so a fading scroll bar would redraw without end.
     */
    private CleanActivity startLongList() {
        controller = Robolectric.buildActivity(CleanActivity.class, boostIntent()).setup();
        CleanActivity activity = controller.get();
        activity.findViewById(R.id.elv_clean).setVerticalScrollBarEnabled(false);
        FlowWait.showWindow(activity);
        return activity;
    }

    /** The bundle BoostProgressActivity.openNextScreen builds (all extras under the hidden key; the source, 1, last). */
    private Intent boostIntent() {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        args.putInt(StringDecoder.decode(""), 4);
        args.putBoolean(StringDecoder.decode(""), true);
        args.putInt(StringDecoder.decode(""), 1);
        return new Intent(app, CleanActivity.class).putExtras(args);
    }

    @Test
    public void scansTheRunningAppsCleansAndOpensTheResultPage() {
        controller = Robolectric.buildActivity(CleanActivity.class, boostIntent()).setup();
        CleanActivity activity = controller.get();
        FlowWait.showWindow(activity);
        // one group (the source 1 read as the group count): the phone boost list
        assertEquals(app.getString(R.string.title_phone_boost), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.elv_clean)).getExpandableListAdapter();
        // the scan fills the running-program group; the clean then removes its rows one by one
        FlowWait.until(() -> adapter.getChildrenCount(0) >= 2, 10_000);
        assertEquals(1, adapter.getGroupCount());
        List<String> labels = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            labels.add(((ItemGroup.Item) adapter.getChild(0, i)).path);
            packages.add(((ItemGroup.Item) adapter.getChild(0, i)).packageName);
        }
        assertTrue(labels.toString(), labels.contains("Running one"));
        assertTrue(labels.toString(), labels.contains("Running two"));

        Intent result = FlowWait.nextStarted(activity, ResultPageActivity.class, 20_000);
        assertNotNull("the clean never opened the result page", result);
        // the clean killed the listed programs' background processes (the shadow keeps the last one)
        String killed = shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage();
        assertTrue(killed + " not in " + packages, packages.contains(killed));
        // last extra under the hidden key: first run (true)
        assertTrue(result.getBooleanExtra(StringDecoder.decode(""), false));
    }

    @Test
    public void theWhitelistedHomeAppIsListedButNotKilled() {
        installHome("org.example.zz.launcher");
        CleanActivity activity = startLongList();

        assertNotNull(FlowWait.nextStarted(activity, ResultPageActivity.class, 20_000));
        String killed = shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage();
        assertNotNull(killed);
        assertNotEquals("org.example.zz.launcher", killed);
    }

    @Test
    public void aCheckedRowBelowTheVisibleRowsIsCleanedToo() {
        // two running apps, thirteen unchecked launchers, then one more running app at the end of the list
        for (int i = 10; i < 23; i++) {
            installHome("org.example.home" + i);
        }
        install("org.example.zz.running", "Running last");
        CleanActivity activity = startLongList();

        assertNotNull(FlowWait.nextStarted(activity, ResultPageActivity.class, 30_000));
        // the clean went on past the row off the screen to its end: the button says it is done
        TextView button = activity.findViewById(R.id.btnClean);
        String done = activity.getString(R.string.clean_up);
        FlowWait.until(() -> done.equals(button.getText().toString()), 5_000);
        assertEquals(done, button.getText().toString());
    }
}
