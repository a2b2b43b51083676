/*
 * Runs the sensitive-permission scanning screen: a radar spin and a looping slide of three scan
 * images, alongside a pager of permission lists. setupViews builds one or two tabs, depending on
 * whether auto-start permission is supported, and initData starts both animations. When a
 * LockState with isLocked arrives on RxBus, startScanAnimation stops the loops and slides the scan
 * panel off the top of the screen. The scan bitmaps are cached in fields. The looping animation
 * and recycleBitmaps share them, and recycleBitmaps frees them either after the exit slide or when
 * the activity finishes.
 */
package com.cylerix.android.keepsafe.ui.permission

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_dangerous_permissions.*
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.appinstall.scan.LockState
import app.permission.ui.MainPagerAdapter
import app.util2.PreferenceHelper
import app.util3.AutoStartPermissions
import app.util2.BitmapUtil2
import app.util3.FloatPermissionHelper
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ScreenUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DangerousPermissionsActivity : BaseActivity() {
    private var radarAnimation:Animation? =null
    /**
     * Holds only the most recent animator. Each scan leg, and later the exit slide, replaces it,
     * so cancelScanAnimator stops whichever one is current.
     */
    private var scanAnimator:ObjectAnimator? = null
    /**
     * Loaded lazily by showScanAnimation and reused on every turn of the loop. recycleBitmaps
     * recycles and clears them, after which a later leg would load them again.
     */
    private var scanBitmap2:Bitmap? =null
    private var scanBitmap3:Bitmap? =null
    private var scanBitmap4:Bitmap? =null
    override fun getLayoutId(): Int {
        return R.layout.activity_dangerous_permissions
    }

    fun afterInit() {
    }

    override fun initExtras() {
    }

    override fun initData() {
        reportEvent("Authority_Scanning_Show")
        radarAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.radar_anim)
        radarAnimation?.interpolator = LinearInterpolator()
        iv_circle.startAnimation(radarAnimation)
        showScanAnimation(R.drawable.sensitive_ic_seanning2, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Clears the first-visit flag stored under is_first_to_sensitive_permission as soon as the
        // screen is set up.
        PreferenceHelper.getInstance().putBoolean("is_first_to_sensitive_permission", false)
        reportEvent("SensitivePermissions_Scanning")
        setDefaultBackground()
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        titleBar.setSubPageTitle(R.string.SensitivePermissions)
        val isSupportAutoStart = AutoStartPermissions.hasAutoStartPermission()
        // tablist sets the tab titles: two with auto-start support, one without. TabLayoutMediator
        // reads tablist[position], so the pager must not offer more pages than there are titles.
        val tablist = if (isSupportAutoStart) {
            arrayOf(
                getString(R.string.SensitivePermissions_Apps1),
                getString(R.string.SensitivePermissions_BackstageApps)
            )
        } else {
            arrayOf(getString(R.string.SensitivePermissions_Apps1))
        }
        viewPager.adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        if (isSupportAutoStart){
            // With two pages, a limit of 2 keeps both alive off screen, so switching tabs does not
            // rebuild them.
            viewPager.offscreenPageLimit = 2
        }
        TabLayoutMediator(tabLayout, viewPager
        ) { tab, position -> tab.text = tablist[position] }.attach()

        tabLayout?.visibility = if (!isSupportAutoStart) View.GONE else View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is finishing, not on a plain stop, so a screen sent
        // to the background keeps its bitmaps and animations.
        if (isFinishing) {
            radarAnimation?.cancel()
            cancelScanAnimator()
            recycleBitmaps()
        }
    }

    /**
     * Only the current leg needs cancelling. Its listener then sees the cancel and does not start
     * the next leg.
     */
    private fun cancelScanAnimator() {
        scanAnimator?.also {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    private fun recycleBitmaps() {
        // Each bitmap is recycled only if it is not already recycled, and then the field is
        // nulled. A second call, as when the delayed call from startScanAnimation and the one from
        // onStop both run, finds nothing left to free. Any error is swallowed.
        try {
            if (scanBitmap2 != null && !scanBitmap2!!.isRecycled) {
                scanBitmap2!!.recycle()
            }
            scanBitmap2 = null
            if (scanBitmap3 != null && !scanBitmap3!!.isRecycled) {
                scanBitmap3!!.recycle()
            }
            scanBitmap3 = null
            if (scanBitmap4 != null && !scanBitmap4!!.isRecycled) {
                scanBitmap4!!.recycle()
            }
            scanBitmap4 = null
            FloatPermissionHelper.clearImage(
                iv_switch_pic
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Plays one 600 ms leg for one image. With isReverse false, the image slides from 0 to -50 px
     * while fading out. With true, it slides in from 50 px to 0 while fading in.
     */
    private fun showScanAnimation(drawableRes: Int, isReverse: Boolean) {
        when (drawableRes) {
            R.drawable.sensitive_ic_seanning2 -> {
                if (scanBitmap2 == null) {
                    scanBitmap2 = BitmapUtil2.loadBitmap(this, drawableRes)
                }
                // The isRecycled check stops a bitmap already freed by recycleBitmaps from being
                // set on the view.
                if (scanBitmap2 != null && !scanBitmap2!!.isRecycled) {
                    iv_switch_pic?.setImageBitmap(scanBitmap2)
                }
            }
            R.drawable.sensitive_ic_seanning3 -> {
                if (scanBitmap3 == null) {
                    scanBitmap3 = BitmapUtil2.loadBitmap(this, drawableRes)
                }
                if (scanBitmap3 != null && !scanBitmap3!!.isRecycled) {
                    iv_switch_pic?.setImageBitmap(scanBitmap3)
                }
            }
            R.drawable.sensitive_ic_seanning4 -> {
                if (scanBitmap4 == null) {
                    scanBitmap4 = BitmapUtil2.loadBitmap(this, drawableRes)
                }
                if (scanBitmap4 != null && !scanBitmap4!!.isRecycled) {
                    iv_switch_pic?.setImageBitmap(scanBitmap4)
                }
            }
        }
        val translationX = PropertyValuesHolder.ofFloat(
            "translationX",
            if (isReverse) 50.0f else 0.0f,
            if (isReverse) 0.0f else -50.0f
        )
        val alpha = PropertyValuesHolder.ofFloat(
            "alpha",
            if (isReverse) 0.0f else 1.0f,
            if (isReverse) 1.0f else 0.0f
        )
        scanAnimator = ObjectAnimator.ofPropertyValuesHolder(
            iv_switch_pic,
            *arrayOf(
                translationX,
                alpha
            )
        )
        scanAnimator?.also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // A per-leg flag that onAnimationCancel sets. Each leg gets a new listener, so the
                // flag never carries over to the next leg.
                private var cancelled = false
                override fun onAnimationEnd(animation: Animator) {
                    // Animator.cancel() also ends up here, so these checks stop the loop once
                    // the leg is cancelled or the screen is closing.
                    if (isFinishing || cancelled) {
                        return
                    }
                    // Chains the next leg, so the sequence runs seanning2 out, seanning3 in,
                    // seanning3 out, seanning4 in, seanning4 out, seanning2 in, seanning2 out, and
                    // repeats.
                    if (R.drawable.sensitive_ic_seanning2 == drawableRes) {
                        if (isReverse) {
                            showScanAnimation(R.drawable.sensitive_ic_seanning2, false)
                        } else {
                            showScanAnimation(R.drawable.sensitive_ic_seanning3, true)
                        }
                    } else if (R.drawable.sensitive_ic_seanning3 == drawableRes) {
                        if (isReverse) {
                            showScanAnimation(R.drawable.sensitive_ic_seanning3, false)
                        } else {
                            showScanAnimation(R.drawable.sensitive_ic_seanning4, true)
                        }
                    } else {
                        if (isReverse) {
                            showScanAnimation(R.drawable.sensitive_ic_seanning4, false)
                        } else {
                            showScanAnimation(R.drawable.sensitive_ic_seanning2, true)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })

            it.interpolator = LinearInterpolator()
            it.setDuration(600).start()
        }
    }


    override fun initListeners() {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 reports the app list. Any other position reports the auto-start list,
                // which exists only when two tabs were built.
                reportEvent(if (position == 0) "SensitivePermissions_App_Show" else "SensitivePermissions_AutoApp_Show")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Events are observed on the main thread because the handler starts view animations. Only
        // a LockState whose isLocked is true triggers the exit; null or false is ignored.
        RxBus.getInstance().toObservable(LockState::class.java)
            .compose(bindToLifecycle<LockState>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.isLocked == true) {
                    startScanAnimation()
                }
            }) {
            }
    }

    /**
     * Stops the radar and the scan loop first so no new leg starts. Then it slides
     * rl_scan_permission up by a full screen height while fading it out over 1000 ms.
     */
    private fun startScanAnimation() {
        radarAnimation?.cancel()
        cancelScanAnimator()
        // The 1500 ms delay lets the 1000 ms slide finish before the scan bitmaps are recycled.
        AppContext.postDelayed({ recycleBitmaps() }, 1500)
        val translationY = PropertyValuesHolder.ofFloat(
            "translationY",
            0.0f,
            -ScreenUtils.getScreenHeight().toFloat()
        )
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
        scanAnimator = ObjectAnimator.ofPropertyValuesHolder(
            rl_scan_permission,
            *arrayOf(
                translationY,
                alpha
            )
        )
        scanAnimator?.also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Once the slide ends, the panel is set GONE so it no longer takes space or
                    // touches. This step is skipped when the activity is finishing.
                    if (isFinishing) {
                        return
                    }
                    rl_scan_permission?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.interpolator = LinearInterpolator()
            it.setDuration(1000).start()
        }

    }

}
