/*
 * Holds fixed theme colors and helpers for color blending and activity transitions.
 * getGradientColor switches on the private theme resource id and either blends the red, orange,
 * green and blue constants at position x or falls back to the c3 color. The launch helpers build
 * an Intent and hand it to startActivityWithTransition, which gets scene-transition options from
 * makeTransitionBundle and starts the activity. A null activity makes every activity helper return
 * without acting.
 */
package app.util3

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import app.base.ui.AppContext
import com.honor.myclear.mysjql.R
import com.tencent.shadow.core.runtime.ShadowActivity

class NotiTheme {
    companion object {
        /**
         * Gradient stops, parsed once when the companion initializes and stepped through in red,
         * orange, green, blue order by the blend helpers.
         */
        val colorRed = Color.parseColor("#f96758")
        val colorOrange = Color.parseColor("#fba60e")
        val colorGreen = Color.parseColor("#08d888")
        val colorBlue = Color.parseColor("#4671f4")

        /**
         * A color resource id, not a color value; getGradientColor compares it with resource ids
         * and themeColor resolves it.
         */
        private var defaultColor = R.color.c3
            private set

        // color resource of the current theme, R.color.c3 by default
        val themeColor: Int
            get() = ContextCompat.getColor(AppContext.getInstance().application, defaultColor)

        // picks the gradient matching the current theme color, with x as the blend factor (between 0.0 and 1.0)
        fun getGradientColor(argbEvaluator: ArgbEvaluator, x: Float): Int {
            return when (Companion.defaultColor) {
                R.color.gradient_yellow_start -> {
                    blendTwoStops(argbEvaluator, x)
                }

                R.color.home_gradient_red_end -> {
                    blendThreeStops(argbEvaluator, x)
                }

                else -> {
                    ContextCompat.getColor(AppContext.getInstance().application, R.color.c3)
                }
            }
        }

        /**
         * Marks each ancestor of view, not view itself, as a transition group, climbing until a
         * parent is not a ViewGroup; below Lollipop it does nothing.
         */
        fun setTransitionGroupRecursive(view: View?, isTransitionGroup: Boolean) {
            if (view == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.isTransitionGroup = isTransitionGroup
                    setTransitionGroupRecursive(parent, isTransitionGroup)
                }
            }
        }

        /**
         * Splits x at 0.5 and rescales each half to 0..1, so x = 0.25 gives fraction 0.5, halfway
         * from orange to green.
         */
        private fun blendTwoStops(
            argbEvaluator: ArgbEvaluator,
            x: Float
        ): Int {
            return when {
                x < 0.5f -> {
                    argbEvaluator.evaluate(
                        (x - 0.0f) / 0.5f,
                        colorOrange, colorGreen
                    ) as Int
                }

                else -> {
                    argbEvaluator.evaluate(
                        (x - 0.5f) / 0.5f,
                        colorGreen, colorBlue
                    ) as Int
                }
            }
        }

        /**
         * Splits x into thirds at 0.33 and 0.66, rescaling each by 0.33; x = 0.5 gives (0.5 -
         * 0.33) / 0.33, about 0.52, between orange and green.
         */
        private fun blendThreeStops(
            argbEvaluator: ArgbEvaluator,
            x: Float
        ): Int {
            return when {
                x < 0.33 -> {
                    argbEvaluator.evaluate(
                        (x - 0.0f) / 0.33f,
                        colorRed, colorOrange
                    ) as Int
                }

                x < 0.66 -> {
                    argbEvaluator.evaluate(
                        (x - 0.33f) / 0.33f,
                        colorOrange, colorGreen
                    ) as Int
                }

                else -> {
                    argbEvaluator.evaluate(
                        (x - 0.66f) / 0.33f,
                        colorGreen, colorBlue
                    ) as Int
                }
            }
        }


        /**
         * With no shared elements it still returns scene-transition options.
         */
        fun makeTransitionBundle(activity: ShadowActivity?, vararg sharedElements: Pair<View, String>): Bundle? {
            if (activity == null) return null
            return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedElements).toBundle()
        }

        fun launchActivity(clazz: Class<*>, activity: ShadowActivity?) {
            // With a null activity no intent is built and nothing is launched.
            if (activity == null) return
            startActivityWithTransition(Intent(activity, clazz), activity)
        }

        fun launchActivityWithPermission(clazz: Class<*>, activity: ShadowActivity?, isPermissionOk: Boolean) {
            if (activity == null) return
            val intent = Intent(activity, clazz)
            // The flag is stored under the key permissionOK for the started activity to read.
            intent.putExtra("permissionOK", isPermissionOk)
            startActivityWithTransition(intent, activity)
        }

        fun startActivityWithTransition(intent: Intent, activity: ShadowActivity?, vararg sharedElements: Pair<View, String>) {
            if (activity == null) return
            // Any exception from startActivity, such as a missing activity, is only printed, so
            // callers get no failure signal.
            try {
                activity.startActivity(intent, makeTransitionBundle(activity, *sharedElements))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * One transition serves both leaving and returning; a null window also leaves nothing
         * changed.
         */
        fun setWindowTransition(activity: ShadowActivity?, transition: Transition) {
            if (activity != null) activity.window?.let { ac ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ac.exitTransition = transition
                    ac.reenterTransition = transition
                }
            }
        }
    }
}
