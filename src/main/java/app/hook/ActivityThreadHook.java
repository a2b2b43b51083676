/*
 * Puts a Handler.Callback in front of the main thread's ActivityThread message handler through
 * reflection, so each message it receives passes through HookCallback. install gets the current
 * ActivityThread, reads its mH handler and sets that handler's mCallback; any reflection failure
 * is only logged, and the handler is then left as it was. HookCallback calls H.handleMessage
 * itself inside a try block, so an Exception thrown while handling a message is logged and given
 * to the optional errorListener instead of propagating.
 */
package app.hook;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityThreadHook {

    private static final String Activity_THREAD_CLASS = "android.app.ActivityThread";
    private static final String Activity_THREAD_H = "android.app.ActivityThread$H";
    private static final String Activity_THREAD_H_DISPATCH = "handleMessage";

    public static void install() {
        try {
            //获取ActivityThread类
            Class<?> activityThreadClass = Class.forName(Activity_THREAD_CLASS);
            //获取ActivityThread$H类
            Class<?> mHClass = Class.forName(Activity_THREAD_H);
            //获取ActivityThread的mH字段
            Field mHField = activityThreadClass.getDeclaredField("mH");
            // mH is not public, so it must be made accessible before it can be read.
            mHField.setAccessible(true);
            //获取ActivityThread的currentActivityThread方法
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            //调用ActivityThread的currentActivityThread方法,即获取currentActivityThread静态方法返回的ActivityThread实例
            Object currentActivityThreadObj = currentActivityThreadMethod.invoke(null);
            //获取ActivityThread实例的mH字段
            Object mHObj = mHField.get(currentActivityThreadObj);
            //获取Handler的mCallback字段
            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            //获取ActivityThread$H的handleMessage方法
            Method handleMessageMethod = mHClass.getMethod(Activity_THREAD_H_DISPATCH, Message.class);
            // Handler.mCallback is not public, so it must be made accessible before it can be set.
            mCallbackField.setAccessible(true);
            //设置Handler的mCallback值,mCallback是Handler.Callback类型
            mCallbackField.set(mHObj, new HookCallback(mHObj, handleMessageMethod));
        } catch (Exception e) {
            Log.e("IActivityThreadHook", " hookActivityThread err : " + e);
        }
    }

    public interface HookErrorListener {
        void onError(Exception e);
    }

    public static class HookCallback implements Handler.Callback {

        public Object target;

        public Method method;

        /**
         * Optional; while it is null, handling errors are only logged.
         */
        public HookErrorListener errorListener;

        public HookCallback(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                method.invoke(target, msg);
            } catch (Exception e) {
                if (null != errorListener) {
                    errorListener.onError(e);
                }
                Log.e("IActivityThreadHook", " MyCallBack err : " + e);
            }
            // Returning true tells Handler the message is consumed. Returning false would make
            // Handler run H.handleMessage a second time after the reflective call above.
            return true;
        }
    }
}
