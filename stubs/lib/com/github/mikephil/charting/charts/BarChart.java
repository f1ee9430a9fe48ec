/* Stand-in for MPAndroidChart 2.x BarChart (com.github.mikephil.charting), not the real library:
 * draws its data sets as grouped bars with x labels, a legend and a description. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Unlike MPAndroidChart's BarChart, this stub has no touch handling at all, so taps do not
 * highlight bars and the chart cannot be dragged or zoomed. It also draws no y-axis labels or grid
 * lines, only a baseline under the bars.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private float phaseX = 1f;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xPhase) {
                    phaseX = (float) animation.getAnimatedValue();
                } else {
                    phaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        paint.setTextAlign(Paint.Align.LEFT);
        if (data == null || data.getXVals().isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText("No chart data available.", getPaddingLeft() + text, getHeight() / 2f, paint);
            return;
        }
        List<BarDataSet> sets = data.getDataSets();
        float max = 0f;
        for (BarDataSet set : sets) {
            for (BarEntry entry : set.getYVals()) {
                max = Math.max(max, entry.getVal());
            }
        }
        if (max <= 0f) {
            max = 1f;
        }
        float left = getPaddingLeft() + text;
        float right = getWidth() - getPaddingRight() - text;
        float top = getPaddingTop() + text * 2.5f;
        float bottom = getHeight() - getPaddingBottom() - text * 3f;
        int groups = data.getXVals().size();
        float groupWidth = (right - left) / groups;
        float barWidth = groupWidth * 0.8f / Math.max(1, sets.size());
        float shownGroups = groups * phaseX;
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getYVals();
            for (int k = 0; k < entries.size(); k++) {
                BarEntry entry = entries.get(k);
                if (entry.getXIndex() >= shownGroups) {
                    continue;
                }
                float x = left + entry.getXIndex() * groupWidth + groupWidth * 0.1f + s * barWidth;
                float y = bottom - (bottom - top) * entry.getVal() / max * phaseY;
                paint.setColor(sets.get(s).getColor(k));
                canvas.drawRect(x, y, x + barWidth, bottom, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        float legendX = left;
        for (BarDataSet set : sets) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor(0));
            canvas.drawRect(legendX, top - text * 2f, legendX + text, top - text, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, legendX + text * 1.4f, top - text, paint);
            legendX += text * 3f + paint.measureText(label);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < groups; i++) {
            canvas.drawText(data.getXVals().get(i), left + (i + 0.5f) * groupWidth, bottom + text * 1.3f, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, right, getHeight() - getPaddingBottom() - text * 0.5f, paint);
    }
}
