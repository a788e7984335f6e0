/*
 * Shows this month's points for sign-in, questionnaires, reading and video. On widget setup it
 * requests the scores for the stored user id. myScore writes each score, prefixed with "+", into
 * its text view. Tapping one of the four rows opens IntegralDetailsActivity with that category's
 * title.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.MyMonthScoreBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 本月积分
 *
 */
public class MyIntegralActivity extends BaseActivity {

  @BindView(R.id.tvSignIn)
  TextView tvSignIN;
  @BindView(R.id.tvQuestion)
  TextView tvQuestion;
  @BindView(R.id.tvRead)
  TextView tvRead;
  @BindView(R.id.tvVideo)
  TextView tvVideo;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onCreateView(R.layout.activity_my_integral);
  }

  @Override
  protected void findWidgets() {
    // The scores are requested as soon as the widgets are ready.
    getMyMonthIntegral();
  }

  @Override
  protected void initComponent() {

  }

  @OnClick({R.id.llSignIn, R.id.llQuestion, R.id.llRead, R.id.llVideo})
  public void onClick(View view) {
    switch (view.getId()) {
      // The detail screen receives only a title, so the title string is what tells the categories
      // apart.
      case R.id.llSignIn:
        //登陆签到积分明细
        IntentUtils.startAtyWithSingleParam(MyIntegralActivity.this, IntegralDetailsActivity.class, "title", "登陆签到");
        break;
      case R.id.llQuestion:
        //问卷答卷积分明细
        IntentUtils.startAtyWithSingleParam(MyIntegralActivity.this, IntegralDetailsActivity.class, "title", "问卷答卷");
        break;
      case R.id.llRead:
        //阅读文章积分明细
        IntentUtils.startAtyWithSingleParam(MyIntegralActivity.this, IntegralDetailsActivity.class, "title", "阅读文章");
        break;
      case R.id.llVideo:
        //视频学习积分明细
        IntentUtils.startAtyWithSingleParam(MyIntegralActivity.this, IntegralDetailsActivity.class, "title", "视频学习");
        break;
    }
  }


  private void getMyMonthIntegral() {
    try {
      if (isNetworkConnected()) {
        ProxyUtils.getHttpProxy().myScore(MyIntegralActivity.this, SessionUtils.getUserId());
      } else {
        // Offline, a message is shown and no request is made.
        showErrorMessage("网络无法连接");
      }
    } catch (Exception e) {
      // Failures are only printed, and the texts keep their layout defaults.
      e.printStackTrace();
    }

  }


  private void myScore(MyMonthScoreBean bean) {
    switch (bean.getCode()) {
      case 0:
        // An empty list leaves all four texts unchanged.
        if (bean.getList().size() > 0) {

          // A login score of 5 shows as "+5".
          tvSignIN.setText("+" + bean.getList().get(0).getLoginScore());
          tvQuestion.setText("+" + bean.getList().get(0).getAnswerScore());
          tvRead.setText("+" + bean.getList().get(0).getReadingScore());
          tvVideo.setText("+" + bean.getList().get(0).getStudyScore());

        }
        break;
      // Any non-zero code shows the server message.
      default:
        ToastUtils.custom(bean.getMsg());
        break;
    }
  }
}
