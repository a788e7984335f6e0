package com.dalrevex.zhihuidangjian.view.disc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: like {@link DiscView}, but the slices are bands of a ring and the hole shows the sum
 * of all values under "合计". The ring sits in the left half, clockwise from 12 o'clock, and the
 * right half is a legend with a colour swatch, the item's name and its value text. Negative values
 * count as 0; when nothing is left the ring is drawn plain grey.
 */
public class DiscRoundView extends View {
    private static final int DEFAULT_WIDTH_DP = 320;
    private static final int DEFAULT_HEIGHT_DP = 160;
    private static final int SWATCH_DP = 10;
    private static final int ROW_GAP_DP = 8;
    private static final int LEGEND_GAP_DP = 12;
    private static final int TEXT_SP = 12;
    private static final int TOTAL_SP = 16;
    /**
     * Band width as a share of the outer radius.
     */
    private static final float RING_RATIO = 0.4f;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;
    private static final int TEXT_COLOR = 0xFF333333;

    private final List<DataRoundItem> mItems = new ArrayList<>();
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSwatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTotalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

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
        mSwatchPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextSize(sp(TEXT_SP));
        mTotalPaint.setColor(TEXT_COLOR);
        mTotalPaint.setTextSize(sp(TOTAL_SP));
        mTotalPaint.setTextAlign(Paint.Align.CENTER);
        mTotalPaint.setFakeBoldText(true);
    }

    /**
     * Copies the list, so later changes to the caller's list are not drawn. Null clears the ring.
     */
    public void setItems(List<DataRoundItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        requestLayout();
        invalidate();
    }

    /**
     * A copy of the items being drawn, in drawing order.
     */
    public List<DataRoundItem> getItems() {
        return new ArrayList<>(mItems);
    }

    /**
     * Sum of the values, negatives counted as 0; shown in the middle of the ring.
     */
    long total() {
        long total = 0;
        for (DataRoundItem item : mItems) {
            total += Math.max(0, item.getValue());
        }
        return total;
    }

    /**
     * Sweep angle of each item in degrees, in item order; they add up to 360 when any value is
     * positive, and are all 0 otherwise.
     */
    float[] sweepAngles() {
        float[] sweeps = new float[mItems.size()];
        long total = total();
        if (total <= 0) {
            return sweeps;
        }
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = 360f * Math.max(0, mItems.get(i).getValue()) / total;
        }
        return sweeps;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int legendHeight = mItems.size() * rowHeight();
        int desiredHeight = Math.max(dp(DEFAULT_HEIGHT_DP), legendHeight)
                + getPaddingTop() + getPaddingBottom();
        int desiredWidth = dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentW <= 0 || contentH <= 0) {
            return;
        }
        float radius = Math.min(contentH, contentW / 2f) / 2f;
        float band = radius * RING_RATIO;
        float cx = left + contentW / 4f;
        float cy = top + contentH / 2f;
        // 描边画在路径两侧，所以圆弧半径取环带中线
        float middle = radius - band / 2f;
        mOval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        mRingPaint.setStrokeWidth(band);

        float[] sweeps = sweepAngles();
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

        drawLegend(canvas, left + contentW / 2f + dp(LEGEND_GAP_DP), cy);
    }

    /**
     * One row per item, the block of rows centred on centerY.
     */
    private void drawLegend(Canvas canvas, float x, float centerY) {
        int rowHeight = rowHeight();
        float swatch = dp(SWATCH_DP);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float rowTop = centerY - mItems.size() * rowHeight / 2f;
        for (DataRoundItem item : mItems) {
            float rowCenter = rowTop + rowHeight / 2f;
            mSwatchPaint.setColor(item.getColor());
            canvas.drawCircle(x + swatch / 2f, rowCenter, swatch / 2f, mSwatchPaint);
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label(item), x + swatch + dp(ROW_GAP_DP) / 2f, baseline, mTextPaint);
            rowTop += rowHeight;
        }
    }

    private static String label(DataRoundItem item) {
        String name = item.getName() == null ? "" : item.getName();
        String value = item.getValueText() == null ? "" : item.getValueText();
        return name + "  " + value;
    }

    private int rowHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float text = fm.descent - fm.ascent;
        return (int) Math.ceil(Math.max(text, dp(SWATCH_DP))) + dp(ROW_GAP_DP);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
