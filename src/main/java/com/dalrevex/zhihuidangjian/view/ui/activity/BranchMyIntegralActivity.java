/*
 * Shows yesterday's score ranking for the department stored in the session. findWidgets starts the
 * request through the HTTP proxy, passing this activity and the department id. initComponent
 * builds a list adapter that renders the top three ranks with medal icons and every other rank as
 * a plain number. yesterday takes a BranchYesterdayBean and either fills that adapter or shows the
 * no-data image. Because yesterday writes into the adapter created in initComponent, the adapter
 * must exist before a response is handled.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.widget.MyListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.BranchYesterdayBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * @description： 部门排行（团支部我的积分）
 */

public class BranchMyIntegralActivity extends BaseActivity {
    @BindView(R.id.mListView)
    MyListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;

    /**
     * Created in initComponent and filled only by yesterday; the generic type ties each row to one
     * BranchYesterdayBean.ListBean.
     */
    private CountyIntegralAdapter<BranchYesterdayBean.ListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_branch_my_integral);
    }

    @Override
    protected void findWidgets() {
        getYesterdayRanking();
    }

    @Override
    protected void initComponent() {
        // Each row layout holds two alternative blocks. llFirst, with a medal image, is used for
        // ranks 1 to 3, and llOther, with a numeric label, is used for the rest, so each case
        // shows one block and hides the other. Rows are recycled, so every branch sets each
        // visibility again.
        adapter = new CountyIntegralAdapter<BranchYesterdayBean.ListBean>(this, mListView, R.layout.item_branch_my_integral) {
            @Override
            public void convert(BaseViewHolder helper, BranchYesterdayBean.ListBean item, int position) {
                // This view is made visible only for rank 1; ranks 2, 3 and all others set it to
                // GONE.
                View view = helper.getView(R.id.view);
                ImageView imgRanking = helper.getView(R.id.imgRanking);
                TextView tvRanking = helper.getView(R.id.tvRanking);
                LinearLayout llFirst = helper.getView(R.id.llFirst);
                LinearLayout llOther = helper.getView(R.id.llOther);
                switch (item.getRank()) {
                    case 1:
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_first));
                        view.setVisibility(View.VISIBLE);
                        llFirst.setVisibility(View.VISIBLE);
                        llOther.setVisibility(View.GONE);
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvIntegral, item.getScore());
                        break;
                    case 2:
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_second));
                        view.setVisibility(View.GONE);
                        llFirst.setVisibility(View.VISIBLE);
                        llOther.setVisibility(View.GONE);
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvIntegral, item.getScore());
                        break;
                    case 3:
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_thirdly));
                        view.setVisibility(View.GONE);
                        llFirst.setVisibility(View.VISIBLE);
                        llOther.setVisibility(View.GONE);
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvIntegral, item.getScore());
                        break;
                    default:
                        view.setVisibility(View.GONE);
                        // The int rank is turned into text by concatenation; for example, rank 7
                        // shows "7". Ranks 1 to 3 never set this label because their block is
                        // hidden.
                        tvRanking.setText(item.getRank() + "");
                        llFirst.setVisibility(View.GONE);
                        llOther.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvName1, item.getName());
                        helper.setText(R.id.tvIntegral1, item.getScore());
                        break;

                }
            }
        };
        mListView.setAdapter(adapter);
    }

    /**
     * 获取昨日积分排行
     */
    private void getYesterdayRanking() {
        // Any exception from the request call is only printed, so the screen stays as it was with
        // no message to the user.
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().yesterday(this, SessionUtils.getDeptId());
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 0 with a non-empty list shows the list. A zero code with an empty list, or any
     * other code, shows the no-data image and hides the list, and in that case the adapter keeps
     * whatever data it held before.
     */
    private void yesterday(BranchYesterdayBean model) {
        if (model.getCode() == 0) {
            if (model.getList().size() > 0) {
                adapter.setDatas(model.getList());
                imgNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            } else {
                imgNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }
}
