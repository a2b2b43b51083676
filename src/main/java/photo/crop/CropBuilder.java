/*
 * Builds the launch intent for CropImageActivity. The constructor stores the source as the intent
 * data and the destination as MediaStore.EXTRA_OUTPUT. The with-methods add size and aspect extras
 * to that same intent and return this for chaining, and the start methods hand it to an activity
 * or fragment for a result.
 */
package photo.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.CropImageActivity;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class CropBuilder {
    public Intent intent;

    public static CropBuilder of(Uri source, Uri destination) {
        return new CropBuilder(source, destination);
    }

    public CropBuilder(Uri source, Uri destination) {
        intent = new Intent();
        intent.setData(source);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public CropBuilder withMaxSize(int width, int height) {
        intent.putExtra("max_x", width);
        intent.putExtra("max_y", height);

        return this;
    }

    /**
     * This method and withSquareAspect write the same keys, so whichever of the two is called last
     * wins.
     */
    public CropBuilder withAspectRatio(int width, int height) {
        intent.putExtra("aspect_x", width);
        intent.putExtra("aspect_y", height);

        return this;
    }

    public CropBuilder withSquareAspect() {
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        return this;
    }

    public void start(ShadowActivity activity) {
        // 6709: default crop request code
        startWithRequestCode(activity, 6709);
    }

    public void startWithRequestCode(ShadowActivity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void startFromFragment(Context context, Fragment fragment) {
        // Uses the same 6709 request code as start, but the result goes to the fragment's
        // onActivityResult rather than the activity's.
        startFromFragmentWithRequestCode(context, fragment, 6709);
    }

    public void startFromFragmentWithRequestCode(Context context, Fragment fragment,
                                                 int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    /**
     * Sets the target component on the one intent held by this builder and returns that intent
     * itself, so later with-calls also change an intent already returned.
     */
    public Intent getIntent(Context context) {
        intent.setClass(context, CropImageActivity.class);

        return intent;
    }
}
