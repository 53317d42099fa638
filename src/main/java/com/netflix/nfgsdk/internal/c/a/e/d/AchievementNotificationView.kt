/*
 * A sliding notification view that inflates its title-and-body layout into itself. The presenter
 * sets both texts, and passing null hides either one.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.netflix.nfgsdk.databinding.AchievementNotificationBinding

/**
 * A view that displays achievements notifications.
 */
internal class AchievementNotificationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SlidingNotificationView(context, attrs, defStyleAttr) {
  /**
   * Visibility starts INVISIBLE rather than GONE, so the view is still measured and laid out while
   * hidden.
   */
  private val binding = AchievementNotificationBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Any state other than VISIBLE makes the first NetworkError call an entry: the view jumps to
    // the offset, turns visible and slides to 0.
    visibility = View.INVISIBLE
  }

  /**
   * A null body hides the text; any non-null value, even an empty one, shows it.
   */
  fun setBody(body: String?) {
    // Text and visibility are set together, so the body never shows while hidden text is being
    // replaced.
    if (body != null) {
      binding.achievementNotificationBody.text = body
      binding.achievementNotificationBody.isVisible = true
    } else {
      binding.achievementNotificationBody.isVisible = false
    }
  }

  /**
   * A null title hides the title text; any non-null value shows it.
   */
  fun setTitle(title: String?) {
    if (title != null) {
      binding.achievementNotificationTitle.text = title
      binding.achievementNotificationTitle.isVisible = true
    } else {
      binding.achievementNotificationTitle.isVisible = false
    }
  }
}
