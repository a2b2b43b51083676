// Stand-in for SoulPermission (com.qw:soulpermission, not served by Maven Central): checks a runtime
// permission and asks for it from the current activity through a headless fragment.
package com.qw.soul.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import app.base.ui.AppContext;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContext.getInstance().getApplication();
    }

    public Permission checkSinglePermission(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
        Activity activity = AppContext.getInstance().currentActivity;
        boolean rationale = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, granted, rationale);
    }

    public void checkAndRequestPermission(String permission, CheckRequestPermissionListener listener) {
        Permission current = checkSinglePermission(permission);
        if (current.isGranted()) {
            listener.onPermissionOk(current);
            return;
        }
        Activity activity = AppContext.getInstance().currentActivity;
        if (!(activity instanceof FragmentActivity)) {
            listener.onPermissionDenied(current);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public void goApplicationSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    public static class RequestFragment extends Fragment {
        String permission;
        CheckRequestPermissionListener listener;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permission != null) {
                requestPermissions(new String[]{permission}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean rationale = shouldShowRequestPermissionRationale(permission);
            Permission result = new Permission(permission, granted, rationale);
            if (listener != null) {
                if (granted) {
                    listener.onPermissionOk(result);
                } else {
                    listener.onPermissionDenied(result);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
