/*
 * Lists the content items of one column in an XListView with pull-to-refresh and load-more. The
 * column is identified by the "id" extra of the intent and titled by its "title" extra. Every
 * request sends the column id, a page size of 10 and an offset: 0 on resume and refresh, and the
 * current row count on load-more. partyContentList reads the pageNo field to decide whether a
 * reply replaces the rows or is appended, so the field must match the request that produced that
 * reply.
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
import com.dalrevex.zhihuidangjian.model.bean.PartyContentListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class PartyMapsActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.id_tv_title)
    TextView tvTitle;

    private CountyIntegralAdapter<PartyContentListBean.ContentListBean> adapter;
    /**
     * Becomes null if the intent has no "id" extra, because getStringExtra returns null then.
     */
    private String columnId = "";
    private int pageNo = 0;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_party_maps);
    }

    @Override
    protected void findWidgets() {
        // This activity receives the list's pull-to-refresh and load-more events through onRefresh
        // and onLoadMore.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        columnId = intent.getStringExtra("id");

        tvTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail screen reloads the list from the first
        // page.
        pageNo = 0;
        getData(pageNo);
    }

    /**
     * Offline, a toast is shown and nothing is requested; an exception from the proxy call is
     * shown as a toast with its message.
     */
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().partyContentList(this, columnId, 10, pageNo);
            } else {
                ToastUtils.custom("网络不给力，请检查网络设置");
            }
        } catch (Exception ex) {
            ToastUtils.custom(ex.getMessage());
        }
    }

    /**
     * An empty first page hides the list and shows imgNoData. A later page, empty or not, is
     * passed to pullLoad as it is.
     */
    protected void partyContentList(PartyContentListBean bean) {
        // The first page (offset 0) replaces the previous rows; later pages are appended.
        if (this.pageNo == 0) {
            if (bean.getContentList().size() > 0) {
                adapter.pullRefresh(bean.getContentList());
                imgNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            } else {
                imgNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        } else {
            adapter.pullLoad(bean.getContentList());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<PartyContentListBean.ContentListBean>(PartyMapsActivity.this, mListView, R.layout.item_message) {

            @Override
            public void convert(BaseViewHolder helper, final PartyContentListBean.ContentListBean item, int position) {
                ImageView imgStatus = helper.getView(R.id.imgStatus);
                imgStatus.setVisibility(View.GONE);
                // Shows only the first ten characters of createTime, so a value shorter than ten
                // characters makes substring throw StringIndexOutOfBoundsException.
                helper.setText(R.id.tvTime, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tvTitle, item.getTitle());

                LinearLayout llMessage = helper.getView(R.id.llMessage);
                // Tapping a row opens WebPartyActivity with the item's id and title.
                llMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PartyMapsActivity.this, WebPartyActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);
                    }
                });

            }
        };

        mListView.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        // Offset 0 makes the reply replace the current rows instead of being appended.
        pageNo = 0;
        getData(pageNo);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        getData(pageNo);
    }
}
