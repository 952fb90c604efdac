package com.lorlebex.wifisdk.attack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiThreatCheckerTest {

    private final List<String> events = new ArrayList<>();

    private final DetectionCallback callback = new DetectionCallback() {
        @Override public void onStart() { events.add("start"); }
        @Override public void onSsidFound(String ssid) { events.add("ssid"); }
        @Override public void onProgress(int index, int end, ThreatEntry entry) { events.add("progress"); }
        @Override public void onComplete(WifiCheckResult result) { events.add("complete"); }
        @Override public void onError(int code) { events.add("error " + code); }
        @Override public void onCancelled() { events.add("cancelled"); }
    };

    private void runUntil(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutWifiTheCheckStopsWithError6() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new WifiThreatChecker.Builder(context).build().start2(callback);
        runUntil(2);
        assertEquals(Arrays.asList("start", "error 6"), events);
    }

    @Test
    public void onADeviceWithoutWifiHardwareTheCheckStopsWithError6() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        new WifiThreatChecker.Builder(context).build().start2(callback);
        runUntil(2);
        assertEquals(Arrays.asList("start", "error 6"), events);
    }

    @Test
    public void onWifiTheUnreachableReportStopsTheCheckWithError8() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        new WifiThreatChecker.Builder(context).build().start2(callback);
        runUntil(2);
        assertEquals(Arrays.asList("start", "error 8"), events);
    }
}
