/*
 * A speed gauge View that draws, in order, a 240° gradient arc with an end tick at each side, nine
 * scale labels, an optional header, a triangular pointer, a shadowed white centre disc, and the
 * read speed with its unit. onMeasure must run before onDraw because it sets the radius, centre,
 * arc bounds and pointer length that drawing and getCoordinatePoint rely on. getCoordinatePoint
 * turns an angle and radius into canvas coordinates around that centre. setVelocity stores the
 * pointer value and the displayed speed, and asks for a redraw only when the pointer value really
 * changes.
 */
package com.dalvevan.cleaner.ui.widgets;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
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
import java.util.Locale;

/**
 * <p/>
 * 仪表盘, 用于展示读取速度
 * <p/>
 */

public final class DashboradView extends View {

    /**
     * Both are set to half the measured width, so the gauge circle is square and sits at the top,
     * while the measured height cuts off the unused bottom.
     */
    private float mCenterX, mCenterY;
    private RectF mRectFArc, mRectFInnerArc;
    /**
     * For example, a width of 460px, padding 0 and a 6px stroke give (460 - 0 - 12) / 2 = 224.
     */
    private int mRadius;
    private float mStrokeWidth;
    /**
     * mLength1 is the end tick length (stroke + 8dp). mLength2 is 4dp longer and is the inset from
     * the radius at which scale labels are anchored.
     */
    private int mLength1, mLength2, mPadding;
    /**
     * One Paint is shared by every drawing step, so each step in onDraw must set its own style,
     * colour, shader, alignment and text size before drawing.
     */
    private Paint mPaint;
    private Path mPath;
    private Rect mRectText;
    private Shader mGradient;
    private Context mContext;

    /**
     * Angles are canvas degrees, measured clockwise from 3 o'clock; 150 + 240 = 390, so the arc
     * ends at 30°, lower right.
     */
    private float mStartAngle = 150;     // 起始角度
    private float mSweepAngle = 240;     // 绘制角度

    /**
     * Holds mSection + 1 = 9 entries because onDraw indexes labels 0 through mSection inclusive.
     */
    private String[] mTexts;    // 刻度值

    private int mMax = 100;     // 最大数值
    /**
     * mVelocity places the pointer and is kept within [mMin, mMax] by setVelocity; mMin defaults
     * to 0.
     */
    private int mVelocity, mMin;
    private float mSpeed = mMin;
    // [最大, 最小], mSection 个部分, 分 mPortion 小份
    private int mSection = 8, mPortion = 4;

    private String mHeaderText = "";

    // 指针长半径, 短半径
    private int mPLRadius, mPSRadius;

    /**
     * Shown in the centre; setVelocity sets it to either the raw read speed or the value divided
     * by 1024.
     */
    private float mReadSpeed;

    private String mReadSpeedStr = StringDecoder.decode("");


    public DashboradView(Context context) {
        this(context, null);
    }

    public DashboradView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only size-independent values are computed here; all geometry that depends on the view size
     * is left to onMeasure.
     */
    public DashboradView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = getContext();
        // At density 2 this gives a 6px stroke, mLength1 = 6 + 16 = 22 and mLength2 = 30.
        mStrokeWidth = dp2px(3);
        mLength1 = (int) (mStrokeWidth + dp2px(8));
        mLength2 = mLength1 + dp2px(4);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectFArc = new RectF();
        mPath = new Path();
        mRectFInnerArc = new RectF();
        mRectText = new Rect();
        mTexts = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ArrayList<String> items = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            if ((i % 2 == 0)) {
                items.add(StringDecoder.decode("") + i);
            }
        }
        if (!items.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // The largest padding is applied to all four sides so the circle stays centred and
            // symmetric.
            mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                    Math.max(getPaddingRight(), getPaddingBottom()));
            setPadding(mPadding, mPadding, mPadding, mPadding);
            // Falls back to 230dp when the spec leaves the size open, and respects EXACTLY and
            // AT_MOST limits.
            int suggestWidth = resolveSize(dp2px(230), widthMeasureSpec);
            mRadius = (int) ((suggestWidth - 2 * mPadding - 2 * mStrokeWidth) / 2f);
            mCenterX = suggestWidth / 2f;
            mCenterY = suggestWidth / 2f;
            // Height reaches only down to the arc's start point at 150°, which lies r·sin30° = r/2
            // below the centre, plus the stroke and a 20px margin. Example: centre 230 and r 224
            // give 342 + 12 + 20 = 374.
            int suggestHeight = (int) (getCoordinatePoint(mRadius, mStartAngle)[1] + 2 * mStrokeWidth + 20);
            setMeasuredDimension(suggestWidth, suggestHeight);

            // Uses the measured width for the bottom as well, so the arc's bounding box is square.
            mRectFArc.set(getPaddingLeft() + mStrokeWidth, getPaddingTop() + mStrokeWidth,
                    getMeasuredWidth() - getPaddingRight() - mStrokeWidth, getMeasuredWidth() - getPaddingBottom() - mStrokeWidth);

            mPaint.setTextSize(sp2px(14));
            mPaint.getTextBounds(StringDecoder.decode(""), 0, StringDecoder.decode("").length(), mRectText);
            mRectFInnerArc.set(getPaddingLeft() + mLength2 + mRectText.height() + dp2px(30),
                    getPaddingTop() + mLength2 + mRectText.height() + dp2px(30),
                    getMeasuredWidth() - getPaddingRight() - mLength2 - mRectText.height() - dp2px(30),
                    getMeasuredWidth() - getPaddingBottom() - mLength2 - mRectText.height() - dp2px(30));
            // The pointer tip sits 35dp inside the arc radius.
            mPLRadius = mRadius - dp2px(35);
            mPSRadius = dp2px(25);
        }
        if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When the holder returns no context, nothing is drawn for this frame.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logInfo(StringDecoder.decode(""));
            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        super.onDraw(canvas);
        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);

        // 画圆弧
        mGradient = new LinearGradient(0, 0, mRectFArc.right, mRectFArc.bottom, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.MIRROR);
        mPaint.setShader(mGradient);

        canvas.drawArc(mRectFArc, mStartAngle, mSweepAngle, false, mPaint);
        // A shader set on the Paint overrides its colour, so it must be cleared before the
        // solid-colour arc.
        mPaint.setShader(null);

        // The 2dp inset is less than the 3dp stroke, so the solid arc covers most of the gradient
        // arc but leaves a gradient edge visible.
        RectF innerArc = new RectF(mRectFArc.left + dp2px(2), mRectFArc.top + dp2px(2), mRectFArc.right - dp2px(2), mRectFArc.bottom - dp2px(2));
        mPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        canvas.drawArc(innerArc, mStartAngle, mSweepAngle, false, mPaint);

        // 画刻度
        canvas.save();
        // (x1,y1) is the arc point at the start angle, using mStartAngle - 180 = -30°; the y term
        // is 1 - sin(-30°) = 1.5, which puts it r/2 below the centre. (x2,y2) lies mLength1 toward
        // the centre, and the reflection x1 - (x2 - x1) points each tick outward.
        float x1 = (float) (mPadding + mStrokeWidth + mRadius * (1 - Math.cos(Math.toRadians(mStartAngle - 180))));
        float y1 = (float) (mPadding + mStrokeWidth + mRadius * (1 - Math.sin(Math.toRadians(mStartAngle - 180))));
        float x2 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * Math.cos(Math.toRadians(mStartAngle - 180)));
        float y2 = (float) (mPadding + mStrokeWidth + mRadius - (mRadius - mLength1) * Math.sin(Math.toRadians(mStartAngle - 180)));
        mPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        canvas.drawLine(x1, y1, x1 - (x2 - x1), y1 - (y2 - y1), mPaint);
        // Rotating the canvas by the sweep about the centre redraws the same tick at the end
        // angle, 390°.
        canvas.rotate(mSweepAngle, mCenterX, mCenterY);
        mPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        canvas.drawLine(x1, y1, x1 - (x2 - x1), y1 - (y2 - y1), mPaint);
        canvas.restore();

        // 画刻度文字
        mPaint.setTextSize(sp2px(14));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.gray));
        // 240 / 8 = 30° between labels, giving angles 150, 180, …, 390.
        float splitAngle = 1.0f * mSweepAngle / mSection;
        for (int i = 0; i <= mSection; i++) {
            float currentAngle = mStartAngle + i * splitAngle;
            Float[] points = getCoordinatePoint(mRadius - mLength2, currentAngle);

            // 150°, 180° and 210° are left-aligned, 330°, 360° (0 after the modulo) and 390° (30)
            // are right-aligned, and 240° to 300° are centred, so labels extend inward from the
            // arc.
            if ((currentAngle % 360) > 135 && (currentAngle % 360) < 225) {
                mPaint.setTextAlign(Paint.Align.LEFT);
            } else if (((currentAngle % 360) >= 0 && (currentAngle % 360) < 45)
                    || ((currentAngle % 360) > 315 && (currentAngle % 360) <= 360)) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
            if (!TextUtils.isEmpty(mHeaderText)) {
                mPaint.getTextBounds(mHeaderText, 0, mTexts[i].length(), mRectText);
            }
            // Labels 2 to 5 hang a full text height below their anchor. Label 3 (240°) shifts
            // right and label 5 (300°) shifts left by half a height. The end labels are moved down
            // only half a height, which centres them vertically.
            if (i > 1 && i < mSection - 1) {
                if (i == 3) {

                    canvas.drawText(mTexts[i], points[0] + mRectText.height() / 2, points[1] + mRectText.height(), mPaint);
                } else if (i == mSection - 3) {

                    canvas.drawText(mTexts[i], points[0] - mRectText.height() / 2, points[1] + mRectText.height(), mPaint);
                } else {

                    canvas.drawText(mTexts[i], points[0], points[1] + mRectText.height(), mPaint);
                }
            } else {
                canvas.drawText(mTexts[i], points[0], points[1] + mRectText.height() / 2, mPaint);
            }
        }

        // 画表头文字
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.gray));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        if (!TextUtils.isEmpty(mHeaderText)) {
            mPaint.setTextSize(sp2px(14));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.getTextBounds(mHeaderText, 0, mHeaderText.length(), mRectText);
            canvas.drawText(mHeaderText, mCenterX, mCenterY - 3 * mRectText.height(), mPaint);
        }
        // 画指针
        float angle = mStartAngle + mSweepAngle * (mVelocity - mMin) * 1.0f / (mMax - mMin);
        int pointerWidth = dp2px(10);

        // The pointer is a triangle: its tip is mPLRadius along the angle, and its base corners
        // are 10dp from the centre at right angles to it.
        mPath.reset();
        Float[] pPoint = getCoordinatePoint(mPLRadius, angle);
        mPath.moveTo(pPoint[0], pPoint[1]);
        Float[] pL = getCoordinatePoint(pointerWidth, angle - 90);
        mPath.lineTo(pL[0], pL[1]);
        Float[] pR = getCoordinatePoint(pointerWidth, angle + 90);
        mPath.lineTo(pR[0], pR[1]);
        mPath.close();

        // The fill fades from a solid colour at the tip to transparent at the right base corner.
        mGradient = new LinearGradient(pPoint[0], pPoint[1], pR[0], pR[1], Color.parseColor(StringDecoder.decode("")), Color.TRANSPARENT, Shader.TileMode.MIRROR);
        mPaint.setShader(mGradient);
        canvas.drawPath(mPath, mPaint);
        mPaint.setShader(null);

        // 画中心圆形背景
        mPaint.setColor(Color.WHITE);
        // A 10px blur with no offset gives the 60dp centre disc an even halo.
        mPaint.setShadowLayer(10, 0, 0, Color.parseColor(StringDecoder.decode("")));
        canvas.drawCircle(mCenterX, mCenterY, dp2px(60), mPaint);

        // 画速度数值 (清除阴影)
        mPaint.setShadowLayer(0, 0, 0, Color.GRAY);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sp2px(22));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        // mRectText holds whichever bounds were measured last (the header or the text from
        // onMeasure), so the vertical placement of the value and unit follows that height.
        canvas.drawText(String.valueOf(mReadSpeed), mCenterX, mCenterY - mRectText.height() / 2, mPaint);
        // 画速度单位
        mPaint.setTextSize(sp2px(14));
        mPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(mReadSpeedStr, mCenterX, mCenterY + 2 * mRectText.height(), mPaint);
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 根据给定的角度获得对应圆上描点的位置
     *
     * @param radius 圆的半径
     * @param angle  角度
     * @return 坐标 {x, y}, SDK 低于 16 时为 null
     */
    public final Float[] getCoordinatePoint(int radius, float angle) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        // Every branch works out to (cx + r·cos a, cy + r·sin a); because y grows downward, angles
        // run clockwise. The exact cases at 90, 180 and 270 avoid rounding. Example: centre
        // (230,230), r 224 and 150° give about (36, 342).
        Float[] point = new Float[2];
        point[0] = 0f;
        point[1] = 0f;
        double radian = Math.toRadians(angle);
        if (angle < 90) {
            point[0] = (float) (mCenterX + Math.cos(radian) * radius);
            point[1] = (float) (mCenterY + Math.sin(radian) * radius);
        } else if (angle == 90) {
            point[0] = mCenterX;
            point[1] = mCenterY + radius;
        } else if (angle > 90 && angle < 180) {
            radian = Math.PI * (180 - angle) / 180;
            point[0] = (float) (mCenterX - Math.cos(radian) * radius);
            point[1] = (float) (mCenterY + Math.sin(radian) * radius);
        } else if (angle == 180) {
            point[0] = mCenterX - radius;
            point[1] = mCenterY;
        } else if (angle > 180 && angle < 270) {
            radian = Math.PI * (angle - 180) / 180;
            point[0] = (float) (mCenterX - Math.cos(radian) * radius);
            point[1] = (float) (mCenterY - Math.sin(radian) * radius);
        } else if (angle == 270) {
            point[0] = mCenterX;
            point[1] = mCenterY - radius;
        } else {
            radian = Math.PI * (360 - angle) / 180;
            point[0] = (float) (mCenterX + Math.cos(radian) * radius);
            point[1] = (float) (mCenterY - Math.sin(radian) * radius);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }
        return point;
    }

    public final int getVelocity() {
        return mVelocity;
    }

    public final void setVelocity(int velocity, float readSpeed) {
        if (Logger.debugEnabled) {
            Logger.logInfo(StringDecoder.decode(""));
        }
        // Formatting under Locale.ROOT keeps the text free of locale decimal separators that
        // Float.parseFloat would reject.
        mSpeed = Float.parseFloat(String.format(Locale.ROOT, StringDecoder.decode(""), readSpeed / 1024));
        // Above 1024 the scaled value is shown, e.g. 2048 becomes 2.0; otherwise the raw value is
        // shown, each with its own unit string.
        if (readSpeed > 1024) {
            this.mReadSpeed = mSpeed;
            mReadSpeedStr = StringDecoder.decode("");
        } else {
            this.mReadSpeed = readSpeed;
            mReadSpeedStr = StringDecoder.decode("");
        }
        // Out-of-range or unchanged values leave the pointer as it is. A change only to readSpeed
        // triggers no redraw, and postInvalidate can be called off the UI thread.
        if (mVelocity != velocity && velocity >= mMin && velocity <= mMax) {
            mVelocity = velocity;
            postInvalidate();
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public final int getmMax() {
        return mMax;
    }

    public final int getmSection() {
        return mSection;
    }

    public final int getmPortion() {
        return mPortion;
    }


    private int dp2px(int value) {
        // Uses the system display metrics rather than the view's resources, and the cast
        // truncates, e.g. 3dp at density 2.75 gives 8.25, which becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp转px
     *
     * @param value the value to be transform
     * @return transformed value
     */
    private int sp2px(int value) {
        // Like dp2px, but the system font scale also applies.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
