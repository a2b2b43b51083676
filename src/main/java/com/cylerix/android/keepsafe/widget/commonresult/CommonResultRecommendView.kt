/*
 * Builds the recommendation area of a result screen: a rating view, an optional auto-start card,
 * up to four recommendation cards and a banner ad container. The child views are inflated and
 * looked up once in init, so they are ready before show runs. show takes the info the user just
 * came from and fills the cards with the other infos, then hides the spare cards. It then decides
 * whether the auto-start card appears and asks for a banner ad that reveals its container when
 * shown.
 */
package com.cylerix.android.keepsafe.widget.commonresult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.util2.PrefsManager
import app.util3.AdDisplayer
import app.util3.AutoStartPermissions as AutoStartChecker
import app.util3.FeedbackHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.CommonAdContainerView
import com.cylerix.android.keepsafe.widget.GradeView
import com.honor.myclear.mysjql.R

class CommonResultRecommendView : LinearLayout {

    val gradeView:GradeView
    val autoStartCard:CommonResultRecommendCard
    val adContainer:CommonAdContainerView
    val recommendCard1:CommonResultRecommendCard
    val recommendCard2:CommonResultRecommendCard
    val recommendCard3:CommonResultRecommendCard
    val recommendCard4:CommonResultRecommendCard
    /**
     * Order matters: show treats the position in this list as the slot to fill, so recommendCard1
     * is filled first.
     */
    val recommendCards: List<CommonResultRecommendCard>

    companion object {
        // show rotates through this list starting after the current info. With two entries,
        // exactly one card gets filled.
        private val cardInfos = listOf(CommonResultCardInfo.SECURITY, CommonResultCardInfo.TRASH_CLEAN)

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_common_result_recommend, this)
        gradeView = findViewById<GradeView>(R.id.gradeview)
        autoStartCard = findViewById(R.id.recommend_card_auto_start)
        adContainer = findViewById<CommonAdContainerView>(R.id.ad_view_container)
        recommendCard1 = findViewById<CommonResultRecommendCard>(R.id.recommend_card_1)
        recommendCard2 = findViewById<CommonResultRecommendCard>(R.id.recommend_card_2)
        recommendCard3 = findViewById<CommonResultRecommendCard>(R.id.recommend_card_3)
        recommendCard4 = findViewById<CommonResultRecommendCard>(R.id.recommend_card_4)
        recommendCards = listOf(recommendCard1, recommendCard2, recommendCard3, recommendCard4)
    }

    fun show(activity: FragmentActivity, currentInfo: CommonResultCardInfo, adFrom: ADFrom) {
        // indexOf returns -1 for an info not in the list, so it falls back to 0. Its
        // recommendation is then TRASH_CLEAN, the same as for SECURITY.
        var cardIndex = cardInfos.indexOf(currentInfo)
        if (cardIndex < 0 || cardIndex >= cardInfos.size) {
            cardIndex = 0
        }
        // Fill the cards with the other infos, starting after the current one and wrapping around
        for (realIndex in (cardIndex + 1) until (cardIndex + 1 + cardInfos.size - 1)) {
            // Trace: for TRASH_CLEAN, cardIndex is 1 and realIndex runs over just 2. The modulo
            // gives cardInfos[0], SECURITY, which goes into recommendCards[0].
            val card = cardInfos[realIndex % cardInfos.size]
            recommendCards[realIndex - (cardIndex + 1)].setCardInfo(card)
        }
        // Cards from index cardInfos.size - 1 onward get no info. With two infos, cards 2 to 4 are
        // hidden.
        for (i in (cardInfos.size - 1) until recommendCards.size) {
            recommendCards[i].visibility = View.GONE
        }

        FeedbackHelper.setupRatingView(gradeView, context)
        // The auto-start card appears only when the rating setup left gradeView hidden, the
        // permission check passes and the stored flag is still false.
        if (gradeView.visibility == View.GONE && AutoStartChecker.hasAutoStartPermission() &&
            !PrefsManager.getInstance().getBoolean("background_auto_start_is_allowed",false)) {
            autoStartCard.setAutoStar(activity)
            autoStartCard.visibility = View.VISIBLE
        }
        adContainer?.let {
            // No ad is requested when the container yields no layout. The lifecycle passed is null
            // when the context is not a BaseActivity.
            it.getLayoutAd()?.let { layoutAd ->
                AdDisplayer.loadBannerAd(adFrom, layoutAd, (context as? BaseActivity)?.lifecycle) {
                    // Reveal the ad container once the ad is shown
                    kotlin.runCatching {
                        // runCatching catches and drops any exception thrown while making the
                        // container visible from the ad callback.
                        adContainer?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
