/*
 * Backs a ViewPager with a fixed list of fragments that are built before the adapter. The adapter
 * keeps the caller's list, so that list must not change while the pager shows it.
 */
package com.fennolor.content.studio_01.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page for each of the given fragments, in their order.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the page on screen is resumed; the neighbouring pages the pager keeps alive stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached, so after recreation the restored instance is shown instead.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
