/*
 * Abstract base that declares no methods, so each subclass implements onAnimationUpdate itself.
 */
package app.animation;

import android.animation.ValueAnimator;

public abstract class UpdateListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
}
