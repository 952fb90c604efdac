package android.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.talrolor.BaseApp;
import net.lannolin.ActivityRegistry;
import net.lannolin.ServiceHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityRegistry.dispatchActivity(this);
        ServiceHelper.ResidentTaskScheduler.onActivityCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.Companion.getInstance().getAppComponent().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApp.Companion.getInstance().getAppComponent().onActivityPaused(this);
    }
}
