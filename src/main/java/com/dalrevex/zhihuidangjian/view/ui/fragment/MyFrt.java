/*
 * Shows the signed-in user's profile page. findWidgets fills the name, department, role icon,
 * ranking and signature from SessionUtils, and onResume reloads the avatar and requests the
 * unread-notification count. The fragment passes itself to each ProxyUtils request. The methods
 * sharing those request names (score, save, isFlow, getNoityCount, getSubjectCount) read the
 * result beans and update the views. The sign-in button starts disabled, and the
 * notification-count result chains the questionnaire-count request, so those two run one after
 * another.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.CircleImageView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.IsFlowBean;
import com.dalrevex.zhihuidangjian.model.bean.NoityCountBean;
import com.dalrevex.zhihuidangjian.model.bean.ScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.SubjectCountBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.FlowPartyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ForgetPwdActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.IntegralActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LeadingbodyActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.LoginActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.NotificationActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.QuestionnaireActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.SettingActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.UserInfoActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;

/**
 * 我的
 */
public class MyFrt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvDeptname)
    TextView tvDeptname;
    @BindView(R.id.tvPersonType)
    TextView tvPersonType;
    @BindView(R.id.tvMessageImg)
    TextView tvMessageImg;
    @BindView(R.id.tvUpPwd)
    TextView tvUpPwd;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.imgType)
    ImageView imgType;
    @BindView(R.id.imgRanking)
    ImageView imgRanking;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.llRanking)
    LinearLayout llRanking;
    /**
     * Root view from onCreateView, replaced by whatever createView returns; ButterKnife binds
     * against that returned view.
     */
    private View view;
    private String headPhoto = "";
    /**
     * These copies are filled from the session only in findWidgets's logged-in branch and stay
     * empty otherwise. getScore, getSave and getMessage send these copies instead of rereading the
     * session.
     */
    private String userId = "";
    private String name = "";
    private String deptName = "";
    /**
     * Held from the bind in onCreateView until onDestroyView unbinds, which nulls every bound view
     * field.
     */
    Unbinder unbinder;
    private String source = "";
    private String deptId = "";
    private String position = "";
    private String ranking = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_employer_mine_frt, container, false);
        view = createView(view);
        // Binding runs on the view createView returned, so the @BindView fields are null until
        // this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; a second unbind throws
        // IllegalStateException, so it must run once per bind.
        unbinder.unbind();
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void findWidgets() {
        // With no user id in the session, the host activity is swapped for LoginActivity and none
        // of the views below are filled.
        if (TextUtils.isEmpty(SessionUtils.getUserId())) {
            ToastUtils.custom("还没有登录，请先登录");
            IntentUtils.startAty(getActivity(), LoginActivity.class);
            getActivity().finish();
        } else {
            name = SessionUtils.getName();
            deptName = SessionUtils.getDeptname();
            position = SessionUtils.getPosition();
            source = SessionUtils.getSystem();
            deptId = SessionUtils.getDeptId();
            userId = SessionUtils.getUserId();
            ranking = SessionUtils.getRanking();
            // An empty stored signature leaves the layout's own text in place.
            if (!SessionUtils.getSignature().isEmpty()) {
                tvSignature.setText(SessionUtils.getSignature());
            }
            tvName.setText(name);
            tvDeptname.setText(deptName);
            tvPersonType.setText(SessionUtils.getPersonType());
            // The sentinel 暂无排名 is shown as it is; any other value is wrapped, e.g. "5" becomes
            // 第5名.
            if (ranking.equals("暂无排名")) {
                tvRanking.setText(ranking);
            } else {
                tvRanking.setText("第" + ranking + "名");
            }
            // Starts unclickable. Only a score result with code 0 and a score below 1 enables it,
            // so an offline start or a failed request keeps sign-in disabled.
            btnSignIn.setClickable(false);
            getScore();
            // An empty position leaves the layout's default role icon; any non-empty value other
            // than 普通用户 gets the admin icon.
            if (!position.isEmpty()) {
                if (!position.equals("普通用户")) {
                    imgType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_role_admin));
                } else {
                    imgType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_role_common));
                }
            }
            // Ranks "1" to "3" get their own medal and every other rank string, e.g. "12", gets
            // icon_fourth; with no ranking the image is removed from layout with GONE.
            if (!ranking.equals("暂无排名")) {
                switch (ranking) {
                    case "1":
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_first));
                        break;
                    case "2":
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_second));
                        break;
                    case "3":
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_thirdly));
                        break;
                    default:
                        imgRanking.setImageDrawable(getResources().getDrawable(R.mipmap.icon_fourth));
                        break;
                }
            } else {
                imgRanking.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tvQuestion, R.id.tvSetting, R.id.llUserInfo, R.id.tvSignature, R.id.btnSignIn, R.id.tvUpPwd, R.id.tvBranch, R.id.tvIntegralDetails, R.id.tvMessage})
    @Override
    public void onClick(View v) {
        // Each case matches one id in the @OnClick list above; an id listed there without a case
        // here does nothing.
        switch (v.getId()) {
            case R.id.tvSetting:
                IntentUtils.startAty(getActivity(), SettingActivity.class);
                break;
            case R.id.llUserInfo:
                IntentUtils.startAty(getActivity(), UserInfoActivity.class);
                break;
            case R.id.tvQuestion:
                IntentUtils.startAty(getActivity(), QuestionnaireActivity.class);
                break;
            case R.id.tvSignature:
                showdialog();
                break;
            case R.id.btnSignIn:
                // getSave disables the button while its request is out so a second tap cannot send a
                // second save. save() enables it again if the server rejects the save.
                getSave();
                break;
            case R.id.tvUpPwd:
                IntentUtils.startAty(getActivity(), ForgetPwdActivity.class);
                break;
            case R.id.tvIntegralDetails:
                IntentUtils.startAty(getActivity(), IntegralActivity.class);
                break;
            // Opens no screen directly: isFlow picks FlowPartyActivity or LeadingbodyActivity from
            // the server's answer.
            case R.id.tvBranch:
                getIsFlow();
                break;
            case R.id.tvMessage:
                IntentUtils.startAty(getActivity(), NotificationActivity.class);
                break;
        }
    }

    /**
     * Opens the signature editor. It has a text field capped at 12 characters with a live
     * remaining-count label, a cancel button, and a confirm button that stores the text locally
     * and sends it to the server.
     */
    private void showdialog() {
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.item_signatrue, null);
        //使用自定义布局构建对话框。
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final EditText tvPhone = customView.findViewById(R.id.tvPhone);
        final TextView tvCancel = customView.findViewById(R.id.tvCancel);
        final TextView tvNum = customView.findViewById(R.id.tvNum);
        final TextView tvConfirm = customView.findViewById(R.id.tvConfirm);

        builder.setView(customView);
        //对话框对象
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();

        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = tvPhone.getText();
                int len = editable.length();

                // Example: pasting until the text has 15 characters with the cursor at 15 keeps
                // the first 12 and moves the cursor to 12; a cursor at 4 stays at 4.
                if (len > 12) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 12);
                    // setText re-enters this watcher with 12 characters, which passes the length
                    // check, so it goes no deeper.
                    tvPhone.setText(newStr);
                    editable = tvPhone.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                int len = s.length();
                // Example: 5 characters give 7 remaining; the clamp keeps the label at 0 when a
                // text longer than 12 is seen before truncation.
                int remainLength = 12 - len;
                if (remainLength < 0) {
                    remainLength = 0;
                }
                tvNum.setText("还可以输入" + remainLength + "个字");

            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only closes the dialog and keeps the old signature. Otherwise the
                // label and the session copy are updated even when getSignature finds no network
                // or the request fails.
                if (!tvPhone.getText().toString().isEmpty()) {
                    tvSignature.setText(tvPhone.getText());
                    getSignature(tvPhone.getText().toString());
                    SessionUtils.putSignature(tvPhone.getText().toString());
                }
                dialog.dismiss();

            }
        });

    }

    /**
     * Sends the signature for the session's user. Offline it only shows an error, and any
     * exception is printed and swallowed.
     */
    private void getSignature(String signature) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().signature(this, SessionUtils.getUserId(), signature);
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server whether the session's user is in the flow group; the answer arrives in
     * isFlow.
     */
    private void getIsFlow() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().isFlow(this, SessionUtils.getUserId());
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the 登陆签到 score without a loading dialog. A userId that is not a number makes
     * parseInt throw, which is caught, so no request goes out and the button stays disabled.
     */
    private void getScore() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxyNoDialog().score(this, Integer.parseInt(userId), "登陆签到");
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0 with a score below 1 (e.g. 0) offers sign-in, and a score of 1 or more marks it done.
     * Any other code changes nothing.
     */
    private void score(ScoreBean scoreBean) {
        if (scoreBean.getCode() == 0) {
            if (scoreBean.getScore() < 1) {
                btnSignIn.setText("签到");
                btnSignIn.setClickable(true);
            } else {
                btnSignIn.setText("已签到");
                btnSignIn.setClickable(false);
            }
        }
    }

    private void getSave() {
        try {
            if (isNetworkConnected()) {
                btnSignIn.setClickable(false);
                // Carries the cached name, department, source and dept id with the fixed 登陆签到 and
                // login values; offline nothing is sent and the button keeps its state.
                ProxyUtils.getHttpProxy().save(this, name, Integer.parseInt(userId), deptName, "登陆签到", source, deptId, "login");
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save(SuccessBean successBean) {
        if (successBean.getCode() == 0) {
            btnSignIn.setText("已签到");
            btnSignIn.setClickable(false);
        } else {
            btnSignIn.setText("签到");
            btnSignIn.setClickable(true);
        }
    }

    private void signature(SuccessBean successBean) {

    }

    /**
     * With code 0, iftrue opens FlowPartyActivity. Otherwise it opens LeadingbodyActivity for the
     * session's department, passing its id and name as the deptId and title extras. Other codes do
     * nothing.
     */
    protected void isFlow(IsFlowBean isFlowBean) {
        if (isFlowBean.getCode() == 0) {
            isFlowBean.getIftrue();
            Log.d("grage", isFlowBean.getIftrue() + "");
            if (isFlowBean.getIftrue()) {
                IntentUtils.startAty(getActivity(), FlowPartyActivity.class);
            } else {
                Intent intent = new Intent(getActivity(), LeadingbodyActivity.class);
                intent.putExtra("deptId", SessionUtils.getDeptId());
                intent.putExtra("title", SessionUtils.getDeptname());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so a photo changed on another screen shows on return; the
        // session's photo path is appended to the fixed host.
        ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.portal.example" + SessionUtils.getPhoto()), ivHead, UnionApplication.getSimpleOptions(R.mipmap.my_head_icon, R.mipmap.my_head_icon));
        headPhoto = SessionUtils.getPhoto();
        Log.d("grage", "onResume");
        // The login check reads the session, but getMessage sends the userId field that
        // findWidgets copied.
        if (!TextUtils.isEmpty(SessionUtils.getUserId())) {
            getMessage();
        }
    }

    private void getMessage() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().getNoityCount(MyFrt.this, userId);
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getQuession() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().getSubjectCount(MyFrt.this, userId);
            } else {
                this.showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive count shows the badge with the number, e.g. 3. Zero hides it with INVISIBLE, so
     * the layout keeps its space. Only a code-0 result goes on to request the questionnaire count.
     */
    protected void getNoityCount(NoityCountBean noityCountBean) {
        if (noityCountBean.getCode() == 0) {
            if (noityCountBean.getCount() > 0) {
                tvMessageImg.setVisibility(View.VISIBLE);
                tvMessageImg.setText(noityCountBean.getCount() + "");
            } else {
                tvMessageImg.setVisibility(View.INVISIBLE);
            }
            getQuession();
        }
    }

    protected void getSubjectCount(SubjectCountBean subjectCountBean) {
        if (subjectCountBean.getCode() == 0) {
            if (subjectCountBean.getCount() > 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.question1);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; question1 is used only when the count is above zero.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestion.setCompoundDrawables(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.question);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestion.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            // A failed questionnaire count shows the server's message; a failed notification count
            // never reaches this method.
            ToastUtils.custom(subjectCountBean.getMsg());
        }
    }

}
