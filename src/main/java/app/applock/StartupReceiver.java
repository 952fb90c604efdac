package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CloudConfigClient.getInstance().fetchConfigEvery4Hours();
        CloudConfigClient.getInstance().startRefreshScheduler();
    }
}
