/*
 * Draws a button with a rounded background and, while progress is set, a filled rounded bar inside
 * it whose width follows the progress value. The three GradientDrawables are built once in
 * initialize from XML attributes. setProgress swaps the view background to the progress-background
 * drawable and redraws, and onDraw then sizes and paints the bar before the button text.
 * startCycle makes onDraw step progress and re-post itself every 10 ms, looping until pauseCycle
 * clears the flag.
 */
package com.dalvevan.cleaner.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.HashSet;

/**
 * Object: ProgressButton
 * Description: button that draws a progress bar behind its text
 */
public class ProgressButton extends AppCompatButton {
    /**
     * Corner radius in pixels once read from the cornerRadius attribute; twice this value is also
     * the narrowest bar onDraw will paint.
     */
    private float mCornerRadius = 15;
    /**
     * Inset in pixels between the progress bar and the view edges.
     */
    private float mProgressMargin = 0;
    /* maximum progress */
    private int mMaxProgress = 100;
    /* minimum progress */
    private int mMinProgress = 0;
    /* progress */
    private int mProgress;
    /* button background drawable */
    private GradientDrawable mDrawableButton;
    /* progress background drawable */
    private GradientDrawable mDrawableProgressBackground;
    /* user progress drawable */
    private GradientDrawable mDrawableProgress;

    /* progress cycle flag */
    private boolean isCycle = false;
    /* finish flag */
    private boolean mFinish;

    /**
     * constructor
     *
     * @param context context
     * @param attrs   xml attributes
     */
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * constructor
     *
     * @param context  context
     * @param attrs    xml attributes
     * @param defStyle xml style id
     */
    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Initialize
     *
     * @param context context
     * @param attrs   attributes
     */
    private void initialize(Context context, AttributeSet attrs) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

        mDrawableProgressBackground = new GradientDrawable();
        mDrawableProgress = new GradientDrawable();
        mDrawableButton = new GradientDrawable();

        // default color
        final int defColorButton = androidx.core.content.ContextCompat.getColor(context, R.color.color_main);
        final int defColorProgress = androidx.core.content.ContextCompat.getColor(context, R.color.color_10000000);
        final int defColorBackground = androidx.core.content.ContextCompat.getColor(context, R.color.color_main);

        // Each attribute falls back to the field's current value or the colours above, so a layout
        // without them gets a 15 px radius, zero margin, progress 0 and a 0..100 range.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            mProgressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, mProgressMargin);
            mCornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, mCornerRadius);
            mDrawableButton.setColor(a.getColor(R.styleable.ProgressButton_buttonColor, defColorButton));
            mDrawableProgressBackground.setColor(a.getColor(R.styleable.ProgressButton_progressBackColor,
                    defColorBackground));
            mDrawableProgress.setColor(a.getColor(R.styleable.ProgressButton_progressColor, defColorProgress));
            mProgress = a.getInteger(R.styleable.ProgressButton_progress, mProgress);
            mMinProgress = a.getInteger(R.styleable.ProgressButton_minProgress, mMinProgress);
            mMaxProgress = a.getInteger(R.styleable.ProgressButton_maxProgress, mMaxProgress);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        mDrawableButton.setCornerRadius(mCornerRadius);
        mDrawableProgressBackground.setCornerRadius(mCornerRadius);
        // Subtracting the margin keeps the inset bar's corners following the outer shape; radius
        // 15 with margin 3 gives the bar radius 12.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);
        // Until setProgress runs, the plain button drawable is the background.
        setBackgroundDrawable(mDrawableButton);

        mFinish = false;
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * draw view
     *
     * @param canvas canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // In cycle mode progress wraps from 100 to 0 and then steps by one per frame, so it runs
        // 1..100 whatever mMaxProgress is, and each frame schedules the next one 10 ms later.
        if (isCycle) {
            if (mProgress >= 100)
                mProgress = 0;

            mProgress++;

            postInvalidateDelayed(10);
        }

        // Nothing is drawn at or below the minimum or above the maximum, which also keeps equal
        // min and max from reaching the division. Width is the range fraction times the view
        // width: range 0..100, progress 40, 500 px view gives 200 px.
        if (mProgress > mMinProgress && mProgress <= mMaxProgress) {
            float level = getMeasuredWidth() * ((float) (mProgress - mMinProgress) / (mMaxProgress -
                    mMinProgress));

            // Keeps the bar at least as wide as its two rounded ends; radius 15 with progress 2 of
            // 100 on 500 px gives 10, raised to 30.
            if (level < mCornerRadius * 2)
                level = 2 * mCornerRadius;

            mDrawableProgress.setBounds((int) mProgressMargin, (int) mProgressMargin, (int) (level
                    - mProgressMargin), getMeasuredHeight() - (int) mProgressMargin);
            mDrawableProgress.draw(canvas);

            // At the maximum the background switches back to the button drawable.
            if (mProgress == mMaxProgress) {
                setBackgroundDrawable(mDrawableButton);
            }
        }

        // Calling super after the bar is painted draws the text over it.
        super.onDraw(canvas);
        HashSet<String> set = new HashSet<>();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    /**
     * Start cycle progress
     */
    public void startCycle() {
        isCycle = true;
        mProgress = 0;
        invalidate();
    }

    /**
     * Pause cycle progress
     */
    public void pauseCycle() {
        isCycle = false;
        mProgress = 0;
        invalidate();
    }

    /**
     * Set progress
     *
     * @param progress progress
     */
    public void setProgress(int progress) {
        // While mFinish is true, progress updates are ignored until reset.
        if (!mFinish) {
            mProgress = progress;
            setBackgroundDrawable(mDrawableProgressBackground);
            invalidate();
        }
    }

    /**
     * Set button color
     *
     * @param color button color
     */
    public void setButtonColor(int color) {
        mDrawableButton.setColor(color);
    }

    /**
     * Set progress background color
     *
     * @param color progress background color
     */
    @Override
    public void setBackgroundColor(int color) {
        // Overridden so the standard colour setter recolours the progress background drawable
        // rather than replacing the view background.
        mDrawableProgressBackground.setColor(color);
    }

    /**
     * Set maximum progress
     *
     * @param maxProgress maximum progress
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    /**
     * Set minimum progress
     *
     * @param minProgress minimum progress
     */
    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    /**
     * reset button
     */
    public void reset() {
        mFinish = false;
        // Progress equal to the minimum fails onDraw's strict check, so no bar appears on the next
        // redraw; this method does not request one.
        mProgress = mMinProgress;
    }
}
