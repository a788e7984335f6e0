/*
 * Lists the user's point entries of one kind, chosen by the "title" intent extra. findWidgets maps
 * each of four known titles to a screen heading and a score type, stores the type for later
 * paging, and requests offset 0. detailed then shows the first page or an empty-state image, or
 * appends later pages. Refresh and load more reuse the stored type, with offset 0 or the current
 * row count.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.MyMonthIntegralBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class IntegralDetailsActivity extends BaseActivity implements XListView.IXListViewListener {

	@BindView(R.id.id_tv_title)
	TextView tvTitle;
	@BindView(R.id.mListView)
	XListView mListView;
	@BindView(R.id.imgNoData)
	ImageView imgNoData;

	private CountyIntegralAdapter<MyMonthIntegralBean.ListBean> adapter;
	// 标题
	private String title = "";
	// 页数
	private int pageNo = 0;
	// 分页请求类型
	private String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateView(R.layout.activity_integral_details);
	}

	@Override
	protected void findWidgets() {
		mListView.setXListViewListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		title = getIntent().getStringExtra("title");
		// Each case sets the heading, stores the score type and requests the first page; any other
		// title leaves the screen without data.
		switch (title) {
			case "登陆签到":
				tvTitle.setText("签到积分");
				type = "登陆签到";
				getIntegralDetails(pageNo, type);
				break;
			case "阅读文章":
				tvTitle.setText("阅读积分");
				type = "阅读文章";
				getIntegralDetails(pageNo, type);
				break;
			case "问卷答卷":
				tvTitle.setText("问卷积分");
				type = "问卷答卷";
				getIntegralDetails(pageNo, type);
				break;
			case "视频学习":
				tvTitle.setText("影音积分");
				type = "视频学习";
				getIntegralDetails(pageNo, type);
				break;
		}
	}

	@Override
	protected void initComponent() {
		adapter = new CountyIntegralAdapter<MyMonthIntegralBean.ListBean>(this, mListView, R.layout.item_my_month_integral) {
			@Override
			public void convert(BaseViewHolder holder, MyMonthIntegralBean.ListBean item, int position) {
				// Rows show the creation time and the score with a plus sign, e.g. 2 becomes +2.
				holder.setText(R.id.tvTime, item.getCreateTime());
				holder.setText(R.id.tvIntegral, "+" + item.getScore());
			}
		};
		mListView.setAdapter(adapter);
	}

	private void getIntegralDetails(int page, String scoreType) {
		try {
			if (isNetworkConnected()) {
				// The page size is 10, and page is the row offset set by onRefresh or onLoadMore.
				ProxyUtils.getHttpProxy().detailed(this, SessionUtils.getUserId(), scoreType, page, 10);
			} else {
				showErrorMessage("网络无法连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A non-empty first page goes through pullRefresh and hides the empty image. An empty first
	 * page or a non-zero code shows the image and hides the list. Later pages are appended even
	 * when empty. Any exception while reading the bean is printed and swallowed.
	 */
	private void detailed(MyMonthIntegralBean bean) {
		if (bean.getCode() == 0) {
			try {
				if (pageNo == 0) {
					if (bean.getList().size() > 0) {
						adapter.pullRefresh(bean.getList());
						imgNoData.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
					} else {
						imgNoData.setVisibility(View.VISIBLE);
						mListView.setVisibility(View.GONE);
					}
				} else {
					adapter.pullLoad(bean.getList());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			imgNoData.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 监听下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Resets the offset so the reply is handled as a first page, with the same score type.
		pageNo = 0;
		getIntegralDetails(pageNo, type);
	}

	/**
	 * 监听加载更多
	 */
	@Override
	public void onLoadMore() {
		// The next offset is the number of rows loaded, so a page that never arrived is asked for
		// again.
		pageNo = adapter.getCount();
		getIntegralDetails(pageNo, type);
	}
}
