/*
 * Hosts a ViewPager whose one page is a ThreeLessonsFrt kept in mTabs; the header text and image
 * views are only looked up. onCreateView finds the views and builds the tab list and adapter, and
 * findWidgets then attaches that adapter to mViewPager. findWidgets therefore depends on
 * onCreateView having run first.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建活动
 */
public class PartyNewsFrt extends BaseFragment{
    private View view;
    private HorizontalScrollView hScrollView;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mTabs = new ArrayList<>();

    private ThreeLessonsFrt threeLessons;

    private TextView tvHotTopic,tvHotNews,tvZhongZu,tvLinFen,tvXiangNing;
    private ImageView imgHotTopic,imgHotNews,imgNakagumi,imgLinFen,imgXiangNing;

    /**
     * The child fragment is created once for each PartyNewsFrt instance and reused whenever the
     * view is rebuilt.
     */
    public PartyNewsFrt(){
        threeLessons = new ThreeLessonsFrt();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = createView(inflater.inflate(R.layout.fragment_employer_msg, container, false));
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {

        mViewPager= view.findViewById(R.id.id_viewPager);
        tvHotTopic = view.findViewById(R.id.tvHotTopic);
        tvHotNews = view.findViewById(R.id.tvHotNews);
        tvZhongZu = view.findViewById(R.id.tvZhongZu);
        tvLinFen = view.findViewById(R.id.tvLinFen);
        tvXiangNing = view.findViewById(R.id.tvXiangNing);

        imgHotTopic = view.findViewById(R.id.imgHotTopic);
        imgHotNews = view.findViewById(R.id.imgHotNews);
        imgNakagumi = view.findViewById(R.id.imgNakagumi);
        imgLinFen = view.findViewById(R.id.imgLinFen);
        imgXiangNing = view.findViewById(R.id.imgXiangNing);

        hScrollView = view.findViewById(R.id.hScrollView);

    }

    private void initData() {
        //加入fragment（视图重建时先清空）
        mTabs.clear();
        // Clearing first keeps mTabs at a single entry when onCreateView runs again on the same
        // instance.
        mTabs.add(threeLessons);
        // The adapter reads mTabs each time it is asked, so the page count follows the list. It
        // uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabs.get(position);
            }
        };
    }

    @Override
    protected void findWidgets() {
        //设置ViewPager的adapter
        mViewPager.setAdapter(mAdapter);
        //设置当前Item
        mViewPager.setCurrentItem(1,false);
    }

    @Override
    protected void initComponent() {

    }


}
