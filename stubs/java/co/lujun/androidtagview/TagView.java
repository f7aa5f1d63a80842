// Stand-in for androidtagview (not served): TagView, one rounded text tag with its cross at the right end, and its OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TagView(Context context, String text) {
        super(context);
        // Colours, text size and padding are fixed here, whereas the library's tags take theirs
        // from the TagContainerLayout's settings.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFFFF4081);
        // The right padding holds the cross.
        setPadding(pad, pad / 2, pad * 3, pad / 2);
        crossPaint.setColor(0xFFFF4081);
        crossPaint.setStrokeWidth(Math.max(1, pad / 4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x33FF4081);
        background.setStroke(Math.max(1, pad / 8), 0x88FF4081);
        background.setCornerRadius(pad * 2);
        setBackground(background);
    }

    /** Whether a touch at x falls on the cross. */
    boolean onCross(float x) {
        return x >= getWidth() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() - getPaddingRight() / 2f, cy = getHeight() / 2f, r = getPaddingRight() / 6f;
        canvas.drawLine(cx - r, cy - r, cx + r, cy + r, crossPaint);
        canvas.drawLine(cx - r, cy + r, cx + r, cy - r, crossPaint);
    }
}
