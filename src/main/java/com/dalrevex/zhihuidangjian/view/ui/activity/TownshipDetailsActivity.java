/*
 * Shows the party organisations under one township in a list with pull-to-refresh and load-more,
 * using the title and deptId passed in by the caller. BaseActivity.onCreateView runs findWidgets,
 * initComponent and initListener in that order. The intent extras and list listener are therefore
 * set before initComponent builds the adapter and requests the first page. partDeptList applies
 * each TownListBean reply, and pageNo is the shared state that decides whether the reply replaces
 * the rows or is appended to them. Tapping a row opens PartyBranchActivity for that organisation,
 * and the statistic link opens StatisticActivity.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.TownListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;

/**
 * 乡镇详情：标题为乡镇名，分页显示其下属党组织，点击进入党支部；概况链接打开统计页面
 */
public class TownshipDetailsActivity extends BaseActivity implements XListView.IXListViewListener {
    private TextView tvTitle;
    private TextView tvStatistic;
    private XListView mListView;
    private ImageView imgNoData;

    private CountyIntegralAdapter<TownListBean.DeptDOListBean> adapter;
    private String title = "";
    private String deptId = "";
    /**
     * Record offset of the page last requested; 0 marks a first load or refresh, which
     * partDeptList treats as a replacement rather than an append.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_township_details);
    }

    @Override
    protected void findWidgets() {
        tvTitle = findView(R.id.tvTitle);
        tvStatistic = findView(R.id.tvStatistic);
        mListView = findView(R.id.mListView);
        imgNoData = findView(R.id.imgNoData);
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);

        Intent intent = getIntent();
        // getStringExtra gives null for an extra the caller left out; deptId is then sent as is in
        // every request.
        title = intent.getStringExtra("title");
        deptId = intent.getStringExtra("deptId");
        tvTitle.setText(title);
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<TownListBean.DeptDOListBean>(this, mListView, R.layout.item_message) {
            @Override
            public void convert(BaseViewHolder helper, final TownListBean.DeptDOListBean item, int position) {
                ImageView imgStatus = helper.getView(R.id.imgStatus);
                imgStatus.setImageResource(R.mipmap.party_map_list);
                TextView tvTime = helper.getView(R.id.tvTime);
                tvTime.setVisibility(View.GONE);
                helper.setText(R.id.tvTitle, item.getName());
                LinearLayout llMessage = helper.getView(R.id.llMessage);
                llMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TownshipDetailsActivity.this, PartyBranchActivity.class);
                        // item is final so the listener, which runs later, still refers to this
                        // row's organisation and not to whichever item the row shows after
                        // recycling.
                        intent.putExtra("deptId", item.getDeptId());
                        intent.putExtra("title", item.getName());
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
        // Comes after setAdapter so that the adapter already exists when partDeptList handles the
        // reply.
        getData(pageNo);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvStatistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TownshipDetailsActivity.this, StatisticActivity.class);
                // StatisticActivity receives the township name under the key type, not title.
                intent.putExtra("type", title);
                startActivity(intent);
            }
        });
    }

    /**
     * 分页获取下属党组织，pageNo 为记录偏移量
     */
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                // Asks for the organisations under deptId starting at record offset pageNo.
                ProxyUtils.getHttpProxy().partDeptList(this, deptId, 1, 10, pageNo);
            } else {
                ToastUtils.custom("网络不给力，请检查网络设置");
            }
        } catch (Exception e) {
            // Any exception raised while sending the request ends up only as a toast of its
            // message.
            ToastUtils.custom(e.getMessage());
        }
    }

    protected void partDeptList(TownListBean model) {
        if (model.getCode() == 0) {
            // Offset 0 replaces the whole list; an empty result swaps the list for the no-data
            // image instead of showing an empty list.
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
                // Any later offset appends the page to the rows already shown.
                adapter.pullLoad(model.getDeptDOList());
            }
        } else {
            // A non-zero code leaves the list as it was and only toasts the server message.
            ToastUtils.custom(model.getMsg());
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        getData(pageNo);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        // Example: after a refresh returns 10 rows, the next request starts at offset 10; if that
        // page brings 7 more, the one after starts at 17.
        getData(pageNo);
    }
}
