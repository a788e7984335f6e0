/*
 * Shows a department's columns as a pull-to-refresh grid of icons and titles, loading 10 per
 * request through the HTTP proxy with the deptId taken from the Intent. findWidgets builds the
 * adapter, and initComponent reads the Intent, sends the first request and registers the pull-down
 * and pull-up handlers. The shared pageNo field is the offset getData sent and the one partList
 * reads to choose between replacing and appending. Tapping an icon opens WebPartyActivity for type
 * 1 or PartyMapsActivity for type 2, passing the id and title.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.PartListBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class PartyBranchActivity extends BaseActivity {
    @BindView(R.id.gridview)
    PullToRefreshGridView mPullRefreshListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    private CountyIntegralAdapter<PartListBean.ColumnListBean> adapter;
    /**
     * Replaced by the Intent extra in initComponent; it becomes null if the Intent carries no
     * deptId.
     */
    private String deptId = "";
    @BindView(R.id.id_tv_title)
    TextView tvTitle;
    /**
     * Offset of the last request: 0 after a pull-down, the loaded column count after a pull-up.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_partybranch);
    }

    @Override
    protected void findWidgets() {
        // Each cell shows the title and an icon loaded from the URL CommonUtils.getImg builds,
        // using the options getSimpleOptions returns for video_photo.
        adapter = new CountyIntegralAdapter<PartListBean.ColumnListBean>(this, mPullRefreshListView, R.layout.item_leadingbody) {
            @Override
            public void convert(BaseViewHolder holder, PartListBean.ColumnListBean item, int position) {
                holder.setText(R.id.tvName, item.getTitle());
                ImageView imgHead = holder.getView(R.id.imgHead);
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(item.getIcon()), imgHead, UnionApplication.getSimpleOptions(R.mipmap.video_photo, R.mipmap.video_photo));
                // Read when the cell is bound; a type other than 1 or 2 makes the tap do nothing.
                int type=item.getType();

                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==1){
                            Intent intent = new Intent(PartyBranchActivity.this, WebPartyActivity.class);
                            intent.putExtra("id",item.getId());
                            intent.putExtra("title",item.getTitle());
                            startActivity(intent);
                        }else if (type==2){
                            Intent intent = new Intent(PartyBranchActivity.this, PartyMapsActivity.class);
                            intent.putExtra("id",item.getId());
                            intent.putExtra("title",item.getTitle());
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        mPullRefreshListView.setAdapter(adapter);

    }

    @Override
    protected void initComponent() {
        Intent intent = getIntent();
        // getData sends deptId, so it must be set before the first request below.
        deptId = intent.getStringExtra("deptId");
        tvTitle.setText(intent.getStringExtra("title"));
        getData(pageNo);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down resets to offset 0 so that partList replaces the grid.
                pageNo = 0;
                getData(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // pageNo is an item offset: the number of columns loaded.
                pageNo = adapter.getCount();
                getData(pageNo);
            }
        });
    }

    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                // Sends the fixed "2", the department id, page size 10 and the offset.
                ProxyUtils.getHttpProxy().partList(this,"2",deptId,10,pageNo);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-empty response replaces the columns at offset 0 and is appended at a later offset. An
     * empty response leaves the adapter unchanged. Only at offset 0 does an empty result show the
     * no-data image. A non-zero code shows the message; every answer ends the pull.
     */
    protected void partList(PartListBean partListBean) {
        if (partListBean.getCode() == 0){
            if (partListBean.getColumnList().size() > 0) {
                // Example: loads at offsets 0 and 10 that each return 10 columns give 20 cells, so
                // the next pull-up asks from offset 20.
                if (pageNo == 0) {
                    adapter.setDatas(partListBean.getColumnList());
                } else {
                    adapter.pullLoadCommon(partListBean.getColumnList());
                }
            }
            if (pageNo == 0){
                if (partListBean.getColumnList().size() <=0){
                    imgNoData.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                }else {
                    imgNoData.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                }
                mPullRefreshListView.onRefreshComplete();
            }else {
                mPullRefreshListView.onRefreshComplete();
            };
        }else {
            // Unlike an empty result, an error code keeps the current grid and visibility and
            // shows the server message as a toast.
            ToastUtils.custom(partListBean.getMsg());
            mPullRefreshListView.onRefreshComplete();

        }

    }
}
