package com.dalrevex.zhihuidangjian.view.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pager adapter with one full-size {@link PhotoView} per image path or URL, loaded with Glide.
 * <p>
 * The adapter reads the caller's list itself, not a copy: a caller that changes the list and sets
 * the adapter again (or calls notifyDataSetChanged) gets pages for the new contents. A null list
 * counts as empty.
 */
public class PhotoAdapter extends PagerAdapter {
    private final List<String> mPhotos;
    private final Context mContext;
    /**
     * The screen's "type" extra, kept as given; every type loads the path the same way.
     */
    private final int mType;

    public PhotoAdapter(List<String> photos, Context context, int type) {
        mPhotos = photos;
        mContext = context;
        mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 本地路径和网络地址都交给 Glide 加载
        Glide.with(mContext).load(mPhotos.get(position)).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are cheap to rebuild, and the list may change in place, so every page is rebuilt on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
