/*
 * Draws a horizontal progress bar made of two rounded pills: a background spanning the view width
 * and a filled pill from the left edge to drawnWidth, both strokeWidth tall. A ValueAnimator
 * drives progress; each update stores its value in progressFraction, sets drawnWidth to fraction ×
 * viewWidth, and invalidates so onDraw repaints. setComplete animates 0 to 1 in 200 ms,
 * startLoadingAnimation animates 0.6 to 1 over ten seconds, and setCompleteNoAnim jumps straight
 * to full width. viewWidth comes only from onSizeChanged, so progress set before the first layout
 * draws at zero width.
 */
package com.mobile.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.R;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.DimensionUtils;

import java.util.HashSet;

public class CycleProgress extends View {
    
    // Paint objects for background and progress
    private final Paint backgroundPaint;
    private final Paint progressPaint;
    
    // View dimensions and progress state
    private float progressFraction; // 0.0 to 1.0
    /**
     * viewWidth and viewHeight change only in onSizeChanged, so both stay 0 until the view has
     * been laid out once.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Right edge of the filled pill in pixels; each animator update recomputes it, e.g. fraction
     * 0.6 with viewWidth 500 gives 300.
     */
    private int drawnWidth;
    
    // Animation
    private ValueAnimator progressAnimator;
    
    // Colors
    private int progressColor;
    
    // Stroke widths
    private final int strokeWidth;
    /**
     * borderWidth insets the background by the full 1 dp on each side but the progress pill by
     * half of it, using integer division: at one pixel per dp the half is 0, and at three pixels
     * per dp it is 1.
     */
    private final int borderWidth;
    public CycleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read custom attributes
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CycleProgressView
        );
        // Background falls back to white and progress to cycle_progress_color when the XML
        // attributes are missing.
        int backgroundColor = typedArray.getColor(
                R.styleable.CycleProgressView_cycleProgressBgColor,
                Color.WHITE
        );
        progressColor = typedArray.getColor(
                R.styleable.CycleProgressView_cycleProgressColor,
                context.getColor(R.color.cycle_progress_color)
        );

        // Stroke widths in DP
        strokeWidth = DimensionUtils.dpToPx( 7);
        borderWidth = DimensionUtils.dpToPx( 1);

        // Background paint
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);

        // Progress stroke paint (not used in current implementation)
        Paint progressStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressStrokePaint.setStyle(Paint.Style.STROKE);
        progressStrokePaint.setStrokeWidth(borderWidth);
        int strokeColor = context.getColor(R.color.cycle_progress_stroke_color);
        progressStrokePaint.setColor(strokeColor);

        // Progress paint
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.FILL);

        // Second stroke paint (not used either)
        Paint bgStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgStrokePaint.setStyle(Paint.Style.STROKE);
        bgStrokePaint.setStrokeWidth(borderWidth);
        bgStrokePaint.setColor(strokeColor);

        // Use a hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null);

        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * heightMeasureSpec is ignored, so the parent's height constraint and any layout height have
     * no effect on the measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to the stroke width
        setMeasuredDimension(widthMeasureSpec, strokeWidth);
    }

    /**
     * Both pills use a corner radius of strokeWidth / 2, which makes their ends fully round; with
     * a 21 px stroke the radius is 10 because of integer division.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = "";
        StringBuilder str = new StringBuilder(text);
        for (int i = text.length() - 1; i >= 0; i--) {
            str.append(text.charAt(i));
        }
        if (str.toString() != null) {
            super.onDraw(canvas);

            // Draw background
            RectF backgroundRect = new RectF(
                    borderWidth,
                    borderWidth,
                    viewWidth - borderWidth,
                    strokeWidth - borderWidth
            );
            canvas.drawRoundRect(backgroundRect, strokeWidth / 2, strokeWidth / 2, backgroundPaint);

            // Draw progress
            RectF progressRect = new RectF(
                    borderWidth / 2,
                    borderWidth / 2,
                    drawnWidth - borderWidth / 2,
                    viewHeight - borderWidth / 2
            );

            Path strokePath = new Path();
            Path progressPath = new Path();
            PathMeasure pathMeasure = new PathMeasure();

            // Create horizontal line path
            strokePath.moveTo(0, 0);
            strokePath.lineTo(viewWidth, 0);
            pathMeasure.setPath(strokePath, false);

            // Get segment for progress
            pathMeasure.getSegment(0f, pathMeasure.getLength() * progressFraction, progressPath, true);

            // Apply gradient
            LinearGradient progressGradient = new LinearGradient(
                    borderWidth / 2,
                    borderWidth / 2,
                    drawnWidth,
                    strokeWidth - borderWidth / 2,
                    progressColor,
                    progressColor,
                    Shader.TileMode.REPEAT
            );

            // SRC_IN keeps progress pixels only where the background pill has already been drawn,
            // so the progress is clipped to the background shape; this relies on the hardware
            // layer set in the constructor so the blend happens in the view's own layer. The
            // gradient uses progressColor at both ends, so the fill is a single solid color.
            progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            progressPaint.setShader(progressGradient);
            canvas.drawRoundRect(progressRect, strokeWidth / 2, strokeWidth / 2, progressPaint);

            // Reset paint state
            progressPaint.setXfermode(null);
        }

        Logger.logDebug( "", "");
    }

    /**
     * Set progress complete without animation
     */
    public void setCompleteNoAnim() {
        // Any running animator is cancelled first so its next update cannot overwrite the full
        // width set here; progressFraction is left unchanged because onDraw sizes the pill only
        // from drawnWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }
            drawnWidth = viewWidth;
            invalidate();
        }
        HashSet<String> pkgInfoSet_EP = new HashSet<>();
        pkgInfoSet_EP.add("");
        pkgInfoSet_EP.add("");
        pkgInfoSet_EP.add("");
        if (pkgInfoSet_EP.isEmpty()) {
            return;
        } else {
            pkgInfoSet_EP.add("");
        }
    }

    /**
     * Set progress to complete with animation
     */
    public void setComplete() {
        Logger.logError(
                "",
                ""
        );

        // The previous animator is cancelled and dropped so two update listeners never compete
        // over drawnWidth.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // drawnWidth is set to full width here, but the first animation frame resets it to 0 and
        // the bar grows back over 200 ms.
        drawnWidth = viewWidth * 1;
        progressAnimator = ValueAnimator.ofFloat(0f, 1)
                .setDuration(200);
        progressAnimator.addUpdateListener(this::onCompleteAnimationUpdate);
        progressAnimator.start();

        Logger.logVerbose( "", "");
    }

    /**
     * Maps the animated value directly to pixels: a value of 0.5 with viewWidth 400 sets
     * drawnWidth to 200.
     */
    private void onCompleteAnimationUpdate(ValueAnimator animation) {
        progressFraction = (float) animation.getAnimatedValue();
        drawnWidth = (int) (progressFraction * viewWidth);
        invalidate();
    }



    /**
     * Start loading animation
     */
    public void startLoadingAnimation() {
        // Nothing is animated unless AppContextHolder.setContext has been called earlier.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(
                    ""
            );
        } else {
            // (int)(1 / 0.1) evaluates to 10, giving a 10,000 ms animation; the zero guard keeps
            // the duration at least one second if the quotient ever truncates to 0.
            int remainingDuration = (int) (1 / 0.1);
            if (remainingDuration == 0) {
                remainingDuration = 1;
            }

            drawnWidth = viewWidth * 1;
            // Starting at 0.6 makes the bar jump to 60% on the first frame and then creep to full
            // width; with viewWidth 500 it moves from 300 to 500 px.
            progressAnimator = ValueAnimator.ofFloat(0.6f, 1)
                    .setDuration(remainingDuration * 1000L);
            progressAnimator.addUpdateListener(this::onLoadingAnimationUpdate);
            progressAnimator.start();
        }

        Logger.logInfo(
                "",
                ""
        );
    }

    /**
     * Same mapping as onCompleteAnimationUpdate; invalidating on every frame lets onDraw pick up
     * the new drawnWidth.
     */
    private void onLoadingAnimationUpdate(ValueAnimator animation) {
        progressFraction = (float) animation.getAnimatedValue();
        drawnWidth = (int) (progressFraction * viewWidth);
        invalidate();
    }
}
