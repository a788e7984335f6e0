/*
 * Lists departments in pages with pull-to-refresh and load-more, and opens a detail screen for a
 * tapped row. The title, unitCategory and pState come from the launching intent in findWidgets.
 * pState "1" gates both the creation of the adapter and every request. getData asks the HTTP proxy
 * for 10 rows at a given offset, and partDeptList either replaces the adapter's data for offset 0
 * or appends it for later offsets. pageNo is the state shared between the refresh and load paths
 * and the response handler.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.PartDeptListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class ChengShiActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.id_tv_title)
    TextView tvTitle;
    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;

    private String unitCategory = "";
    private String title = "";
    /**
     * Only the value "1" turns on loading; with any other value no adapter is built and no request
     * is sent.
     */
    private String pState = "";
    /**
     * An offset into the list rather than a page index: 0 for the first load, otherwise the number
     * of rows already in the adapter; for example, after two full pages of 10 it is 20.
     */
    private int pageNo = 0;
    private CountyIntegralAdapter<PartDeptListBean.DeptDOListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_chengshi);
    }

    @Override
    protected void findWidgets() {
        // Registers this activity for the list's pull and load callbacks and enables both
        // gestures.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        unitCategory = intent.getStringExtra("unitCategory");
        tvTitle.setText(title);
        pState = intent.getStringExtra("pState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume, from the first page.
        if (pState.equals("1")) {
            pageNo = 0;
            getData(pageNo);
        }
    }

    /**
     * 分页获取部门列表
     */
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                // The arguments are a fixed "1", the category from the intent, a page size of 10
                // and the row offset.
                ProxyUtils.getHttpProxy().partDeptList(this, "1", unitCategory, 10, pageNo);
            } else {
                ToastUtils.custom("网络不给力，请检查网络设置");
            }
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }

    /**
     * partDeptList reads the field pageNo, not the offset that was sent, to choose between
     * replacing and appending. At offset 0, an empty list shows the no-data image. At a later
     * offset, an empty list is appended with no visible change. A non-zero code hides the list
     * whatever the offset.
     */
    protected void partDeptList(PartDeptListBean model) {
        if (model.getCode() == 0) {
            if (pageNo == 0) {
                if (model.getDeptDOList().size() > 0) {
                    adapter.pullRefresh(model.getDeptDOList());
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                adapter.pullLoad(model.getDeptDOList());
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initComponent() {
        if (pState.equals("1")) {
            // Each row reuses the message layout with a fixed map icon and no time, so only the
            // department name varies.
            adapter = new CountyIntegralAdapter<PartDeptListBean.DeptDOListBean>(this, mListView, R.layout.item_message) {
                @Override
                public void convert(BaseViewHolder helper, final PartDeptListBean.DeptDOListBean item, int position) {
                    ImageView imgStatus = helper.getView(R.id.imgStatus);
                    imgStatus.setImageResource(R.mipmap.party_map_list);
                    TextView tvTime = helper.getView(R.id.tvTime);
                    tvTime.setVisibility(View.GONE);
                    helper.setText(R.id.tvTitle, item.getName());
                    LinearLayout llMessage = helper.getView(R.id.llMessage);
                    // Tapping a row opens LeadingbodyActivity with the department id and its name
                    // as the new title.
                    llMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转页面
                            Intent intent = new Intent(ChengShiActivity.this, LeadingbodyActivity.class);
                            intent.putExtra("deptId", item.getDeptId());
                            intent.putExtra("title", item.getName());
                            startActivity(intent);

                        }
                    });
                }
            };
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always resets to offset 0, so partDeptList replaces the list instead of
        // appending.
        pageNo = 0;
        if (pState.equals("1")) {
            getData(pageNo);
        }
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        if (pState.equals("1")) {
            getData(pageNo);
        }
    }
}
