/*
 * Backs a ViewPager2 with a list of fragment instances built by the caller. addFragment appends to
 * the list, and createFragment and getItemCount both read that same list. No notify call is made
 * on add, so the pager learns of new fragments only through its own later queries.
 */
package com.dalvevan.cleaner.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The field has no initializer, so on construction it is still null and the list is always
        // created here.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
    }

    public void addFragment(Fragment fragment) {
        if (fragments != null) {
            fragments.add(fragment);
        }
    }

    public Fragment getFragment(int pos) {
        // Any pos at or past the size returns null: with two fragments, getFragment(2) gives null.
        if (fragments != null && fragments.size() > pos) {
            return fragments.get(pos);
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance itself, so each position shows exactly the fragment that
        // was added there.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
