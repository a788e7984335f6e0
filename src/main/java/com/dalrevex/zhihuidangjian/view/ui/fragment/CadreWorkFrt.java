/*
 * Shows a pull-to-refresh, paged list of cadre-work articles in one of three categories chosen by
 * the tabs tvCadreWork, tvIndustry and tvAuditorium. The type field holds the chosen category and
 * pageNo the row offset of the request; getData sends both, and cadreWork takes the returned
 * CadreWorkListBean, replacing the rows for offset 0 and appending them otherwise. A tab tap or
 * onResume goes through setColor, which resets the offset, refetches and restyles the tabs.
 * Tapping a row opens WebPartyWindowActivity for that article.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.CadreWorkListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * 干部工作
 */

public class CadreWorkFrt extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    private TextView tvCadreWork, tvIndustry, tvAuditorium;
    private XListView mListView;
    /**
     * Row offset of the pending request, not a page index: 0 for the first page, then the
     * adapter's row count. cadreWork reads it to choose between replacing and appending.
     */
    private int pageNo = 0;
    private CountyIntegralAdapter<CadreWorkListBean.ListBean> adapter;
    private ImageView imgNoData;
    /**
     * Category sent with every request. It starts on the first tab and also picks the title extra
     * passed when a row is opened.
     */
    private String type = "选拔任用";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater.inflate(R.layout.fragment_cadrework, container, false));
        tvCadreWork = view.findViewById(R.id.tvCadreWork);
        tvIndustry = view.findViewById(R.id.tvIndustry);
        tvAuditorium = view.findViewById(R.id.tvAuditorium);
        mListView = view.findViewById(R.id.mListView);
        imgNoData = view.findViewById(R.id.imgNoData);
        tvCadreWork.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvAuditorium.setOnClickListener(this);
        return view;
    }

    @Override
    protected void findWidgets() {
        // Turns on both pull-to-refresh and load-more, which call onRefresh and onLoadMore, then
        // asks for the first page of the current category.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        getData(pageNo, type);
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<CadreWorkListBean.ListBean>(getActivity(), mListView, R.layout.item_imgtext_text) {
            @Override
            public void convert(BaseViewHolder helper, final CadreWorkListBean.ListBean item, int position) {
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvAuthor, item.getAuthor());
                // Keeps the first ten characters of updateTime, so the value must have at least
                // ten characters or substring throws.
                helper.setText(R.id.tvTime, item.getUpdateTime().substring(0, 10));
                LinearLayout llConstitution = helper.getView(R.id.llConstitution);
                llConstitution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebPartyWindowActivity.class);
                        intent.putExtra("id", item.getId());
                        // type is read when the row is tapped, not when it was bound. Any value
                        // other than the three categories sends no title extra.
                        if (type.equals("选拔任用")) {
                            intent.putExtra("title", "选拔任用");
                        } else if (type.equals("教育培训")) {
                            intent.putExtra("title", "教育培训");
                        } else if (type.equals("考核评价")) {
                            intent.putExtra("title", "考核评价");
                        }
                        intent.putExtra("projectId", "GBGZ");
                        intent.putExtra("webtitle", item.getTitle());
                        intent.putExtra("type", "cadreWork");
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    /**
     * 获取列表数据
     *
     * @param pageNo 页码
     */
    private void getData(int pageNo, String type) {
        try {
            // Offline, nothing is requested and only an error message is shown.
            if (isNetworkConnected()) {
                // Pages of 10; onLoadMore asks from the number of rows loaded.
                ProxyUtils.getHttpProxyNoDialog().cadreWork(this, 10, pageNo, type);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            // Exceptions from the request are printed and dropped, so the list keeps whatever it
            // already shows.
            e.printStackTrace();
        }
    }

    /**
     * Code 0 means success. Whether rows replace or extend the list depends on pageNo as it stands
     * when this reply is handled.
     */
    protected void cadreWork(CadreWorkListBean bean) {
        switch (bean.getCode()) {
            case 0: {
                if (pageNo == 0) {
                    // An empty first page hides the list behind the no-data image without clearing
                    // the adapter. For example, switching to a category with no articles hides the
                    // rows of the previous one.
                    if (bean.getList().size() > 0) {
                        adapter.pullRefresh(bean.getList());
                        imgNoData.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are appended as given, including an empty list.
                    adapter.pullLoad(bean.getList());
                }
            }
            break;
            // A non-zero code for the first page hides the list; a failed load-more keeps the rows
            // already shown.
            default: {
                if (pageNo == 0) {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCadreWork: {
                // The tapped tab gets white text on the red background, and the other two get the
                // grey text colour and grey background.
                setColor("选拔任用", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
            }
            break;
            case R.id.tvIndustry: {
                setColor("教育培训", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
            }
            break;
            case R.id.tvAuditorium: {
                setColor("考核评价", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * Arguments come as text colour and background pairs for tvCadreWork, tvIndustry and
     * tvAuditorium, in that order. Setting type and resetting pageNo before getData makes the
     * reply replace the previous category's rows.
     */
    private void setColor(String type, int color1, int background1, int color2, int background2, int color3, int background3) {
        this.type = type;
        pageNo = 0;
        getData(pageNo, this.type);
        tvCadreWork.setTextColor(color1);
        tvCadreWork.setBackgroundResource(background1);
        tvIndustry.setTextColor(color2);
        tvIndustry.setBackgroundResource(background2);
        tvAuditorium.setTextColor(color3);
        tvAuditorium.setBackgroundResource(background3);
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts at offset 0, so the reply replaces every row.
        pageNo = 0;
        getData(pageNo, type);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        getData(pageNo, type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current tab, which through setColor also reloads its first page, so each
        // resume refetches the list.
        if (type.equals("选拔任用")) {
            setColor("选拔任用", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("教育培训")) {
            setColor("教育培训", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("考核评价")) {
            setColor("考核评价", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
        }
    }
}
