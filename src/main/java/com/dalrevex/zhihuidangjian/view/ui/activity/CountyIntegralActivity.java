/*
 * Shows yesterday's points ranking: the first three entries fill a podium area and the whole list
 * feeds a list view whose first three rows hide their rank block. findWidgets starts the request
 * through the shared HTTP proxy after a network check, and initComponent builds the adapter that
 * renders each row. yesterdayAll takes a response bean and switches between the ranking views and
 * the no-data image. It calls adapter.setDatas, so the adapter from initComponent must exist
 * before a response is handled there.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.widget.MyListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.YesterdayAllBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;

public class CountyIntegralActivity extends BaseActivity{

    /**
     * Row adapter for the list; as a field without initializer it stays null until initComponent
     * assigns it.
     */
    private  CountyIntegralAdapter<YesterdayAllBean.ListBean> adapter;    // 积分排行列表适配器
    private YesterdayAllBean listBean=new YesterdayAllBean();            // 本地使用个体集合
    private String name="";
    @BindView(R.id.llRanking)
    LinearLayout llRanking;                                     // 前三名区域
    @BindView(R.id.mListView)
    MyListView mListView;                                       // 其他积分列表
    @BindView(R.id.imgNoData)
    ImageView imgNoData;                        //空数据提示
    @BindView(R.id.imgSecondHead)
    ImageView imgSecondHead;                    //第二个名字头像
    @BindView(R.id.imgFirstHead)
    ImageView imgFirstHead;                     // 第一个名字头像
    @BindView(R.id.imgThirdlyHead)
    ImageView imgThirdlyHead;                   //第三个名字头像
    @BindView(R.id.tvSecondName)
    TextView tvSecondName;                      // 第二个名字
    @BindView(R.id.tvSecondIntegral)
    TextView tvSecondIntegral;                  //第二个名字的积分
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;                       // 第一个名字
    @BindView(R.id.tvFirstIntegral)
    TextView tvFirstIntegral;                   // 第一个名字的积分
    @BindView(R.id.tvThirdlyName)
    TextView tvThirdlyName;                     // 第三个名字
    @BindView(R.id.tvThirdlyIntegral)
    TextView tvThirdlyIntegral;                 //第三个名字积分
    @BindView(R.id.llFirst)
    LinearLayout llFirst;
    @BindView(R.id.llSecond)
    LinearLayout llSecond;
    @BindView(R.id.llThirdly)
    LinearLayout llThirdly;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_county_integral);
    }

    @Override protected void findWidgets() {
        // The request is issued from this hook, so whatever handles its result relies on
        // initComponent having run by then.
        getYesterdayRanking();
    }

    @Override protected void initComponent() {
        adapter=new CountyIntegralAdapter<YesterdayAllBean.ListBean>(this,mListView,R.layout.item_county_integral) {
            @Override
            public void convert(BaseViewHolder holder, YesterdayAllBean.ListBean item, int position) {
                // llConten is the row's rank-number block, the only part toggled per position.
                LinearLayout llConten=holder.getView(R.id.llConten);
                holder.setText(R.id.tvName,item.getName());                  // 名字
                holder.setText(R.id.tvDeptName,item.getDeptName());            // 单位
                // Prefixing an empty string turns the numeric score into text for setText, so a
                // score of 85 shows as "85".
                holder.setText(R.id.tvIntegral,""+item.getScore());            // 积分
                // 前三名已在顶部展示，列表中隐藏其排名
                if(position < 3)
                {
                    // Name, unit and score still show for these rows; GONE removes the rank block
                    // without leaving an empty gap.
                    llConten.setVisibility(View.GONE);
                }else
                {
                    llConten.setVisibility(View.VISIBLE);
                    // Ranks are 1-based: position 3 shows "4" and position 9 shows "10".
                    holder.setText(R.id.tvRanking,""+(position+1));                        // 排序
                }
            }
        };
        // Binding the adapter here means later setDatas calls refresh this list view.
        mListView.setAdapter(adapter);
    }

    /**
     * 昨天的
     */
    private void getYesterdayRanking()
    {
        try
        {
            if (isNetworkConnected())
            {
                // The activity itself is handed to the proxy call; nothing is read back on this
                // line.
                ProxyUtils.getHttpProxy().yesterdayAll(this);
            } else
            {
                // With no connection, no request is made and the views keep their layout state
                // apart from the error message.
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e)
        {
            // Any exception from starting the request is only printed, so the screen stays as it
            // was.
            e.printStackTrace();
        }
    }

    /**
     * 昨天的积分排行
     * @param bean
     */
    private void yesterdayAll(YesterdayAllBean bean)
    {
        // A nonzero code is handled like an empty list: the final branch shows the no-data image
        // and hides both ranking areas.
        if (bean.getCode() == 0)
        {
            if(bean.getList()!=null && bean.getList().size() >0)
            {
                imgNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                llRanking.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the space of the empty podium slots, so the filled
                // slots keep their positions when there are only one or two entries.
                if(bean.getList().size()==1)
                {
                    llFirst.setVisibility(View.VISIBLE);
                    llSecond.setVisibility(View.INVISIBLE);
                    llThirdly.setVisibility(View.INVISIBLE);
                }else if(bean.getList().size()==2)
                {
                    llFirst.setVisibility(View.VISIBLE);
                    llSecond.setVisibility(View.VISIBLE);
                    llThirdly.setVisibility(View.INVISIBLE);
                }else
                {
                    // Three or more entries fill every podium slot.
                    llFirst.setVisibility(View.VISIBLE);
                    llSecond.setVisibility(View.VISIBLE);
                    llThirdly.setVisibility(View.VISIBLE);
                }
                // The loop visits every entry, but only indices 0 to 2 match a case; with 10
                // entries the podium gets the first three and indices 3 to 9 do nothing. Switching
                // on the index also means a list of one or two entries never reads an index it
                // lacks.
                for(int i=0;i<bean.getList().size();i++)
                {
                    switch (i)
                    {
                        case 0:
                            tvFirstName.setText(bean.getList().get(0).getName());           // 第一个名字
                            tvFirstIntegral.setText("积分: "+bean.getList().get(0).getScore());                // 第一个名字积分
                            // The avatar loads only when the entry has a URL path, which is
                            // appended to the site's base address; a null path leaves the image
                            // view as it is.
                            if(bean.getList().get(0).getUrl()!=null)
                                ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.county-party.example"+bean.getList().get(0).getUrl()), imgFirstHead,
                                        UnionApplication.getSimpleOptions(R.mipmap.my_head_icon,R.mipmap.my_head_icon));
                            break;
                        case 1:
                            tvSecondName.setText(bean.getList().get(1).getName());              // 第二个名字
                            tvSecondIntegral.setText("积分: "+bean.getList().get(1).getScore());               // 第二个名字积分
                            if(bean.getList().get(1).getUrl()!=null)
                                ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.county-party.example"+bean.getList().get(1).getUrl()), imgSecondHead,
                                        UnionApplication.getSimpleOptions(R.mipmap.my_head_icon,R.mipmap.my_head_icon));

                            break;
                        case 2:
                            tvThirdlyName.setText(bean.getList().get(2).getName());             // 第三个名字
                            tvThirdlyIntegral.setText("积分: "+bean.getList().get(2).getScore());              // 第三个名字积分
                            if(bean.getList().get(2).getUrl()!=null)
                                ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.county-party.example"+bean.getList().get(2).getUrl()), imgThirdlyHead,
                                        UnionApplication.getSimpleOptions(R.mipmap.my_head_icon,R.mipmap.my_head_icon));

                            break;
                    }
                }
                // The full list, top three included, goes to the adapter, where convert hides the
                // rank block for rows 0 to 2.
                adapter.setDatas(bean.getList());
            }else // 显示没有数据的
            {
                // A null or empty list leaves only the no-data image visible.
                imgNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                llRanking.setVisibility(View.GONE);

            }

        } else
        {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            llRanking.setVisibility(View.GONE);
        }
    }


}
