/*
 * Shows up to nine network images in a grid and loads them through one shared Volley queue.
 * setImageList rebuilds the children from a pool of reused ImageViews, tags each one with its URL
 * and cancels earlier loads. The next measure pass then sizes the grid by image count and starts
 * one request per child. onLayout places the children in rows of three, or rows of two for exactly
 * four images. Responses set bitmaps straight into the captured views, and detaching cancels
 * outstanding loads. Clicks go to the OnClick callback and then to the OnItemClickListener.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格网络图片控件
 */
public class NineImageView extends ViewGroup implements View.OnClickListener {
    /**
     * Pixels cut from each side of every cell, so neighbouring images sit 8 px apart.
     */
    private static final int ITEM_PADDING = 4;
    /**
     * Decode size used for requests when the grid has not been measured yet.
     */
    private static final int ITEM_WIDTH = 300;
    private int mErrorImageId;
    private int mDefaultImageId;
    /**
     * Children currently shown, in list order; layout and requests walk this list by index.
     */
    private List<ImageView> viewList;
    /**
     * The grid's own copy of the URLs from the last accepted setImageList; its size drives measure
     * and layout.
     */
    private ArrayList<String> mLists;
    /**
     * One container per started request; an empty list means no load has started for the current
     * list, which is what onMeasure checks.
     */
    private List<ImageLoader.ImageContainer> containerList;
    private ImageLoader mImageLoader;
    private OnClick onClick;//回调

    private OnItemClickListener mListener;
    /**
     * One Volley request queue serves every grid, so its worker threads start once.
     */
    private static RequestQueue sQueue;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        mImageLoader = new ImageLoader(sQueue, new BitmapCache());
        cacheViewList = new ArrayList<ImageView>();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the row count: up to three images take one row of width/3, up to six take
        // two rows, and more take a full square. For example, width 900 with five images gives
        // 900x600. With no list, the default ViewGroup measure applies.
        if (mLists != null && mLists.size() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int size = mLists.size();
            if (size <= 3) {
                int rowHeight = width / 3;
                setMeasuredDimension(width, rowHeight);
            } else if (size <= 6) {
                int rowHeight = width * 2 / 3;
                setMeasuredDimension(width, rowHeight);
            } else {
                setMeasuredDimension(width, width);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // The first measure pass after setImageList or an attach starts one request per view; an
        // image of another size asks for a new layout, whose pass starts none.
        if (containerList != null && containerList.isEmpty()) {
            startReqeustImage();
        }
    }

    private void startReqeustImage() {
        if(viewList != null){
            for (ImageView view : viewList) {
                requestImageFromNetWork(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLists != null && mLists.size() > 0) {
            int width = r - l;
            // Cells are a third of the laid-out width in both directions, including the two-column
            // case of four images.
            int itemWidth = width / 3;

            layoutItemImage(itemWidth, itemWidth);
        }
    }

    private void layoutItemImage(int itemWidth, int itemHeight) {
        int size = mLists.size();
        // itemRow is the number of images side by side per line: 2 for four images (two rows of
        // two), otherwise 3. For example, with itemRow 3, i=4 gives row 1, col 1.
        int itemCount = size >= 9 ? 9 : mLists.size();
        int itemRow = 3;
        if (itemCount == 4) {
            itemRow = 2;
        } else {
            itemRow = 3;
        }

        for (int i = 0; i < itemCount; i++) {
            int col = i % itemRow;
            int row = i / itemRow;
            // With width 900 (itemWidth 300) and i=4, the cell spans 304 to 596 on both axes.
            int left = col * itemWidth + ITEM_PADDING;
            int top = row * itemHeight + ITEM_PADDING;
            int right = (col + 1) * itemWidth - ITEM_PADDING;
            int bottom = (row + 1) * itemHeight - ITEM_PADDING;
            // Relies on viewList holding at least itemCount views, which setImageList provides for
            // the same list.
            ImageView view = viewList.get(i);
            view.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending loads so no response arrives for a detached view; a later attach loads
        // again.
        if (containerList != null && containerList.size() > 0) {
            for (ImageLoader.ImageContainer container : containerList) {
                container.cancelRequest();
            }
            containerList.clear();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws whenever the drawable state changes, such as on press.
        invalidate();
    }

    public void setImageList(final ArrayList<String> list,
                             int defaultImageId, int errorImageId) {
        this.removeAllViews();
        // Both resource ids must be non-zero; otherwise the children are removed and nothing else
        // changes.
        if (defaultImageId == 0 || errorImageId == 0) {
            return;
        }
        this.mDefaultImageId = defaultImageId;
        this.mErrorImageId = errorImageId;

        if (mLists == null) {
            mLists = new ArrayList<String>();
        } else {
            mLists.clear();
        }

        mLists.addAll(list);
        if (viewList == null) {
            viewList = new ArrayList<ImageView>();
        } else {
            viewList.clear();
        }

        if (containerList == null) {
            containerList = new ArrayList<ImageLoader.ImageContainer>();
        } else {
            // Outstanding loads for the previous list are cancelled so their responses cannot land
            // on reused views.
            for (ImageLoader.ImageContainer container : containerList) {
                container.cancelRequest();
            }
            containerList.clear();
        }

        // 最多显示9张
        int count = mLists.size() < 9 ? mLists.size() : 9;
        // 初始化缓存
        if (count > cacheViewList.size()) {
            int len = count - cacheViewList.size();
            for (int i = 0; i < len; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(this.mDefaultImageId);
                imageView.setOnClickListener(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cacheViewList.add(imageView);
            }
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = cacheViewList.get(i);
            // Resets the placeholder because a pooled view may still show a bitmap from a previous
            // list.
            imageView.setImageResource(this.mDefaultImageId);
            String key = mLists.get(i);
            // The tag carries the URL, which is read back both by the request and by onClick.
            imageView.setTag(key);

            // This replaces the listener set when the view was created; clicks reach the OnClick
            // callBack with the caller's list and index, then the item click listener.
            imageView.setOnClickListener(new onMyClikListener(list, i));
            viewList.add(imageView);
            addView(imageView);
        }
        // Nothing is fetched here; loading starts once, on the next measure pass.
        invalidate();
    }

    private void requestImageFromNetWork(final ImageView ivImage) {
        // The requested decode size is a third of the measured width, or ITEM_WIDTH before any
        // measure. It is passed as both the maximum width and the maximum height.
        int width = this.getMeasuredWidth();
        int realWidth = 0;
        if (width == 0) {
            realWidth = ITEM_WIDTH;
        } else {
            realWidth = width / 3;
        }
        ImageLoader.ImageContainer container = mImageLoader.get(
                (String) ivImage.getTag(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mErrorImageId != 0) {
                            ivImage.setImageResource(mErrorImageId);
                        }
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer container,
                                           boolean isImmediate) {
                        // Volley first reports a cache miss with a null bitmap, which keeps the
                        // placeholder; the later response carries the decoded image.
                        if (container.getBitmap() != null) {
                            ivImage.setImageBitmap(container.getBitmap());
                        } else if (mDefaultImageId != 0) {
                            ivImage.setImageResource(mDefaultImageId);
                        }
                    }
                }, realWidth, realWidth);
        // Adding the container makes the list non-empty, which stops later measure passes from
        // requesting again.
        containerList.add(container);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Pool of ImageViews reused across setImageList calls; it is created in the constructor, so it
     * is never null.
     */
    private List<ImageView> cacheViewList;

    @Override
    public void onClick(View v) {
        // The view's tag is its URL, so the listener gets the full list and the tapped URL rather
        // than an index.
        if (mListener != null) {
            mListener.onItemClick(mLists, (String) v.getTag());
        }
    }

    /**
     * Bound to one position; it reports the caller's original list and that index, then passes on
     * to the grid's own click handling.
     */
    public class onMyClikListener implements View.OnClickListener {
        ArrayList<String> imgs;
        int position;

        public onMyClikListener(ArrayList<String> imgs, int position) {
            super();

            this.imgs = imgs;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onClick != null)
                onClick.callBack(imgs, position);
            NineImageView.this.onClick(v);
        }

    }

    /**
     * Receives the list passed to setImageList and the zero-based index of the tapped image.
     */
    public interface OnClick {

        void callBack(ArrayList<String> imgs, int position);

    }

    /**
     * Receives the grid's copied URL list and the tapped image's URL.
     */
    public interface OnItemClickListener {
        void onItemClick(ArrayList<String> imgs, String url);
    }

}
