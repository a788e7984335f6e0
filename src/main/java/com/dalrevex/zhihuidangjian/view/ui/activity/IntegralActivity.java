/*
 * Shows the signed-in user's points dashboard: today's score and county rank for the user's
 * branch, the user's monthly score, and a paged list of today's point entries. findWidgets sets up
 * the pull-to-refresh list and sends three requests through ProxyUtils, keyed by the session's
 * department id or user id. The two today overloads and myScore turn response beans into label
 * text, falling back to placeholder text when the code is non-zero, the list is empty or a value
 * is null. pageNo is the shared paging state: 0 means the reply is handled as a first page, and
 * any other value means it is appended.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.BranchTodayBean;
import com.dalrevex.zhihuidangjian.model.bean.MyMonthScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.MyTodayIntegraBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * Registers itself as the list's listener, so onRefresh and onLoadMore below run in response to
 * XListView pull gestures.
 */
public class IntegralActivity extends BaseActivity implements XListView.IXListViewListener {

	@BindView(R.id.tvCountyIntegral)
	TextView tvCountyIntegral;
	@BindView(R.id.tvBranchMyIntegral)
	TextView tvBranchMyIntegral;
	@BindView(R.id.tvBranchIntegral)
	TextView tvBranchIntegral;
	@BindView(R.id.tvBranchRanking)
	TextView tvBranchRanking;
	@BindView(R.id.tvMyMonthIntegral)
	TextView tvMyMonthIntegral;
	@BindView(R.id.tvMyDayIntegral)
	TextView tvMyDayIntegral;
	@BindView(R.id.tvTime)
	TextView tvTime;
	@BindView(R.id.mListView)
	XListView mListView;
	@BindView(R.id.imgNoData)
	ImageView imgNoData;

	/**
	 * Created in initComponent; today(MyTodayIntegraBean) calls pullRefresh on it for the first
	 * page and pullLoad for later ones.
	 */
	private CountyIntegralAdapter<MyTodayIntegraBean.ListBean> adapter;
	
	/**
	 * Row offset rather than a page index: 0 at start and on refresh, and the adapter's row count
	 * on load more, e.g. 10 after one full page of 10 rows.
	 */
	private int pageNo = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateView(R.layout.activity_integral);
	}

	@Override
	protected void findWidgets() {
		// 监听下拉刷新和加载更多
		mListView.setXListViewListener(this);
		// Both gestures are enabled, so either can trigger a new request at any time.
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		// 获取我的支部积分
		getMyBranchIntegral();
		// 获取我的月积分和今日积分
		getMyMonthIntegral();
		// Starts at offset 0, so the reply takes the first-page branch that fills the header and
		// list.
		getMyTodayIntegral(pageNo);
	}

	@Override
	protected void initComponent() {
		adapter = new CountyIntegralAdapter<MyTodayIntegraBean.ListBean>(this, mListView, R.layout.item_my_today_integral) {
			@Override
			public void convert(BaseViewHolder holder, MyTodayIntegraBean.ListBean item, int position) {
				// Binds one row: its time, its type, and the score with a plus sign, e.g. a score
				// of 5 is shown as +5.
				holder.setText(R.id.tvTime, item.getTime());
				holder.setText(R.id.tvType, item.getType());
				holder.setText(R.id.tvIntegral, "+" + item.getScore());
			}
		};
		mListView.setAdapter(adapter);
	}

	/**
	 * 点击事件
	 *
	 * @param view
	 */
	@OnClick({R.id.tvCountyIntegral, R.id.tvBranchMyIntegral, R.id.tvMyMonthIntegral})
	public void onClick(View view) {
		// Each of the three clickable labels opens its own detail screen; clicks on any other id
		// do nothing.
		switch (view.getId()) {
			case R.id.tvCountyIntegral: // 全县支部积分
				IntentUtils.startAty(this, CountyIntegralActivity.class);
				break;
			case R.id.tvBranchMyIntegral: // 支部党员积分
				IntentUtils.startAty(this, BranchMyIntegralActivity.class);
				break;
			case R.id.tvMyMonthIntegral: // 我的月积分
				IntentUtils.startAty(this, MyIntegralActivity.class);
				break;
		}
	}

	/**
	 * Asks for today's branch score by department id. When offline, it only shows an error message
	 * and sends no request. Any exception is printed and swallowed so the screen still opens.
	 */
	private void getMyBranchIntegral() {
		try {
			if (isNetworkConnected()) {
				ProxyUtils.getHttpProxy().today(this, SessionUtils.getDeptId());
			} else {
				showErrorMessage("网络无法连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads only the first list entry. A non-zero code, an empty list or a null score all show the
	 * same no-score and no-rank placeholders, and the rank is shown as it arrives.
	 */
	private void today(BranchTodayBean bean) {
		if (bean.getCode() == 0) {
			if (bean.getList().size() > 0) {
				if (bean.getList().get(0).getScore() != null) {
					tvBranchIntegral.setText("所属支部今日积分:" + bean.getList().get(0).getScore() + "分");
					tvBranchRanking.setText("所属支部今日排名:" + "全县第" + bean.getList().get(0).getRank() + "名");
				} else {
					tvBranchIntegral.setText("所属支部今日积分:暂无积分");
					tvBranchRanking.setText("所属支部今日排名:暂无排名");
				}
			} else {
				tvBranchIntegral.setText("所属支部今日积分:暂无积分");
				tvBranchRanking.setText("所属支部今日排名:暂无排名");
			}
		} else {
			tvBranchIntegral.setText("所属支部今日积分:暂无积分");
			tvBranchRanking.setText("所属支部今日排名:暂无排名");
		}
	}

	private void getMyMonthIntegral() {
		try {
			if (isNetworkConnected()) {
				// Keyed by the user id, unlike the branch request, which uses the department id.
				ProxyUtils.getHttpProxy().myScore(this, SessionUtils.getUserId());
			} else {
				showErrorMessage("网络无法连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same shape as the branch handler: it shows the first entry's score, and shows 0 points for a
	 * non-zero code, an empty list or a null score.
	 */
	private void myScore(MyMonthScoreBean bean) {
		if (bean.getCode() == 0) {
			if (bean.getList().size() > 0) {
				if (bean.getList().get(0).getScore() != null) {
					tvMyMonthIntegral.setText("我的月积分：" + bean.getList().get(0).getScore() + "分");
				} else {
					tvMyMonthIntegral.setText("我的月积分：0分");
				}
			} else {
				tvMyMonthIntegral.setText("我的月积分：0分");
			}
		} else {
			tvMyMonthIntegral.setText("我的月积分：0分");
		}
	}

	/**
	 * The page size is fixed at 10; onLoadMore asks from the number of rows loaded.
	 */
	private void getMyTodayIntegral(int page) {
		try {
			if (isNetworkConnected()) {
				// Same proxy method name as the branch request, but this overload takes the user
				// id, the row offset and a page size of 10.
				ProxyUtils.getHttpProxy().today(this, SessionUtils.getUserId(), page, 10);
			} else {
				showErrorMessage("网络无法连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On the first page, the day total, date and rows are shown only when both the sum and the
	 * date of the first listAll entry are non-null; otherwise the day total reads 0 and the list
	 * is hidden. Later pages are appended with no header change, even when empty. A non-zero code
	 * hides the list on any page.
	 */
	private void today(MyTodayIntegraBean bean) {
		if (bean.getCode() == 0) {
			if (pageNo == 0) {
				if (bean.getList().size() > 0) {
					if (bean.getListAll().get(0).getSumScore() != null && bean.getListAll().get(0).getDate() != null) {
						tvMyDayIntegral.setText("我的日积分：" + bean.getListAll().get(0).getSumScore());
						tvTime.setText(bean.getListAll().get(0).getDate());
						if (pageNo == 0) {
							mListView.setVisibility(View.VISIBLE);
							adapter.pullRefresh(bean.getList());
						} else {
							adapter.pullLoad(bean.getList());
						}
					} else {
						tvMyDayIntegral.setText("我的日积分：0");
						mListView.setVisibility(View.GONE);
					}
				} else {
					tvMyDayIntegral.setText("我的日积分：0");
					mListView.setVisibility(View.GONE);
				}
			} else {
				adapter.pullLoad(bean.getList());
			}
		} else {
			tvMyDayIntegral.setText("我的日积分：0");
			mListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 监听下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Resetting to 0 sends the next reply through the first-page branch.
		pageNo = 0;
		getMyTodayIntegral(pageNo);
	}

	/**
	 * 监听加载更多
	 */
	@Override
	public void onLoadMore() {
		// The next offset is the number of rows loaded, so a page that never arrived is asked for
		// again.
		pageNo = adapter.getCount();
		getMyTodayIntegral(pageNo);
	}
}
