/*
 * Shows a map of party organizations. It sets up a Baidu map and a location client, puts a marker
 * on the map for each department that has both coordinates filled in, and fills a header with one
 * department's name, address, score and rank. Requests go out through ProxyUtils with this
 * fragment passed in, and the handlers deptMap, deptNumScore, echartsEducation and echartsIdentity
 * take the response beans. The handlers fill four key/value lists, which a click sends as intent
 * extras to the statistics screen. A marker tap looks up the marker's title in the stored
 * DeptMapBean and requests that department's score. The map view and the location client follow
 * the fragment lifecycle through onPause, onResume and onDestroy.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.DeptMapBean;
import com.dalrevex.zhihuidangjian.model.bean.EchartsEducationBean;
import com.dalrevex.zhihuidangjian.model.bean.EchartsIdentityBean;
import com.dalrevex.zhihuidangjian.model.bean.deptNumScoreBean;
import com.dalrevex.zhihuidangjian.utils.PermissionsUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.activity.PartyMapActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.PointWorkActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.StatisticAnalysisActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 党组织地图
 */
public class PartyMapFrt extends BaseFragment implements View.OnClickListener{
    private View view;
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Camera target for the first location fix. It is rebuilt from mLat and mLng on every location
     * callback.
     */
    private LatLng latLng;
    private BaiduMapOptions options;
    private UiSettings mUisettings;
    public LocationClient mLocationClient;
    /**
     * Registered with mLocationClient in initMap and unregistered in onDestroy, so the same
     * instance has to be used for both calls.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Cleared on the first location callback. The camera move and the error toast therefore happen
     * once, even though the client keeps reporting every 1000 ms.
     */
    private boolean isFirstLoc = true;
    TextView tvStatisticAnalysis, tvPointWork, tvPartyMap, tvPartyName, tvIntegral, tvRank, tvPlace;
    Unbinder unbinder;

    /**
     * Parallel lists: index i of a key list pairs with index i of the matching value list. The
     * chart handlers fill them and the statistics click passes them on.
     */
    private ArrayList<String> educationPiekey = new ArrayList<>();
    private ArrayList<String> educationPievalue = new ArrayList<>();
    private ArrayList<String> identityPiekey = new ArrayList<>();
    private ArrayList<String> identityPievalue = new ArrayList<>();

    /**
     * Coordinates of the marker most recently placed in deptMap.
     */
    private double lng;
    private double lat;
    /**
     * Centre of the first camera move, read from the session in onCreateView.
     */
    private double mLng;
    private double mLat;
    /**
     * Holds the last successful deptMap response so that marker taps can match titles to
     * department ids. It stays null until that response arrives.
     */
    private DeptMapBean deptMapBean;
    private deptNumScoreBean deptNumBean;
    /**
     * Department id from the session. When it is empty, the score lookup in deptMap uses the fixed
     * id "52" instead.
     */
    private String deptId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout goes through the base class's createView. ButterKnife binds to the
        // result, and the binding is released in onDestroyView.
        view = createView(inflater.inflate(R.layout.fragment_worklat_form, container, false));
        unbinder = ButterKnife.bind(this, view);
        mMapView = view.findViewById(R.id.bMapView);
        tvStatisticAnalysis = view.findViewById(R.id.tvStatisticAnalysis);
        tvPointWork = view.findViewById(R.id.tvPointWork);
        tvPartyMap = view.findViewById(R.id.tvPartyMap);
        tvPartyName = view.findViewById(R.id.tvPartyName);
        tvIntegral = view.findViewById(R.id.tvIntegral);
        tvRank = view.findViewById(R.id.tvRank);
        tvPlace = view.findViewById(R.id.tvPlace);

        tvStatisticAnalysis.setOnClickListener(this);
        tvPointWork.setOnClickListener(this);
        tvPartyMap.setOnClickListener(this);

        // Read here because the chart requests and score requests send it.
        deptId = SessionUtils.getDeptId();

        // initMap uses mMapView, so it must come after the findViewById calls above.
        initMap();

        // Session coordinates are used only when both strings are non-empty; otherwise a fixed
        // pair is used. A non-numeric string makes parseDouble throw NumberFormatException, and
        // nothing here catches it.
        if (!SessionUtils.getLat().isEmpty() && !SessionUtils.getLng().isEmpty()){
            mLat = Double.parseDouble(SessionUtils.getLat());
            mLng = Double.parseDouble(SessionUtils.getLng());
        }else {
            mLat = 35.976486;
            mLng =110.853504;
        }

        return view;
    }

    @Override
    protected void findWidgets() {
        // Requests coarse location through PermissionsUtils. The answer comes back through
        // onRequestPermissionsResult to permissionsResult.
        PermissionsUtils.getInstance().chekPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},permissionsResult);
    }

    /**
     * Both callbacks do nothing. initMap has already started the location client in onCreateView
     * whatever the user answers.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //通过定位权限
        }

        @Override
        public void forbitPermissons() {
            //不通过定位权限
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the user's answer to the request from findWidgets over to PermissionsUtils,
        // together with the activity.
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    protected void initComponent() {
        // Three separate requests. The marker response also sends the score request, so the header
        // fills only after the markers arrive.
        getDeptMap();

        getEchartsEducation();
        getEchartsIdentity();
    }

    //获取学历统计
    private void getEchartsEducation() {
        // When offline, an error is shown and nothing is requested. Any exception from the proxy
        // is only printed, which leaves the education lists as they were.
        try {
            if (isNetworkConnected()){
                ProxyUtils.getHttpProxy().echartsEducation(this,deptId);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取身份统计
    private void getEchartsIdentity() {
        // Same pattern as getEchartsEducation, for the identity breakdown of the same deptId.
        try {
            if (isNetworkConnected()){
                ProxyUtils.getHttpProxy().echartsIdentity(this,deptId);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //学历统计
    protected void echartsEducation(EchartsEducationBean response) {
        // A non-zero code or an empty list adds nothing. Each entry appends its key and its value
        // at the same index, so entries (a,1),(b,2) append a,b to educationPiekey and 1,2 to
        // educationPievalue.
        int code = response.getCode();
        if (code ==0){
            if (response.getEducations().size()>0){
                for (int i=0;i< response.getEducations().size();i++){
                    educationPiekey.add(response.getEducations().get(i).getPiekey());
                    educationPievalue.add(response.getEducations().get(i).getPievalue());
                }
            }
        }
    }

    //身份统计
    protected void echartsIdentity(EchartsIdentityBean response) {
        // Mirrors echartsEducation for identity entries and keeps identityPiekey and
        // identityPievalue index-aligned.
        int code = response.getCode();
        if (code ==0){
            if (response.getIdentitys().size()>0){
                for (int i=0;i< response.getIdentitys().size();i++){
                    identityPiekey.add(response.getIdentitys().get(i).getPiekey());
                    identityPievalue.add(response.getIdentitys().get(i).getPievalue());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the three text views registered in onCreateView reach this
        // method.
        switch (v.getId()){
            case R.id.tvStatisticAnalysis:
                // The extras hold whatever chart responses have arrived so far. A click before any
                // response sends empty lists.
                Intent in = new Intent(getActivity(), StatisticAnalysisActivity.class);
                in.putStringArrayListExtra("educationPiekey",educationPiekey);
                in.putStringArrayListExtra("educationPievalue",educationPievalue);
                in.putStringArrayListExtra("identityPiekey",identityPiekey);
                in.putStringArrayListExtra("identityPievalue",identityPievalue);
                startActivity(in);
                break;
            case R.id.tvPointWork:
                IntentUtils.startAty(getActivity(), PointWorkActivity.class);
                break;
            case R.id.tvPartyMap:
                IntentUtils.startAty(getActivity(), PartyMapActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 初始化地图并开启定位
     */
    private void initMap() {
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();
        options = new BaiduMapOptions();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //不开启定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(false);
        mBaiduMap.setBaiduHeatMapEnabled(false);

        // Marker taps are handled by MyMarkerClickListener, which reads deptMapBean.
        mBaiduMap.setOnMarkerClickListener(new MyMarkerClickListener());
        /**
         * 定位服务的客户端
         */
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // initLocation initialises the SDK and sets the client's options, so it runs before
        // start().
        initLocation();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        // 开启定位
        mLocationClient.start();
        //请求一次定位
        mLocationClient.requestLocation();

        //UISettings类管理地图手势、图层、ui 的设置
        mUisettings = mBaiduMap.getUiSettings();
        mUisettings.setOverlookingGesturesEnabled(false);//关闭3D旋转
        mUisettings.setRotateGesturesEnabled(false);//关闭地图旋转手势

        //隐藏地图子控件中的logo或缩放控件
        View child = mMapView.getChildAt(1);
        // Only child index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls. Any other child at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏地图比例尺
        mMapView.showScaleControl(false);

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //设置ZoomControl位置
                mMapView.setZoomControlsPosition(new Point(900, 360));
            }
        });
    }

    /**
     * 设置SDK的定位方式
     */
    private void initLocation() {
        //初始化
        SDKInitializer.initialize(getContext());
        //设置坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //启用https请求
        SDKInitializer.setHttpsEnable(true);

        // High-accuracy mode with bd09ll coordinates, matching the BD09LL type set on the SDK
        // above. The 1000 ms scan span makes onReceiveLocation fire repeatedly.
        LocationClientOption options = new LocationClientOption();
        //设置定位模式为高精度
        options.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标
        options.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        options.setScanSpan(1000);
        //设置是否需要地址信息
        options.setIsNeedAddress(true);
        //设置是否使用gps
        options.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        options.setLocationNotify(true);
        //设置定位同时是否需要返回位置描述
        options.setIsNeedLocationDescribe(true);
        //设置是否需要返回周边POI列表
        options.setIsNeedLocationPoiList(true);
        //停止定位时结束定位服务进程
        options.setIgnoreKillProcess(false);
        options.setOpenGps(true);
        options.SetIgnoreCacheException(false);
        //不允许模拟位置
        options.setEnableSimulateGps(false);
        // The options apply to the client from here on; start() is called after this method
        // returns.
        mLocationClient.setLocOption(options);

    }
    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // The map view and the location client are created in onCreateView but released only here,
        // after the view is gone.
        super.onDestroy();
        //执行mMapView.onDestroy()实现地图生命周期管理
        mMapView.onDestroy();
        //停止定位并注销监听
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    /**
     * 执行onPause时执行mMapView.onPause()实现地图生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView. The map and the location client
        // are torn down later, in onDestroy.
        unbinder.unbind();
    }

    /**
     * 执行onResume时执行mMapView.onResume()实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the map view pauses and resumes along with the fragment.
        mMapView.onResume();
    }


    //获取所有地图标注点
    private void getDeptMap() {
        try {
            if (isNetworkConnected()){
                // Uses the no-dialog proxy, unlike the two chart requests.
                ProxyUtils.getHttpProxyNoDialog().deptMap(this);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deptMap(DeptMapBean response) {
        int code = response.getCode();

        if (code ==0) {
            // Stored before the size check, so marker taps see the latest response even when its
            // list is empty.
            deptMapBean = response;
            if (response.getDetails().size()>0){
                for (int i=0;i<response.getDetails().size();i++){

                    String latStr = response.getDetails().get(i).getLat();
                    String lngStr = response.getDetails().get(i).getLng();
                    // An entry with a null or empty coordinate gets no marker and sends no score
                    // request.
                    if ((latStr!=null && lngStr!=null) && (!latStr.isEmpty() && !lngStr.isEmpty())){
                        lat = Double.parseDouble(response.getDetails().get(i).getLat());
                        lng = Double.parseDouble(response.getDetails().get(i).getLng());

                        LatLng latLng1 = new LatLng(lat,lng);
                        // 构建Marker图标
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.marker_custom);

                        // The department id goes into the marker title, which is how
                        // MyMarkerClickListener finds the department again.
                        MarkerOptions option = new MarkerOptions()
                                .position(latLng1)
                                .icon(bitmap).draggable(false)
                                .title(response.getDetails().get(i).getId())
                                .flat(false);
                        mBaiduMap.addOverlay(option);

                        // Runs once for each marker placed. With 3 usable entries, 3 score
                        // requests go out for deptId, or for "52" when deptId is empty.
                        if (!deptId.isEmpty()){
                            getData(deptId);
                        }else {
                            getData("52");
                        }
                    }
                }
            }
        }
    }

    //获取积分
    private void getData(String departId) {
        // The reply to this request arrives in deptNumScore.
        try {
            if (isNetworkConnected()){
                ProxyUtils.getHttpProxyNoDialog().deptNumScore(this,departId);
            }else{
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取积分
    public void deptNumScore(deptNumScoreBean response) {
        // Every entry writes to the same four text views, so with several details the last entry
        // is what stays on screen.
        int code = response.getCode();

        if (code ==0) {
            deptNumBean = response;
            if (deptNumBean.getDetails().size()>0){
                for (int i=0;i<deptNumBean.getDetails().size();i++){
                    tvPartyName.setText(deptNumBean.getDetails().get(i).getName());
                    // A null or empty address shows placeholder text instead.
                    if (deptNumBean.getDetails().get(i).getAddress()!=null && !deptNumBean.getDetails().get(i).getAddress().isEmpty()){
                        tvPlace .setText(deptNumBean.getDetails().get(i).getAddress());
                    }else {
                        tvPlace.setText("暂未填写地址");
                    }
                    // Score and rank are set only when both are non-null and non-empty; otherwise
                    // the two views keep their previous text.
                    if (deptNumBean.getDetails().get(i).getScore()!=null &&deptNumBean.getDetails().get(i).getRanking()!=null&
                            !deptNumBean.getDetails().get(i).getScore().isEmpty() && !deptNumBean.getDetails().get(i).getRanking().isEmpty()){
                        tvIntegral.setText("积分 "+deptNumBean.getDetails().get(i).getScore());
                        tvRank.setText("排名 "+deptNumBean.getDetails().get(i).getRanking());
                    }
                }
            }
        }
    }


    /**
     * Compares the tapped marker's title with each stored department id and requests the score of
     * every match.
     */
    private class MyMarkerClickListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The loop keeps going after a match, so duplicate ids in the list each send a
            // request.
            for (int i=0;i<deptMapBean.getDetails().size();i++){
                String id = marker.getTitle();
                String deptid = deptMapBean.getDetails().get(i).getId();
                if (id.equals(deptid)){
                    getData(deptMapBean.getDetails().get(i).getId());
                }
            }
            return false;
        }
    }
    /**
     * 具体的获取经纬度的监听
     *
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // The camera target comes from mLat and mLng set in onCreateView, not from the
            // received fix.
            latLng = new LatLng(mLat, mLng);

            // In the builder, later calls replace earlier ones, so accuracy ends at 100. The
            // latitude and longitude are the same fixed pair used as the default in onCreateView.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(35.976486)
                    .accuracy(100)
                    .longitude(110.853504)
                    .build();
            mBaiduMap.setMyLocationData(locationData);
            mBaiduMap.setMyLocationEnabled(false);
            // Only the first callback moves the camera to zoom 20 and checks the result code.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder statusBuilder = new MapStatus.Builder();
                statusBuilder.target(latLng).zoom(20f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));

                // Location types 61, 161 and 66 count as success and show nothing. Types 167, 63
                // and 62 each show a toast, and any other code is silent.
                if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {
                    //定位成功，不做提示
                } else if (location.getLocType() == 167) {
                    Toast.makeText(getActivity(), "服务器错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == 63) {
                    Toast.makeText(getActivity(), "网络错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == 62) {
                    Toast.makeText(getActivity(), "未获取到定位权限", Toast.LENGTH_SHORT).show();
                }
            }

        }

    }
}
