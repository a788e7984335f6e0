/*
 * Connects PartyMapsActivity's three annotated fields to views looked up by id, and clears them
 * again in unbind. The single-argument constructor searches the activity's decor view. Each lookup
 * throws if its id is missing or its view has the wrong type.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;

public class PartyMapsActivity_ViewBinding implements Unbinder {
    private PartyMapsActivity target;

    @UiThread
    public PartyMapsActivity_ViewBinding(PartyMapsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMapsActivity_ViewBinding(PartyMapsActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyMapsActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners were attached here, so unbinding only needs to null the fields.
        target.mListView = null;
        target.imgNoData = null;
        target.tvTitle = null;
    }
}
