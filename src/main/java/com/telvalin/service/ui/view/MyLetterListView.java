/*
 * Draws 27 index labels in equal vertical cells and maps a touch's y position to a cell index. The
 * touch handler keeps the chosen index in choose and the pressed flag in showBackground, and
 * onDraw reads both, so each state change is followed by invalidate. Listener calls happen only
 * while a finger is down and only when the index changes. Lifting or cancelling resets the
 * selection to none.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条（#、A-Z 竖排）。手指按下或滑到某个字母时，若与上一次不同，
 * 就把该字母交给 LetterTouchListener；按住时显示浅色背景，当前字母高亮。
 */
public class MyLetterListView extends View {
    /**
     * This order fixes the top-to-bottom drawing order and the string passed to the listener for
     * each cell.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterTouchListener letterTouchListener;
    /**
     * Index into LETTERS of the highlighted label. -1 means no finger is down, and it matches no
     * loop index in onDraw.
     */
    private int choose = -1;
    private boolean showBackground;

    /**
     * 字母变化的回调。两个方法都会被调用，实现方按需覆盖其一
     */
    public interface LetterTouchListener {
        default void onTouchingLetterChanged(String letter) {
        }

        default void onLetterChanged(String letter) {
        }
    }

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(LetterTouchListener letterTouchListener) {
        this.letterTouchListener = letterTouchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) (24 * density) + getPaddingLeft() + getPaddingRight();
        // Preferred height gives each of the 27 labels 16 dp, e.g. 432 px plus padding at density
        // 1. resolveSize lets an exact or smaller parent size win.
        int wantedHeight = (int) (16 * density * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showBackground) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        float cellHeight = cellHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle lands on the cell centre; ascent is
        // negative and descent positive.
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2D7CF6") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2 + baselineOffset;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showBackground = true;
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the gesture, so the following MOVE
                    // events keep reaching this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                float cellHeight = cellHeight();
                if (cellHeight > 0) {
                    // Truncating division picks the cell. With height 432, no padding and
                    // cellHeight 16, y = 40 gives 2, which is B. A y below the bottom clamps to 26
                    // (Z) and one above the top clamps to 0 (#).
                    int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                    index = Math.max(0, Math.min(LETTERS.length - 1, index));
                    if (index != choose) {
                        choose = index;
                        if (letterTouchListener != null) {
                            letterTouchListener.onTouchingLetterChanged(LETTERS[index]);
                            letterTouchListener.onLetterChanged(LETTERS[index]);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBackground = false;
                choose = -1;
                invalidate();
                break;
        }
        // Consuming every event, including DOWN, is what makes MOVE and UP arrive here at all.
        return true;
    }
}
