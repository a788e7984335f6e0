/*
 * Hosts a six-page tab screen: a row of title TextViews, each paired with an ImageView marker,
 * sits in a HorizontalScrollView above a ViewPager that shows one child fragment per tab.
 * onCreateView finds the widgets, wires the title clicks and builds the page list and its adapter,
 * and findWidgets then attaches that adapter and registers this fragment as the page listener.
 * Tapping a title jumps the pager to its page, and moving the pager calls onPageScrolled. Both
 * paths end in setColor, which paints one title in main_color, the others in font_black1, and
 * shows only that title's marker.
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
 * 简介：党建首页面
 */
public class PartyHomeFrt extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Holds the layout returned by createView; initView reads every widget from it.
     */
    private View view;
    private TextView tvHotTopic;//党建引领窗口
    private TextView tvHotNews;//热点新闻
    private TextView tvZhongZu;//党建夯底座
    private TextView tvLinFen;//党建育队伍
    private TextView tvXiangNing;//乡宁组织
    private TextView tvAisle;//党建过道
    private ImageView imgHotTopic;//党建引领窗口头图标
    private ImageView imgHotNews;//热点新闻头图标
    private ImageView imgNakagumi;//党建夯底座头图标
    private ImageView imgLinFen;//党建育队伍头图标
    private ImageView imgXiangNing;//乡宁组织头图标
    private ImageView imgAisle;//党建过道头图标
    private ViewPager mViewPager;
    private HorizontalScrollView hScrollView;//标题页
    /**
     * Ordered page list read by the adapter, so its size is the page count.
     */
    private List<Fragment> mTabs = new ArrayList<Fragment>();
    private FragmentPagerAdapter mAdapter;
    /**
     * The page fragments are created once with this fragment, and the same instances are added to
     * mTabs again each time initData runs.
     */
    private PartyWindowFrt partyWindow = new PartyWindowFrt();//党建引领窗口
    private PartyGrassRootsFrt partyGrassRoots = new PartyGrassRootsFrt();//党建夯底座
    private PartyTeamFrt partyTeam = new PartyTeamFrt();//党建育队伍
    private CadreWorkFrt cadreWork = new CadreWorkFrt();//乡宁红
    private PartyTalentWorkFrt partyTalentWork = new PartyTalentWorkFrt();//热点新闻
    private PartyAisleFrt partyAisle = new PartyAisleFrt();//党建过道
    public LearnTeachFrt learnTeachFrt = new LearnTeachFrt();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        // initView runs before initData so the widgets exist before the adapter is built.
        view = createView(inflater.inflate(R.layout.fragment_employer_home, container, false));
        initView(view);
        initData();
        return view;
    }

    /**
     * Nothing to set up here; widget lookup and data setup happen in initView and initData.
     */
    @Override
    protected void initComponent() {

    }

    /**
     * 控件初始化
     */
    private void initView(View view) {
        // Each lookup needs a matching id in fragment_employer_home. A missing title id leaves the
        // field null, and its setOnClickListener call below then throws a NullPointerException.
        mViewPager = view.findViewById(R.id.id_viewPager);
        tvHotTopic = view.findViewById(R.id.tvHotTopic);
        tvHotNews = view.findViewById(R.id.tvHotNews);
        tvZhongZu = view.findViewById(R.id.tvZhongZu);
        tvLinFen = view.findViewById(R.id.tvLinFen);
        tvXiangNing = view.findViewById(R.id.tvXiangNing);
        tvAisle = view.findViewById(R.id.tvAisle);
        imgHotTopic = view.findViewById(R.id.imgHotTopic);
        imgHotNews = view.findViewById(R.id.imgHotNews);
        imgNakagumi = view.findViewById(R.id.imgNakagumi);
        imgLinFen = view.findViewById(R.id.imgLinFen);
        imgXiangNing = view.findViewById(R.id.imgXiangNing);
        imgAisle = view.findViewById(R.id.imgAisle);
        hScrollView = view.findViewById(R.id.hScrollView);
        // All six titles share this fragment as their listener, and onClick tells them apart by
        // view id.
        tvHotNews.setOnClickListener(this);
        tvZhongZu.setOnClickListener(this);
        tvLinFen.setOnClickListener(this);
        tvXiangNing.setOnClickListener(this);
        tvHotTopic.setOnClickListener(this);
        tvAisle.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The insertion order fixes the page index that onClick and onPageScrolled rely on.
        // Indexes are 0 window, 1 grass-roots, 2 team, 3 乡宁红, 4 hot news and 5 aisle. A view
        // created again starts from an empty list.
        mTabs.clear();
        mTabs.add(partyWindow);
        mTabs.add(partyGrassRoots);
        mTabs.add(partyTeam);
        mTabs.add(cadreWork);
        mTabs.add(partyTalentWork);
        mTabs.add(partyAisle);
        // The child fragment manager nests the pages inside this fragment, so they follow its
        // lifecycle. FragmentPagerAdapter keeps pages it has created and calls getItem only for a
        // position it has not added yet.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                // Adding a fragment to mTabs adds a page, but its title only highlights if onClick
                // and onPageScrolled gain matching cases.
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
        // Relies on mViewPager from initView and mAdapter from initData, both assigned in
        // onCreateView.
        mViewPager.setAdapter(mAdapter);
        // setOnPageChangeListener replaces any listener set earlier instead of adding another.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager calls this repeatedly while pages move, with position set to the leftmost
        // visible page. Swiping from page 2 to page 3 keeps title 2 lit until page 3 fills the
        // screen and position becomes 3. Swiping back from 3 to 2 switches to title 2 at once.
        switch (position) {
            case 0:
                // Page 0 sets the first colour argument (tvHotTopic) to main_color and the second
                // visibility argument (imgHotTopic) to VISIBLE.
                setColor(getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 1:
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 2:
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case 3:
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            // Page 4 is the hot-news tab, so main_color goes in the third colour slot and VISIBLE
            // in the fourth visibility slot, following setColor's parameter order.
            case 4:
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 5:
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.main_color), View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                tvHotTopic.setTextColor(getResources().getColor(R.color.font_black1));
                tvZhongZu.setTextColor(getResources().getColor(R.color.font_black1));
                tvHotNews.setTextColor(getResources().getColor(R.color.font_black1));
                tvLinFen.setTextColor(getResources().getColor(R.color.font_black1));
                tvXiangNing.setTextColor(getResources().getColor(R.color.font_black1));
                tvAisle.setTextColor(getResources().getColor(R.color.main_color));
                break;
            // mTabs holds six pages, so positions stay within 0 to 5 and this branch changes
            // nothing.
            default:
                break;
        }
        // The final scroll offset is tvAisle's width times position, which treats that one title's
        // width as every tab's width. With a 180px title on page 3, the strip scrolls to 540px.
        for (int i = 0; i <= position; i++) {
            hScrollView.setScrollX(tvAisle.getWidth() * position);
        }

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        // Title-to-page mapping: tvHotTopic 0, tvZhongZu 1, tvLinFen 2, tvXiangNing 3, tvHotNews
        // 4, tvAisle 5. This must match the insertion order in initData.
        switch (view.getId()) {
            case R.id.tvHotTopic:
                // Passing false jumps straight to the page without the sliding animation. The
                // setColor call then highlights the tapped title directly.
                mViewPager.setCurrentItem(0, false);
                setColor(getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case R.id.tvZhongZu:
                mViewPager.setCurrentItem(1, false);
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case R.id.tvLinFen:
                mViewPager.setCurrentItem(2, false);
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.main_color), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case R.id.tvXiangNing:
                mViewPager.setCurrentItem(3, false);
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            case R.id.tvHotNews:
                mViewPager.setCurrentItem(4, false);
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.main_color),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case R.id.tvAisle:
                mViewPager.setCurrentItem(5, false);
                setColor(getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.font_black1), getResources().getColor(R.color.font_black1),
                        getResources().getColor(R.color.main_color), View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
        }
    }

    /**
     * The colour parameters run hotTopic, zhongZu, hotNews, linFen, xiangNing, aisle, while the
     * visibility parameters run aisle, hotTopic, nakagumi, hotNews, linFen, xiangNing. Callers
     * must follow each order separately, so one tab's colour and marker sit at different argument
     * positions.
     */
    private void setColor(int hotTopicColor, int zhongZuColor, int hotNewsColor, int linFenColor, int xiangNingColor, int aisleColor,
            int aisleVisibility, int hotTopicVisibility, int nakagumiVisibility, int hotNewsVisibility, int linFenVisibility, int xiangNingVisibility) {
        tvHotTopic.setTextColor(hotTopicColor);
        tvZhongZu.setTextColor(zhongZuColor);
        tvHotNews.setTextColor(hotNewsColor);
        tvLinFen.setTextColor(linFenColor);
        tvXiangNing.setTextColor(xiangNingColor);
        tvAisle.setTextColor(aisleColor);
        // Each caller passes VISIBLE for exactly one marker and INVISIBLE for the rest, so one
        // marker shows at a time. INVISIBLE keeps each hidden marker's space, so the title row
        // keeps its layout.
        imgAisle.setVisibility(aisleVisibility);
        imgHotTopic.setVisibility(hotTopicVisibility);
        imgNakagumi.setVisibility(nakagumiVisibility);
        imgHotNews.setVisibility(hotNewsVisibility);
        imgLinFen.setVisibility(linFenVisibility);
        imgXiangNing.setVisibility(xiangNingVisibility);

    }
}
