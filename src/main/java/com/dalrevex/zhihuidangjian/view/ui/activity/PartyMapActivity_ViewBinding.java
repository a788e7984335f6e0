/*
 * Connects PartyMapActivity's annotated fields and its onClick method to views looked up by id.
 * The constructor fills twelve fields and wires nine labels to target.onClick. It keeps each
 * label's View so that unbind can detach its listener later. unbind reverses all of this and may
 * run only once. Fields are assigned directly on the activity from this class, so they must not be
 * private and must keep the names that the error messages cite.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.tailor.CustomGridView;

public class PartyMapActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private PartyMapActivity target;

    /**
     * The label views are kept only so that unbind can clear their click listeners; the
     * constructor sets each one together with the matching target field.
     */
    private View tvChengShiView;
    private View tvXiangZhenView;
    private View tvGouYouView;
    private View tvJiTiView;
    private View tvFeiGongView;
    private View tvSheHuiView;
    private View tvXingZhengView;
    private View tvShiYeView;
    private View tvOtherView;

    @UiThread
    public PartyMapActivity_ViewBinding(PartyMapActivity target) {
        // Uses the window's decor view as the root of the search, so every bound id must be
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMapActivity_ViewBinding(final PartyMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has another type. A layout change therefore fails at bind time rather than
        // leaving a null to fail later.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mPullRefreshListView'", CustomGridView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
        // Each label is bound in steps: findRequiredView finds it, castView checks that it is a
        // TextView, and the same View then gets the click listener. The description names both the
        // field and onClick, so an error says which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tvChengShi, "field 'tvChengShi' and method 'onClick'");
        target.tvChengShi = Utils.castView(view, R.id.tvChengShi, "field 'tvChengShi'", TextView.class);
        tvChengShiView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's frame
        // has passed, so a fast double tap does not start ChengShiActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for the other labels; all of them go to the single onClick, which tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.tvXiangZhen, "field 'tvXiangZhen' and method 'onClick'");
        target.tvXiangZhen = Utils.castView(view, R.id.tvXiangZhen, "field 'tvXiangZhen'", TextView.class);
        tvXiangZhenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGouYou, "field 'tvGouYou' and method 'onClick'");
        target.tvGouYou = Utils.castView(view, R.id.tvGouYou, "field 'tvGouYou'", TextView.class);
        tvGouYouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvJiTi, "field 'tvJiTi' and method 'onClick'");
        target.tvJiTi = Utils.castView(view, R.id.tvJiTi, "field 'tvJiTi'", TextView.class);
        tvJiTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFeiGong, "field 'tvFeiGong' and method 'onClick'");
        target.tvFeiGong = Utils.castView(view, R.id.tvFeiGong, "field 'tvFeiGong'", TextView.class);
        tvFeiGongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSheHui, "field 'tvSheHui' and method 'onClick'");
        target.tvSheHui = Utils.castView(view, R.id.tvSheHui, "field 'tvSheHui'", TextView.class);
        tvSheHuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvXingZheng, "field 'tvXingZheng' and method 'onClick'");
        target.tvXingZheng = Utils.castView(view, R.id.tvXingZheng, "field 'tvXingZheng'", TextView.class);
        tvXingZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShiYe, "field 'tvShiYe' and method 'onClick'");
        target.tvShiYe = Utils.castView(view, R.id.tvShiYe, "field 'tvShiYe'", TextView.class);
        tvShiYeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onClick'");
        target.tvOther = Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
        tvOtherView = view;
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
        PartyMapActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again; target is cleared
        // first so that this check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds its views, and code that reads these fields
        // afterwards gets null.
        target.webView = null;
        target.mPullRefreshListView = null;
        target.imgNoData = null;
        target.tvChengShi = null;
        target.tvXiangZhen = null;
        target.tvGouYou = null;
        target.tvJiTi = null;
        target.tvFeiGong = null;
        target.tvSheHui = null;
        target.tvXingZheng = null;
        target.tvShiYe = null;
        target.tvOther = null;

        // Removing each listener drops the debouncing listener's reference to the target before
        // the kept view is released.
        tvChengShiView.setOnClickListener(null);
        tvChengShiView = null;
        tvXiangZhenView.setOnClickListener(null);
        tvXiangZhenView = null;
        tvGouYouView.setOnClickListener(null);
        tvGouYouView = null;
        tvJiTiView.setOnClickListener(null);
        tvJiTiView = null;
        tvFeiGongView.setOnClickListener(null);
        tvFeiGongView = null;
        tvSheHuiView.setOnClickListener(null);
        tvSheHuiView = null;
        tvXingZhengView.setOnClickListener(null);
        tvXingZhengView = null;
        tvShiYeView.setOnClickListener(null);
        tvShiYeView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
    }
}
