// Stand-in for TextDrawable (not served): a ShapeDrawable (rectangle or round rectangle) with centred text, made by its builder.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fontSize;
    private final int borderThickness;
    private final float radius;

    private TextDrawable(Builder builder, Shape shape, float radius, String text, int color) {
        super(shape);
        // No size of its own, as the library's: it fills its view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        this.radius = radius;
        this.text = text;
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
        textPaint.setTextSize(fontSize < 0 ? Math.min(r.width(), r.height()) / 2f : fontSize);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    /** TextDrawable's builder; beginConfig() to endConfig() configure the text, buildRect and buildRoundRect build. */
    public static class Builder {

        private int textColor = Color.WHITE;
        private int fontSize = -1;
        private int borderThickness = 0;

        Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        /** In px. */
        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** In px. */
        public Builder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * This builder keeps only text colour, font size and border, while the library's builder
         * can also set width, height, typeface, bold and upper case, so those variants cannot be
         * built here.
         */
        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, new RectShape(), 0, text, color);
        }

        /** Corner radius in px. */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(this, new RoundRectShape(radii, null, null), radius, text, color);
        }
    }
}
