/*
 * Shows a swipeable gallery of image paths passed in through the launching Intent and, unless the
 * caller asks for view-only mode, lets the user pick a new picture through DialogSelectPhoto.
 * initComponent reads the extras and fills the ViewPager, and a tap on the settings view opens the
 * picker, whose results come back through onActivityResult. Picker results there yield a file path
 * that getData uploads under the session's user id, while request 6104 only saves a returned
 * bitmap to the cache directory. uploadHand swaps the gallery to the single uploaded image once
 * the server reports code 0.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dalrevex.utils.BitmapUtil;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.PhotoBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.adpter.PhotoAdapter;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.widget.DialogSelectPhoto;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.id_tv_title)
    TextView id_tv_title;
    /**
     * Built once in initComponent and set on the pager again after a successful upload.
     */
    private PhotoAdapter adapter;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 6110;
    private DialogSelectPhoto dialogSelectPhoto;

    /**
     * Path last returned by the picker; stays empty when that step returned none.
     */
    private String headUrl = "";
    /**
     * Path of the JPEG written while handling request 6104.
     */
    private String tailorHead = "";
    /**
     * Passed to PhotoAdapter unchanged; 0 when the Intent has no "type" extra.
     */
    private int type = 0;
    /**
     * 1 means view-only mode; any other value, including the default 0, keeps the settings view.
     */
    private int state =0;

    private ArrayList<String> photolist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_photo_view);
    }

    @Override
    protected void findWidgets() {
        // Created here so it exists before any click or result arrives; the same instance serves
        // the click and every later result.
        dialogSelectPhoto = new DialogSelectPhoto();

    }

    @Override
    protected void showErrorMessage(Integer code, String message) {
        super.showErrorMessage(code, message);

    }

    @Override
    protected void initComponent() {
        // The list is used as sent, and "index" picks the first page shown, 0 by default.
        photolist = getIntent().getStringArrayListExtra("photolist");
        int position = getIntent().getIntExtra("index",0);
        type = getIntent().getIntExtra("type",0);
        state = getIntent().getIntExtra("state", 0);
        // Hiding tvSetting leaves no way to open the picker, and the page title is replaced.
        if(state ==1){
            tvSetting.setVisibility(View.GONE);
            id_tv_title.setText("标题图片");
        }
        adapter =new PhotoAdapter(photolist,this,type);
        // Every callback is empty, so paging triggers no work in this activity.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the pager has no pages to move to before it has an
        // adapter.
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.tvSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSetting:
                dialogSelectPhoto.getSelectPhoto(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any code other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 6101 to 6103 all go through the picker dialog: 6101 and 6102 open the crop
                // and give no path; 6103 gives the cropped file's path, which is uploaded at once.
                case DialogSelectPhoto.REQUEST_CAMERA:
                    headUrl = dialogSelectPhoto.onActivityResult(PhotoViewActivity.this, requestCode, resultCode, data);
                    getData(headUrl);
                    break;
                case DialogSelectPhoto.REQUEST_ALBUM:
                    headUrl = dialogSelectPhoto.onActivityResult(PhotoViewActivity.this, requestCode, resultCode, data);
                    getData(headUrl);
                    break;
                case DialogSelectPhoto.REQUEST_TAILOR:
                    headUrl = dialogSelectPhoto.onActivityResult(PhotoViewActivity.this, requestCode, resultCode, data);
                    getData(headUrl);
                    break;
                // Decodes the raw image bytes in the "data" extra, writes them as <userId>.jpg
                // into the app's cache subfolder and keeps the path; nothing is uploaded. A later
                // 6104 for the same user overwrites that file, and any exception, such as a
                // missing extra, is only printed, leaving tailorHead as it was.
                case 6104:
                    try {
                        byte[] buffer = data.getByteArrayExtra("data");
                        Bitmap photo = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        String userId = SessionUtils.getUserId();
                        File imageDir = StorageUtils.getOwnCacheDirectory(this, "zhihuidangjian/image");
                        File file = BitmapUtil.saveFile(photo, imageDir + "/" + userId + ".jpg");
                        tailorHead = file.getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }
    /**
     * Uploads the file at the given path under the current user id. Without a path (the crop
     * still to come) nothing is sent; without a network only a message is shown.
     */
    private void getData(String tailorHead)
    {
        if (TextUtils.isEmpty(tailorHead)) {
            return;
        }
        if (isNetworkConnected()) {
            ProxyUtils.getHttpProxyUpLoadFile().uploadHand(this,tailorHead,SessionUtils.getUserId());
        } else {
            showErrorMessage("网络不给力，请检查网络设置");
        }
    }

    //设置头像
    private void uploadHand(PhotoBean photoBean) {
        // Only code 0 counts as success. The session photo is then updated and the gallery reduced
        // to the one new image, whose address is built from a fixed host plus the returned
        // relative path via CommonUtils.getImg.
        if (photoBean.getCode() == 0) {
            SessionUtils.putPhoto(photoBean.getUrl());
            photolist.clear();
            photolist.add(CommonUtils.getImg("https://www.portal.example" + photoBean.getUrl()));
            // Setting the adapter again makes the pager drop and recreate its pages, and the view
            // then jumps to the first page.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
        }
    }

}
