/*
 * Shows and edits the current user's transfer contact record. On setup it requests the record for
 * the session user, fills the form from the first returned entry, and only then requests the post
 * list, so getPost can find the saved post code in value. The string fields hold the latest
 * values, whether loaded, picked in the city wheel or picked in the post dialog, and the save
 * branch of onClick copies the edited text into them before getSave sends them with the loaded id.
 * Results come back through partMobileList, getPost and partMobileUpdate, which share names with
 * the proxy requests.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.dalrevex.utils.RuleCheckUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.PartMobileBean;
import com.dalrevex.zhihuidangjian.model.bean.PostListBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*
组织关系转移类
 */
public class FlowPartyActivity extends BaseActivity{
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llPlace)
    LinearLayout llPlace;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPartyName)
    EditText etPartyName;
    @BindView(R.id.etContactName)
    EditText etContactName;
    @BindView(R.id.etContactTel)
    EditText etContactTel;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    /**
     * Session user whose record is requested; it is set in findWidgets before the request goes
     * out.
     */
    private String userId = "";
    /**
     * Created with the activity but usable only after init(this) in findWidgets, which runs before
     * any click can reach wheel.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Kept in the same order as post, so the index the dialog reports selects both the shown name
     * and its code.
     */
    private List<PostListBean.DictDOBean> postList = new ArrayList<>();
    /**
     * Post names for the dialog; null until getPost receives code 0.
     */
    private String[] post;
    /**
     * Name of the chosen post; the save branch refuses to submit while it is empty.
     */
    private String work = "";
    /**
     * Post code: loaded from the record, replaced when a dialog item is picked, and sent as the
     * post on save.
     */
    private String value;
    private int[] values;
    /**
     * Record id from the first loaded entry, passed to partMobileUpdate; it stays empty if no
     * record loaded.
     */
    private String id = "";
    /**
     * Region parts come from the record or the city wheel; the province "海外" marks an overseas
     * residence.
     */
    private String newProvince = "";
    private String newCity = "";
    private String newArea = "";
    private String place = "";
    private String mobile = "";
    private String partyName = "";
    private String contactName = "";
    private String contactTel = "";
    /**
     * 1 means overseas and 0 domestic; it is set by the radio buttons and by a loaded record, and
     * read on save.
     */
    private int isOverseas = 0;

    @Override
    protected void findWidgets() {
        mCityPickerView.init(this);
        // Read here so getFlowParty, called next, can send it.
        userId = SessionUtils.getUserId();
        // partMobileList stores the saved post code in value and then asks for the posts, so
        // getPost can show the matching post name.
        getFlowParty();
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_flow_party);
    }

    /**
     * 获取组织关系转移通讯记录信息
     */
    private void getFlowParty(){
        // Request errors are only printed, leaving the form empty.
        try {
            if(isNetworkConnected()){
                ProxyUtils.getHttpProxy().partMobileList(this,userId);
            }else{
                showErrorMessage("网络无法连接");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工作岗位值
     */
    private void getWork(){
        // Called only from partMobileList after value is set, so the post match in getPost has a
        // code to compare.
        try {
            if(isNetworkConnected()){
                ProxyUtils.getHttpProxy().getPost(this);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充工作岗位列表，并回显当前岗位
     * @param bean
     */
    protected void getPost(PostListBean bean){
        // Any code other than 0 leaves post null and the post name blank.
        if (bean.getCode() == 0){
            postList = bean.getDictDO();
            // Names are copied in list order, so dialog index i matches postList entry i.
            post = new String[postList.size()];
            if (postList.size()>0&&postList!=null){
                for (int i=0;i<postList.size();i++){
                    post[i]=postList.get(i).getName();
                }
            }
            // Each entry's value is compared with the saved code; the matching entry's name fills
            // tvWork and work, and if several entries match, the last one wins.
            for (int i=0;i<bean.getDictDO().size();i++){
                if (value.equals(bean.getDictDO().get(i).getValue())){
                    tvWork.setText(bean.getDictDO().get(i).getName());
                    work = bean.getDictDO().get(i).getName();
                }
            }
        }
    }
    /**
     * Lists the names in post; picking one updates the shown name, work and value from the same
     * index.
     */
    private void showdialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(FlowPartyActivity.this);
        builder.setTitle("请选择工作岗位");
        //    指定下拉列表的显示数据
        builder.setItems(post, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both post and postList, which getPost keeps in the same order.
                tvWork.setText(post[which]);
                work = post[which];
                value = postList.get(which).getValue();
            }
        });
        // Cancelling closes the dialog and changes no field.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }




    /**
     * 组织关系转移通讯记录信息
     */
    protected void partMobileList(PartMobileBean bean){
        // Only the first record is read; a nonzero code leaves the form blank and skips loading
        // posts.
        if (bean.getCode() == 0){

            // Kept in fields so a save without touching the pickers resends the loaded region,
            // contact data and post.
            newProvince = bean.getPartMobileList().get(0).getNewProvince();
            newCity = bean.getPartMobileList().get(0).getNewCity();
            newArea = bean.getPartMobileList().get(0).getNewArea();
            place = bean.getPartMobileList().get(0).getNewPlaces();
            partyName = bean.getPartMobileList().get(0).getNewPartyBranch();
            contactName = bean.getPartMobileList().get(0).getNewDeptContacts();
            contactTel = bean.getPartMobileList().get(0).getNewDeptPhone();
            mobile = bean.getPartMobileList().get(0).getNewMobilePhone();
            value = bean.getPartMobileList().get(0).getPost();
            id = bean.getPartMobileList().get(0).getId();
            tvNum.setText(bean.getPartMobileList().get(0).getCertificate());
            tvName.setText(bean.getPartMobileList().get(0).getName());
            etAddress.setText(place);
            etPartyName.setText(partyName);
            etContactName.setText(contactName);
            etContactTel.setText(contactTel);
            etPhone.setText(mobile);
            // An empty province leaves the radio buttons, tvPlace and isOverseas (0) as they were.
            if (!newProvince.isEmpty()){
                // The overseas marker checks rbYes and hides the region row, though tvPlace still
                // receives the marker text.
                if (newProvince.equals("海外")){
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);
                    llPlace.setVisibility(View.GONE);
                    isOverseas = 1;
                    tvPlace.setText(newProvince);
                }else {
                    rbYes.setChecked(false);
                    rbNo.setChecked(true);
                    llPlace.setVisibility(View.VISIBLE);
                    isOverseas = 0;
                    // Parts are joined without separators, e.g. 北京市 + 北京市 + 东城区 gives 北京市北京市东城区.
                    tvPlace.setText(newProvince+newCity+newArea);
                }

            }
            // Posts are fetched only now, after value holds the saved code.
            getWork();

        }
    }

    /**
     * Bound by FlowPartyActivity_ViewBinding for the two radio buttons, the region row, the post
     * row and the save button.
     */
    @OnClick({R.id.rbYes,R.id.rbNo,R.id.llPlace,R.id.llWork,R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rbYes:
                //定居海外
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                // Hiding the row stops the city wheel from opening; region fields picked earlier
                // stay until save overrides them.
                llPlace.setVisibility(View.GONE);
                isOverseas = 1;
                break;
            case R.id.rbNo:
                //在国内
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                llPlace.setVisibility(View.VISIBLE);
                isOverseas = 0;
                break;
            case R.id.llWork:
                //工作岗位
                showdialog();
                break;
            case R.id.llPlace:
                wheel();
                break;
            // Edited text is trimmed and copied into fields first, because getSave reads only the
            // fields.
            case R.id.btnSave:
                Log.d("grage",value+tvName.getText().toString());
                place = etAddress.getText().toString().trim();
                mobile = etPhone.getText().toString().trim();
                partyName = etPartyName.getText().toString().trim();
                contactName = etContactName.getText().toString().trim();
                contactTel = etContactTel.getText().toString().trim();
                // Overseas overrides any region picked earlier in the picker; at home an overseas
                // residence left from before counts as none.
                if (isOverseas == 1){
                    newProvince = "海外";
                    newCity = "";
                    newArea = "";
                } else if (newProvince.equals("海外")) {
                    newProvince = "";
                }
                // Checks run in order (residence, mobile, post) and the first failure shows a
                // toast and stops; the contact person fields are optional.
                if (newProvince.isEmpty()){
                    ToastUtils.custom("请选择居住地");
                    return;
                }
                if (mobile.isEmpty()){
                    ToastUtils.custom("请输入联系方式");
                    return;
                }
                if (work.isEmpty()){
                    ToastUtils.custom("请选择工作岗位");
                    return;
                }
                getSave();
                //传数据
                break;
        }
    }

    /**
     * 提交组织关系转移通讯记录信息
     */
    private void getSave(){
        // An exception from either phone check or the request is printed and its message toasted,
        // and nothing is sent.
        try {
            RuleCheckUtils.checkPhoneRegex(mobile);
            // The contact phone is checked only when something was entered.
            if (!contactTel.isEmpty()){
                RuleCheckUtils.checkPhoneRegex(contactTel);
            }
            if(isNetworkConnected()){
                // value is sent as the post code, and id is the one loaded in partMobileList.
                ProxyUtils.getHttpProxy().partMobileUpdate(this,id,newProvince,newCity
                        ,newArea,place,mobile,value,partyName,contactName,contactTel);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.custom(e.getMessage());
        }
    }

    /**
     * 提交组织关系转移通讯记录信息
     */
    private void partMobileUpdate(SuccessBean bean){
        // On code 0 the screen closes; other codes do nothing here.
        if (bean.getCode() == 0){
            ToastUtils.custom("提交成功");
            finish();
        }
    }

    /**
     * Opens the wheel starting at 北京市/东城区 with five visible rows; on selection it updates the
     * region fields and tvPlace.
     */
    private void wheel() {

        CityConfig cityConfig = new CityConfig.Builder()
                .city("北京市")
                .district("东城区")
                .province("北京市")
                .visibleItemsCount(5)
                .setShowGAT(true)
                .build();

        mCityPickerView.setConfig(cityConfig);
        // A new listener replaces the previous one each time the wheel opens.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                // A null part is skipped, so its field keeps the earlier value while tvPlace
                // leaves it out.
                if (province != null) {
                    sb.append("" + province.getName());
                    newProvince = province.getName();
                }

                if (city != null) {
                    sb.append(city.getName());
                    newCity = city.getName();
                }

                if (district != null) {
                    sb.append(district.getName());
                    newArea = district.getName();
                }
                // Picked beans are kept in the fields declared below.
                FlowPartyActivity.this.province = province;
                FlowPartyActivity.this.city = city;
                FlowPartyActivity.this.district = district;

                tvPlace.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                ToastUtils.custom("已取消");
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }
    /**
     * Last beans picked in the wheel; the shown code only writes them, in the selection listener.
     */
    private ProvinceBean province;
    private CityBean city;
    private DistrictBean district;

}
