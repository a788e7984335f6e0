/*
 * Binds FlowPartyActivity's widgets by id under a root view and sends clicks on the region row,
 * both radio buttons, the post row and the save button to the activity's onClick through
 * DebouncingOnClickListener. unbind nulls the activity's widget fields, removes the five click
 * listeners and drops the target, so a second call throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class FlowPartyActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses it to refuse a second call.
   */
  private FlowPartyActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; llWork and btnSave have no
   * field in the activity, so these references are their only handles.
   */
  private View llPlaceView;

  private View rbYesView;

  private View rbNoView;

  private View llWorkView;

  private View btnSaveView;

  @UiThread
  public FlowPartyActivity_ViewBinding(FlowPartyActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPartyActivity_ViewBinding(final FlowPartyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.llPlace, "field 'llPlace' and method 'onClick'");
    target.llPlace = Utils.castView(view, R.id.llPlace, "field 'llPlace'", LinearLayout.class);
    llPlaceView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPartyName = Utils.findRequiredViewAsType(source, R.id.etPartyName, "field 'etPartyName'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", EditText.class);
    target.etContactTel = Utils.findRequiredViewAsType(source, R.id.etContactTel, "field 'etContactTel'", EditText.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'onClick'");
    target.rbYes = Utils.castView(view, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'onClick'");
    target.rbNo = Utils.castView(view, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.llWork, "method 'onClick'");
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    btnSaveView = view;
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
    FlowPartyActivity target = this.target;
    // Guards against a second unbind, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
    target.llPlace = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etPartyName = null;
    target.etContactName = null;
    target.etContactTel = null;
    target.tvWork = null;
    target.rbYes = null;
    target.rbNo = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
