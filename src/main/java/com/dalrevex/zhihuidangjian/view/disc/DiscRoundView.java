package com.dalrevex.zhihuidangjian.view.disc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Ring chart: like {@link DiscView}, but the slices are bands of a ring and the hole shows the sum
 * of all values under "合计". The ring sits in the left half, clockwise from 12 o'clock, and the
 * right half is a legend with a colour swatch, the item's name and its value text. Negative values
 * count as 0; when nothing is left the ring is drawn plain grey.
 */
public class DiscRoundView extends DiscView {
    private static final int TOTAL_SP = 16;
    /**
     * Width of the ring's band as a share of its outer radius.
     */
    private static final float RING_RATIO = 0.4f;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTotalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscRoundView(Context context) {
        super(context);
        init();
    }

    public DiscRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.BUTT);
        mTotalPaint.setColor(TEXT_COLOR);
        mTotalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TOTAL_SP,
                getResources().getDisplayMetrics()));
        mTotalPaint.setTextAlign(Paint.Align.CENTER);
        mTotalPaint.setFakeBoldText(true);
    }

    @Override
    void drawChart(Canvas canvas, float cx, float cy, float radius, float[] sweeps) {
        float band = radius * RING_RATIO;
        // 描边画在路径两侧，所以圆弧半径取环带中线
        float middle = radius - band / 2f;
        mOval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        mRingPaint.setStrokeWidth(band);

        boolean drawn = false;
        float start = -90f;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            mRingPaint.setColor(mItems.get(i).getColor());
            canvas.drawArc(mOval, start, sweeps[i], false, mRingPaint);
            start += sweeps[i];
            drawn = true;
        }
        if (!drawn) {
            mRingPaint.setColor(EMPTY_COLOR);
            canvas.drawCircle(cx, cy, middle, mRingPaint);
        }

        // 圆环中间显示合计
        Paint.FontMetrics small = mTextPaint.getFontMetrics();
        Paint.FontMetrics big = mTotalPaint.getFontMetrics();
        float gap = dp(2);
        float blockHeight = (small.descent - small.ascent) + gap + (big.descent - big.ascent);
        float blockTop = cy - blockHeight / 2f;
        float labelWidth = mTextPaint.measureText("合计");
        canvas.drawText("合计", cx - labelWidth / 2f, blockTop - small.ascent, mTextPaint);
        canvas.drawText(String.valueOf(total()), cx,
                blockTop + (small.descent - small.ascent) + gap - big.ascent, mTotalPaint);
    }

    @Override
    void drawSwatch(Canvas canvas, float x, float rowCenter, float swatch, Paint paint) {
        canvas.drawCircle(x + swatch / 2f, rowCenter, swatch / 2f, paint);
    }
}
