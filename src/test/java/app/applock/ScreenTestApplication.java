package app.applock;

import com.dalvevan.cleaner.BoostApplication;

/**
 * The app's Application for the screen tests while BoostApplication.onCreate cannot run under
 * Robolectric (its start-up checks read CloudConfigClient before init). attachBaseContext still sets
 * the app's context holders; of onCreate only the remote-config init the screens read is kept.
 * Drop it (and the @Config naming it) once the manifest's Application starts.
 */
public class ScreenTestApplication extends BoostApplication {
    @Override
    public void onCreate() {
        CloudConfigClient.getInstance().init();
    }
}
