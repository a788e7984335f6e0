/*
 * Shows party statistics for the department whose id comes from the session: two counts, a sex
 * ratio, two disc views and three charts. findWidgets reads that id first, then sends five network
 * requests with it, and builds the disc items from string lists passed as intent extras. The
 * protected handler methods take result beans and ignore any code other than 0. They write text
 * views or append entries to the list fields, then call an init method that styles one chart and
 * hands it those same lists through a set...Data method. Until data is set, each chart draws the
 * grey "Loading..." text set in onCreate.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.AgeBean;
import com.dalrevex.zhihuidangjian.model.bean.DeptNum;
import com.dalrevex.zhihuidangjian.model.bean.EchartsPartyageBean;
import com.dalrevex.zhihuidangjian.model.bean.NumberBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyNumberBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.disc.DataItem;
import com.dalrevex.zhihuidangjian.view.disc.DataRoundItem;
import com.dalrevex.zhihuidangjian.view.disc.DiscRoundView;
import com.dalrevex.zhihuidangjian.view.disc.DiscView;
import com.dalrevex.zhihuidangjian.view.phone.LineChartValueFormatter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements the chart selection listener so all three charts can register this activity; both
 * callbacks are empty, so a tap on a value triggers no action.
 */
public class StatisticAnalysisActivity extends BaseActivity implements
        OnChartValueSelectedListener {
    /**
     * Department id read from the session in findWidgets and sent with every request; null until
     * then.
     */
    private String deptId;
    @BindView(R.id.chart1)
    BarChart mChart;
    @BindView(R.id.hBarChart)
    HorizontalBarChart hBarChart;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tvPartymemberCount)
    TextView tvPartymemberCount;
    @BindView(R.id.tvSubstratumParty)
    TextView tvSubstratumParty;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.disc)
    DiscView discView;
    @BindView(R.id.discCircle)
    DiscRoundView discCircle;

    /**
     * Bar entries for the horizontal chart, filled by deptNum and given to its data set in
     * setHBarChartData.
     */
    private ArrayList<BarEntry> deptNum = new ArrayList<BarEntry>();
    /**
     * Bar entries for the vertical chart, filled by echartsAge and given to its data set in
     * setBarChartData.
     */
    private ArrayList<BarEntry> age = new ArrayList<BarEntry>();
    /**
     * Line points filled by echartsPartyage and used by setLineChartData.
     */
    private List<Entry> partyage= new ArrayList<Entry>();
    /**
     * Slices for discView and discCircle, built from the intent extras in findWidgets.
     */
    private List<DataItem> items = new ArrayList<>();
    private List<DataRoundItem> dataItems = new ArrayList<>();

    /**
     * Labels and values for discView; findWidgets replaces these with intent extras, which may be
     * null.
     */
    private ArrayList<String> educationPiekey = new ArrayList<String>();
    private ArrayList<String> educationPievalue = new ArrayList<String>();

    /**
     * Labels and values for discCircle, read the same way as the education lists.
     */
    private ArrayList<String> identityPiekey = new ArrayList<String>();
    private ArrayList<String> identityPievalue = new ArrayList<String>();
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_statistic_analysis);

        // Each chart draws this grey no-data text in this typeface until its data is set, and
        // invalidate redraws it at once.
        Typeface mTypeFace = Typeface.create("宋体", Typeface.ITALIC);
        mChart.setNoDataText("Loading...");
        mChart.setNoDataTextColor(Color.GRAY);
        mChart.setNoDataTextTypeface(mTypeFace);
        mChart.invalidate();

        hBarChart.setNoDataText("Loading...");
        hBarChart.setNoDataTextColor(Color.GRAY);
        hBarChart.setNoDataTextTypeface(mTypeFace);
        hBarChart.invalidate();

        lineChart.setNoDataText("Loading...");
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.setNoDataTextTypeface(mTypeFace);
        lineChart.invalidate();
    }

    /**
     * Requests the member and organization counts for deptId when a network is available; offline
     * it shows an error message instead. Any exception from the proxy is printed and dropped, so
     * the screen still opens.
     */
    private void getData() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().partynumber(this,deptId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getData, for the sex ratio.
     */
    private void getSex() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().number(this,deptId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getData, for the per-department counts behind the horizontal chart.
     */
    private void getDeptNum() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().deptNum(this,deptId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as getData, for the age data behind the vertical bar chart.
     */
    private void getEchartsAge() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().echartsAge(this,deptId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as getData, for the party-age data behind the line chart.
     */
    private void getEchartsPartyage() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().echartsPartyage(this,deptId);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 0 is shown, and only the first content item is read, so an empty list throws.
     * Appending an empty string turns each count into a String, so the text overload of setText is
     * used.
     */
    protected void partynumber(PartyNumberBean bean) {
        if (bean.getCode()==0){
            tvPartymemberCount.setText(bean.getContent().get(0).getPartymemberCount()+"");
            tvSubstratumParty.setText(bean.getContent().get(0).getPartyorganizationCount()+"");
        }
    }

    /**
     * Only code 0 updates the ratio. Values 60 and 40 show as "60% : 40%". An empty content list
     * throws.
     */
    protected void number(NumberBean bean) {
        if (bean.getCode()==0){
            tvSex.setText(bean.getContent().get(0).getManProportion()+"%"+" : "+bean.getContent().get(0).getWomanProportion()+"%");
        }
    }

    /**
     * Items 1 to 5 become bars at x = 0 to 4 and item 0 is skipped, so the list needs at least six
     * items or get throws. Entries are appended to the field, not replaced, before initHBarChart
     * builds the chart from it.
     */
    protected void deptNum(DeptNum bean) {
        if (bean.getCode()==0){
          deptNum.add(new BarEntry(0f, bean.getDeptNum().get(1).getPievalue()));
          deptNum.add(new BarEntry(1f, bean.getDeptNum().get(2).getPievalue()));
          deptNum.add(new BarEntry(2f, bean.getDeptNum().get(3).getPievalue()));
          deptNum.add(new BarEntry(3f, bean.getDeptNum().get(4).getPievalue()));
          deptNum.add(new BarEntry(4f, bean.getDeptNum().get(5).getPievalue()));
            initHBarChart();
        }
    }

    /**
     * Items 1 to 6 become bars at x = 0 to 5 and item 0 is skipped, so at least seven items are
     * needed. For example, years.get(3).getAgenum() is the bar at x = 2.
     */
    protected void echartsAge(EchartsPartyageBean bean) {
        if (bean.getCode()==0){
            age.add(new BarEntry(0f, bean.getYears().get(1).getAgenum()));
            age.add(new BarEntry(1f, bean.getYears().get(2).getAgenum()));
            age.add(new BarEntry(2f, bean.getYears().get(3).getAgenum()));
            age.add(new BarEntry(3f, bean.getYears().get(4).getAgenum()));
            age.add(new BarEntry(4f, bean.getYears().get(5).getAgenum()));
            age.add(new BarEntry(5f, bean.getYears().get(6).getAgenum()));
            initBarChart();
        }
    }

    /**
     * Like the bar callbacks, only code 0 is charted; unlike them this starts at item 0. Items 0
     * to 5 become points at x = 0 to 5, so six items are required.
     */
    protected void echartsPartyage(AgeBean bean) {
        if (bean.getCode()==0){
            partyage.add(new Entry(0f, bean.getYears().get(0).getYear()));
            partyage.add(new Entry(1f, bean.getYears().get(1).getYear()));
            partyage.add(new Entry(2f, bean.getYears().get(2).getYear()));
            partyage.add(new Entry(3f, bean.getYears().get(3).getYear()));
            partyage.add(new Entry(4f, bean.getYears().get(4).getYear()));
            partyage.add(new Entry(5f, bean.getYears().get(5).getYear()));
            initLineChart();
        }
    }


    @Override
    protected void findWidgets() {
        // deptId must be read before the five requests below, since each one sends it.
        deptId = SessionUtils.getDeptId();
        getData();//党员人数和基层党组织人数
        getSex();//性别比例
        getDeptNum();
        getEchartsAge();//基层组织年龄分布
        getEchartsPartyage();//基层组织党龄分布

        Intent intent = getIntent();
        educationPiekey = intent.getStringArrayListExtra("educationPiekey");
        educationPievalue = intent.getStringArrayListExtra("educationPievalue");
        identityPiekey = intent.getStringArrayListExtra("identityPiekey");
        identityPievalue = intent.getStringArrayListExtra("identityPievalue");

        // 没有传入额外数据时（如通过startActivity启动）不填充饼图
        if (educationPiekey != null && educationPievalue != null) {
            // Loops over the key list, so the value list must be at least as long, and each value
            // must parse as an integer or Integer.valueOf throws. Every slice gets a random colour
            // from getRandColor, so colours change on each launch.
            for (int i = 0; i < educationPiekey.size(); i++) {
                items.add(new DataItem(Integer.valueOf(educationPievalue.get(i)), educationPiekey.get(i), educationPievalue.get(i)+"", Color.parseColor("#"+getRandColor())));
            }
        }
        // Called even when no extras arrived, so the view then receives an empty list.
        discView.setItems(items);

        if (identityPiekey != null && identityPievalue != null) {
            // Same rules as the education loop: one integer value per key and a random colour per
            // slice.
            for (int i = 0; i < identityPiekey.size(); i++) {
                dataItems.add(new DataRoundItem(Integer.valueOf(identityPievalue.get(i)), identityPiekey.get(i), identityPievalue.get(i)+"", Color.parseColor("#"+getRandColor())));
            }
        }
        discCircle.setItems(dataItems);
    }

    @Override
    protected void initComponent() {

    }


    /**
     * Styles the vertical bar chart and then fills it, so the data is set only after all styling
     * is in place; echartsAge calls it once the age list is filled.
     */
    private void initBarChart() {
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setScaleXEnabled(false); //设置x轴不能被拉伸放大
        mChart.setScaleYEnabled(false); //设置y轴不能被拉伸放大
        mChart.setNoDataTextColor(Color.RED);
        MyXAxisValueFormatter xAxisFormatter = new MyXAxisValueFormatter();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴显示在底部
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps x labels at whole positions, one per bar at x = 0 to 5.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter leftAxisFormatter = new MyAxisValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        // Asks for about seven labels without forcing the count; the axis starts at 0 and leaves
        // 15 percent of the range free above the tallest bar.
        leftAxis.setLabelCount(7, false);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); //设置从y轴0点开始

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示y轴右边

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        setBarChartData();
    }

    /**
     * Styles the horizontal bar chart for the department counts, fills it from deptNum, then
     * animates it; deptNum calls it after appending the entries.
     */
    private void initHBarChart() {
        hBarChart.setOnChartValueSelectedListener(this);

        hBarChart.setDrawBarShadow(false);
        hBarChart.setDrawValueAboveBar(true);

        hBarChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        hBarChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        hBarChart.setPinchZoom(false);
        hBarChart.setDrawGridBackground(false);
        hBarChart.setScaleXEnabled(false); //设置x轴不能被拉伸放大
        hBarChart.setScaleYEnabled(false); //设置y轴不能被拉伸放大

        hBarChart.setNoDataText("Loading...");
        hBarChart.setNoDataTextColor(Color.RED);


        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
        XAxis xAxis = hBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM ); //设置x轴显示在底部
        xAxis.setLabelRotationAngle(-45);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // With five bars at x = 0 to 4, granularity 1 gives one label per bar and none at
        // fractional positions.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter leftAxisFormatter = new MyAxisValueFormatter();
        YAxis leftAxis = hBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setAxisMinimum(0f); //设置x轴的最小值

        YAxis rightAxis = hBarChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示y轴右边

        Legend l = hBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        setHBarChartData();
        hBarChart.setFitBars(true);
        // The vertical animation runs for 2500 ms, starting after the data has been set.
        hBarChart.animateY(2500);
    }

    /**
     * Styles the line chart for the party-age points and fills it through setLineChartData;
     * echartsPartyage calls it after adding the points.
     */
    private void initLineChart() {
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setScaleXEnabled(false); //设置x轴不能被拉伸放大
        lineChart.setScaleYEnabled(false); //设置y轴不能被拉伸放大

        LineChartValueFormatter xAxisFormatter = new LineChartValueFormatter();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴显示在底部
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextSize(10f);

        MyAxisValueFormatter leftAxisFormatter = new MyAxisValueFormatter();
        YAxis leftAxis = lineChart.getAxisLeft();
        // Asks for about eight left-axis labels, starting at 0 with 15 percent of room on top.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); //设置从y轴0点开始

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示y轴右边

        setLineChartData();
    }

    /**
     * Returns a float from start up to about start + range; for example, range 10 and start 5 give
     * values from 5 to just under 15.
     */
    private float getRandom(float range, float start) {
        return (float) (Math.random() * range) + start;
    }

    private void setBarChartData() {

        // If the chart already holds a data set, its first set takes the age list and both the
        // data and the chart are notified so they recompute. Otherwise a new single-set BarData is
        // built; on the first call from initBarChart getData is null, so this else branch runs.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(age);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            BarDataSet set1 = new BarDataSet(age, "年龄分布");
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bar width 0.9 on an x spacing of 1 leaves a 0.1 gap between neighbouring bars.
            data.setBarWidth(0.9f);

            // set data
            mChart.setData(data);
            mChart.invalidate();
        }

    }
    /**
     * Same two branches as setBarChartData, but with deptNum and a bar width of 0.5, so half of
     * each unit is gap.
     */
    private void setHBarChartData() {
        if (hBarChart.getData() != null &&
                hBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) hBarChart.getData().getDataSetByIndex(0);
            set1.setValues(deptNum);
            hBarChart.getData().notifyDataChanged();
            hBarChart.notifyDataSetChanged();
        } else {

            BarDataSet set1 = new BarDataSet(deptNum, "基层党组织");
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);

            // set data
            hBarChart.setData(data);
            hBarChart.invalidate();
        }

    }
    /**
     * Unlike the bar setters, this always builds a new data set from partyage and replaces the
     * chart data; there is no branch that reuses an existing set.
     */
    private void setLineChartData() { //设置图表中的数据
        // 创建一条数据，并给它一个类型
        //LineDataSet这个是线类，构造函数里穿入的是数据点的集合List<Entry> partyage,接着是数据线的名称
        LineDataSet set1 = new LineDataSet(partyage, "党龄分布");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 数据线是蓝色的
        set1.setColor(getResources().getColor(R.color.font_blue));
        // Circles are off and linear mode joins the points with straight segments.
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        // 创建数据线集合（可以多条）
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // 添加数据线到集合
        // 创建一个LineData，把配置好的数据线放进去
        LineData data = new LineData(dataSets);
        // 将数据设为和图表一致
        lineChart.setData(data);
        // 刷新图表
        lineChart.invalidate();
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * 启动统计分析页面
     * @param context
     */
    public static void startActivity(Context context) {
        // Adds no extras, so findWidgets finds the disc lists null and both disc views get empty
        // lists.
        Intent intent = new Intent();
        intent.setClass(context, StatisticAnalysisActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a six-digit uppercase hex RGB string from three random channels of 0 to 255; callers
     * prefix "#" before passing it to Color.parseColor.
     */
    public static String getRandColor() {

        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads single-digit hex to two digits: 10 gives "A", then "0A", while 200 gives "C8", so r
        // = 10, g = 200, b = 255 returns "0AC8FF".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return r+g+b;
    }
}
