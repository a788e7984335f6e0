/*
 * Lists the meeting records for the session's user and department in a list with pull-to-refresh
 * and load-more. The list is paged by record offset: pageNo 0 replaces the rows and any other
 * value appends them. onCreateView inflates the layout through createView and looks up the list
 * and the no-data image. findWidgets then sets the list listener and asks for the first page, and
 * initComponent builds the adapter that three fills with each reply. Tapping a row opens
 * WebPartyWindowActivity on that record's page.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.ThreeLessonsListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;

/**
 * 三会一课：本支部的会议记录，分页加载，点击查看详情
 */
public class ThreeLessonsFrt extends BaseFragment implements XListView.IXListViewListener {
    private XListView mListView;
    private ImageView imgNoData;
    private CountyIntegralAdapter<ThreeLessonsListBean.ListBean> adapter;
    /**
     * 偏移量，每页 10 条
     */
    private int pageNo = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list and image are looked up on the view createView returns, before the fragment
        // hands it back.
        View view = createView(inflater.inflate(R.layout.fragment_three_lessons, container, false));
        mListView = view.findViewById(R.id.mListView);
        imgNoData = view.findViewById(R.id.imgNoData);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // Requests offset 0 right away; three uses the adapter from initComponent, so that adapter
        // has to exist by the time the reply is handled.
        getData(pageNo);
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<ThreeLessonsListBean.ListBean>(getActivity(), mListView, R.layout.item_three_lessons) {
            @Override
            public void convert(BaseViewHolder holder, final ThreeLessonsListBean.ListBean item, int position) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvType, item.getType());
                // Keeps the first 10 characters of the update time; a value shorter than 10
                // characters throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tvTime, item.getUpdateTime().substring(0, 10));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebPartyWindowActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", "三会一课");
                        intent.putExtra("webtitle", item.getTitle());
                        // With type three and the record id, WebPartyWindowActivity loads this
                        // record's detail page; no projectId is passed, so no reading points are
                        // awarded there.
                        intent.putExtra("type", "three");
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    //获取列表
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                // The 10 here is the page size noted on pageNo, and the offset comes from the
                // parameter.
                ProxyUtils.getHttpProxyNoDialog().three(this, 10, pageNo, SessionUtils.getUserId(), SessionUtils.getDeptId());
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            // Failures only print a stack trace; the user sees no message.
            e.printStackTrace();
        }
    }

    protected void three(ThreeLessonsListBean bean) {
        if (bean.getCode() == 0) {
            // Offset 0 replaces the list, and an empty first page shows the no-data image in place
            // of the list.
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
        } else {
            // A non-zero code hides the list and shows the no-data image on any page, including
            // after rows have been loaded.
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
        // Example: 10 rows shown, so the next request starts at offset 10; if it returns 4 rows,
        // the following one starts at 14.
        getData(pageNo);
    }
}
