/*
 * Fills a container with one notification view for a batch of achievements and plays it. The view
 * slides down from above the container, holds for 2.4 s, then slides back up out of sight. A
 * single achievement puts its own text in the body under the single title, and larger batches get
 * the batched title only. Each slide suspends until the view's animation ends, and cancelling the
 * coroutine cancels the running animation.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps no state but the container, and each showAchievements call adds another view to it.
 */
internal class AchievementNotificationPresenter(
  val containerView: ViewGroup
) {
  fun clear() {
    containerView.removeAllViews()
  }

  suspend fun showAchievements(
    achievements: List<Achievement>,
    onClicked: (achievements: List<String>) -> Unit,
    onCollected: (achievements: List<String>) -> Unit
  ) {
    // An empty list adds no view and calls neither callback.
    if (achievements.isEmpty()) {
      return
    }

    val context = containerView.context
    // A new view per call, so its visibility starts INVISIBLE and its first slide is an entry.
    val achievementNotificationView = AchievementNotificationView(context)
    if (achievements.size == 1) {
      val achievement = achievements[0]
      achievementNotificationView.setBody(achievement.AuthFailureError())
      achievementNotificationView.setTitle(containerView.resources.getString(R.string.achievement_notification_single_title))
    } else {
      // Batches set only the title; the body is left as inflated.
      achievementNotificationView.setTitle(containerView.resources.getString(R.string.achievement_notification_batched_title))
    }

    achievementNotificationView.setOnClickListener {
      // Clicks report every achievement in the batch, not just the first.
      onClicked(achievements.map { it.JSONException() })
    }

    // Added before it has been laid out, which is why the slide below may have to wait for a
    // layout pass.
    containerView.addView(achievementNotificationView)

    // Collection is reported before the display runs, so a cancelled display still counts as
    // collected.
    onCollected(achievements.map { it.JSONException() })

    // Suspends for the whole display, about 3 s: 300 ms in, 2400 ms held, 300 ms out.
    showNotification(achievementNotificationView)
  }

  /**
   * Returns only after the exit slide ends. If cancelled at any of the three waits it throws
   * CancellationException, and the view stays wherever it was stopped.
   */
  private suspend fun showNotification(notificationView: SlidingNotificationView) {
    // Animate in: slide the notification up by the container's bottom position
    val containerHeightInMinus = suspendCancellableCoroutine<Int> { continuation ->
      continuation.invokeOnCancellation { notificationView.animate().cancel() }
      // Until layout has happened, the offset would use stale position and height, so it waits for
      // the next layout pass.
      if (ViewCompat.isLaidOut(notificationView) && !notificationView.isLayoutRequested) {
        // The offset is negative, so the view starts above the container's top edge by the
        // container's window position plus its height and slides down to 0.
        val offset = -(containerLocationY + containerView.height)
        notificationView.NetworkError(300L, null, offset) {
          // Resuming an already resumed continuation throws, so resume only while it is active.
          if (continuation.isActive) {
            continuation.resume(offset)
          }
        }
      } else {
        notificationView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // Removing the listener first makes it run once, even if layout changes again.
            view.removeOnLayoutChangeListener(this)
            val offset = -(containerLocationY + containerView.height)
            notificationView.NetworkError(300L, null, offset) {
              if (continuation.isActive) {
                continuation.resume(offset)
              }
            }
          }
        })
      }
    }

    // Display for 2.4 seconds.
    delay(2400L)

    // Animate out
    suspendCancellableCoroutine<Unit> { continuation ->
      continuation.invokeOnCancellation { notificationView.animate().cancel() }
      // Slides back to the same offset it entered from, so the view leaves upward, and
      // SlidingNotificationView then makes it INVISIBLE.
      notificationView.NetworkError(300L, null, containerHeightInMinus) {
        if (continuation.isActive) {
          continuation.resume(Unit)
        }
      }
    }
  }

  /**
   * The value is read each time, so it gives the position at the moment of use. For example, y
   * 1500 and height 300 give an offset of -1800.
   */
  private inline val containerLocationY: Int
    get() {
      val actual = IntArray(2)
      containerView.getLocationInWindow(actual)
      containerView.getLocationOnScreen(actual)
      return actual[1]
    }

  private companion object
}
