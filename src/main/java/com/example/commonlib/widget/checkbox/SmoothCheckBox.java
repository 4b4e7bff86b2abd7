/*
 * Custom Checkable view that draws itself from mChecked alone. A click calls toggle(), and
 * toggle() and both setChecked overloads all lead into setChecked(boolean). That method ignores a
 * value equal to the current one; otherwise it stores the value, requests a redraw and calls the
 * listener. onDraw sizes the ring, stroke and tick from the view's shorter side.
 */
package com.example.commonlib.widget.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.example.commonlib.R;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked. A
 * click toggles it, and every change of state is reported to the listener.
 */
public class SmoothCheckBox extends View implements Checkable {
    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so the click listener set below receives taps.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value does nothing, so the listener never sees a repeated state.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * The change is drawn at once; animate only names the caller's wish.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All sizes scale from the shorter side. At 48 px square, stroke is 4, radius is 24 - 4 =
        // 20, and the centre is (24, 24).
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
            // The fill reaches radius + stroke/2, the outer edge of the unchecked ring, so both
            // states cover the same area: 20 + 2 = 22 px in the 48 px example.
            canvas.drawCircle(cx, cy, radius + stroke / 2f, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            // Reset so the tick is not appended to the previous draw's path.
            mTick.reset();
            // Tick points are fractions of the radius around the centre. At radius 20 and centre
            // (24, 24) they are (15, 24), (22, 31) and (34, 18).
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_99));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
