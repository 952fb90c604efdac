package app.applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;


import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.mobile.common.app.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Android/data access tutorial shown over the system folder picker (PermissionGuideDialog opens it). */
@RunWith(RobolectricTestRunner.class)
public class AndroidDataPermissionGuideActivityTest {

    @Test
    public void guidePlaysUntilTappedThenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        AndroidDataPermissionGuideActivity activity = Robolectric.buildActivity(AndroidDataPermissionGuideActivity.class,
                new Intent(app, AndroidDataPermissionGuideActivity.class)).setup().get();
        LottieAnimationView guide = activity.findViewById(R.id.lav_guide);
        FlowWait.showWindow(activity);
        FlowWait.until(() -> guide.getFrame() > 0, 5_000);
        assertTrue("the guide animation does not play", guide.getFrame() > 0);

        activity.findViewById(R.id.root).performClick();

        assertFalse(guide.isAnimating());
        assertTrue(activity.isFinishing());
    }
}
