package com.dalvevan.cleaner.ui.widgets.applock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 3x3 pattern view of the app lock. The cells have the ids 1 to 9 (row by row). A gesture selects the
 * cells the finger passes over; when the finger is lifted the listener hears whether the selected cells
 * equal the answer. In set mode (setGestureLockSet(true)) the drawn cells are what getAnswer() returns;
 * in verify mode too many wrong gestures are reported through onUnmatchedExceedBoundary().
 */
public class GestureViewGroup extends ViewGroup {

    public interface OnGestureViewListener {
        void onBlockSelected(int blockId);

        void onGestureEvent(boolean isMatched);

        void onUnmatchedExceedBoundary();
    }

    static final int COUNT = 3;
    static final int MAX_TRIES = 5;

    private static final int COLOR_NORMAL = Color.parseColor("#9E9E9E");
    private static final int COLOR_SELECTED = Color.parseColor("#2E7D32");
    private static final int COLOR_WRONG = Color.parseColor("#C62828");

    private final List<Integer> chosen = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] answer;
    private boolean gestureLockSet;
    private int triesLeft = MAX_TRIES;
    private OnGestureViewListener listener;

    public GestureViewGroup(Context context) {
        this(context, null);
    }

    public GestureViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8f);
        linePaint.setColor(COLOR_SELECTED);
        for (int i = 0; i < COUNT * COUNT; i++) {
            View cell = new View(context);
            cell.setId(View.generateViewId());
            cell.setBackgroundColor(COLOR_NORMAL);
            addView(cell);
        }
    }

    public void setGestureLockSet(boolean gestureLockSet) {
        this.gestureLockSet = gestureLockSet;
    }

    public void setOnGestureLockViewListener(OnGestureViewListener listener) {
        this.listener = listener;
    }

    /** The cells of the last gesture, as ids 1 to 9 in the order they were selected. */
    public int[] getAnswer() {
        int[] ids = new int[chosen.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = chosen.get(i);
        }
        return ids;
    }

    /** The pattern a gesture is matched against; null matches nothing. */
    public void setAnswer(int[] answer) {
        this.answer = answer == null ? null : answer.clone();
        this.triesLeft = MAX_TRIES;
    }

    /** Forgets the gesture and shows the cells unselected. */
    public void clear() {
        chosen.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
        int cellSpec = MeasureSpec.makeMeasureSpec(size / (COUNT * 2), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int step = (r - l) / COUNT;
        int cell = step / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COUNT) * step + (step - cell) / 2;
            int top = (i / COUNT) * step + (step - cell) / 2;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                finishGesture();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            int id = i + 1;
            if (x >= cell.getLeft() && x < cell.getRight() && y >= cell.getTop() && y < cell.getBottom()
                    && !chosen.contains(id)) {
                chosen.add(id);
                cell.setBackgroundColor(COLOR_SELECTED);
                invalidate();
                if (listener != null) {
                    listener.onBlockSelected(id);
                }
            }
        }
    }

    private void finishGesture() {
        if (chosen.isEmpty()) {
            return;
        }
        boolean matched = answer != null && Arrays.equals(answer, getAnswer());
        if (!matched && !gestureLockSet) {
            for (int id : chosen) {
                getChildAt(id - 1).setBackgroundColor(COLOR_WRONG);
            }
            triesLeft--;
        }
        if (listener != null) {
            listener.onGestureEvent(matched);
            if (!matched && !gestureLockSet && triesLeft <= 0) {
                listener.onUnmatchedExceedBoundary();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i < chosen.size(); i++) {
            View from = getChildAt(chosen.get(i - 1) - 1);
            View to = getChildAt(chosen.get(i) - 1);
            canvas.drawLine((from.getLeft() + from.getRight()) / 2f, (from.getTop() + from.getBottom()) / 2f,
                    (to.getLeft() + to.getRight()) / 2f, (to.getTop() + to.getBottom()) / 2f, linePaint);
        }
    }
}
