// Stand-in for recyclerview-fastscroll (not served): a handle at the right edge that follows a RecyclerView's scroll; dragging it scrolls the list and shows the section title in a bubble.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FastScroller extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final float handleWidth = 8 * density;
    private final float handleHeight = 40 * density;
    private final float bubbleSize = 48 * density;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private float proportion;
    private boolean dragging;
    private String bubbleText;

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handlePaint.setColor(0xFF9E9E9E);
        bubblePaint.setColor(0xFF757575);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!dragging) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    proportion = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                    invalidate();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (bubbleSize + handleWidth + 4 * density), widthMeasureSpec);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float handleTop() {
        return proportion * (getHeight() - handleHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - handleWidth - 4 * density) {
                    return false;
                }
                dragging = true;
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollTo(event.getY());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                bubbleText = null;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    private void scrollTo(float y) {
        proportion = Math.max(0f, Math.min(1f, (y - handleHeight / 2) / (getHeight() - handleHeight)));
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count > 0) {
            int position = Math.min(count - 1, (int) (proportion * count));
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Here a LinearLayoutManager puts the target row at the top, whereas the library calls
            // scrollToPosition, which only brings the row into view.
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
            bubbleText = adapter instanceof SectionTitleProvider ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) {
            return;
        }
        // The handle is drawn here even when the list is empty or fits on screen; the library
        // hides the scroller in those cases.
        float top = handleTop();
        float right = getWidth() - 2 * density;
        canvas.drawRoundRect(new RectF(right - handleWidth, top, right, top + handleHeight), handleWidth / 2, handleWidth / 2, handlePaint);
        if (dragging && bubbleText != null) {
            float cx = bubbleSize / 2;
            float cy = Math.max(bubbleSize / 2, Math.min(getHeight() - bubbleSize / 2, top + handleHeight / 2));
            canvas.drawCircle(cx, cy, bubbleSize / 2, bubblePaint);
            String text = bubbleText;
            while (text.length() > 1 && textPaint.measureText(text) > bubbleSize - 8 * density) {
                text = text.substring(0, text.length() - 1);
            }
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
