/*
 * A FrameLayout that takes over touch gestures from its children while its movable flag is on. The
 * flag starts false and changes only through setMovable.
 */
package com.elbevio.indyarabia.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MovableFrameLayout extends FrameLayout {
    private boolean mMovable = false;


    public MovableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MovableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MovableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMovable(boolean movable) {
        mMovable = movable;
    }

    public boolean isMovable() {
        return mMovable;
    }

    /**
     * While movable, this returns true for every event, so children receive ACTION_CANCEL and
     * later events go to this layout's onTouchEvent. The short-circuit skips the super call in
     * that case; otherwise FrameLayout's normal decision applies.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mMovable || super.onInterceptTouchEvent(ev);
    }
}
