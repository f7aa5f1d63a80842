// Stand-in for MPAndroidChart 3.0.x (not served): a plain View that keeps the line data it is given and draws it as a polyline with its axes; no touch gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {

    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders = false;
    private float borderWidthDp = 1f;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private float phaseX = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidthDp = width;
    }

    // The chart takes no touch gestures and draws no markers: these switches change nothing.

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    /**
     * The legend is kept but never drawn, whatever its settings. MPAndroidChart draws it under the
     * chart when it is enabled.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Reveals the lines from left to right over the given milliseconds. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String label(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // minY starts at 0 rather than at the largest float, so the Y range always reaches down to
        // zero: values 5 to 9 give an axis from 0 to 9. MPAndroidChart 3.0 instead fits the axis
        // to the data plus a margin unless a minimum is set.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
        }
        if (maxX == minX) {
            maxX = minX + 1f;
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }

        float left = getPaddingLeft() + dp(8f);
        float right = getWidth() - getPaddingRight() - dp(8f);
        float top = getPaddingTop() + dp(8f);
        float bottom = getHeight() - getPaddingBottom() - dp(8f);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        if (xLabels) {
            bottom -= dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        if (leftLabels) {
            left += paint.measureText(label(maxY)) + dp(4f);
        }
        paint.setTextSize(dp(axisRight.getTextSize()));
        if (rightLabels) {
            right -= paint.measureText(label(maxY)) + dp(4f);
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(left, top, right, bottom);

        float sx = content.width() / (maxX - minX);
        float sy = content.height() / (maxY - minY);

        // axes, grid and labels
        paint.setStrokeWidth(dp(1f));
        int steps = 4;
        for (int i = 0; i <= steps; i++) {
            float value = minY + (maxY - minY) * i / steps;
            float y = content.bottom - (value - minY) * sy;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (leftLabels) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(value), content.left - dp(4f), y, paint);
            }
            if (rightLabels) {
                paint.setColor(axisRight.getTextColor());
                paint.setTextSize(dp(axisRight.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(value), content.right + dp(4f), y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // Vertical grid lines and X labels go at every entry's x, once for each data set, not at
        // evenly spaced steps as MPAndroidChart places them.
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (xAxis.isGranularityEnabled() && e.getX() != (long) e.getX()) {
                    continue;
                }
                float x = content.left + (e.getX() - minX) * sx;
                if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (xLabels) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    String text = label(e.getX());
                    float half = paint.measureText(text) / 2f;
                    float tx = x;
                    if (xAxis.isAvoidFirstLastClippingEnabled()) {
                        tx = Math.max(half, Math.min(getWidth() - half, x));
                    }
                    canvas.drawText(text, tx, content.bottom + dp(xAxis.getYOffset()) + dp(xAxis.getTextSize()), paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(borderWidthDp));
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        // the data sets, revealed up to phaseX
        canvas.save();
        canvas.clipRect(content.left - dp(8f), 0, content.left + content.width() * phaseX + dp(8f), getHeight());
        for (int index = 0; index < data.getDataSets().size(); index++) {
            LineDataSet set = data.getDataSets().get(index);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < values.size(); i++) {
                float x = content.left + (values.get(i).getX() - minX) * sx;
                float y = content.bottom - (values.get(i).getY() - minY) * sy;
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(content.left + (values.get(0).getX() - minX) * sx, content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (Entry e : values) {
                float x = content.left + (e.getX() - minX) * sx;
                float y = content.bottom - (e.getY() - minY) * sy;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(4f), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(2f), paint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler)
                        : label(e.getY());
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text, x, y - dp(6f), paint);
            }
        }
        canvas.restore();

        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(description.getTextAlign());
            float x = description.getTextAlign() == Paint.Align.LEFT ? content.left : content.right;
            canvas.drawText(description.getText(), x, content.bottom - dp(4f), paint);
        }
    }
}
