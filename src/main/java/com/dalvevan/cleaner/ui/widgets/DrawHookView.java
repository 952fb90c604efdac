package com.dalvevan.cleaner.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The result page's tick: a circle with a check mark that draws itself once {@link #start()} is called.
 */
public class DrawHookView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;
    private ValueAnimator animator;

    public DrawHookView(Context context) {
        this(context, null);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f * getResources().getDisplayMetrics().density);
    }

    /** Plays the drawing of the circle and then the check mark. */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float stroke = paint.getStrokeWidth();
        float r = Math.min(w, h) / 2f - stroke;
        if (r <= 0 || progress <= 0f) {
            return;
        }
        float cx = w / 2f, cy = h / 2f;
        // the first half draws the circle, the second half the check mark
        float circle = Math.min(progress * 2f, 1f);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90f, 360f * circle, false, paint);
        if (progress > 0.5f) {
            float t = (progress - 0.5f) * 2f;
            float x1 = cx - r * 0.5f, y1 = cy;
            float x2 = cx - r * 0.1f, y2 = cy + r * 0.4f;
            float x3 = cx + r * 0.5f, y3 = cy - r * 0.35f;
            path.reset();
            path.moveTo(x1, y1);
            if (t <= 0.5f) {
                float k = t * 2f;
                path.lineTo(x1 + (x2 - x1) * k, y1 + (y2 - y1) * k);
            } else {
                float k = (t - 0.5f) * 2f;
                path.lineTo(x2, y2);
                path.lineTo(x2 + (x3 - x2) * k, y2 + (y3 - y2) * k);
            }
            canvas.drawPath(path, paint);
        }
    }
}
