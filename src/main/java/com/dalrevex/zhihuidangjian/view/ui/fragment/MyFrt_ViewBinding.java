/*
 * Binds MyFrt's views. Each required view is looked up in the source layout, cast and stored in
 * the fragment's field, and clicks on nine of them are routed to MyFrt.onClick through debounced
 * listeners. The binder keeps its own references to those nine views so unbind can detach their
 * listeners after clearing the fragment's fields; unbind works once per binding.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.widget.CircleImageView;
import com.dalrevex.zhihuidangjian.R;

public class MyFrt_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it to mark the bindings cleared.
   */
  private MyFrt target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view, including the
   * three that have no field in MyFrt.
   */
  private View tvMessageView;
  private View tvSettingView;
  private View tvQuestionView;
  private View tvUpPwdView;
  private View btnSignInView;
  private View tvSignatureView;
  private View llUserInfoView;
  private View tvBranchView;
  private View tvIntegralDetailsView;

  /**
   * Must run on the main thread. Each lookup fails with its description string when the layout
   * lacks the id, so every view listed here is required.
   */
  @UiThread
  public MyFrt_ViewBinding(final MyFrt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // Debounced so a burst of taps becomes one call; every listener forwards to the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tvDeptname, "field 'tvDeptname'", TextView.class);
    target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tvPersonType, "field 'tvPersonType'", TextView.class);
    target.tvMessageImg = Utils.findRequiredViewAsType(source, R.id.tvMessageImg, "field 'tvMessageImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUpPwd, "field 'tvUpPwd' and method 'onClick'");
    target.tvUpPwd = Utils.castView(view, R.id.tvUpPwd, "field 'tvUpPwd'", TextView.class);
    tvUpPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    target.imgRanking = Utils.findRequiredViewAsType(source, R.id.imgRanking, "field 'imgRanking'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.llRanking, "field 'llRanking'", LinearLayout.class);
    // llUserInfo, tvBranch and tvIntegralDetails are only made clickable here; MyFrt has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onClick'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBranch, "method 'onClick'");
    tvBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntegralDetails, "method 'onClick'");
    tvIntegralDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFrt target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared, so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the destroyed views be collected while the
    // fragment itself lives on.
    target.tvMessage = null;
    target.tvSetting = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvQuestion = null;
    target.tvDeptname = null;
    target.tvPersonType = null;
    target.tvMessageImg = null;
    target.tvUpPwd = null;
    target.btnSignIn = null;
    target.imgType = null;
    target.imgRanking = null;
    target.tvRanking = null;
    target.tvSignature = null;
    target.llRanking = null;

    // Each listener captures target, so removing them drops the views' link back to the fragment.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvUpPwdView.setOnClickListener(null);
    tvUpPwdView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvBranchView.setOnClickListener(null);
    tvBranchView = null;
    tvIntegralDetailsView.setOnClickListener(null);
    tvIntegralDetailsView = null;
  }
}
