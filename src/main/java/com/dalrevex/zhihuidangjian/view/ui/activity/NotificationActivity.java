/*
 * Shows the current user's messages in a pull-to-refresh XListView, loaded through the HTTP proxy,
 * and opens a tapped message in WebMessageActivity. pageNo is shared between request and result:
 * getData sends it as the offset, and selfList reads it again to decide whether the rows replace
 * the list (0) or are appended. Tapping a row stores its id and read flag in fields, then sends a
 * login with the saved user name and password. login reads those fields, so they always hold the
 * most recently tapped row.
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
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.LoginBean;
import com.dalrevex.zhihuidangjian.model.bean.MessageListBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class NotificationActivity extends BaseActivity implements XListView.IXListViewListener{
    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    private CountyIntegralAdapter<MessageListBean.SelfListBean> adapter;
    /**
     * Offset of the last request. onResume and onRefresh reset it to 0 and onLoadMore sets it to
     * the row count; selfList treats 0 as a full replacement.
     */
    private int pageNo = 0;
    private String userId;
    private String isRead;
    private String username;
    private String password;
    /**
     * itemId and isRead are filled by a row tap and read by login, which puts them into the Intent
     * for WebMessageActivity.
     */
    private int itemId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_notification);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // Read once here; every getData call sends this id with the request.
        userId = SessionUtils.getUserId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen and reloads from the first page.
        pageNo = 0;
        getData(pageNo);
        Log.d("grage", "onResume");
    }

    @Override
    protected void initComponent() {
      // Each row shows the title, the update date and an icon chosen by urgency degree and read
      // state, and gets a tap handler on llMessage.
      adapter = new CountyIntegralAdapter<MessageListBean.SelfListBean>(this, mListView, R.layout.item_message) {
          @Override
          public void convert(BaseViewHolder holder, final MessageListBean.SelfListBean item, int position) {
              holder.setText(R.id.tvTitle, item.getTitle());
              holder.setText(R.id.tvTime, item.getUpdateDate());
              ImageView imgStatus= holder.getView(R.id.imgStatus);
              String readState = item.getIsRead(); //阅读状态
              LinearLayout llMessage = holder.getView(R.id.llMessage);
              // For degree "1", "2" or "3", a readState of "0" picks the first icon and any other
              // value picks the second; any other degree sets no icon in this pass.
              switch (item.getUrgencyDegree()){ //1.一般 2.紧急 3.特急
                  case "1":
                      if (readState.equals("0")){
                          imgStatus.setImageResource(R.mipmap.zhengchangweidu);
                      }else {
                          imgStatus.setImageResource(R.mipmap.zhengchangyidu);
                      }
                      break;
                  case "2":
                      if (readState.equals("0")){
                          imgStatus.setImageResource(R.mipmap.jinjiweidu);
                      }else {
                          imgStatus.setImageResource(R.mipmap.jinjiyidu);
                      }
                      break;
                  case "3":
                      if (readState.equals("0")){
                          imgStatus.setImageResource(R.mipmap.tejiweidu);
                      }else {
                          imgStatus.setImageResource(R.mipmap.tejiyidu);
                      }
                      break;
              }
              llMessage.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Captured before the login request so that login can pass them on; a later
                      // tap overwrites them.
                      itemId= item.getId();
                      isRead=item.getIsRead();
                      try {
                          username=SessionUtils.getUserName();
                          password=SessionUtils.getPassWord();
                          if (isNetworkConnected()) {
                              // No screen is opened here; WebMessageActivity starts only in login,
                              // when it receives a LoginBean with code 0.
                              ProxyUtils.getHttpProxy().login(NotificationActivity.this,username,password);
                          } else {
                              ToastUtils.custom("网络不给力，请检查网络设置");
                          }
                      } catch (Exception e) {
                          // Any exception from reading the session or sending the request is shown
                          // as a toast with its message.
                          ToastUtils.custom(e.getMessage());
                      }
                  }
              });

          }
      };
      mListView.setAdapter(adapter);
    }

    /**
     * Code 0 opens WebMessageActivity with the stored id and read flag plus the token from the
     * bean; any other code does nothing.
     */
    protected void login(LoginBean loginBean) {
        if (loginBean.getCode()==0){
            Intent intent = new Intent(NotificationActivity.this, WebMessageActivity.class);
            intent.putExtra("id",itemId);
            intent.putExtra("isRead",isRead);
            intent.putExtra("token",loginBean.getToken());
            startActivity(intent);
        }
    }


    /**
     * pageNo is an item offset, not a page index. The page size is 10, and load-more asks from the
     * number of rows loaded (third load asks for offset 20). Errors are only printed.
     */
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().selfList(this,10,pageNo,userId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With code 0 at offset 0, a non-empty list replaces the adapter rows and shows the list, and
     * an empty one shows imgNoData. At a later offset the rows are appended and visibility is left
     * alone. A non-zero code hides the list and shows imgNoData at any offset, including after a
     * load-more.
     */
    protected void selfList(MessageListBean messageListBean) {
            if (messageListBean.getCode()==0){
                if (pageNo == 0) {
                    if (messageListBean.getSelfList().size() > 0) {
                        adapter.pullRefresh(messageListBean.getSelfList());
                        imgNoData.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    adapter.pullLoad(messageListBean.getSelfList());
                }
            }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }

    }

    @Override
    public void onRefresh() {
        // Pull-down starts over at offset 0, so selfList replaces the list instead of appending.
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
