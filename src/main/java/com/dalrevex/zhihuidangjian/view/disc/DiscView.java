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
 * Pie chart. The disc sits in the left half and each {@link DataItem} gets a slice whose angle is
 * its share of the sum of all values, drawn clockwise from 12 o'clock in the item's colour. The
 * right half is a legend: a colour swatch, then the item's name and value text. Negative values
 * count as 0; when nothing is left the disc is drawn plain grey.
 */
public class DiscView extends View {
    private static final int DEFAULT_WIDTH_DP = 320;
    private static final int DEFAULT_HEIGHT_DP = 160;
    private static final int SWATCH_DP = 10;
    private static final int ROW_GAP_DP = 8;
    private static final int LEGEND_GAP_DP = 12;
    private static final int TEXT_SP = 12;
    static final int EMPTY_COLOR = 0xFFE0E0E0;
    static final int TEXT_COLOR = 0xFF333333;

    final List<DataItem> mItems = new ArrayList<>();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSwatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF mOval = new RectF();

    public DiscView(Context context) {
        super(context);
        init();
    }

    public DiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mArcPaint.setStyle(Paint.Style.FILL);
        mSwatchPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP,
                getResources().getDisplayMetrics()));
    }

    /**
     * Copies the list, so later changes to the caller's list are not drawn. Null clears the disc.
     */
    public void setItems(List<? extends DataItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // 图例行数可能变化，需要重新测量
        requestLayout();
        invalidate();
    }

    /**
     * A copy of the items being drawn, in drawing order.
     */
    public List<DataItem> getItems() {
        return new ArrayList<>(mItems);
    }

    /**
     * Sum of the values, negatives counted as 0.
     */
    long total() {
        long total = 0;
        for (DataItem item : mItems) {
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
        float cx = left + contentW / 4f;
        float cy = top + contentH / 2f;
        drawChart(canvas, cx, cy, radius, sweepAngles());
        drawLegend(canvas, left + contentW / 2f + dp(LEGEND_GAP_DP), cy);
    }

    /**
     * The disc itself, centred on (cx, cy): one slice per item, clockwise from 12 o'clock.
     */
    void drawChart(Canvas canvas, float cx, float cy, float radius, float[] sweeps) {
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        boolean drawn = false;
        // 从12点方向开始顺时针画扇形
        float start = -90f;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            mArcPaint.setColor(mItems.get(i).getColor());
            canvas.drawArc(mOval, start, sweeps[i], true, mArcPaint);
            start += sweeps[i];
            drawn = true;
        }
        if (!drawn) {
            mArcPaint.setColor(EMPTY_COLOR);
            canvas.drawCircle(cx, cy, radius, mArcPaint);
        }
    }

    /**
     * The colour swatch of one legend row.
     */
    void drawSwatch(Canvas canvas, float x, float rowCenter, float swatch, Paint paint) {
        canvas.drawRect(x, rowCenter - swatch / 2f, x + swatch, rowCenter + swatch / 2f, paint);
    }

    /**
     * One row per item, the block of rows centred on centerY.
     */
    private void drawLegend(Canvas canvas, float x, float centerY) {
        int rowHeight = rowHeight();
        float swatch = dp(SWATCH_DP);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float rowTop = centerY - mItems.size() * rowHeight / 2f;
        for (DataItem item : mItems) {
            float rowCenter = rowTop + rowHeight / 2f;
            mSwatchPaint.setColor(item.getColor());
            drawSwatch(canvas, x, rowCenter, swatch, mSwatchPaint);
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label(item), x + swatch + dp(ROW_GAP_DP) / 2f, baseline, mTextPaint);
            rowTop += rowHeight;
        }
    }

    private static String label(DataItem item) {
        String name = item.getName() == null ? "" : item.getName();
        String value = item.getValueText() == null ? "" : item.getValueText();
        return name + "  " + value;
    }

    private int rowHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float text = fm.descent - fm.ascent;
        return (int) Math.ceil(Math.max(text, dp(SWATCH_DP))) + dp(ROW_GAP_DP);
    }

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
