/*
 * Presents seventeen collapsible sections, each made of a clickable header, a body that opens and
 * closes, and an arrow image showing its state. Tapping a header flips its body between GONE and
 * VISIBLE and swaps the arrow. The sections don't affect one another, so any number can be open at
 * once. Their starting state comes from the layout, because the activity sets nothing up after
 * inflating it.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

public class PointWorkActivity extends BaseActivity {

    @BindView(R.id.imgCounty)
    ImageView imgCounty;
    @BindView(R.id.llCounty)
    LinearLayout llCounty;
    @BindView(R.id.llCountys)
    LinearLayout llCountys;
    @BindView(R.id.imgGovernment)
    ImageView imgGovernment;
    @BindView(R.id.llGovernment)
    LinearLayout llGovernment;
    @BindView(R.id.llGovernments)
    LinearLayout llGovernments;
    @BindView(R.id.imgPublicity)
    ImageView imgPublicity;
    @BindView(R.id.llPublicity)
    LinearLayout llPublicity;
    @BindView(R.id.llPublicitys)
    LinearLayout llPublicitys;
    @BindView(R.id.imgPolitics)
    ImageView imgPolitics;
    /**
     * The header id is the stem plus s even when the stem already ends in s, so llPoliticss and
     * llEconomicss are the headers, not misspellings of the bodies.
     */
    @BindView(R.id.llPolitics)
    LinearLayout llPolitics;
    @BindView(R.id.llPoliticss)
    LinearLayout llPoliticss;
    @BindView(R.id.imgDevelopmentReform)
    ImageView imgDevelopmentReform;
    @BindView(R.id.llDevelopmentReform)
    LinearLayout llDevelopmentReform;
    @BindView(R.id.llDevelopmentReforms)
    LinearLayout llDevelopmentReforms;
    @BindView(R.id.imgEconomics)
    ImageView imgEconomics;
    @BindView(R.id.llEconomics)
    LinearLayout llEconomics;
    @BindView(R.id.llEconomicss)
    LinearLayout llEconomicss;
    @BindView(R.id.imgAgriculture)
    ImageView imgAgriculture;
    @BindView(R.id.llAgriculture)
    LinearLayout llAgriculture;
    @BindView(R.id.llAgricultures)
    LinearLayout llAgricultures;
    @BindView(R.id.imgRetire)
    ImageView imgRetire;
    @BindView(R.id.llRetire)
    LinearLayout llRetire;
    @BindView(R.id.llRetires)
    LinearLayout llRetires;
    @BindView(R.id.imgXiangNing)
    ImageView imgXiangNing;
    @BindView(R.id.llXiangNing)
    LinearLayout llXiangNing;
    @BindView(R.id.llXiangNings)
    LinearLayout llXiangNings;
    @BindView(R.id.imgEducation)
    ImageView imgEducation;
    @BindView(R.id.llEducation)
    LinearLayout llEducation;
    @BindView(R.id.llEducations)
    LinearLayout llEducations;
    @BindView(R.id.imgCokingCoal)
    ImageView imgCokingCoal;
    @BindView(R.id.llCokingCoal)
    LinearLayout llCokingCoal;
    @BindView(R.id.llCokingCoals)
    LinearLayout llCokingCoals;
    @BindView(R.id.imgETTIC)
    ImageView imgETTIC;
    @BindView(R.id.llETTIC)
    LinearLayout llETTIC;
    @BindView(R.id.llETTICs)
    LinearLayout llETTICs;
    @BindView(R.id.imgRevenue)
    ImageView imgRevenue;
    @BindView(R.id.llRevenue)
    LinearLayout llRevenue;
    @BindView(R.id.llRevenues)
    LinearLayout llRevenues;
    @BindView(R.id.imgTerritory)
    ImageView imgTerritory;
    @BindView(R.id.llTerritory)
    LinearLayout llTerritory;
    @BindView(R.id.llTerritorys)
    LinearLayout llTerritorys;
    @BindView(R.id.imgPublicSecurity)
    ImageView imgPublicSecurity;
    @BindView(R.id.llPublicSecurity)
    LinearLayout llPublicSecurity;
    @BindView(R.id.llPublicSecuritys)
    LinearLayout llPublicSecuritys;
    @BindView(R.id.imgTransportation)
    ImageView imgTransportation;
    @BindView(R.id.llTransportation)
    LinearLayout llTransportation;
    @BindView(R.id.llTransportations)
    LinearLayout llTransportations;
    @BindView(R.id.imgSupplyMarketing)
    ImageView imgSupplyMarketing;
    @BindView(R.id.llSupplyMarketing)
    LinearLayout llSupplyMarketing;
    @BindView(R.id.llSupplyMarketings)
    LinearLayout llSupplyMarketings;

    /**
     * Passes activity_point_work to BaseActivity.onCreateView; every id bound above must exist in
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_point_work);
    }

    @Override
    protected void findWidgets() {

    }

    /**
     * Nothing to set up: no Intent extras are read, and each section keeps the state given in the
     * layout.
     */
    @Override
    protected void initComponent() {

    }

    /**
     * The ids here must match the case labels below. A header left out of the list never reaches
     * this method, and one listed without a case falls to default and does nothing. Adding a
     * section needs a new triple of fields, its header id here and a new case.
     */
    @OnClick({R.id.llCountys, R.id.llGovernments, R.id.llPublicitys, R.id.llPoliticss, R.id.llDevelopmentReforms, R.id.llEconomicss, R.id.llAgricultures, R.id.llRetires, R.id.llXiangNings, R.id.llEducations, R.id.llCokingCoals, R.id.llETTICs, R.id.llRevenues, R.id.llTerritorys, R.id.llPublicSecuritys, R.id.llTransportations, R.id.llSupplyMarketings})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only GONE counts as closed, so a body that is INVISIBLE is treated as open and a tap
            // hides it fully. Example: a first tap on a body that starts GONE makes it VISIBLE and
            // shows spread_bottom, and a second tap restores GONE and spread_top.
            case R.id.llCountys:
                if (llCounty.getVisibility() == View.GONE) {
                    llCounty.setVisibility(View.VISIBLE);
                    imgCounty.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llCounty.setVisibility(View.GONE);
                    imgCounty.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Government section, toggled the same way; llCounty is left untouched, so both can be
            // open together.
            case R.id.llGovernments:
                if (llGovernment.getVisibility() == View.GONE) {
                    llGovernment.setVisibility(View.VISIBLE);
                    imgGovernment.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llGovernment.setVisibility(View.GONE);
                    imgGovernment.setImageResource(R.mipmap.spread_top);
                }
                break;
            // The clicked view is the header llPublicitys; llPublicity is only the body being
            // shown or hidden.
            case R.id.llPublicitys:
                if (llPublicity.getVisibility() == View.GONE) {
                    llPublicity.setVisibility(View.VISIBLE);
                    imgPublicity.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llPublicity.setVisibility(View.GONE);
                    imgPublicity.setImageResource(R.mipmap.spread_top);
                }
                break;
            // The case label is the header llPoliticss, while the body llPolitics is what changes
            // visibility.
            case R.id.llPoliticss:
                if (llPolitics.getVisibility() == View.GONE) {
                    llPolitics.setVisibility(View.VISIBLE);
                    imgPolitics.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llPolitics.setVisibility(View.GONE);
                    imgPolitics.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Arrow and body are updated in the same branch, so after a tap the icon matches the
            // body's state.
            case R.id.llDevelopmentReforms:
                if (llDevelopmentReform.getVisibility() == View.GONE) {
                    llDevelopmentReform.setVisibility(View.VISIBLE);
                    imgDevelopmentReform.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llDevelopmentReform.setVisibility(View.GONE);
                    imgDevelopmentReform.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Economics uses the same doubled s in its header id as Politics.
            case R.id.llEconomicss:
                if (llEconomics.getVisibility() == View.GONE) {
                    llEconomics.setVisibility(View.VISIBLE);
                    imgEconomics.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llEconomics.setVisibility(View.GONE);
                    imgEconomics.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Agriculture section; its state is independent of the Economics section above it.
            case R.id.llAgricultures:
                if (llAgriculture.getVisibility() == View.GONE) {
                    llAgriculture.setVisibility(View.VISIBLE);
                    imgAgriculture.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llAgriculture.setVisibility(View.GONE);
                    imgAgriculture.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Visibility is read from the body at tap time, so no separate open flag is kept that
            // could drift from the view.
            case R.id.llRetires:
                if (llRetire.getVisibility() == View.GONE) {
                    llRetire.setVisibility(View.VISIBLE);
                    imgRetire.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llRetire.setVisibility(View.GONE);
                    imgRetire.setImageResource(R.mipmap.spread_top);
                }
                break;
            // The test compares against GONE rather than VISIBLE, so a body starting in any other
            // state is collapsed by its first tap.
            case R.id.llXiangNings:
                if (llXiangNing.getVisibility() == View.GONE) {
                    llXiangNing.setVisibility(View.VISIBLE);
                    imgXiangNing.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llXiangNing.setVisibility(View.GONE);
                    imgXiangNing.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Opening Education closes nothing else; every other section stays as it is.
            case R.id.llEducations:
                if (llEducation.getVisibility() == View.GONE) {
                    llEducation.setVisibility(View.VISIBLE);
                    imgEducation.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llEducation.setVisibility(View.GONE);
                    imgEducation.setImageResource(R.mipmap.spread_top);
                }
                break;
            // The two branches are exact inverses, so two taps bring the CokingCoal section back
            // to where it started.
            case R.id.llCokingCoals:
                if (llCokingCoal.getVisibility() == View.GONE) {
                    llCokingCoal.setVisibility(View.VISIBLE);
                    imgCokingCoal.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llCokingCoal.setVisibility(View.GONE);
                    imgCokingCoal.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Toggles the ETTIC body and arrow; the header llETTICs is the view that received the
            // click.
            case R.id.llETTICs:
                if (llETTIC.getVisibility() == View.GONE) {
                    llETTIC.setVisibility(View.VISIBLE);
                    imgETTIC.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llETTIC.setVisibility(View.GONE);
                    imgETTIC.setImageResource(R.mipmap.spread_top);
                }
                break;
            // The arrow is set from the mipmap resources on every tap, replacing whichever image
            // it showed before.
            case R.id.llRevenues:
                if (llRevenue.getVisibility() == View.GONE) {
                    llRevenue.setVisibility(View.VISIBLE);
                    imgRevenue.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llRevenue.setVisibility(View.GONE);
                    imgRevenue.setImageResource(R.mipmap.spread_top);
                }
                break;
            // As in every case, break stops control from running into the next section's toggle on
            // the same tap.
            case R.id.llTerritorys:
                if (llTerritory.getVisibility() == View.GONE) {
                    llTerritory.setVisibility(View.VISIBLE);
                    imgTerritory.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llTerritory.setVisibility(View.GONE);
                    imgTerritory.setImageResource(R.mipmap.spread_top);
                }
                break;
            // PublicSecurity section; its header and body ids follow the stem-plus-s rule.
            case R.id.llPublicSecuritys:
                if (llPublicSecurity.getVisibility() == View.GONE) {
                    llPublicSecurity.setVisibility(View.VISIBLE);
                    imgPublicSecurity.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llPublicSecurity.setVisibility(View.GONE);
                    imgPublicSecurity.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Toggled independently of the PublicSecurity body above it.
            case R.id.llTransportations:
                if (llTransportation.getVisibility() == View.GONE) {
                    llTransportation.setVisibility(View.VISIBLE);
                    imgTransportation.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llTransportation.setVisibility(View.GONE);
                    imgTransportation.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Last section; a section added after it needs its own case before default.
            case R.id.llSupplyMarketings:
                if (llSupplyMarketing.getVisibility() == View.GONE) {
                    llSupplyMarketing.setVisibility(View.VISIBLE);
                    imgSupplyMarketing.setImageResource(R.mipmap.spread_bottom);
                } else {
                    llSupplyMarketing.setVisibility(View.GONE);
                    imgSupplyMarketing.setImageResource(R.mipmap.spread_top);
                }
                break;
            // Reached only by an id listed in @OnClick without a matching case; every listed id
            // has one here.
            default:
                break;
        }
    }
}
