/*
 * Shows the current user's questionnaires in a paged pull-to-refresh list and opens a detail
 * screen for a tapped row. onResume and onRefresh reset pageNo to 0 and fetch, onLoadMore sets it
 * to the adapter's row count, and getData sends pageNo with the user id through the HTTP proxy.
 * The list response arrives in subSelfList, which uses the shared pageNo to choose between
 * replacing the rows and appending to them. It swaps the list for the no-data image when the first
 * page is empty or the response code is non-zero.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.QuestionnaireListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class QuestionnaireActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    private CountyIntegralAdapter<QuestionnaireListBean.SelfListBean> adapter;
    /**
     * Zero marks a first-page load; any other value is the offset of the next page and makes
     * subSelfList append instead of replace.
     */
    private int pageNo = 0;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_questionnaire);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // Read once here and then sent with every list request.
        userId = SessionUtils.getUserId();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so the rows and their answer
        // markers follow the server's current data.
        pageNo = 0;
        getData(pageNo);
        Log.d("grage", "onResume");
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<QuestionnaireListBean.SelfListBean>(this, mListView, R.layout.item_question_naire) {
            @Override
            public void convert(BaseViewHolder holder, final QuestionnaireListBean.SelfListBean item, int position) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvSender, item.getSender());
                // Keeps only the first 10 characters of the creation time; a value shorter than 10
                // characters throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tvTime, item.getCreateTime().substring(0, 10));
                ImageView imgType = holder.getView(R.id.imgType);
                // Any non-zero answer count shows the submitted marker; only zero shows the
                // not-submitted one.
                if (item.getAnsNum() != 0) {
                    imgType.setImageResource(R.mipmap.img_submitted);
                } else {
                    imgType.setImageResource(R.mipmap.img_nosubmitted);
                }
                LinearLayout llQuestion = holder.getView(R.id.llQuestion);
                llQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(QuestionnaireActivity.this, QuestionDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("author", item.getSender());
                        intent.putExtra("time", item.getCreateTime());
                        // The raw answer count goes out under "type", so the detail screen
                        // receives the count itself rather than a yes/no flag.
                        intent.putExtra("type", item.getAnsNum());
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);

    }

    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                // Besides pageNo and userId the constant 10 goes with the request; exceptions
                // thrown while sending are only printed.
                ProxyUtils.getHttpProxy().subSelfList(QuestionnaireActivity.this, 10, pageNo, userId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected void subSelfList(QuestionnaireListBean data) {
        if (data.getCode() == 0) {
            // This reads the field, not a parameter, so the response is handled according to
            // whichever of onResume, onRefresh or onLoadMore last set pageNo.
            if (pageNo == 0) {
                if (data.getSelfList().size() > 0) {
                    adapter.pullRefresh(data.getSelfList());
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                // Later pages are appended without touching visibility, so an empty later page
                // changes nothing on screen.
                adapter.pullLoad(data.getSelfList());
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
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
        getData(pageNo);
    }
}
