package com.pelrivik.android.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in a window of its own over other apps (needs the overlay permission): show() adds
 * it, dismiss() takes it away, the back key goes to onBackKeyPressed().
 */
public abstract class BaseFloatView extends FrameLayout {
    protected final WindowManager windowManager;
    protected final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private boolean showing;

    public BaseFloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
    }

    public abstract int getLayoutResourceId();

    public abstract void onBackKeyPressed();

    /**
     * The parameters of the window the view is shown in.
     */
    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return windowParams;
    }

    public void show() {
        if (showing) return;
        try {
            windowManager.addView(this, windowParams);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onBackKeyPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
