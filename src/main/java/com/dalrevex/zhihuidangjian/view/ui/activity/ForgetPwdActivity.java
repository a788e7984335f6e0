/*
 * Changes the logged-in user's password. The submit button checks the three fields, disables
 * itself and sends the old and new password for the session user; resetPwd handles the reply, and
 * on code 0 it stores the new password encrypted and closes the screen. The button's clickable
 * state is shared by onClick, resetPwd and the showErrorMessage override, which turn it off while
 * a request is pending and on again when the user may retry.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.utils.RuleCheckUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etNewPwd2)
    EditText etNewPwd2;
    @BindView(R.id.id_btn_success)
    Button btnSuccess;
    /**
     * Read from the session in findWidgets and sent with the reset request.
     */
    private String userId;
    private String oldPwd;
    /**
     * Held in a field because resetPwd reads it after the server replies, to store it.
     */
    private String newPwd;
    private String newPwd2;
    @Override
    protected void findWidgets() {
        userId = SessionUtils.getUserId();
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_forget_pwd);
    }

    /**
     * A failed request re-enables the button so the user can submit again.
     */
    @Override
    protected void showErrorMessage(Integer code, String message) {
        super.showErrorMessage(code, message);
        btnSuccess.setClickable(true);
    }

    @OnClick({R.id.id_btn_success})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_btn_success:
                // Text is taken untrimmed, so spaces count toward length and equality.
                oldPwd = etOldPwd.getText().toString();
                newPwd = etNewPwd.getText().toString();
                newPwd2 = etNewPwd2.getText().toString();
                try {
                    // Each check can throw, and the catch below shows the first failing check's
                    // message; the order decides which message the user sees.
                    RuleCheckUtils.checkEmpty(oldPwd,"请输入旧密码");
                    RuleCheckUtils.checkEmpty(newPwd,"请输入新密码");
                    RuleCheckUtils.checkEmpty(newPwd2,"请再次输入新密码");
                    RuleCheckUtils.checkPwdLength(oldPwd);
                    RuleCheckUtils.checkPwdLength(newPwd);
                    RuleCheckUtils.checkIsEqual(newPwd,newPwd2);
                    // Equal old and new passwords are rejected locally, before any request.
                    if(oldPwd.equals(newPwd)){
                        ToastUtils.show(this,"新密码与旧密码重复，请重新输入");
                        return;
                    }
                    // Disabled while the request is out so a repeated tap cannot send it twice;
                    // resetPwd enables it again on a nonzero code, showErrorMessage on a failure.
                    if(isNetworkConnected()){
                        btnSuccess.setClickable(false);
                        ProxyUtils.getHttpProxy().resetPwd(this,userId,oldPwd,newPwd);
                    }else{
                        showErrorMessage("网络无法连接");
                    }

                } catch (Exception e) {
                    ToastUtils.custom( e.getMessage());
                }

                break;
        }
    }

    /**
     * 获取服务器数据
     * @param bean
     */
    protected void resetPwd(SuccessBean bean){
        // Code 0 means the change was accepted; any other code leaves the screen open with the
        // server's message.
        if (bean.getCode() == 0){
            btnSuccess.setClickable(false);
            ToastUtils.custom("修改成功");
            // The stored password changes only after the server confirms, using the value just
            // sent, SM4-encrypted as the login screen stores it (the quiet re-logins send it so).
            try {
                // If encryption throws, the error is printed and the screen still closes without
                // storing the password.
                SessionUtils.putPassWord(SM4Utils.encryptData_ECB(newPwd));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }else {
            btnSuccess.setClickable(true);
            ToastUtils.custom(bean.getMessage());
        }
    }




}
