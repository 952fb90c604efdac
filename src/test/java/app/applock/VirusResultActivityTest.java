package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.lorlebex.sdk.info.AppScanResult;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class VirusResultActivityTest {


    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // utilcode keeps the first Application it saw; each test has a new one
        Utils.init(app);
    }

    private VirusResultActivity open(ArrayList<AppScanResult> results) {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VirusResultActivity.start(host, results, 1, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VirusResultActivity activity = Robolectric.buildActivity(VirusResultActivity.class, intent).setup().get();
        FlowWait.showWindow(activity);
        return activity;
    }

    private static AppScanResult result(String packageName, int score) {
        AppScanResult result = new AppScanResult(packageName);
        result.setScore(score);
        return result;
    }

    @Test
    public void aThreatIsListedAndItsUninstallBroadcastEmptiesTheListAndOpensTheResultPage() {
        ArrayList<AppScanResult> results = new ArrayList<>();
        results.add(result("com.example.bad", 9));
        results.add(result("com.example.good", 2));
        VirusResultActivity activity = open(results);

        TextView count = activity.findViewById(R.id.tv_count_danger_app);
        RecyclerView list = activity.findViewById(R.id.rv_list_danger_app);
        assertEquals(activity.getString(R.string.threats_detected_count, 1), count.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[\"com.example.bad\"]", PrefStore.INSTANCE.getInstance().getString("", ""));

        // the row's uninstall button asks the system to remove the app
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.tv_app_uninstall).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());

        // the system reports the removal to the screen's receiver
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof VirusResultActivity.PackageChangeReceiver) {
                receiver = wrapper.getBroadcastReceiver();
            }
        }
        assertNotNull(receiver);
        receiver.onReceive(activity, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.bad")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.threats_detected_count, 0), count.getText().toString());
        assertEquals("[]", PrefStore.INSTANCE.getInstance().getString("", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoListTheSafeAnimationLeadsToTheResultPage() throws Exception {
        VirusResultActivity activity = open(null);
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, CleanTimeStore.getInstance().getSixthTime() > 0);
    }
}
