/*
 * Shows a grid of column entries for one department, with the title and department id taken from
 * the "title" and "deptId" intent extras. findWidgets builds an adapter whose cells load an icon
 * and, on tap, open a web page screen or a map screen depending on the entry's type. initComponent
 * then sends one request, and partList either fills the grid or shows the empty-state image.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.PartListBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.tailor.CustomGridView;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class LeadingbodyActivity extends BaseActivity {
	@BindView(R.id.id_tv_title)
	TextView tvTitle;
	@BindView(R.id.gridview)
	CustomGridView mPullRefreshListView;
	@BindView(R.id.imgNoData)
	ImageView imgNoData;

	private CountyIntegralAdapter<PartListBean.ColumnListBean> adapter;
	
	/**
	 * Passed as the last request argument; nothing in this class changes it from 0.
	 */
	private int pageNo = 0;
	private String deptId = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateView(R.layout.activity_leadingbody);
	}

	@Override
	protected void findWidgets() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		tvTitle.setText(title);

		deptId = intent.getStringExtra("deptId");
		// Built in findWidgets, before initComponent's request, because partList calls setDatas on
		// it.
		adapter = new CountyIntegralAdapter<PartListBean.ColumnListBean>(this, mPullRefreshListView, R.layout.item_leadingbody) {
			@Override
			public void convert(BaseViewHolder holder, final PartListBean.ColumnListBean item, int position) {
				holder.setText(R.id.tvName, item.getTitle());
				final ImageView imgHead = holder.getView(R.id.imgHead);
				// The icon path is appended to a fixed host and passed through CommonUtils.getImg,
				// and the same mipmap is given for both image options.
				ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.dangjian.example" + item.getIcon()), imgHead,
						UnionApplication.getSimpleOptions(R.mipmap.icon_dangjian, R.mipmap.icon_dangjian));
				// Copied into a final local so the click listener can read it: 1 opens
				// WebPartyActivity, 2 opens PartyMapsActivity, and any other value makes the tap
				// do nothing.
				final int type = item.getType();
				imgHead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (type == 1) {
							Intent intent = new Intent(LeadingbodyActivity.this, WebPartyActivity.class);
							// Both targets get the same id and title extras.
							intent.putExtra("id", item.getId());
							intent.putExtra("title", item.getTitle());
							startActivity(intent);
						} else if (type == 2) {
							Intent intent = new Intent(LeadingbodyActivity.this, PartyMapsActivity.class);
							intent.putExtra("id", item.getId());
							intent.putExtra("title", item.getTitle());
							startActivity(intent);
						}
					}
				});
			}
		};
		mPullRefreshListView.setAdapter(adapter);
	}

	@Override
	protected void initComponent() {
		getData(pageNo);
	}

	private void getData(int pageIndex) {
		try {
			if (isNetworkConnected()) {
				// String.valueOf turns a null deptId into the text "null" instead of throwing.
				ProxyUtils.getHttpProxy().partList(this, "1", String.valueOf(deptId), 1, pageIndex);
			} else {
				showErrorMessage("网络无法连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A non-zero code leaves the screen unchanged. A non-empty column list replaces the adapter
	 * data through setDatas. An empty list keeps any earlier data but hides the grid and shows the
	 * empty-state image.
	 */
	protected void partList(PartListBean bean) {
		if (bean.getCode() == 0) {
			if (bean.getColumnList().size() > 0) {
				adapter.setDatas(bean.getColumnList());
			}
			if (bean.getColumnList().size() <= 0) {
				imgNoData.setVisibility(View.VISIBLE);
				mPullRefreshListView.setVisibility(View.GONE);
			} else {
				imgNoData.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}
		}
	}

}
