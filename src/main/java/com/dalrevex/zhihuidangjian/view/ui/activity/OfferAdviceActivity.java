/*
 * Lists advice entries in a pull-to-refresh XListView and opens a tapped entry in
 * WebPartyMapActivity. findWidgets sends the first request and watches the search box, and
 * initComponent builds the adapter that offerAdvice fills. pageNo and keyword are shared fields:
 * getData sends both, and offerAdvice reads pageNo to choose between replacing and appending rows.
 * Requests go through getHttpProxyNoDialog.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.OfferAdviceListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * Searchable advice list, requested 10 at a time. The text in etSeacher is sent with each request
 * as the keyword filter.
 */
public class OfferAdviceActivity extends BaseActivity implements XListView.IXListViewListener{
    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.etSeacher)
    EditText etSeacher;
    private CountyIntegralAdapter<OfferAdviceListBean.ListBean> adapter;
    private int pageNo = 0;
    /**
     * Sent with every request, including refresh and load-more, so paging stays inside the current
     * search.
     */
    private String keyword = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_offer_advice);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // The first load runs before any text is entered, with keyword still at its initial value.
        getData(pageNo,keyword);

        etSeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search from the first page, whose result replaces the list.
                keyword= etSeacher.getText().toString();
                // Resetting to 0 makes offerAdvice replace the old rows with the filtered results
                // instead of appending them.
                pageNo = 0;
                getData(pageNo,keyword);
            }
        });

    }

    @Override
    protected void initComponent() {
        // Each row shows the title, the author and the update time cut to its first 10 characters.
        // Tapping llConstitution opens WebPartyMapActivity with the entry id and fixed title and
        // type extras.
        adapter = new CountyIntegralAdapter<OfferAdviceListBean.ListBean>(this, mListView, R.layout.item_imgtext_text) {
            @Override
            public void convert(BaseViewHolder holder, final OfferAdviceListBean.ListBean item, int position) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvAuthor, item.getAuthor()); // 作者
                // Precondition: getUpdateTime returns at least 10 characters; a shorter or null
                // value throws while the row is bound.
                holder.setText(R.id.tvTime, item.getUpdateTime().substring(0, 10)); //时间
                LinearLayout llConstitution = holder.getView(R.id.llConstitution);
                llConstitution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OfferAdviceActivity.this, WebPartyMapActivity.class);
                        intent.putExtra("id",item.getId());
                        intent.putExtra("title","建言献策");
                        intent.putExtra("type","offerAdvice");
                        startActivity(intent);

                    }
                });
            }
        };
        mListView.setAdapter(adapter);

    }

    private void getData(int pageNo,String keyword) {
        try {
            if (isNetworkConnected()) {
                // Sends page size 10, the offset and the keyword. Without a network it only shows
                // an error message and sends nothing.
                ProxyUtils.getHttpProxyNoDialog().offerAdvice(this,10,pageNo,keyword);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * At offset 0 with code 0, a non-empty list replaces the rows, and an empty one, for example
     * from a keyword that matches nothing, shows imgNoData. Later offsets append without changing
     * visibility. A non-zero code hides the list at any offset.
     */
    protected void offerAdvice(OfferAdviceListBean offerAdviceListBean) {
        if (offerAdviceListBean.getCode() == 0) {
            if (pageNo == 0) {
                if (offerAdviceListBean.getList().size() > 0) {
                    adapter.pullRefresh(offerAdviceListBean.getList());
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                adapter.pullLoad(offerAdviceListBean.getList());
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current keyword and starts again at offset 0.
        pageNo = 0;
        getData(pageNo,keyword);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        getData(pageNo,keyword);
    }
}
