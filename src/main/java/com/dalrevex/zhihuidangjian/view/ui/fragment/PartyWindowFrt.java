/*
 * Shows a paged list of articles under four category tabs, offers an app update when the server
 * reports a newer version, and refreshes the stored session from a login response. The fields type
 * and pageNo drive every list request and also decide how rows are drawn and which title the
 * detail screen gets. setColor is the single tab switch: it resets paging and fetches page 0, and
 * onResume and onClick both go through it. appUpgrade fills apkUrl, forceUpdate and updateMessage,
 * which showDownload and downloadApk then read. Network calls go through ProxyUtils with this
 * fragment passed in, and results reach partyWindow, login and appUpgrade as parsed beans.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.AppUpgradeBean;
import com.dalrevex.zhihuidangjian.model.bean.LoginBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyWindowListBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.WebPartyWindowActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;
import com.dalrevex.zhihuidangjian.view.ui.base.CountyIntegralAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PartyWindowFrt extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    private TextView tvCadreWork, tvIndustry, tvAuditorium, tvWarning;
    private ImageView imgNoData;
    /**
     * Despite the name this is a row offset, not a page index: 0 means the first batch, which
     * replaces the list, and onLoadMore sets it to the number of rows already shown.
     */
    private int pageNo = 0;
    /**
     * The current category label; it is sent to the server as the list filter and compared again
     * at render time in convert and in intentTo.
     */
    private String type = "本地动态";
    private CountyIntegralAdapter<PartyWindowListBean.ListBean> adapter;
    private XListView mListView;
    private String apkUrl = "";
    /**
     * When this is 1, the update dialog cannot be dismissed and its cancel button ends the
     * process.
     */
    private int forceUpdate = 0;
    /**
     * Only a server version greater than this value opens the update dialog.
     */
    private int versionCode = 30;
    String updateDesc = "";
    /**
     * Holds the numbered update notes that appUpgrade builds and showDownload displays.
     */
    String updateMessage = "1.";
    /**
     * Read from the session in findWidgets and sent again by getLogin, so login re-saves the same
     * credentials it was given.
     */
    private String username = "", password = "", userId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = createView(inflater.inflate(R.layout.fragment_partywindow, container, false));
        tvCadreWork = view.findViewById(R.id.tvCadreWork);
        tvIndustry = view.findViewById(R.id.tvIndustry);
        tvAuditorium = view.findViewById(R.id.tvAuditorium);
        tvWarning = view.findViewById(R.id.tvWarning);
        mListView = view.findViewById(R.id.mListView);
        imgNoData = view.findViewById(R.id.imgNoData);
        tvCadreWork.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvAuditorium.setOnClickListener(this);
        tvWarning.setOnClickListener(this);
        // The update check runs every time the view is created, independent of the list request.
        getAppUpgrade();
        return view;
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        username = SessionUtils.getUserName();
        password = SessionUtils.getPassWord();
        userId = SessionUtils.getUserId();
        // Loads the first batch of the current tab (pageNo starts at 0); a stored user id also
        // triggers a background login.
        getData(pageNo, type);
        if (!userId.isEmpty()) {
            getLogin();
        }
    }

    //登录
    private void getLogin() {
        if (isNetworkConnected()) {
            ProxyUtils.getHttpProxy().login(this, username, password);
        } else {
            ToastUtils.custom("网络不给力，请检查网络设置");
        }
    }

    //登录
    protected void login(LoginBean loginBean) {
        // On code 0 this copies fields of the first list entry into the session, so a success
        // response must carry at least one entry or get(0) throws.
        if (loginBean.getCode() == 0) {
            //保存名字
            SessionUtils.putName(loginBean.getList().get(0).getName());
            SessionUtils.putUserName(username);
            SessionUtils.putPassWord(password);
            //部门
            SessionUtils.putDeptId(loginBean.getList().get(0).getDeptId());
            //电话
            SessionUtils.putMobile(loginBean.getList().get(0).getMobile());
            SessionUtils.putIsFlowParty(loginBean.getList().get(0).getIsFlowParty());
            //单位名称
            SessionUtils.putDeptname(loginBean.getList().get(0).getDeptname());
            //员工类别
            SessionUtils.putPersonType(loginBean.getList().get(0).getPersonType());
            //UserId
            SessionUtils.putUserId(String.valueOf(loginBean.getList().get(0).getUserId()));
            SessionUtils.putRanking(String.valueOf(loginBean.getList().get(0).getRanking()));
            //经纬度
            if (loginBean.getList().get(0).getLng() != null && loginBean.getList().get(0).getLat() != null) {
                SessionUtils.putLat(String.valueOf(loginBean.getList().get(0).getLat()));
                SessionUtils.putLng(String.valueOf(loginBean.getList().get(0).getLng()));
            }
            //签名
            if (loginBean.getList().get(0).getSignature() != null && !"".equals(loginBean.getList().get(0).getSignature())) {
                SessionUtils.putSignature(String.valueOf(loginBean.getList().get(0).getSignature()));
            }
            //身份
            String position = "";
            // The role is matched by substring in the order 66, 65, 59, so a role containing
            // several codes gets the first label; a role with none stores an empty position.
            String role = loginBean.getRole();
            if (role.contains("66")) {
                position = "乡宁县管理员";
                Log.d("grage", "乡宁县管理员");
            } else if (role.contains("65")) {
                position = "普通管理员";
                Log.d("grage", "普通管理员");
            } else if (role.contains("59")) {
                position = "普通用户";
                Log.d("grage", "普通用户");
            }
            SessionUtils.putPosition(position);
            // A missing photo URL is stored as an empty string so an earlier user's photo is not
            // kept.
            if (loginBean.getList().get(0).getUrl() != null) {
                SessionUtils.putPhoto(loginBean.getList().get(0).getUrl());
            } else {
                SessionUtils.putPhoto("");
            }
        }
    }
    @Override
    protected void initComponent() {
        // Rows are laid out from the current value of type, not the tab they were loaded for: the
        // first two categories use the image row, any other category uses the text-only row.
        adapter = new CountyIntegralAdapter<PartyWindowListBean.ListBean>(getActivity(), mListView,
                R.layout.item_imgtext_party_window) {
            @Override
            public void convert(BaseViewHolder hoder, PartyWindowListBean.ListBean item, int position) {
                // Keeps the first ten characters of the update time; a value shorter than ten
                // characters throws.
                String time = item.getUpdateTime().substring(0, 10);
                LinearLayout llConstitution = hoder.getView(R.id.llConstitution);
                RelativeLayout llPioneer = hoder.getView(R.id.llPioneer);
                if (type.equals("本地动态")) {
                    setData(hoder, item, llConstitution, llPioneer, time);
                } else if (type.equals("他山之石")) {
                    setData(hoder, item, llConstitution, llPioneer, time);
                } else {
                    llConstitution.setVisibility(View.VISIBLE);
                    llPioneer.setVisibility(View.GONE);
                    hoder.setText(R.id.tvTitle1, item.getTitle());
                    hoder.setText(R.id.tvAuthor1, item.getAuthor());
                    hoder.setText(R.id.tvTime1, time);
                }
                // Both containers get the same handler because only one of them is visible in a
                // given row.
                llPioneer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentTo(item);
                    }
                });
                llConstitution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentTo(item);
                    }
                });

            }

        };
        mListView.setAdapter(adapter);
    }

    /**
     * 设置布局
     *
     * @param hoder
     * @param item
     * @param llConstitution
     * @param llPioneer
     * @param time
     */
    private void setData(BaseViewHolder hoder, PartyWindowListBean.ListBean item, LinearLayout llConstitution, RelativeLayout llPioneer, String time) {
        // Fills the image-row views, hides the text row, and loads the thumbnail with a
        // placeholder and a 6-pixel corner radius.
        hoder.setText(R.id.tvTitle, item.getTitle());
        hoder.setText(R.id.tvAuthor, item.getAuthor());
        hoder.setText(R.id.tvTime, time);
        llConstitution.setVisibility(View.GONE);
        llPioneer.setVisibility(View.VISIBLE);
        ImageView imgImg = hoder.getView(R.id.imgImg);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.video_photo);
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(6));
        // The item URL is a path appended to a fixed host before CommonUtils.getImg processes it.
        Glide.with(PartyWindowFrt.this).load(CommonUtils.getImg("https://www.eyxianfeng.gov.cn" + item.getUrl())).apply(options).into(imgImg);
    }

    /**
     * 跳转至详情
     *
     * @param item
     */
    private void intentTo(PartyWindowListBean.ListBean item) {
        // The title extra equals the tab label for the four known tabs; any other type sends no
        // title.
        Intent intent = new Intent(getActivity(), WebPartyWindowActivity.class);
        intent.putExtra("id", item.getId());
        if (type.equals("本地动态")) {
            intent.putExtra("title", "本地动态");
        } else if (type.equals("他山之石")) {
            intent.putExtra("title", "他山之石");
        } else if (type.equals("下载中心")) {
            intent.putExtra("title", "下载中心");
        } else if (type.equals("组工论坛")) {
            intent.putExtra("title", "组工论坛");
        }
        intent.putExtra("projectId", "DJZC");
        intent.putExtra("webtitle", item.getTitle());
        intent.putExtra("type", "partyWindow");
        startActivity(intent);
    }

    //获取列表
    private void getData(int pageNo, String type) {
        // Requests 10 rows starting at offset pageNo; with no network it only shows an error, and
        // any exception is printed and swallowed.
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().partyWindow(PartyWindowFrt.this, 10, pageNo, type);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取版本
    private void getAppUpgrade() {
        try {
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().appUpgrade(PartyWindowFrt.this);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //升级
    private void appUpgrade(AppUpgradeBean appUpgradeBean) {
        // Only a success code with a newer version builds the message and opens the dialog. Notes
        // separated by "-" become numbered lines: "a-b-c" gives "1.a\n2.b\n3.c", a text with no
        // dash gives "1.a", a trailing dash as in "a-" gives "1.a\n2.", and a null description
        // throws at indexOf.
        if (appUpgradeBean.getCode() == 0) {
            if (appUpgradeBean.getInfo().getNewVersion() > versionCode) {
                apkUrl = CommonUtils.serverUrl(appUpgradeBean.getInfo().getDownUrl());
                forceUpdate = appUpgradeBean.getInfo().getForceUpdate();
                updateDesc = appUpgradeBean.getInfo().getUpdateDesc();
                // 每次检测都从第一条重新编号
                updateMessage = "1.";
                int number = 2;
                // 按 "-" 拆分更新说明并逐条编号
                for (; updateDesc.indexOf("-") != -1; ) {
                    updateMessage = updateMessage + updateDesc.substring(0, updateDesc.indexOf("-")) + "\n" + number + ".";
                    Log.d("grage", ">>>>>C" + updateMessage);
                    updateDesc = updateDesc.substring(updateDesc.indexOf("-") + 1);
                    number++;
                    Log.d("grage", ">>>>>A" + updateDesc);
                }
                updateMessage += updateDesc;
                Log.d("grage", ">>>>>C" + updateMessage);
                showDownload();
            }
        }
    }

    //更新
    private void showDownload() {
        // Builds the update dialog from updateMessage; with forceUpdate 1 back and outside taps
        // cannot close it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_down_app, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final TextView tvInfo = inflate.findViewById(R.id.tvInfo);
        final TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        tvInfo.setText(updateMessage);
        final Button button = inflate.findViewById(R.id.btnUpdata);
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        if (forceUpdate == 1) {
            dialog.setCancelable(false);
        }
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On a forced update, cancel stops the whole process instead of only closing the
                // dialog.
                if (forceUpdate == 1) {
                    System.exit(0);
                }
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the download starts, and the toast still appears
                // when downloadApk throws the checked exception.
                try {
                    downloadApk(apkUrl);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                ToastUtils.custom("正在下载最新版本，请稍后。。。");
            }
        });
    }

    /**
     * The pageNo checked here is the field's value when the response arrives: at 0 a non-empty
     * result replaces the list and an empty one shows the no-data image; otherwise rows are
     * appended, even when none came back. A failure code hides the list on any page.
     */
    public void partyWindow(PartyWindowListBean partyWindowListBean) {
        if (partyWindowListBean.getCode() == 0) {
            if (pageNo == 0) {
                if (partyWindowListBean.getList().size() > 0) {
                    adapter.pullRefresh(partyWindowListBean.getList());
                    imgNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            } else {
                adapter.pullLoad(partyWindowListBean.getList());
            }
        } else {
            imgNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself with white text and the red background and greys out the
        // other three, then reloads through setColor.
        switch (v.getId()) {
            case R.id.tvCadreWork:
                setColor("本地动态", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            case R.id.tvIndustry:
                setColor("他山之石", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red,
                        getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            case R.id.tvAuditorium:
                setColor("下载中心", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
                break;
            case R.id.tvWarning:
                setColor("组工论坛", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                        getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
                break;
        }
    }

    /**
     * 设置颜色
     *
     * @param cadreTextColor
     * @param cadreBg
     * @param industryTextColor
     * @param industryBg
     * @param auditoriumTextColor
     * @param auditoriumBg
     * @param warningTextColor
     * @param warningBg
     */
    private void setColor(String type, int cadreTextColor, int cadreBg, int industryTextColor, int industryBg, int auditoriumTextColor, int auditoriumBg, int warningTextColor, int warningBg) {
        // Every call starts a fresh first-batch request, including a tap on the tab that is
        // already selected; the request goes out before the tabs are restyled.
        this.type = type;
        pageNo = 0;
        getData(pageNo, this.type);
        tvCadreWork.setTextColor(cadreTextColor);
        tvCadreWork.setBackgroundResource(cadreBg);
        tvIndustry.setTextColor(industryTextColor);
        tvIndustry.setBackgroundResource(industryBg);
        tvAuditorium.setTextColor(auditoriumTextColor);
        tvAuditorium.setBackgroundResource(auditoriumBg);
        tvWarning.setTextColor(warningTextColor);
        tvWarning.setBackgroundResource(warningBg);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the offset so the response replaces the list.
        pageNo = 0;
        getData(pageNo, type);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows loaded, so a page that never arrived is asked for
        // again.
        pageNo = adapter.getCount();
        getData(pageNo, type);
    }

    //下载
    private void downloadApk(String url) throws PackageManager.NameNotFoundException {
        // The second-resolution timestamp is stored in the session and read back to name the file,
        // so downloads made in different seconds get distinct names under
        // Downloads/zhihuidangjian.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String times = sdf.format(new Date(System.currentTimeMillis()));
        SessionUtils.putTimes(times);
        Uri uri = Uri.parse(url);
        DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //移动网络和wifi均可下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        // The MIME type is looked up from the URL's extension and is null when the extension is
        // unknown.
        String mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mineType);
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("download...");
        request.setVisibleInDownloadsUi(true);
        //sdcard目录下的下载路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "zhihuidangjian" + "/" + "eyixianfeng" + SessionUtils.getTimes() + ".apk");
        manager.enqueue(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying the current tab on each resume also refetches its first batch, so rows loaded
        // beyond it are replaced when the fragment returns.
        if (type.equals("本地动态")) {
            setColor("本地动态", getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("他山之石")) {
            setColor("他山之石", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red,
                    getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("下载中心")) {
            setColor("下载中心", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.white), R.mipmap.icon_top_red, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey);
        } else if (type.equals("组工论坛")) {
            setColor("组工论坛", getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey,
                    getResources().getColor(R.color.txt_3_102), R.mipmap.icon_top_grey, getResources().getColor(R.color.white), R.mipmap.icon_top_red);
        }
    }
}
