/*
 * Abstract FragmentPagerAdapter base that passes the FragmentManager to the superclass, while
 * subclasses override getItem and getCount to supply the pages and their number.
 */
package com.dalrevex.zhihuidangjian.view.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

}
