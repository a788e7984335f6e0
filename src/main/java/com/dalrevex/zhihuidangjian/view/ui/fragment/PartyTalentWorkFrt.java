/*
 * Shows one of four talent-work article lists, chosen by four tab labels, in an XListView that
 * pages its rows and opens a web detail screen when a row is tapped. The fields type and pageNo
 * are shared state. Tab clicks, onResume, pull-to-refresh and load-more all set them and then call
 * getData, which hands this fragment to the ProxyUtils request. When the response arrives,
 * partyTalentWork reads the current pageNo to decide whether to replace the rows, append them or
 * show the no-data image. setColor changes type and the tab highlight together so they stay in
 * step.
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
import com.dalrevex.zhihuidangjian.model.bean.PartyTalentWorkListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class PartyTalentWorkFrt extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    private TextView tvCadreWork;
    private TextView tvIndustry;
    private TextView tvAuditorium;
    private TextView tvWarning;
    private XListView mListView;
    private ImageView imgNoData;
    /**
     * Created in initComponent; onLoadMore reads its row count, so it must exist before a
     * load-more gesture fires.
     */
    private CountyIntegralAdapter<PartyTalentWorkListBean.ListBean> adapter;
    /**
     * Holds an offset rather than a page number. It is 0 for the first batch; load-more sets it to
     * the rows already held, for example 20 once 20 rows are shown.
     */
    private int pageNo = 0;
    /**
     * Label of the selected tab, sent as the request type and used as the detail title. Only
     * setColor changes it, and only with one of the four tab labels, so it starts on the first
     * tab.
     */
    private String type="人才政策";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater.inflate(R.layout.fragment_partytalentwork, container, false));
        // findWidgets, initComponent and every handler below use these fields, so they must be
        // bound before any of those run.
        tvCadreWork = view.findViewById(R.id.tvCadreWork);
        tvIndustry = view.findViewById(R.id.tvIndustry);
        tvAuditorium = view.findViewById(R.id.tvAuditorium);
        tvWarning = view.findViewById(R.id.tvWarning);
        mListView = view.findViewById(R.id.mListView);
        imgNoData = view.findViewById(R.id.imgNoData);
        tvCadreWork.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvAuditorium.setOnClickListener(this);
        tvWarning.setOnClickListener(this);
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        getData(pageNo, type);
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<PartyTalentWorkListBean.ListBean>(getActivity(), mListView, R.layout.item_imgtext_text) {


            @Override
            public void convert(BaseViewHolder holder, final PartyTalentWorkListBean.ListBean listBean, int position) {
                holder.setText(R.id.tvTitle, listBean.getTitle());
                holder.setText(R.id.tvAuthor, listBean.getAuthor());
                // Keeps the first ten characters of updateTime; a shorter value makes substring
                // throw StringIndexOutOfBoundsException, and a null one a NullPointerException.
                holder.setText(R.id.tvTime, listBean.getUpdateTime().substring(0, 10));
                LinearLayout llContent = holder.getView(R.id.llConstitution);

                // The listener captures listBean, which is why it is final. type is read only when
                // the row is tapped, so the title follows the tab selected at that moment.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebPartyWindowActivity.class);
                        intent.putExtra("id", listBean.getId());
                        // Since type only ever holds one of these four labels, the title extra
                        // always equals type; any other value would leave the title unset.
                        if (type.equals("人才政策")) {
                            intent.putExtra("title","人才政策");
                        }else if (type.equals("人才服务")) {
                            intent.putExtra("title","人才服务");
                        }else if (type.equals("人才风采")) {
                            intent.putExtra("title","人才风采");
                        }else if (type.equals("人才动态")) {
                            intent.putExtra("title","人才动态");
                        }
                        intent.putExtra("projectId", "RCGZ");
                        // webtitle carries the row's own title, while title carries the tab label.
                        intent.putExtra("webtitle",listBean.getTitle());
                        intent.putExtra("type","partyTalentWork");
                        startActivity(intent);

                    }
                });



            }
        };
        mListView.setAdapter(adapter);

    }

    /**
     * Asks the proxy for a batch at the given offset, passing a fixed 10 alongside it. With no
     * connection nothing is requested and a message is shown. Exceptions are printed and
     * swallowed, so a failed call leaves the list as it was.
     */
    private void getData(final int pageno, String type) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxyNoDialog().partyTalentWork(this, 10, pageno, type);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses its branch from the current pageNo, not from the request that produced the response.
     * With code 0 and offset 0, a non-empty list is handed to pullRefresh and shown. An empty one
     * hides the list but leaves the adapter's old rows. Any later offset goes to pullLoad, even
     * for an empty batch. Any non-zero code, at any offset, hides the list.
     */
    protected void partyTalentWork(PartyTalentWorkListBean partyTalentWorkListBean) {
        if (partyTalentWorkListBean.getCode() == 0) {
            if (pageNo == 0) {
                if (partyTalentWorkListBean.getList().size() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    adapter.pullRefresh(partyTalentWorkListBean.getList());

                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                adapter.pullLoad(partyTalentWorkListBean.getList());
            }

        }else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The selected tab gets white text on the red background and the other three get grey. The
        // eight arguments run in tab order (cadre, industry, auditorium, warning), text color
        // before background.
        switch (v.getId()) {

            case R.id.tvCadreWork:
               setColor("人才政策",getResources().getColor(R.color.white)
                       ,R.mipmap.icon_top_red,
                       getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey,
                       getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey,
                       getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey);

                break;
            case R.id.tvIndustry:
               setColor("人才服务",getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey,
                       getResources().getColor(R.color.white),
                       R.mipmap.icon_top_red,
                       getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey,
                       getResources().getColor(R.color.txt_3_102),
                       R.mipmap.icon_top_grey);
                break;
            case R.id.tvAuditorium:
                setColor("人才风采",getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.white),
                        R.mipmap.icon_top_red,
                        getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey);
                break;
            case R.id.tvWarning:
                setColor("人才动态",getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.txt_3_102),
                        R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.white),
                        R.mipmap.icon_top_red);
                break;
        }
    }

    /**
     * type and pageNo are set before getData so that the response takes the replace branch. The
     * request goes out before the colors change, and a missing network only shows a message, so
     * the highlight still moves. The parameter shadows the field, hence this.type.
     */
    private void setColor(String type,int cadreTextColor, int cadreBg, int industryTextColor, int industryBg, int auditoriumTextColor, int auditoriumBg, int warningTextColor, int warningBg) {
        this.type=type;
        pageNo = 0;
        getData(pageNo, this.type);
        tvCadreWork.setTextColor(cadreTextColor);
        tvCadreWork.setBackgroundResource(cadreBg);
        tvIndustry.setTextColor(industryTextColor);
        tvIndustry.setBackgroundResource(industryBg);
        tvAuditorium.setTextColor(auditoriumTextColor);
        tvAuditorium.setBackgroundResource(auditoriumBg);
        tvWarning.setTextColor(warningTextColor);
        tvWarning.setBackgroundResource(warningBg);


    }

    @Override
    public void onRefresh() {
        // Resetting to offset 0 makes the response replace the rows instead of appending to them.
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
        // Re-applies the current tab through setColor, which also resets pageNo and refetches, so
        // every resume reloads the list from the first batch. type never holds anything but these
        // four labels, so exactly one branch runs.
        if (type.equals("人才政策")) {
            setColor("人才政策",getResources().getColor(R.color.white)
                    ,R.mipmap.icon_top_red,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey);
        }else if (type.equals("人才服务")) {
            setColor("人才服务",getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.white),
                    R.mipmap.icon_top_red,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey);
        }else if (type.equals("人才风采")) {
            setColor("人才风采",getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.white),
                    R.mipmap.icon_top_red,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey);
        }else if (type.equals("人才动态")){

            setColor("人才动态",getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102),
                    R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.white),
                    R.mipmap.icon_top_red);

        }
    }
}
