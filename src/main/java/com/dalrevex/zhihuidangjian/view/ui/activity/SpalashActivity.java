/*
 * Decides on launch whether to show a three-image guide or go straight to WelcomeActivity. A
 * stored first-run flag picks the path and is cleared as soon as the guide is built. getPagerView
 * inflates one page per image and leaves the last page's view and button in fields, which
 * initListeners then uses. The button appears once the last page is reached, and tapping it or
 * that page opens WelcomeActivity and closes this screen.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.PreferUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认引导页
 */

public class SpalashActivity extends BaseActivity {

  @BindView(R.id.viewPager) ViewPager viewPager;

  /**
   * After getPagerView this and view hold the button and root view of the last inflated page only.
   */
  private ImageView mGoIv;
  private LayoutInflater mInflater;

  private BasePagerAdapter pagerAdapter;
  private View view;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen(false);
    onCreateView(R.layout.activity_spalash);
  }

  @Override protected void findWidgets() {
    viewPager = findViewById(R.id.viewPager);
  }

  @Override protected void initComponent() {
    // The flag is cleared before the guide is built, so the guide shows on the first launch only,
    // even if that launch leaves the guide unfinished.
    if (PreferUtils.getBoolean("fistLogin", true)) {
      PreferUtils.put("fistLogin", false);
      mInflater = getLayoutInflater();
      pagerAdapter = new BasePagerAdapter();
      viewPager.setAdapter(pagerAdapter);
      List<Integer> data = new ArrayList<>();
      data.add(R.mipmap.ic_guide_a);
      data.add(R.mipmap.ic_guide_b);
      data.add(R.mipmap.ic_guide_c);
      pagerAdapter.refreshViews(getPagerView(data));
    }else{
      IntentUtils.startAty(SpalashActivity.this,WelcomeActivity.class);
      finish();
    }

  }

  /**
   * @param list pagerdData
   *
   * @return pagerView
   */
  private List<View> getPagerView(List<Integer> list) {
    List<View> views = new ArrayList<>();
    ImageView imageView = null;
    for (int i = 0; i < list.size(); i++) {
      // Each pass overwrites view and mGoIv, which is why the listeners are attached once after
      // the loop rather than per page.
      view = mInflater.inflate(R.layout.item_splash, null);
      imageView = view.findViewById(R.id.ivImg);
      mGoIv = view.findViewById(R.id.btn_guide);
      imageView.setImageResource(list.get(i));
      views.add(view);
    }
    initListeners();
    return views;
  }

  /**
   * 初始化监听
   */
  protected void initListeners() {
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //加载进入app图片显示
        if (position == pagerAdapter.getCount() - 1) {
          mGoIv.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onPageSelected(int position) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    // Only the last page gets this listener, so tapping earlier pages does nothing.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        IntentUtils.startAty(SpalashActivity.this,WelcomeActivity.class);
        finish();
      }
    });
    if (mGoIv != null) {
      mGoIv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          IntentUtils.startAty(SpalashActivity.this,WelcomeActivity.class);
          finish();
        }
      });
    }
  }


  /**
   * Only delegates to BaseActivity.
   */
  @Override protected void showErrorMessage(Integer code, String message) {
    super.showErrorMessage(code, message);
  }

}
