/*
 * Same-named subclass of the androidx ConstraintLayout whose touch-intercept decision can be
 * handed to an outside TouchInterceptor.
 */
package com.renmelix.texturevideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr); // constraintlayout 1.1.3 has no defStyleRes constructor
    }

    /**
     * While set, the interceptor's answer fully replaces the default intercept decision. Setting
     * it to null restores the default.
     */
    private TouchInterceptor touchInterceptor;

    public void setTouchInterceptor(TouchInterceptor interceptor) {
        touchInterceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchInterceptor != null) {
            // Returning true takes the rest of the gesture away from the children and routes its
            // events to this layout's onTouchEvent.
            return touchInterceptor.intercept(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface TouchInterceptor {
        boolean intercept(MotionEvent event);
    }
}
