/*
 * Shows a paged list of articles filtered by one of five category tabs, and opens a web detail
 * screen when a row is tapped. The selected category lives in the type field. Tapping a tab or
 * resuming the fragment goes through setColor, which stores the category, resets pageNo to 0,
 * requests the first page and recolours the tabs. getData sends the request with page size 10, and
 * partyGrassRoots handles the response bean: it replaces the list when pageNo is 0 and appends
 * otherwise. Pull-to-refresh restarts at 0, while load-more uses the adapter's row count as
 * pageNo.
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
import com.dalrevex.zhihuidangjian.model.bean.PartyGrassRootsListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * 党建基层
 */

public class PartyGrassRootsFrt extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    private TextView tvIndustry;
    private TextView tvAuditorium;
    private TextView tvCadreWork;
    /**
     * Zero marks a first-page request; partyGrassRoots reads this field when a response is handled
     * to choose between replacing and appending rows.
     */
    private int pageNo = 0;
    private XListView mListView;
    private CountyIntegralAdapter<PartyGrassRootsListBean.ListBean> adapter;
    private TextView tvWarning;
    private TextView tvStudyData;
    /**
     * This is the selected category label. It is sent as the request filter, copied into the
     * detail screen's title and used by onResume to restore the tab highlight, so it must exactly
     * equal one of the five strings used in onClick.
     */
    private String type = "政策法规";
    private ImageView imgNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here, and findWidgets and initComponent both use mListView, so those
        // hooks depend on this having run first.
        View view = createView(inflater.inflate(R.layout.fragment_partygrassroots, container, false));
        tvCadreWork = view.findViewById(R.id.tvCadreWork);
        tvIndustry = view.findViewById(R.id.tvIndustry);
        tvAuditorium = view.findViewById(R.id.tvAuditorium);
        tvWarning = view.findViewById(R.id.tvWarning);
        tvStudyData = view.findViewById(R.id.tvStudyData);
        mListView = view.findViewById(R.id.mListView);
        imgNoData = view.findViewById(R.id.imgNoData);
        tvCadreWork.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvAuditorium.setOnClickListener(this);
        tvWarning.setOnClickListener(this);
        tvStudyData.setOnClickListener(this);
        return view;
    }

    @Override
    protected void findWidgets() {
        // Pulling down calls onRefresh and pulling up calls onLoadMore, both defined below.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // This starts the first fetch; handling its response uses adapter, so initComponent must
        // have created the adapter by then.
        getData(pageNo, type);
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<PartyGrassRootsListBean.ListBean>(getActivity(),mListView, R.layout.item_imgtext_text) {

            @Override
            public void convert(BaseViewHolder holder, final PartyGrassRootsListBean.ListBean item, int position) {
                holder.setText(R.id.tvTitle,item.getTitle());
                holder.setText(R.id.tvAuthor,item.getAuthor());
                // Only the first ten characters of the time are shown; a time shorter than ten
                // characters, or null, throws while the row is bound.
                holder.setText(R.id.tvTime,item.getUpdateTime().substring(0,10));
                LinearLayout llConstitution = holder.getView(R.id.llConstitution);
                llConstitution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(),WebPartyWindowActivity.class);
                        intent.putExtra("id",item.getId());
                        // type is read when the row is tapped, not when it was bound, so the title
                        // follows the tab selected at that moment; a label outside the five leaves
                        // the title extra unset.
                        if (type.equals("政策法规")) {
                            intent.putExtra("title","政策法规");
                        } else if (type.equals("理论创新")) {
                            intent.putExtra("title","理论创新");
                        } else if (type.equals("示范创建")) {
                            intent.putExtra("title","示范创建");
                        } else if (type.equals("先进典型")) {
                            intent.putExtra("title","先进典型");
                        }else if (type.equals("学习资料")) {
                            intent.putExtra("title","学习资料");
                        }
                        // These extras are the same for every row whatever the category; only id,
                        // title and webtitle vary.
                        intent.putExtra("projectId", "JCZZ");
                        intent.putExtra("webtitle", item.getTitle());
                        intent.putExtra("type", "partyGrassRoots");
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    private void  getData(int pageNo, String type) {
        // An exception thrown while building or sending the request is only printed, and the list
        // stays as it was; with no network a message is shown and nothing is sent.
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().partyGrassRoots(this, 10, pageNo, type);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void partyGrassRoots(PartyGrassRootsListBean bean) {
        // A non-zero code hides the list and shows the no-data image, even when it answers a
        // load-more request.
        if (bean.getCode() == 0) {
            if (pageNo == 0) {
                // An empty first page switches to the no-data image; an empty later page is passed
                // to pullLoad as it is.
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
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View view) {
        // Each tab passes its label and then a text colour and background for all five tabs in
        // fixed order; the tapped tab gets white text on the red background, and the others get
        // the grey pair.
        switch (view.getId()) {
            //政策法规
            case R.id.tvCadreWork:
                setColor("政策法规", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            //理论创新
            case R.id.tvIndustry:
                setColor("理论创新", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            //示范创建
            case R.id.tvAuditorium:
                setColor("示范创建", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            //先进典型
            case R.id.tvWarning:
                setColor("先进典型", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            //学习资料
            case R.id.tvStudyData:
                setColor("学习资料", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
                break;
        }

    }

    /**
     * The colour and resource arguments come in pairs per tab, in the order tvCadreWork,
     * tvIndustry, tvAuditorium, tvWarning, tvStudyData. Storing type and resetting pageNo before
     * getData makes the response count as a first page, so it replaces the rows. Tapping the tab
     * that is already selected still refetches.
     */
    private void setColor(String type, int cadreWorkTextColor, int cadreWorkR, int industryTextColor, int industryR, int auditoriumTextColor, int auditoriumR, int warningTextColor, int warningR, int studyDataTextColor, int studyDataR) {
        this.type = type;
        pageNo = 0;
        getData(pageNo, this.type);
        //政策法规
        tvCadreWork.setTextColor(cadreWorkTextColor);
        tvCadreWork.setBackgroundResource(cadreWorkR);
        //理论创新
        tvIndustry.setTextColor(industryTextColor);
        tvIndustry.setBackgroundResource(industryR);
        //示范创建
        tvAuditorium.setTextColor(auditoriumTextColor);
        tvAuditorium.setBackgroundResource(auditoriumR);
        //先进典型
        tvWarning.setTextColor(warningTextColor);
        tvWarning.setBackgroundResource(warningR);
        //学习资料
        tvStudyData.setTextColor(studyDataTextColor);
        tvStudyData.setBackgroundResource(studyDataR);
    }

    @Override
    public void onRefresh() {
        // Resetting to zero makes the response replace the list instead of appending to it.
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
        // This reapplies the highlight for the stored category and, through setColor, refetches
        // the first page each time the fragment resumes, so returning from the detail screen
        // reloads the list from the top.
        if (type.equals("政策法规")) {
            setColor("政策法规", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("理论创新")) {
            setColor("理论创新", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("示范创建")) {
            setColor("示范创建", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("先进典型")) {
            setColor("先进典型", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("学习资料")) {
            setColor("学习资料", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
        }
    }
}
