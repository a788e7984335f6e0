/*
 * Base list adapter that keeps rows in mDatas and renders each one through a BaseViewHolder built
 * from the layout mItemID, with subclasses filling it in convert. The constructors differ only in
 * which host view they keep. pullLoad and pullRefresh also drive the XListView passed to its
 * constructor, updating its refresh time and load-more state. Every other mutator appends to or
 * replaces mDatas, then calls notifyDataSetChanged so the host view redraws.
 */
package com.dalrevex.zhihuidangjian.view.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.dalrevex.utils.DateUtil;
import com.dalrevex.widget.MyListView;
import com.dalrevex.widget.XListView;
import com.dalrevex.zhihuidangjian.view.tailor.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public abstract class CountyIntegralAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<T>();
    protected final int mItemID;
    private MyListView mListView;
    private PullToRefreshGridView mGridView;
    private CustomGridView mCustomGridView;
    private XListView mXListView;
    private ListView listView;
    /**
     * Holds the position last passed to getView, so it names the most recently drawn row, not a
     * selected one.
     */
    private int position;

    public CountyIntegralAdapter(Context context, int itemID) {
        this.mContext = context;
        this.mItemID = itemID;
    }

    public CountyIntegralAdapter(Context context, ListView listView, int itemID) {
        this.mContext = context;
        this.listView = listView;
        this.mItemID = itemID;
    }

    public CountyIntegralAdapter(Context context, PullToRefreshGridView gridView, int itemID) {
        this.mContext = context;
        this.mGridView = gridView;
        this.mItemID = itemID;
    }

    public CountyIntegralAdapter(Context context, MyListView listView, int itemID) {
        this.mContext = context;
        this.mListView = listView;
        this.mItemID = itemID;
    }

    public CountyIntegralAdapter(Context context, XListView xListView, int itemID) {
        this.mContext = context;
        this.mXListView = xListView;
        this.mItemID = itemID;
    }

    public CountyIntegralAdapter(Context context, CustomGridView gridView, int itemID) {
        this.mContext = context;
        this.mCustomGridView = gridView;
        this.mItemID = itemID;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the live list, not a copy, so a caller that edits it must call notifyDataSetChanged
     * for the change to show.
     */
    public List<T> getmDatas() {
        return mDatas;
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when rows are inserted or removed.
        return position;
    }

    /**
     * Needs the XListView constructor, since mXListView is null otherwise and this throws
     * NullPointerException. Appends, e.g. 10 rows plus a 5-item page gives 15.
     */
    public void pullLoad(List<T> datas) {
        //加载更多
        mXListView.closePullLoadMore(datas.size());
        //刷新数据
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void pullRefresh(List<T> datas) {
        // Also needs mXListView. It stops the refresh, stamps the current time, passes the new
        // size to closePullLoadMore, and then replaces all rows.
        mXListView.stopRefresh();
        mXListView.setRefreshTime(DateUtil.getFormatData(System.currentTimeMillis(), "yyyy-MM-dd   HH:mm:ss"));
        //清除数据更新
        mXListView.closePullLoadMore(datas.size());
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends like pullLoad but touches no host view, so it works with any constructor.
     */
    public void pullLoadCommon(List<T> datas) {
        //加载更多
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void pullRefreshCommon(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Performs the same clear-then-add replacement as pullRefreshCommon and
     * refreshGridOrListViews.
     */
    public void pullRefreshNoPage(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void refreshGridOrListViews(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        // The recycled convertView and the layout id are handed to BaseViewHolder.get, and the
        // view returned by getConvertView is what the list shows.
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mItemID, position);
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }

    /**
     * Keeps the caller's list itself, so later clear and addAll calls change that list, and a null
     * list makes getCount throw NullPointerException.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public abstract void convert(BaseViewHolder helper, T item, int position);
}
