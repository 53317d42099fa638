/*
 * Turns an AchievementsState into a row of cards: an optional offline banner, then one card per
 * achievement, with a spacer before each run of neighbouring achievements whose statuses share a
 * class. Each build first calls three pure companion helpers. One maps each index to the start of
 * its run, one turns the runs into pixel widths exposed through sublistTypeWidthMap, and one picks
 * the ids to highlight. Assets loads dimensions, drawables and opacity from resources once per
 * controller.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.a.JSONException
import com.netflix.mediaclient.util.l10n.ParseError
import com.netflix.nfgsdk.R
import java.util.Locale

/**
 * Under Robolectric (Build.FINGERPRINT equal to "robolectric") both the model-building and diffing
 * handlers are the main-thread handler, and otherwise both are Epoxy's async background handler.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistTitlesController.SublistWidthProvider {
    private val assets = Assets(context)
    private val locale: Locale = ParseError.NetworkError(context)
    /**
     * Medium-length dates in the locale from ParseError.NetworkError, shown in the default time
     * zone read at construction.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    /**
     * This is null until the first build and is rewritten on every buildModels call.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    override fun buildModels(data: AchievementsState) {
        // The banner needs both showOfflineIfNeeded and an offline state, and offline cards are
        // still built below at reduced opacity.
        if (showOfflineIfNeeded && data.offline) {
            OfflineModel_()
                .id("achievement-card-offline")
                .addTo(this)
        }

        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = buildSublistTotalWidthMap(data.achievements, indexToFirstItemInSublist, assets.widthPerCard)
        val achievementsUpToLastOfRecent = getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)
        data.achievements.forEachIndexed { index, achievement ->
            // Add a spacer at the start of each sublist
            if (indexToFirstItemInSublist[index] == index && index > 0) {
                // The index > 0 check means no spacer comes before the first run.
                SpacerModel_()
                    .id("achievement-card-${achievement.JSONException()}-first-item-spacer")
                    .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    .addTo(this)
            }
            val title = if (achievement.isHidden()) context.getString(R.string.achievement_hidden_title) else achievement.AuthFailureError()
            val description = if (achievement.isHidden()) context.getString(R.string.achievement_hidden_desc) else achievement.NoConnectionError()
            // Yields (date, formatted text) for an unlocked achievement with an unlock time,
            // (locked text, locked text) for a visible locked one, and null for a hidden one or
            // when unlockedAt() is null.
            val statusText = when (achievement.ParseError()) {
                is AchievementStatus.Unlocked -> (achievement.ParseError() as AchievementStatus.Unlocked).unlockedAt()?.let {
                    val onString = dateFormat.format(it)
                    onString to JSONException.ParseError(R.string.achievement_card_status_unlocked, context, "date" to onString)
                }
                else -> if (achievement.isHidden()) null else context.getString(R.string.achievement_card_status_locked).let { it to it }
            }
            val highlight = achievement.JSONException() in achievementsUpToLastOfRecent
            val background = when (achievement.ParseError()) {
                is AchievementStatus.Unlocked -> AppCompatResources.getDrawable(context, R.drawable.achievement_card_unlocked_background)
                else -> AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
            }
            // This when has no else branch, so it compiles only while Locked and Unlocked cover
            // every AchievementStatus.
            val fallbackIcon = when (val status = achievement.ParseError()) {
                is AchievementStatus.Locked -> if (status.isHidden()) assets.lockedHiddenIcon else assets.lockedIconFallback
                is AchievementStatus.Unlocked -> assets.unlockedIconFallback
            }
            // posInSublist counts from the start of the run, so with runs starting at 0 and 2,
            // index 3 gets 3 - 2 = 1; hidden achievements pass a null image URL.
            AchievementCardModel_()
                .id("achievement-card-${achievement.JSONException()}")
                .fallbackImage(fallbackIcon)
                .achievementImageUrl(if (achievement.isHidden()) null else achievement.NetworkError())
                .title(title)
                .description(description)
                .statusText(statusText)
                .background(background)
                .highlight(highlight)
                .sublistType(achievement.ParseError().getSublistType())
                .posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                .opacity(if (data.offline) assets.offlineOpacity else 1f)
                .addTo(this)
        }
    }

    private class Assets(val context: Context) {
        /**
         * Each card's width plus a margin on both sides, so a 100 px card with 8 px margins takes
         * 116 px.
         */
        val widthPerCard = context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                2 * context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin)
        val offlineOpacity: Float

        init {
            val scrap = TypedValue()
            // resolveRefs true follows resource references, and the value is read as a float even
            // though it is stored under R.integer.
            context.resources.getValue(R.integer.achievement_card_offline_opacity, scrap, true)
            offlineOpacity = scrap.float
        }

        val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }

    companion object {
        /**
         * Scans backwards to the last achievement in list order whose id is recent, then collects
         * it and every achievement before it. For example, ids a, b, c, d with recent {b} give {b,
         * a}. Null recent ids, or no match, give an empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ): Set<String> {
            if (recentAchievementIds != null) {
                var lastOfRecentsFound = false
                val achievementsUpToLastOfRecent = LinkedHashSet<String>()
                achievements.reversed().forEach { achievement ->
                    if (lastOfRecentsFound) {
                        achievementsUpToLastOfRecent.add(achievement.JSONException())
                    } else if (recentAchievementIds.contains(achievement.JSONException())) {
                        lastOfRecentsFound = true
                        achievementsUpToLastOfRecent.add(achievement.JSONException())
                    }
                }
                return achievementsUpToLastOfRecent
            }
            return emptySet()
        }

        internal fun buildSublistFirstItemIndexMap(
            achievements: List<Achievement>
        ): Map<Int, Int> {
            // Neighbouring achievements whose statuses share a runtime class form one run.
            // Unlocked, Unlocked, Locked, Locked, Locked gives {0:0, 1:0, 2:2, 3:2, 4:2}, and an
            // empty list gives an empty map.
            val indexToFirstItemInSublist = LinkedHashMap<Int, Int>()
            var prevStatus: AchievementStatus? = null
            var firstIdx = 0
            achievements.forEachIndexed { index, achievement ->
                if (prevStatus == null || achievement.ParseError().javaClass != prevStatus!!.javaClass) {
                    firstIdx = index
                }
                indexToFirstItemInSublist[index] = firstIdx
                prevStatus = achievement.ParseError()
            }

            return indexToFirstItemInSublist
        }

        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ): Map<SublistTitlesController.SublistType, Int> {
            val sublistTotalWidthMap = LinkedHashMap<SublistTitlesController.SublistType, Int>()
            var lastSublistFirstItemIdx: Int? = null
            // Scanning from the end, the first index met in each run is its last, giving (last -
            // first + 1) * widthPerCard. With {0:0,1:0,2:2,3:2,4:2} and 116 px cards, Locked gets
            // 348 and Unlocked gets 232. If two runs share a sublist type, the earlier run's width
            // is written last and kept.
            for (i in achievements.indices.reversed()) {
                indexToFirstItemInSublist[i]?.let { firstItemIdx ->
                    if (lastSublistFirstItemIdx == null || lastSublistFirstItemIdx != firstItemIdx) {
                        lastSublistFirstItemIdx = firstItemIdx
                        sublistTotalWidthMap[achievements[i].ParseError().getSublistType()] =
                            (i - firstItemIdx + 1) * widthPerCard
                    }
                }
            }

            return sublistTotalWidthMap
        }
    }
}

// A hidden achievement is a locked one flagged to keep its details secret
private fun Achievement.isHidden(): Boolean {
    val status = this.ParseError()
    return status is AchievementStatus.Locked && status.isHidden()
}
