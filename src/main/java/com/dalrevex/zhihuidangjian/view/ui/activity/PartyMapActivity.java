/*
 * Shows a map page in a WebView next to a grid of columns and nine category labels, and turns each
 * of them into a move to another screen. The page loaded from the app's assets calls startFunction
 * through the object registered as "android". startFunction maps a place name to a deptId and
 * opens TownshipDetailsActivity. findWidgets attaches an adapter to the grid, initComponent
 * requests the column list for the fixed deptId, and partList fills the adapter with the reply.
 * Tapping a grid icon or a category label starts WebPartyActivity, PartyMapsActivity or
 * ChengShiActivity with the extras those screens read from their intent.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.PartListBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.tailor.CustomGridView;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

public class PartyMapActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.gridview)
    CustomGridView mPullRefreshListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    /**
     * partList dereferences this adapter, so findWidgets must have created it before a list reply
     * is handled.
     */
    private CountyIntegralAdapter<PartListBean.ColumnListBean> adapter;
    /**
     * Passed unchanged as the last argument of the single list request; nothing in this class
     * advances it, so the grid always asks for the same page.
     */
    private int pageNo = 0;
    @BindView(R.id.tvChengShi)
    TextView tvChengShi;
    @BindView(R.id.tvXiangZhen)
    TextView tvXiangZhen;
    @BindView(R.id.tvGouYou)
    TextView tvGouYou;
    @BindView(R.id.tvJiTi)
    TextView tvJiTi;
    @BindView(R.id.tvFeiGong)
    TextView tvFeiGong;
    @BindView(R.id.tvSheHui)
    TextView tvSheHui;
    @BindView(R.id.tvXingZheng)
    TextView tvXingZheng;
    @BindView(R.id.tvShiYe)
    TextView tvShiYe;
    @BindView(R.id.tvOther)
    TextView tvOther;
    /**
     * Department id sent with the column-list request; it is fixed here, unlike the per-town ids
     * that startFunction sets.
     */
    private String deptId = "52";

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_party_map);
        // JavaScript must be on for the asset page to run its script and reach the bridge
        // registered below.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/index.html");
        // Exposes this activity to the page's script under the name "android"; on API 17 and
        // later, only methods marked @JavascriptInterface, here startFunction, can be called from
        // it.
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * Called by the page's script, not by Java code here. Bridge calls arrive on a WebView
     * background thread, so the work is posted to the UI thread before an activity is started. The
     * switch matches the exact town name. A name that matches none of the ten cases still opens
     * TownshipDetailsActivity, with a title but no deptId extra.
     */
    @JavascriptInterface
    public void startFunction(final String townName) {
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(PartyMapActivity.this, TownshipDetailsActivity.class);
                intent.putExtra("title", townName);
                switch (townName) {
                    case "双鹤乡":
                        intent.putExtra("deptId", "720");
                        break;
                    case "光华镇":
                        intent.putExtra("deptId", "782");
                        break;
                    case "台头镇":
                        intent.putExtra("deptId", "703");
                        break;
                    case "昌宁镇":
                        intent.putExtra("deptId", "831");
                        break;
                    case "关王庙乡":
                        intent.putExtra("deptId", "1026");
                        break;
                    case "尉庄乡":
                        intent.putExtra("deptId", "695");
                        break;
                    case "枣岭乡":
                        intent.putExtra("deptId", "640");
                        break;
                    case "西坡镇":
                        intent.putExtra("deptId", "665");
                        break;
                    case "西交口乡":
                        intent.putExtra("deptId", "557");
                        break;
                    case "管头镇":
                        intent.putExtra("deptId", "1017");
                        break;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void findWidgets() {
        // Each grid cell shows the column title and an icon loaded from the server path that
        // getIcon returns, with icon_dangjian passed for both image options.
        adapter = new CountyIntegralAdapter<PartListBean.ColumnListBean>(PartyMapActivity.this, mPullRefreshListView, R.layout.item_leadingbody) {

            @Override
            public void convert(BaseViewHolder helper, final PartListBean.ColumnListBean item, int position) {
                helper.setText(R.id.tvName, item.getTitle());
                ImageView imgHead = helper.getView(R.id.imgHead);
                ImageLoader.getInstance().displayImage(CommonUtils.getImg("https://www.partybuilding.example" + item.getIcon()), imgHead, UnionApplication.getSimpleOptions(
                        R.mipmap.icon_dangjian,
                        R.mipmap.icon_dangjian));
                final int type = item.getType();  //（1：页面，2：列表）
                // Only the icon reacts to taps. Type 1 opens the column in WebPartyActivity, and
                // type 2 opens PartyMapsActivity, which pages through that column's content using
                // the same id as its "id" extra. Any other type makes the tap do nothing. The type
                // is read when the cell is bound, so a reused cell gets a new listener with its
                // own value.
                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            Intent intent = new Intent(PartyMapActivity.this, WebPartyActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("title", item.getTitle());
                            startActivity(intent);
                        } else if (type == 2) {
                            Intent intent = new Intent(PartyMapActivity.this, PartyMapsActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("title", item.getTitle());
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        mPullRefreshListView.setAdapter(adapter);

    }

    @Override
    protected void initComponent() {
        // Requests the list once, with pageNo still at its initial 0.
        getData(pageNo);
    }

    /**
     * Offline, the user sees an error message and no request is sent. Any exception from the proxy
     * call is printed and swallowed, so the grid stays as it was.
     */
    private void getData(int pageNo) {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().partList(this, "1", deptId, 1, pageNo);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Code 0 with at least one column replaces the grid contents. Code 0 with an empty list leaves
     * whatever was shown, and a null list would throw here. Any other code shows the reply's msg
     * as a toast.
     */
    protected void partList(PartListBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getColumnList().size() > 0) {
                adapter.setDatas(bean.getColumnList());
            }
        } else {
            ToastUtils.custom(bean.getMsg());
        }
    }

    /**
     * Each of the nine labels opens ChengShiActivity with its own title and a unitCategory from
     * "1" for tvChengShi to "9" for tvOther. Every label also sends pState "1" and an empty
     * deptId.
     */
    @OnClick({R.id.tvChengShi, R.id.tvXiangZhen, R.id.tvGouYou, R.id.tvJiTi, R.id.tvFeiGong, R.id.tvSheHui, R.id.tvXingZheng, R.id.tvShiYe, R.id.tvOther})
    public void onClick(View view) {
        // The Intent is built before the switch, so a view id outside these cases creates it but
        // starts nothing.
        Intent intent = new Intent(PartyMapActivity.this, ChengShiActivity.class);
        switch (view.getId()) {
            case R.id.tvChengShi:  //城市街道
                intent.putExtra("title", "城市街道");
                intent.putExtra("unitCategory", "1");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvXiangZhen:  //乡镇
                intent.putExtra("title", "乡镇");
                intent.putExtra("unitCategory", "2");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvGouYou:  //国有企业
                intent.putExtra("title", "国有企业");
                intent.putExtra("unitCategory", "3");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvJiTi:  //集体经济
                intent.putExtra("title", "集体经济");
                intent.putExtra("unitCategory", "4");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvFeiGong:  //非公组织
                intent.putExtra("title", "非公组织");
                intent.putExtra("unitCategory", "5");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvSheHui:  //社会组织
                intent.putExtra("title", "社会组织");
                intent.putExtra("unitCategory", "6");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvXingZheng:  //行政机关
                intent.putExtra("title", "行政机关");
                intent.putExtra("unitCategory", "7");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvShiYe:  //事业单位
                intent.putExtra("title", "事业单位");
                intent.putExtra("unitCategory", "8");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
            case R.id.tvOther:  //其他领域
                intent.putExtra("title", "其他领域");
                intent.putExtra("unitCategory", "9");
                intent.putExtra("pState", "1");
                intent.putExtra("deptId", "");
                startActivity(intent);
                break;
        }
    }
}
