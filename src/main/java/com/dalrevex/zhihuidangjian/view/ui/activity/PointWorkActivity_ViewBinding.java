/*
 * Connects a PointWorkActivity to the views in its window. For each of seventeen groups it finds a
 * clickable LinearLayout, a second LinearLayout and an ImageView by id, and stores them in the
 * activity's fields. Clicks on each clickable layout are routed to the activity's single onClick.
 * The constructor must run after the activity's content is set. unbind reverses the binding once:
 * it clears the activity's fields, then detaches the listeners through view references kept in
 * this object, and a second call throws.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.zhihuidangjian.R;

public class PointWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. unbind sets it to null, and that null is what marks
   * the binding as spent.
   */
  private PointWorkActivity target;

  /**
   * One kept reference per clickable layout, seventeen in all, held apart from the activity's own
   * fields. This lets unbind still reach each view to remove its listener after those fields have
   * been nulled.
   */
  private View countysClickView;

  private View governmentsClickView;

  private View publicitysClickView;

  private View politicssClickView;

  private View developmentReformsClickView;

  private View economicssClickView;

  private View agriculturesClickView;

  private View retiresClickView;

  private View xiangNingsClickView;

  private View educationsClickView;

  private View cokingCoalsClickView;

  private View etticsClickView;

  private View revenuesClickView;

  private View territorysClickView;

  private View publicSecuritysClickView;

  private View transportationsClickView;

  private View supplyMarketingsClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Call it only after the activity's layout has been set, or the first required lookup
   * throws.
   */
  @UiThread
  public PointWorkActivity_ViewBinding(PointWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each group follows the same order: look up the clickable
   * layout, cast and store it, keep it for unbind, and attach its listener. Then the group's
   * second layout and image are looked up, and they get no listener. A missing id or a view of the
   * wrong type throws an IllegalStateException naming the field. Binding stops at that point, with
   * target and the earlier fields already set.
   */
  @UiThread
  public PointWorkActivity_ViewBinding(final PointWorkActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split, rather than done as one typed lookup, because the untyped
    // view is also needed for the listener and the kept reference. The message string names both
    // the field and the method, and it appears in the error when llCountys is absent.
    view = Utils.findRequiredView(source, R.id.llCountys, "field 'llCountys' and method 'onClick'");
    target.llCountys = Utils.castView(view, R.id.llCountys, "field 'llCountys'", LinearLayout.class);
    countysClickView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs the re-enable step it posts after the first click. So a fast double tap reaches onClick
    // once, even across two different layouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick receives the tapped layout itself, and that view is the only thing that tells
        // one group's click from another's.
        target.onClick(clicked);
      }
    });
    // The group's second layout and image are bound by type only, with no listener. So no
    // reference to them is kept here, and unbind just nulls the activity fields for them.
    target.llCounty = Utils.findRequiredViewAsType(source, R.id.llCounty, "field 'llCounty'", LinearLayout.class);
    target.imgCounty = Utils.findRequiredViewAsType(source, R.id.imgCounty, "field 'imgCounty'", ImageView.class);
    // The next sixteen groups repeat the llCountys pattern with their own ids. Adding a group
    // means adding a kept view field, the same steps here, and both the field clearing and the
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.llGovernments, "field 'llGovernments' and method 'onClick'");
    target.llGovernments = Utils.castView(view, R.id.llGovernments, "field 'llGovernments'", LinearLayout.class);
    governmentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llGovernment = Utils.findRequiredViewAsType(source, R.id.llGovernment, "field 'llGovernment'", LinearLayout.class);
    target.imgGovernment = Utils.findRequiredViewAsType(source, R.id.imgGovernment, "field 'imgGovernment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPublicitys, "field 'llPublicitys' and method 'onClick'");
    target.llPublicitys = Utils.castView(view, R.id.llPublicitys, "field 'llPublicitys'", LinearLayout.class);
    publicitysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPublicity = Utils.findRequiredViewAsType(source, R.id.llPublicity, "field 'llPublicity'", LinearLayout.class);
    target.imgPublicity = Utils.findRequiredViewAsType(source, R.id.imgPublicity, "field 'imgPublicity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPoliticss, "field 'llPoliticss' and method 'onClick'");
    target.llPoliticss = Utils.castView(view, R.id.llPoliticss, "field 'llPoliticss'", LinearLayout.class);
    politicssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPolitics = Utils.findRequiredViewAsType(source, R.id.llPolitics, "field 'llPolitics'", LinearLayout.class);
    target.imgPolitics = Utils.findRequiredViewAsType(source, R.id.imgPolitics, "field 'imgPolitics'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDevelopmentReforms, "field 'llDevelopmentReforms' and method 'onClick'");
    target.llDevelopmentReforms = Utils.castView(view, R.id.llDevelopmentReforms, "field 'llDevelopmentReforms'", LinearLayout.class);
    developmentReformsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDevelopmentReform = Utils.findRequiredViewAsType(source, R.id.llDevelopmentReform, "field 'llDevelopmentReform'", LinearLayout.class);
    target.imgDevelopmentReform = Utils.findRequiredViewAsType(source, R.id.imgDevelopmentReform, "field 'imgDevelopmentReform'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEconomicss, "field 'llEconomicss' and method 'onClick'");
    target.llEconomicss = Utils.castView(view, R.id.llEconomicss, "field 'llEconomicss'", LinearLayout.class);
    economicssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llEconomics = Utils.findRequiredViewAsType(source, R.id.llEconomics, "field 'llEconomics'", LinearLayout.class);
    target.imgEconomics = Utils.findRequiredViewAsType(source, R.id.imgEconomics, "field 'imgEconomics'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAgricultures, "field 'llAgricultures' and method 'onClick'");
    target.llAgricultures = Utils.castView(view, R.id.llAgricultures, "field 'llAgricultures'", LinearLayout.class);
    agriculturesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAgriculture = Utils.findRequiredViewAsType(source, R.id.llAgriculture, "field 'llAgriculture'", LinearLayout.class);
    target.imgAgriculture = Utils.findRequiredViewAsType(source, R.id.imgAgriculture, "field 'imgAgriculture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llRetires, "field 'llRetires' and method 'onClick'");
    target.llRetires = Utils.castView(view, R.id.llRetires, "field 'llRetires'", LinearLayout.class);
    retiresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRetire = Utils.findRequiredViewAsType(source, R.id.llRetire, "field 'llRetire'", LinearLayout.class);
    target.imgRetire = Utils.findRequiredViewAsType(source, R.id.imgRetire, "field 'imgRetire'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llXiangNings, "field 'llXiangNings' and method 'onClick'");
    target.llXiangNings = Utils.castView(view, R.id.llXiangNings, "field 'llXiangNings'", LinearLayout.class);
    xiangNingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llXiangNing = Utils.findRequiredViewAsType(source, R.id.llXiangNing, "field 'llXiangNing'", LinearLayout.class);
    target.imgXiangNing = Utils.findRequiredViewAsType(source, R.id.imgXiangNing, "field 'imgXiangNing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEducations, "field 'llEducations' and method 'onClick'");
    target.llEducations = Utils.castView(view, R.id.llEducations, "field 'llEducations'", LinearLayout.class);
    educationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.llEducation, "field 'llEducation'", LinearLayout.class);
    target.imgEducation = Utils.findRequiredViewAsType(source, R.id.imgEducation, "field 'imgEducation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCokingCoals, "field 'llCokingCoals' and method 'onClick'");
    target.llCokingCoals = Utils.castView(view, R.id.llCokingCoals, "field 'llCokingCoals'", LinearLayout.class);
    cokingCoalsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCokingCoal = Utils.findRequiredViewAsType(source, R.id.llCokingCoal, "field 'llCokingCoal'", LinearLayout.class);
    target.imgCokingCoal = Utils.findRequiredViewAsType(source, R.id.imgCokingCoal, "field 'imgCokingCoal'", ImageView.class);
    // The ids keep the layout's capitalisation, llETTICs and llETTIC, while the kept reference is
    // spelled etticsClickView. Only the kept field's name differs in case.
    view = Utils.findRequiredView(source, R.id.llETTICs, "field 'llETTICs' and method 'onClick'");
    target.llETTICs = Utils.castView(view, R.id.llETTICs, "field 'llETTICs'", LinearLayout.class);
    etticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llETTIC = Utils.findRequiredViewAsType(source, R.id.llETTIC, "field 'llETTIC'", LinearLayout.class);
    target.imgETTIC = Utils.findRequiredViewAsType(source, R.id.imgETTIC, "field 'imgETTIC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llRevenues, "field 'llRevenues' and method 'onClick'");
    target.llRevenues = Utils.castView(view, R.id.llRevenues, "field 'llRevenues'", LinearLayout.class);
    revenuesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRevenue = Utils.findRequiredViewAsType(source, R.id.llRevenue, "field 'llRevenue'", LinearLayout.class);
    target.imgRevenue = Utils.findRequiredViewAsType(source, R.id.imgRevenue, "field 'imgRevenue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTerritorys, "field 'llTerritorys' and method 'onClick'");
    target.llTerritorys = Utils.castView(view, R.id.llTerritorys, "field 'llTerritorys'", LinearLayout.class);
    territorysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTerritory = Utils.findRequiredViewAsType(source, R.id.llTerritory, "field 'llTerritory'", LinearLayout.class);
    target.imgTerritory = Utils.findRequiredViewAsType(source, R.id.imgTerritory, "field 'imgTerritory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPublicSecuritys, "field 'llPublicSecuritys' and method 'onClick'");
    target.llPublicSecuritys = Utils.castView(view, R.id.llPublicSecuritys, "field 'llPublicSecuritys'", LinearLayout.class);
    publicSecuritysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPublicSecurity = Utils.findRequiredViewAsType(source, R.id.llPublicSecurity, "field 'llPublicSecurity'", LinearLayout.class);
    target.imgPublicSecurity = Utils.findRequiredViewAsType(source, R.id.imgPublicSecurity, "field 'imgPublicSecurity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTransportations, "field 'llTransportations' and method 'onClick'");
    target.llTransportations = Utils.castView(view, R.id.llTransportations, "field 'llTransportations'", LinearLayout.class);
    transportationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTransportation = Utils.findRequiredViewAsType(source, R.id.llTransportation, "field 'llTransportation'", LinearLayout.class);
    target.imgTransportation = Utils.findRequiredViewAsType(source, R.id.imgTransportation, "field 'imgTransportation'", ImageView.class);
    // This is the final clickable layout. If any earlier lookup had thrown, this group and its
    // listener would never have been set, and the activity fields would stay partly bound.
    view = Utils.findRequiredView(source, R.id.llSupplyMarketings, "field 'llSupplyMarketings' and method 'onClick'");
    target.llSupplyMarketings = Utils.castView(view, R.id.llSupplyMarketings, "field 'llSupplyMarketings'", LinearLayout.class);
    supplyMarketingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSupplyMarketing = Utils.findRequiredViewAsType(source, R.id.llSupplyMarketing, "field 'llSupplyMarketing'", LinearLayout.class);
    target.imgSupplyMarketing = Utils.findRequiredViewAsType(source, R.id.imgSupplyMarketing, "field 'imgSupplyMarketing'", ImageView.class);
  }

  /**
   * Reverses the constructor in two passes. First all fifty-one activity fields are nulled; then
   * each of the seventeen kept layouts loses its listener and its reference. The CallSuper mark
   * means an override must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    PointWorkActivity target = this.target;
    // unbind works once. After the first call, target is null, so a second call throws here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, which uses the local copy instead. That way this
    // object no longer holds the activity, even while it finishes clearing.
    this.target = null;

    // Only the activity's fields are cleared here; the views themselves stay in the window. Each
    // group has three fields, matching the three lookups done for it in the constructor.
    target.llCountys = null;
    target.llCounty = null;
    target.imgCounty = null;
    target.llGovernments = null;
    target.llGovernment = null;
    target.imgGovernment = null;
    target.llPublicitys = null;
    target.llPublicity = null;
    target.imgPublicity = null;
    target.llPoliticss = null;
    target.llPolitics = null;
    target.imgPolitics = null;
    target.llDevelopmentReforms = null;
    target.llDevelopmentReform = null;
    target.imgDevelopmentReform = null;
    target.llEconomicss = null;
    target.llEconomics = null;
    target.imgEconomics = null;
    target.llAgricultures = null;
    target.llAgriculture = null;
    target.imgAgriculture = null;
    target.llRetires = null;
    target.llRetire = null;
    target.imgRetire = null;
    target.llXiangNings = null;
    target.llXiangNing = null;
    target.imgXiangNing = null;
    target.llEducations = null;
    target.llEducation = null;
    target.imgEducation = null;
    target.llCokingCoals = null;
    target.llCokingCoal = null;
    target.imgCokingCoal = null;
    target.llETTICs = null;
    target.llETTIC = null;
    target.imgETTIC = null;
    target.llRevenues = null;
    target.llRevenue = null;
    target.imgRevenue = null;
    target.llTerritorys = null;
    target.llTerritory = null;
    target.imgTerritory = null;
    target.llPublicSecuritys = null;
    target.llPublicSecurity = null;
    target.imgPublicSecurity = null;
    target.llTransportations = null;
    target.llTransportation = null;
    target.imgTransportation = null;
    target.llSupplyMarketings = null;
    target.llSupplyMarketing = null;
    target.imgSupplyMarketing = null;

    // Each listener captured the activity as target, so removing the listeners ends the link from
    // every clickable view back to the activity. The kept references are the only way to reach
    // those views, because the activity fields above are already null.
    countysClickView.setOnClickListener(null);
    countysClickView = null;
    governmentsClickView.setOnClickListener(null);
    governmentsClickView = null;
    publicitysClickView.setOnClickListener(null);
    publicitysClickView = null;
    politicssClickView.setOnClickListener(null);
    politicssClickView = null;
    developmentReformsClickView.setOnClickListener(null);
    developmentReformsClickView = null;
    economicssClickView.setOnClickListener(null);
    economicssClickView = null;
    agriculturesClickView.setOnClickListener(null);
    agriculturesClickView = null;
    retiresClickView.setOnClickListener(null);
    retiresClickView = null;
    xiangNingsClickView.setOnClickListener(null);
    xiangNingsClickView = null;
    educationsClickView.setOnClickListener(null);
    educationsClickView = null;
    cokingCoalsClickView.setOnClickListener(null);
    cokingCoalsClickView = null;
    etticsClickView.setOnClickListener(null);
    etticsClickView = null;
    revenuesClickView.setOnClickListener(null);
    revenuesClickView = null;
    territorysClickView.setOnClickListener(null);
    territorysClickView = null;
    publicSecuritysClickView.setOnClickListener(null);
    publicSecuritysClickView = null;
    transportationsClickView.setOnClickListener(null);
    transportationsClickView = null;
    supplyMarketingsClickView.setOnClickListener(null);
    // After this, the object holds no views and no activity.
    supplyMarketingsClickView = null;
  }
}
