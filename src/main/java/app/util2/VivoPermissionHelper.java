/*
 * Starts system permission or settings screens on vivo and iQOO devices and returns whether one
 * could be started. applyVivoPermission and applyVivoPermissionForResult try three components in a
 * fixed order with one reused intent, and start the first that resolves. Both launch paths check
 * resolution with canResolve first and turn any exception into false.
 */
package app.util2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class VivoPermissionHelper {

    /**
     * Returns false when nothing resolves or starting throws; true means the request was handed to
     * the activity.
     */
    public static boolean startActivityForResultSafely(Intent intent, ShadowActivity activity, int requestCode) {
        try {
            if (canResolve(intent, activity)) {
                // NEW_TASK is cleared so the result is delivered back to this activity.
                intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, requestCode);
                return true;
            }
        } catch (Exception e) {
            L.d("FloatWindowParamManager 启动Activity失败！！！！！！");
        }
        return false;
    }

    public static boolean startActivitySafely(Intent intent, Context context) {
        try {
            if (canResolve(intent, context)) {
                // setFlags replaces every existing flag with FLAG_ACTIVITY_NEW_TASK, which Android
                // needs when starting an activity from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            L.d("FloatWindowParamManager 启动Activity失败！！！！！！");
        }
        return false;
    }

    public static boolean canResolve(Intent intent, Context mContext) {
        if (intent == null) {
            return false;
        }
        try {
            // A null intent, an exception or an empty match list all give false.
            return mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean applyVivoPermission(Context mContext) {
        try {
            //最新的检测方式
            Intent intent = new Intent();
            // This extra stays on the intent through every later attempt, since the same intent is
            // reused.
            intent.putExtra("packagename", mContext.getPackageName());
            //最新的跳转方式
            intent.setAction("com.vivo.permissionmanager");
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            // resolveActivity returns null when no installed activity matches, which moves on to
            // the next target.
            ComponentName componentName1 = intent.resolveActivity(mContext.getPackageManager());
            if (componentName1 != null) {
                L.d("applyVivoPermission  componentName1 ==> " + componentName1);
                return startActivitySafely(intent, mContext);
            }

            //旧的检测方式
            intent.setAction("com.iqoo.secure");
            ComponentName componentName2 = new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
            intent.setClassName(componentName2.getPackageName(), componentName2.getClassName());
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                L.d("applyVivoPermission  pkg ==> " + componentName2.getPackageName() + ";  componentName ==>> " + componentName2.getClassName());
                return startActivitySafely(intent, mContext);
            }


            //旧的检测方式1
            intent.setAction("com.iqoo.secure");
            ComponentName componentName3 = new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.MainActivity");
            intent.setClassName(componentName3.getPackageName(), componentName3.getClassName());
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                L.d("applyVivoPermission  pkg ==> " + componentName3.getPackageName() + ";  componentName ==>> " + componentName3.getClassName());
                return startActivitySafely(intent, mContext);
            }

            //using unexpected intent for permission;
            L.d("applyVivoPermission  pkg ==> com.vivo.permissionmanager;  componentName ==>> com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            // Reached when no target resolved; the intent still names the third component, and
            // startActivitySafely checks it again with canResolve, returning false if it still
            // does not resolve.
            return startActivitySafely(intent, mContext);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each resolved target is started for a result with requestCode. The last fallback goes through
     * startActivitySafely, so requestCode is not used for it.
     */
    public static boolean applyVivoPermissionForResult(ShadowActivity mContext, int requestCode) {
        try {
            //最新的检测方式
            Intent intent = new Intent();
            intent.putExtra("packagename", mContext.getPackageName());
            //最新的跳转方式
            intent.setAction("com.vivo.permissionmanager");
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            // Same targets in the same order as applyVivoPermission, but a resolved target is
            // started for a result.
            ComponentName componentName1 = intent.resolveActivity(mContext.getPackageManager());
            if (componentName1 != null) {
                L.d("applyVivoPermission  componentName1 ==> " + componentName1);
                // startActivityForResultSafely clears only NEW_TASK and keeps the other flags,
                // unlike startActivitySafely.
                return startActivityForResultSafely(intent, mContext,requestCode);
            }

            //旧的检测方式
            intent.setAction("com.iqoo.secure");
            ComponentName componentName2 = new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
            intent.setClassName(componentName2.getPackageName(), componentName2.getClassName());
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                L.d("applyVivoPermission  pkg ==> " + componentName2.getPackageName() + ";  componentName ==>> " + componentName2.getClassName());
                return startActivityForResultSafely(intent, mContext, requestCode);
            }


            //旧的检测方式1
            intent.setAction("com.iqoo.secure");
            ComponentName componentName3 = new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.MainActivity");
            intent.setClassName(componentName3.getPackageName(), componentName3.getClassName());
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                L.d("applyVivoPermission  pkg ==> " + componentName3.getPackageName() + ";  componentName ==>> " + componentName3.getClassName());
                return startActivityForResultSafely(intent, mContext, requestCode);
            }

            //using unexpected intent for permission;
            L.d("applyVivoPermission  pkg ==> com.vivo.permissionmanager;  componentName ==>> com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            // As in applyVivoPermission, this last call is checked again by canResolve before
            // anything starts.
            return startActivitySafely(intent, mContext);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
