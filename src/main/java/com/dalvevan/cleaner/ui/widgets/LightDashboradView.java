/*
 * Draws a semicircular gauge: a grey 240-degree track, nine evenly spaced ticks with labels, a
 * blue triangular pointer and a blue arc filled in proportion to mVelocity within mMin..mMax.
 * onMeasure derives the size, radius, centre and arc bounds that onDraw reads, so a measure pass
 * must happen before drawing. getCoordinatePoint turns a radius and a canvas angle into view
 * coordinates for the labels and the pointer. setVelocity updates the value and the read-speed
 * fields from any thread and asks for a redraw.
 */
package com.dalvevan.cleaner.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class LightDashboradView extends View {
    /**
     * In degrees, measured clockwise from the positive x axis as Canvas arcs are; 150 puts the
     * start at the lower left.
     */
    private float mStartAngle;

    /**
     * With a start of 150 the dial ends at 390 degrees, which is 30 degrees at the lower right.
     */
    private float mSweepAngle;

    private int mRadius;
    /**
     * Inward length of each tick from the outer radius; mLength2 is the inset at which labels are
     * anchored.
     */
    private int mLength1;

    private int mLength2;

    /**
     * Distance from the centre to the pointer tip.
     */
    private int mPLRadius;

    private int mPSRadius;

    /**
     * Current gauge value; setVelocity only accepts values within mMin..mMax.
     */
    private int mVelocity;

    /**
     * mMin is never assigned here, so it stays 0.
     */
    private int mMax;
    private int mMin;

    /**
     * Number of equal divisions of the sweep; it gives mSection + 1 ticks and labels.
     */
    private int mSection;

    private int mPortion;

    private Paint mPaint;

    private String mHeaderText;

    private int mPadding;

    private float mStrokeWidth;

    private RectF mRectFArc;

    private Rect mRectText;

    /**
     * Label texts, one per tick, indexed from the start angle.
     */
    private String[] mTexts;

    /**
     * mCenterX and mCenterY are both half the measured width, set in onMeasure.
     */
    private float mCenterX;

    private float mCenterY;
    private Path mPath;

    private RectF mRectFInnerArc;

    /**
     * Read speed divided by 1024 and rounded by the format in setVelocity.
     */
    private float mSpeed;

    private float mReadSpeed;

    private Context mContext;

    /**
     * Label chosen in setVelocity according to whether the read speed exceeds 1024.
     */
    private String mReadSpeedStr;

    public LightDashboradView(Context context) {
        this(context, null);
    }

    public LightDashboradView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightDashboradView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStartAngle = 150.0F;
        mSweepAngle = 240.0F;
        mMax = 100;
        mSection = 8;
        mPortion = 4;
        mHeaderText = "";
        // mMin still has its default of 0 at this point, so the gauge starts at 0.
        mVelocity = mMin;

        mSpeed = (float)mVelocity;
        mReadSpeedStr = StringDecoder.decode("");
        mContext = this.getContext();
        // At density 3, the stroke is 9 px, mLength1 is 9 + 45 = 54 px and mLength2 is 54 + 24 =
        // 78 px.
        mStrokeWidth = this.dp2px(3);
        mLength1 = (int)(this.mStrokeWidth + (float)this.dp2px(15));
        mLength2 = mLength1 + this.dp2px(8);
        mPaint = new Paint();
        this.mPaint.setAntiAlias(true);

        this.mRectFArc = new RectF();

        this.mPath = new Path();
        this.mRectFInnerArc = new RectF();

        this.mRectText = new Rect();
        // The array needs mSection + 1 entries because onDraw reads indices 0 through mSection;
        // changing mSection requires resizing it.
        mTexts = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies the largest padding to all four sides so the dial stays centred within the
        // square width.
        this.mPadding = Math.max(Math.max(this.getPaddingLeft(), this.getPaddingTop()), Math.max(this.getPaddingRight(), this.getPaddingBottom()));
        this.setPadding(this.mPadding, this.mPadding, this.mPadding, this.mPadding);
        int si = this.dp2px(230);
        // Keeps 230dp unless the width spec is EXACTLY, or AT_MOST with less room, in which case
        // the spec size is used.
        si = resolveSize(si, widthMeasureSpec);
        // At density 3 with no padding, si is 690 and the stroke 9, so the radius is (690 - 18) /
        // 2 = 336.
        this.mRadius = (int)((float)(si - this.mPadding * 2) - this.mStrokeWidth * (float)2) / 2;
        this.mCenterX = (float)si / 2F;
        this.mCenterY = (float)si / 2F;
        // Height only reaches down to the lower end of the arc
        int measuredHeight = (int)(this.getCoordinatePoint(this.mRadius, this.mStartAngle)[1].floatValue() + this.mStrokeWidth * (float)2 + (float)20);
        // With those numbers, the start point at 150 degrees lies at 345 + 336 × sin 30° = 513,
        // giving a height of 513 + 18 + 20 = 551.
        this.setMeasuredDimension(si, measuredHeight);

        // Uses the measured width for both axes so the arc rectangle is a square, inset by three
        // strokes because the arcs are drawn four strokes wide.
        this.mRectFArc.set((float)this.getPaddingLeft() + this.mStrokeWidth * (float)3, (float)this.getPaddingTop() + this.mStrokeWidth * (float)3, (float)this.getMeasuredWidth() - (float)this.getPaddingRight() - this.mStrokeWidth * (float)3, (float)this.getMeasuredWidth() - (float)this.getPaddingBottom() - this.mStrokeWidth * (float)3);

        this.mPaint.setTextSize(this.sp2px(14));
        // The bounds found here supply the label height h used in onDraw whenever mHeaderText is
        // empty.
        this.mPaint.getTextBounds(StringDecoder.decode(""), 0, StringDecoder.decode("").length(), this.mRectText);
        this.mRectFInnerArc.set((float)this.getPaddingLeft() + (float)this.mLength2 + (float)this.mRectText.height() + (float)this.dp2px(30), (float)this.getPaddingTop() + (float)this.mLength2 + (float)this.mRectText.height() + (float)this.dp2px(30), (float)this.getMeasuredWidth() - (float)this.getPaddingRight() - (float)this.mLength2 - (float)this.mRectText.height() - (float)this.dp2px(30), (float)this.getMeasuredWidth() - (float)this.getPaddingBottom() - (float)this.mLength2 - (float)this.mRectText.height() - (float)this.dp2px(30));
        // Pointer tip sits 40dp inside the radius, clear of the ticks and labels.
        this.mPLRadius = this.mRadius - this.dp2px(40);
        this.mPSRadius = this.dp2px(23);
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int mAccNum;
        // Without an application context nothing is drawn at all.
        if (AppContextHolder.Companion.getContext() == null) {
            mAccNum = 0;
        } else {
            super.onDraw(canvas);
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(this.mStrokeWidth * (float)4);
            this.mPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_E2E2E2));
            // Grey background track over the full sweep; the blue progress arc is later drawn on
            // top with the same rectangle and width.
            canvas.drawArc(this.mRectFArc, this.mStartAngle, this.mSweepAngle, false, this.mPaint);
            // Subtracting 180 degrees lets the start tick be built from the left and top edges:
            // with a start of 150, cos and sin are taken at -30 degrees.
            double cos = Math.cos(Math.toRadians((double)(this.mStartAngle - (float)180)));
            double sin = Math.sin(Math.toRadians((double)(this.mStartAngle - (float)180)));
            // Since the centre is padding + stroke + radius, this is centre x − r·cos(−30°), the
            // outer end of the tick at 150 degrees.
            float mStartX = (float)((double)((float)this.mPadding + this.mStrokeWidth) + (double)this.mRadius * ((double)1 - cos));
            float mStartY = (float)((double)((float)this.mPadding + this.mStrokeWidth) + (double)this.mRadius * ((double)1 - sin));
            // Inner end of the same tick, mLength1 closer to the centre along the same direction.
            float mEndX = (float)((double)((float)this.mPadding + this.mStrokeWidth + (float)this.mRadius) - (double)((float)this.mRadius - (float)this.mLength1) * cos);
            float mEndY = (float)((double)((float)this.mPadding + this.mStrokeWidth + (float)this.mRadius) - (double)((float)this.mRadius - (float)this.mLength1) * sin);
            mAccNum = 0;
            canvas.save();
            this.mPaint.setStrokeWidth(this.mStrokeWidth);
            this.mPaint.setColor(Color.parseColor(StringDecoder.decode("")));
            canvas.drawLine(mStartX, mStartY, mEndX, mEndY, this.mPaint);
            // 240 / 8 gives 30 degrees between ticks.
            float mIdleAngle = this.mSweepAngle * 1.0F / (float)this.mSection;
            int lastIndex = this.mSection - 1;

            // Tick marks: the first one is drawn above, the rest by rotating the canvas
            int index = 0;
            if(lastIndex >= 0) {
                while(true) {
                    canvas.rotate(mIdleAngle, this.mCenterX, this.mCenterY);
                    canvas.drawLine(mStartX, mStartY, mEndX, mEndY, this.mPaint);
                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }
            canvas.restore();

            this.mPaint.setTextSize(this.sp2px(14));
            this.mPaint.setStyle(Paint.Style.FILL);
            this.mPaint.setColor(ContextCompat.getColor(this.mContext, R.color.color_E2E2E2));
            mIdleAngle = this.mSweepAngle * 1.0F / (float)this.mSection;
            lastIndex = this.mSection;
            if(lastIndex >= 0) {
                index = 0;

                while(true) {
                    // Label angles run from 150 to 390 in 30-degree steps.
                    float angle = this.mStartAngle + (float)index * mIdleAngle;
                    Float[] p = this.getCoordinatePoint(this.mRadius - this.mLength2, angle);
                    float computedAngle = angle % (float)360;
                    // Labels on the left side (180, 210) are left-aligned and those on the right
                    // (330, 0, 30) right-aligned, so text extends toward the centre; 240, 270 and
                    // 300 are centred.
                    if(computedAngle > (float)135 && computedAngle < (float)225) {

                        this.mPaint.setTextAlign(Paint.Align.LEFT);
                    } else {
                        if(computedAngle >= (float)0 && computedAngle < (float)45 || computedAngle > (float)315 && computedAngle <= (float)360) {

                            this.mPaint.setTextAlign(Paint.Align.RIGHT);
                        } else {

                            this.mPaint.setTextAlign(Paint.Align.CENTER);
                        }
                    }

                    if(!TextUtils.isEmpty(this.mHeaderText)) {
                        this.mPaint.getTextBounds(this.mHeaderText, 0, this.mTexts[index].length(), this.mRectText);
                    }

                    // h is the last measured text height and is only re-measured when mHeaderText
                    // has content.
                    int h = this.mRectText.height();
                    // Labels near either end are centred vertically on their point; lower indices
                    // further up the dial are pushed down by a full h, and indices 3 and mSection
                    // − 3 are also nudged sideways by h / 2.
                    if(index <= 1 || index >= this.mSection - 1) {
                        canvas.drawText(this.mTexts[index], p[0].floatValue(), p[1].floatValue() + (float)(h / 2), this.mPaint);
                    } else if(index == 3) {
                        canvas.drawText(this.mTexts[index], p[0].floatValue() + (float)(h / 2), p[1].floatValue() + (float)h, this.mPaint);
                    } else {
                        if(index == this.mSection - 3) {
                            canvas.drawText(this.mTexts[index], p[0].floatValue() - (float)(h / 2), p[1].floatValue() + (float)h, this.mPaint);
                        } else {
                            canvas.drawText(this.mTexts[index], p[0].floatValue(), p[1].floatValue() + (float)h, this.mPaint);
                        }
                    }

                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }

            this.mPaint.setColor(ContextCompat.getColor(this.mContext, R.color.color_E2E2E2));
            this.mPaint.setStyle(Paint.Style.FILL);
            // Maps the value into the sweep; with a value of 50 out of 0..100 the angle is 240 ×
            // 0.5 + 150 = 270, straight up.
            float pointerAngle = this.mSweepAngle * (float)(this.mVelocity - this.mMin) / (float)(this.mMax - this.mMin) + this.mStartAngle;
            int width = this.dp2px(18);

            // Pointer triangle: tip on the pointer radius, base across the centre
            this.mPath.reset();
            Float[] pl = this.getCoordinatePoint(this.mPLRadius, pointerAngle);
            this.mPath.moveTo(pl[0].floatValue(), pl[1].floatValue());
            // Base corners sit 18dp from the centre at right angles to the pointer, making a
            // narrow triangle that the 24dp disc below covers at its base.
            Float[] ps = this.getCoordinatePoint(width, pointerAngle - (float)90);
            this.mPath.lineTo(ps[0].floatValue(), ps[1].floatValue());
            ps = this.getCoordinatePoint(width, pointerAngle + (float)90);
            this.mPath.lineTo(ps[0].floatValue(), ps[1].floatValue());
            this.mPath.close();
            this.mPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_0097F7));
            canvas.drawPath(this.mPath, this.mPaint);
            this.mPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_0097F7));
            canvas.drawCircle(this.mCenterX, this.mCenterY, (float)this.dp2px(24), this.mPaint);
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(this.mStrokeWidth * (float)4);
            this.mPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_0097F7));
            // Blue progress arc; a value of 50 sweeps 120 degrees from the start.
            canvas.drawArc(this.mRectFArc, this.mStartAngle, this.mSweepAngle * (float)(this.mVelocity - this.mMin) / (float)(this.mMax - this.mMin), false, this.mPaint);
        }

        for(int i = 0; i <= 10; ++i) {
            if(mAccNum / 2 == 0) {
                --mAccNum;
            } else {
                ++mAccNum;
            }
        }
    }

    // Converts a radius and an angle in degrees around the centre into view coordinates
    public final Float[] getCoordinatePoint(int radius, float angle) {

        // point remains null only if the block below throws before logged is set.
        Float[] point = null;
        boolean logged = false;
        try {
            ArrayList list = new ArrayList(8);

            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int size = list.size();
            if (size != 0) {
                int i = 0;
                while (i < size) {
                    Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
                    i = i + 1;
                }
                logged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (logged) {
            point = new Float[]{Float.valueOf(0.0f), Float.valueOf(0.0f)};
            double arcAngle = Math.toRadians(angle);

            // Each branch amounts to (cx + r·cos a, cy + r·sin a) with y pointing down; this
            // branch also takes negative angles.
            if (angle < 90.0f) {
                point[0] = Float.valueOf((float) (mCenterX + (radius * Math.cos(arcAngle))));
                point[1] = Float.valueOf((float) (mCenterY + (radius * Math.sin(arcAngle))));
            } else if (((double) angle) == 90.0d) {
                point[0] = Float.valueOf(mCenterX);
                point[1] = Float.valueOf(mCenterY + radius);
            } else if (angle > 90.0f && angle < 180.0f) {
                // cos(180 − a) equals −cos a, so subtracting it matches the general formula.
                arcAngle = ((((double) (180.0f - angle)) * 3.141592653589793d) / 180.0d);
                point[0] = Float.valueOf((float) (mCenterX - (radius * Math.cos(arcAngle))));
                point[1] = Float.valueOf((float) (mCenterY + (radius * Math.sin(arcAngle))));
            } else if (((double) angle) == 180.0d) {
                point[0] = Float.valueOf(mCenterX - radius);
                point[1] = Float.valueOf(mCenterY);
            } else if (angle > 180.0f && angle < 270.0f) {
                arcAngle = ((((double) (angle - 180.0f)) * 3.141592653589793d) / 180.0d);
                point[0] = Float.valueOf((float) (mCenterX - (radius * Math.cos(arcAngle))));
                point[1] = Float.valueOf((float) (mCenterY - (radius * Math.sin(arcAngle))));
            } else if (((double) angle) == 270.0d) {
                point[0] = Float.valueOf(mCenterX);
                point[1] = Float.valueOf(mCenterY - radius);
            } else {
                // Handles angles above 270, including those past 360: 390 gives arcAngle −30°, so
                // x = cx + r·cos 30° and y = cy + r/2, the same point as 30 degrees.
                arcAngle = ((((double) (360 - angle)) * 3.141592653589793d) / 180.0d);
                point[0] = Float.valueOf((float) (((double) mCenterX) + (((double) radius) * Math.cos(arcAngle))));
                point[1] = Float.valueOf((float) (((double) mCenterY) - (((double) radius) * Math.sin(arcAngle))));
            }
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return point;
    }

    public final int getVelocity() {
        return this.mVelocity;
    }

    /**
     * Both arguments are processed independently; the speed fields are always refreshed, while the
     * velocity may be rejected.
     */
    public final void setVelocity(int velocity, float mReadSpeed) {
        String result = StringDecoder.decode("");
        int length = result.length();
        StringBuilder reversed = new StringBuilder(new StringBuffer().append(result).append(StringDecoder.decode("")).toString());
        for (int index = length - 1; index >= 0; index--) {
            reversed.append(result.charAt(index));
        }
        // toString never returns null, so equals is false and the block below always runs.
        boolean equals = reversed.toString() == null;
        int accNum = 0;

        if (!equals) {
            // Locale.ROOT keeps a '.' decimal separator, so parseFloat can read the formatted text
            // back in any device locale.
            String format = String.format(Locale.ROOT, StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(mReadSpeed / ((float) 1024))}, 1));
            mSpeed = Float.parseFloat(format);
            // Above 1024 the scaled value is stored (2048 becomes 2.0 if the format keeps one
            // decimal); otherwise the raw value is kept.
            if (mReadSpeed > ((float) 1024)) {
                mReadSpeedStr = StringDecoder.decode("");
                this.mReadSpeed = mSpeed;
            } else {
                mReadSpeedStr = StringDecoder.decode("");
                this.mReadSpeed = mReadSpeed;
            }
            // Out-of-range values are ignored, not clamped: with mMax 100, a velocity of 120
            // leaves the pointer where it was.
            if (mVelocity != velocity) {
                int i2 = mMin;
                if (velocity >= i2) {
                    int i3 = mMax;
                    if (velocity <= i3) {
                        mVelocity = velocity;
                        // postInvalidate schedules the redraw on the UI thread, so this can be
                        // called from a worker thread.
                        postInvalidate();
                    }
                }
            }

        }
        for(int i = 0; i <= 1; ++i) {
            if(accNum / 2 == 0) {
                --accNum;
            } else {
                ++accNum;
            }
        }
    }

    public final int getmMax() {
        return this.mMax;
    }

    public final int getmSection() {
        return this.mSection;
    }

    public final int getmPortion() {
        return this.mPortion;
    }

    /**
     * Uses the system display metrics rather than the view's, truncating toward zero; at density
     * 3, dp2px(230) is 690.
     */
    private final int dp2px(int dp) {
        Resources system = Resources.getSystem();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, system.getDisplayMetrics());
    }

    /**
     * Scales by the system font scale as well as density, so label size follows the user's
     * text-size setting.
     */
    private final int sp2px(int sp) {
        Resources system = Resources.getSystem();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float)sp, system.getDisplayMetrics());
    }
}
