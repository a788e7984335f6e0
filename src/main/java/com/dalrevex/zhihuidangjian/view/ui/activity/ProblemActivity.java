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
import com.dalrevex.zhihuidangjian.model.bean.ProblemListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

/**
 * Shows the list in chunks of 10 with pull-to-refresh and load-more. Text typed into the search
 * box is sent with each request as `keyword`.
 */
public class ProblemActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.mListView)
    XListView mListView;
    /**
     * This is an item offset, not a page index. It starts at 0, and onLoadMore sets it to the
     * number of rows loaded; getData asks for 10 rows from it.
     */
    private int pageNo = 0;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    private CountyIntegralAdapter<ProblemListBean.ListBean> adapter;
    @BindView(R.id.etSeacher)
    EditText etSeacher;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_problem);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // The first request goes out with an empty `keyword`.
        getData(pageNo, keyword);

        // 对输入内容改变做监听
        etSeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search from the first page. problem() replaces the list
                // only when pageNo is 0 and appends otherwise.
                keyword =  etSeacher.getText().toString();
                pageNo = 0;
                getData(pageNo,keyword);
            }
        });
    }

    @Override
    protected void initComponent() {
        adapter = new CountyIntegralAdapter<ProblemListBean.ListBean>(this, mListView, R.layout.item_imgtext_text) {
            @Override
            public void convert(BaseViewHolder holder, final ProblemListBean.ListBean item, int position) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvAuthor, item.getName());
                // Keeps the first 10 characters. A createTime shorter than 10 characters throws
                // StringIndexOutOfBoundsException.
                holder.setText(R.id.tvTime, item.getCreateTime().substring(0, 10));
                LinearLayout linearLayout = holder.getView(R.id.llConstitution);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ProblemActivity.this, WebPartyMapActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title","党务咨询");
                        intent.putExtra("type","consultDetail");
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }


    /**
     * Nothing is sent while offline; an error message is shown instead. Exceptions are only
     * printed.
     */
    private void getData(int pageNo, String keyword) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxyNoDialog().problem(this, 10, pageNo, keyword);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A code of 0 counts as success. At offset 0 the list is replaced, or the no-data image is
     * shown if the list is empty. Later offsets are appended. Any other code hides the list.
     */
    protected void problem(ProblemListBean problemListBean) {
        if (problemListBean.getCode() == 0) {
            if (pageNo == 0) {
                if (problemListBean.getList().size() > 0) {
                    adapter.pullRefresh(problemListBean.getList());
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                adapter.pullLoad(problemListBean.getList());
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        getData(pageNo, keyword);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        getData(pageNo, keyword);
    }
}
