/*
 * Crop screen: it loads the image at the intent's "filePath" into a clip layout. When save is
 * tapped, it returns the clipped area as JPEG bytes. findWidgets needs idClipImageLayout to be
 * bound beforehand.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.tailor.ClipImageLayout;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;

/*功能描述 : 裁剪图片*/
public class TailorAty extends BaseActivity {
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout idClipImageLayout;

    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_tailor);
    }

    @Override
    protected void findWidgets() {
        // type defaults to 0; every value returns the same result.
        type=getIntent().getIntExtra("type",0);
        idClipImageLayout.setImagePath(getIntent().getStringExtra("filePath"));
    }

    @Override
    protected void initComponent() {

    }

    @OnClick(R.id.tvSave)
    public void onViewClicked() {
        // Crops to whatever the clip layout currently frames.
        Bitmap bitmap = idClipImageLayout.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 85 on a 0-100 scale; the bytes travel in the result intent's "data" extra.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        byte[] jpegBytes = baos.toByteArray();
        if(type==0){
            Intent intent=new Intent();
            intent.putExtra("data", jpegBytes);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent=new Intent();
            intent.putExtra("data", jpegBytes);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
