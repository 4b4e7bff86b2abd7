/*
 * Draws a 270-degree, round-capped white arc inside the largest centered square and rotates it 8
 * degrees per drawn frame. It schedules the next frame from onDraw only while visible, so the
 * rotation speed follows the frame rate.
 */
package com.example.commonlib.widget.load;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.commonlib.R;

/**
 * Spinning arc shown while something loads; it turns while it is visible.
 */
public class ProgressWheel extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mAngle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke scales with size but is never below 2px. The box is inset by a whole stroke
        // because the stroke straddles the path. For a 100x60 view: size 60, stroke 6, box from
        // (26,6) to (74,54).
        float stroke = Math.max(2f, size / 10f);
        mPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        mBounds.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(mBounds, mAngle, 270, false, mPaint);
        // When the view is not visible no further frame is posted, so the arc stops until
        // something redraws the view.
        if (getVisibility() == VISIBLE) {
            mAngle = (mAngle + 8) % 360;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
