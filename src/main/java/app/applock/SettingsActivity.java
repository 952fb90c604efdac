/*
 * Activity whose initViews puts a SettingsFragment into the container of its settings layout;
 * replace removes any fragment already there, so running initViews again leaves a single copy.
 */
package app.applock;

import androidx.fragment.app.FragmentTransaction;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.base.SettingsFragment;

public final class SettingsActivity extends BaseActivity {

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new SettingsFragment());
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    public static native int gUGxDP(byte[] Header);
}
