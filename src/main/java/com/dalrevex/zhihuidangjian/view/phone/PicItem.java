/*
 * Value holder for a picture's index, URL and a bitmap string; two items are equal when both index
 * and URL match.
 */
package com.dalrevex.zhihuidangjian.view.phone;

public class PicItem {

	private String mUrl;

	private String mBitmap;

	private long mIndex;

	public PicItem(long mIndex, String mUrl, String mBitmap) {
		this.mIndex = mIndex;
		this.mUrl = mUrl;
		this.mBitmap = mBitmap;
	}

	public String getBitmap() {

		return mBitmap;
	}

	public void setBitmap(String mBitmap) {
		this.mBitmap = mBitmap;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public long getIndex() {
		return mIndex;
	}

	public void setIndex(long mIndex) {
		this.mIndex = mIndex;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof PicItem) {
			PicItem pic = (PicItem) o;
			return (this.mIndex == pic.getIndex() && this.mUrl.equals(pic.getUrl()));
		}
		// Any other kind of object falls back to identity comparison.
		return super.equals(o);
	}
}
