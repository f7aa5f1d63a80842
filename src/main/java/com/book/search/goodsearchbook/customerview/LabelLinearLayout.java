/*
 * When the label is switched on, paints a filled right triangle in the top-right corner in the app
 * theme colour and centres a short white text inside it, over the children. Both setters store the
 * value and call invalidate. dispatchDraw draws the children first, so the label always lands on
 * top. The text size and triangle size scale with screen density.
 */
package com.book.search.goodsearchbook.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.book.search.goodsearchbook.R;

/**
 * A LinearLayout that can draw a small label (a coloured corner triangle with a word in it) over
 * its top-right corner.
 */
public class LabelLinearLayout extends LinearLayout {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts empty, so turning the label on without text draws just the triangle.
     */
    private String labelText = "";
    private boolean labelVisual;

    public LabelLinearLayout(Context context) {
        this(context, null);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.app_theme_color));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Clears the will-not-draw flag that a ViewGroup carries by default.
        setWillNotDraw(false);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelVisual(boolean visual) {
        labelVisual = visual;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!labelVisual) {
            return;
        }
        // At density 2 the triangle is 64 px a side; on a 300 px wide layout its corners are
        // (236,0), (300,0) and (300,64).
        float size = 32 * getResources().getDisplayMetrics().density;
        int width = getWidth();
        // The path is reused across draws, so the previous triangle is reset before tracing a new
        // one.
        path.reset();
        path.moveTo(width - size, 0);
        path.lineTo(width, 0);
        path.lineTo(width, size);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        // The text is centred a third of the side in from the right edge and a third down from the
        // top, which sits inside the triangle. Subtracting half of ascent plus descent centres the
        // glyphs vertically on that y. With a side of 64 the centre is x = width − 21.3, y = 21.3.
        canvas.drawText(labelText, width - size / 3, size / 3 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
