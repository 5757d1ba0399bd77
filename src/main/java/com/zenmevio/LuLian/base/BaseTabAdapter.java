package com.zenmevio.LuLian.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenmevio.LuLian.adapter.BaseVPAdapter;

import java.util.List;

/**
 * Tabbed pages over the given fragments; titles and fragments are paired by position.
 */
public class BaseTabAdapter extends BaseVPAdapter {

    private final List<String> titles;

    public BaseTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fragments, fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
