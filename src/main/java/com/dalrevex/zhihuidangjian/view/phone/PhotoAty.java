/*
 * Full-screen pager for browsing pictures; the list and the start index come from the launching
 * intent's "list" and "pos" extras. initComponent reads them and installs an adapter with one
 * zoomable page per list entry. initListener then jumps to the start page and keeps the counter
 * text in step while swiping. Each page displays a drawable taken from icon.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.dalrevex.widget.HackyViewPager;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 功能描述 : 图片浏览
 */

public class PhotoAty extends BaseActivity {

    private ArrayList<String> imgs;
    private HackyViewPager mViewPager;
    /**
     * Pages show these placeholders by position (cycling through them).
     */
    private int[] icon = {R.mipmap.default_error, R.mipmap.default_error, R.mipmap.default_error, R.mipmap.default_error};
    private TextView mNum;
    /**
     * Index of the page to show first; it is updated to the current page while scrolling.
     */
    private int pos = 0;
    private MenuItem menuLockItem;
    private SimpleAdapter adapter;

    private static final String ISLOCKED_ARG = "isLocked";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_photo);
    }

    @Override
    protected void findWidgets() {
        mNum = findView(R.id.tv_number);
    }

    @Override
    protected void initComponent() {
        imgs = getIntent().getStringArrayListExtra("list");
        pos = getIntent().getIntExtra("pos", 0);

        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());

    }


    @Override
    protected void initListener() {
        // Needs initComponent to have run first, since this uses mViewPager and imgs.
        mViewPager.setCurrentItem(pos);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is set while scrolling (and on the first layout): the first of three
                // images reads 1/3.
                pos = position;
                mNum.setText((pos + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per list entry.
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Position 5 with four icons shows icon[1].
            photoView.setImageResource(icon[position % icon.length]);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it can be removed directly; isViewFromObject
            // relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


}
