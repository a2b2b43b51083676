package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.UriConverter;

public class UriUtils {
    public static boolean openUri(Context context, String uriString) {
        if (context != null && !TextUtils.isEmpty(uriString)) {
            try {
                Uri uri = UriConverter.parse(uriString);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!(context instanceof ShadowActivity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception ignored) {
            }
        }

        return false;
    }
}
