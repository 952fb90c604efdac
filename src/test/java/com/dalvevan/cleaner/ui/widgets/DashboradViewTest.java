package com.dalvevan.cleaner.ui.widgets;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The speed gauges: measured down to the lower end of their arc, which starts at 150 degrees, below the centre. */
@RunWith(RobolectricTestRunner.class)
public class DashboradViewTest {

    @Test
    public void theFirstMeasureReachesBelowTheGaugeCentre() {
        Context context = RuntimeEnvironment.getApplication();
        for (View gauge : new View[]{new DashboradView(context), new LightDashboradView(context)}) {
            gauge.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            assertTrue(gauge.getClass().getSimpleName() + " " + gauge.getMeasuredHeight(),
                    gauge.getMeasuredHeight() > 300);
        }
    }
}
