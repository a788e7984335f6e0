/*
 * Login screen that prefills the account, checks the agreement box, validates and SM4-encrypts the
 * password, and sends the login request through the HTTP proxy. The login method takes the
 * resulting LoginBean. On code 0 it copies the first profile entry into SessionUtils, derives a
 * position label from the role string, and moves to MainActivity. On any other code, and in
 * showErrorMessage, it re-enables the submit button that onClick disabled. Both the back key and a
 * successful login go to MainActivity and finish this screen.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.RuleCheckUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.LoginBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

  @BindView(R.id.etEmail)
  EditText etEmail;
  @BindView(R.id.etPwd)
  EditText etPwd;
  @BindView(R.id.tvSave)
  TextView tvSave;
  @BindView(R.id.tvUserAgreement)
  TextView tvUserAgreement;
  @BindView(R.id.tvPrivacyAgreement)
  TextView tvPrivacyAgreement;
  @BindView(R.id.checkbox)
  CheckBox checkbox;
  private long mExitTime;
  /**
   * Kept between onClick and login. After the request is sent, password holds the encrypted form,
   * and login stores that form in the session.
   */
  private String username;
  private String password;

  //动态权限申请的权限码
  private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 6110;
  //动态权限申请的权限码
  private static final int PERMISSON_REQUESTCODE = 0x189;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onCreateView(R.layout.activity_login);
  }

  @Override
  protected void findWidgets() {
    // Prefills the account with the user name that a previous successful login saved.
    etEmail.setText(SessionUtils.getUserName());
  }

  @Override
  protected void initComponent() {

  }

  @TargetApi(Build.VERSION_CODES.O)
  @OnClick({R.id.tvSave, R.id.tvUserAgreement, R.id.tvPrivacyAgreement})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvSave:
        // Any exception from the rule checks, the encryption or the request call is caught below,
        // and its message is shown as a toast.
        try {
          if (checkbox.isChecked()) {
            username = etEmail.getText().toString().trim();
            password = etPwd.getText().toString().trim();
            //校验账号
            RuleCheckUtils.checkEmpty(username, "请输入您的账号");
            //校验密码
            RuleCheckUtils.checkEmpty(password, "请输入您的密码");
            RuleCheckUtils.checkPwdLength(password);
            // The plain password is replaced by its SM4 ECB ciphertext before it is sent.
            password = SM4Utils.encryptData_ECB(password);
            if (isNetworkConnected()) {
              // Disabled so the request cannot be sent twice; it is re-enabled on a non-zero
              // result code or in showErrorMessage.
              tvSave.setClickable(false);
              ProxyUtils.getHttpProxy().login(LoginActivity.this, username, password);
            } else {
              ToastUtils.custom("网络不给力，请检查网络设置");
            }
          } else {
            ToastUtils.show("请先阅读并同意协议");
          }
        } catch (Exception e) {
          ToastUtils.custom(e.getMessage());
        }
        break;
      case R.id.tvUserAgreement:
        // Only a relative path is given here; openAgreement prefixes the fixed host.
        openAgreement("平台服务协议", "/Server/html/Service_agreement.html");
        break;
      case R.id.tvPrivacyAgreement:
        openAgreement("隐私政策", "/Server/html/Privacy_policy.html");
        break;
    }
  }

  protected void login(LoginBean bean) {
    // Only code 0 is handled as success, so the inner switch, which has just case 0, always takes
    // that branch.
    if (bean.getCode() == 0) {
      tvSave.setClickable(false);
      switch (bean.getCode()) {
        case 0:
          // Every profile field is read from the first element of the returned list.
          SessionUtils.putName(bean.getList().get(0).getName());
          SessionUtils.putUserName(username);
          SessionUtils.putPassWord(password);
          SessionUtils.putDeptId(bean.getList().get(0).getDeptId());
          SessionUtils.putMobile(bean.getList().get(0).getMobile());
          SessionUtils.putIsFlowParty(bean.getList().get(0).getIsFlowParty());
          SessionUtils.putDeptname(bean.getList().get(0).getDeptname());
          SessionUtils.putPersonType(bean.getList().get(0).getPersonType());
          SessionUtils.putUserId(String.valueOf(bean.getList().get(0).getUserId()));
          SessionUtils.putRanking(String.valueOf(bean.getList().get(0).getRanking()));
          // Coordinates are stored only when both latitude and longitude are present.
          if (bean.getList().get(0).getLat() != null && bean.getList().get(0).getLng() != null) {
            SessionUtils.putLat(String.valueOf(bean.getList().get(0).getLat()));
            SessionUtils.putLng(String.valueOf(bean.getList().get(0).getLng()));
          }
          // A null or empty signature is not written.
          if (bean.getList().get(0).getSignature() != null && !"".equals(bean.getList().get(0).getSignature())) {
            SessionUtils.putSignature(String.valueOf(bean.getList().get(0).getSignature()));
          }
          String position = "";
          String permission = bean.getRole();
          // contains matches substrings, and the first match wins. For example, a role of "59,66"
          // yields 乡宁县管理员, and "166" also matches "66". If no code matches, an empty position is
          // stored.
          if (permission.contains("66")) {
            position = "乡宁县管理员";
            Log.d("grage", "乡宁县管理员");
          } else if (permission.contains("65")) {
            position = "普通管理员";
            Log.d("grage", "普通管理员");
          } else if (permission.contains("59")) {
            position = "普通用户";
            Log.d("grage", "普通用户");
          }
          SessionUtils.putPosition(position);
          // A missing photo URL is stored as an empty string.
          if (bean.getList().get(0).getUrl() != null) {
            SessionUtils.putPhoto(bean.getList().get(0).getUrl());
          } else {
            SessionUtils.putPhoto("");
          }
          IntentUtils.startAty(LoginActivity.this, MainActivity.class);
          // Finishing removes the login screen, so back from MainActivity does not return here.
          finish();
          break;
      }
    } else {
      tvSave.setClickable(true);
      ToastUtils.custom(bean.getMsg());
    }
  }

  @Override
  protected void showErrorMessage(Integer code, String message) {
    super.showErrorMessage(code, message);
    ToastUtils.custom(message);
    // Re-enables the submit button after a failed request.
    tvSave.setClickable(true);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back opens MainActivity instead of simply closing the screen, and returning true consumes
    // the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      IntentUtils.startAty(LoginActivity.this, MainActivity.class);
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void openAgreement(String title, String url) {
    // The title and the full agreement URL are passed as extras named "title" and "url".
    Intent intent = new Intent(this, WebAgreeMentActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", "https://www.partyapp.example" + url);
    startActivity(intent);
  }
}
