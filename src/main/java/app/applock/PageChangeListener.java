/*
 * Refreshes the Me page whenever the pager selects index 2, the position MainActivity gives that
 * page when extra pages are added. The adapter passed in at construction is the same one the
 * activity filled.
 */
package app.applock;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvevan.cleaner.ui.adapter.FragmentListAdapter;
import com.dalvevan.cleaner.ui.base.MeFragment;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.HashSet;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    PageChangeListener(FragmentListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The pager's adapter; it is read only to fetch the fragment at index 2.
     */
    final FragmentListAdapter adapter;

    @Override
    public void onPageSelected(int position) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onPageSelected(position);
        // With only the home page present, index 2 is never selected.
        if (position == 2) {
            Fragment fragment = this.adapter.getFragment(2);
            // A null fragment passes this test, but the check below then skips it, so only a real
            // MeFragment is refreshed.
            if (fragment != null ? fragment instanceof MeFragment : true) {
                MeFragment meFragment = (MeFragment) fragment;
                if (meFragment != null) {
                    meFragment.updateJunkSize();
                }
            }
        }
        HashSet set = new HashSet<>(2);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }
}
