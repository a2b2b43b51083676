// Stand-in for the ExplosionField library (tyrantgit.explosionfield), which no registry serves: a
// layer over the window that makes a view burst away (grow, spin and fade out, then hide).
package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ExplosionField extends View {
    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        view.animate().scaleX(1.6f).scaleY(1.6f).rotation(90f).alpha(0f).setDuration(500)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }
}
