/*
 * Base class for a floating ball window that the user drags by touch and taps to click. Each move
 * event shifts the window's layout params by the finger's raw movement, clamped so the window
 * stays on screen, and a press that ends within 5 pixels of where it started counts as a click. On
 * attach, adjustForRotation reads the display rotation and moves the window between separately
 * remembered portrait and landscape positions. The cached screen size used for clamping is
 * refreshed on every configuration change.
 */
package com.cylerix.android.keepsafe.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.pelrivik.android.base.BaseFloatView;
import com.pelrivik.android.base.utils.Utils;

import app.util.ScreenUtils;

public abstract class BaseFloatBallView extends BaseFloatView {
    /**
     * lastRaw holds the previous event's screen position, delta holds the shift since that event,
     * and downRaw holds where the press began, used for the tap test.
     */
    public float lastRawX, lastRawY;
    public float deltaX, deltaY;
    public float downRawX, downRawY;

    /**
     * -1 in both coordinates marks a position that has not been saved yet.
     */
    public int portraitX = -1;
    public int portraitY = -1;
    public int landscapeX = -1;
    public int landscapeY = -1;

    public int screenWidth;
    public int screenHeight;

    public BaseFloatBallView(Context context) {
        super(context);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    public void adjustForRotation(int orientation) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        if (params == null) {
            return;
        }
        // For rotations 0 and 180, the current position is saved as portraitX/Y and the window
        // moves to the landscape spot. Other rotations do the mirror image.
        if (orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) {
            portraitX = params.x;
            portraitY = params.y;
            if (landscapeX == -1 && landscapeY == -1) {
                // First-time spot: 40 dp in from the right edge and 40 dp below the middle.
                // Example: width 1080 with 40 dp = 120 px gives x = 960.
                int padding = ScreenUtils.dpToPx(40);
                landscapeX = screenWidth - padding;
                landscapeY = screenHeight / 2 + padding;
                params.x = landscapeX;
                params.y = landscapeY;
            } else {
                params.x = landscapeX;
                params.y = landscapeY;
            }
        } else {
            landscapeX = params.x;
            landscapeY = params.y;
            if (portraitX == -1 && portraitY == -1) {
                int padding = ScreenUtils.dpToPx(40);
                portraitX = screenWidth - padding;
                portraitY = screenHeight / 2 + padding;
                params.x = portraitX;
                params.y = portraitY;
            } else {
                params.x = portraitX;
                params.y = portraitY;
            }
        }
        windowManager.updateViewLayout(this, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Clears deltas so a press alone never moves the window.
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();
                deltaX = 0;
                deltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Deltas come from the previous event, not the press point, so each move adds only
                // the new increment to params.
                deltaX = event.getRawX() - lastRawX;
                deltaY = event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moveByDelta();
                if (action == MotionEvent.ACTION_UP) {
                    // moveByDelta has already applied the final shift. The click fires only if the
                    // total travel from the press is under 5 px on both axes.
                    if ((Math.abs(downRawX - lastRawX) < 5.0F)
                            && Math.abs(downRawY - lastRawY) < 5.0F) {
                        if (isEnabled()) {
                            performClick();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    public final void moveByDelta() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        if (params == null) {
            return;
        }
        params.x += (int)deltaX;
        params.y += (int)deltaY;
        // Example: screenWidth 1080 and params.width 150 keep x between 0 and 930.
        if (params.x < 0) {
            params.x = 0;
        } else {
            params.x = Math.min(screenWidth - params.width, params.x);
        }

        if (params.y < 0) {
            params.y = 0;
        } else {
            params.y = Math.min(screenHeight - params.height, params.y);
        }
        // Failures are printed and ignored, leaving params changed but the window where it was.
        try {
            windowManager.updateViewLayout(this, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = wm.getDefaultDisplay();
        if (defaultDisplay != null) {
            adjustForRotation(defaultDisplay.getRotation());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshed so moveByDelta clamps against the new bounds after a rotation.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }
}
