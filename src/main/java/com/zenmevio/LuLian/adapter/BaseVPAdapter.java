/*
 * A FragmentPagerAdapter whose pages and page count come straight from a list of fragments that
 * the caller supplies.
 */
package com.zenmevio.LuLian.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, in order. getItem returns the given instances themselves.
 */
public class BaseVPAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so if the caller changes it later, getCount and getItem
     * report those changes.
     */
    private final List<Fragment> fragments;

    public BaseVPAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
