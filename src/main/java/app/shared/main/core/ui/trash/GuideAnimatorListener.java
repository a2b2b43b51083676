package app.shared.main.core.ui.trash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;

/**
 * Ends the slide-out of the junk list's permission guide: the guide leaves the list's headers.
 */
public class GuideAnimatorListener extends AnimatorListenerAdapter {
    private final TrashListActivity activity;
    private final ViewPropertyAnimator animator;
    private final View guideView;

    public GuideAnimatorListener(TrashListActivity activity, ViewPropertyAnimator animator, View guideView) {
        this.activity = activity;
        this.animator = animator;
        this.guideView = guideView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        if (activity.headerAdapter != null) {
            activity.headerAdapter.removeHeaderView(guideView);
        }
        if (activity.guideView == guideView) {
            activity.guideView = null;
        }
    }
}
