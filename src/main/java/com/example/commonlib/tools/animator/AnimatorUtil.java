/*
 * Fades views out to hidden, or in from hidden, by animating alpha with ObjectAnimator.
 */
package com.example.commonlib.tools.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtil {

    /**
     * 淡出，结束后不可见（保留占位）
     */
    public static void goneAnim(final View view, long durationMs) {
        // Starting from the current alpha avoids a jump when the view is already partly faded.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        animator.setDuration(durationMs);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha stays 0 afterwards, so showing the view again needs visibleAnim or an
                // explicit alpha reset.
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 先设为可见再淡入，动画事件交给 listener
     */
    public static void visibleAnim(View view, long durationMs, Animator.AnimatorListener listener) {
        // Resetting alpha first means a view always fades from 0, whether goneAnim hid it or it
        // was still fully opaque.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(durationMs);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
