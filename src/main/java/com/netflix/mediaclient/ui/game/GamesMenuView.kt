/*
 * Shows a menu banner with the current profile's avatar and a welcome header, and slides it in and
 * out with view animations. Setting userAgent records the profile GUID for a logged-in agent and
 * fills the avatar and header from the current profile. Each time the window becomes visible,
 * onWindowVisibilityChanged detaches the view if the user is logged out, or refreshes and
 * re-expands it when the GUID has changed. expand drops the view to a fixed offset above and
 * overshoots back to its prior translationY, while collapse moves up by the view's height, then
 * hides it and calls back.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.ContextUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GamesMenuLayoutBinding as NoConnectionError

class GamesMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Negative 100dp offset truncated to whole pixels; at density 2.0 it is -200f.
   */
  private val collapsedTranslationY: Float
  private var profileGuid: String? = null
  var userAgent: UserAgent? = null
    set(value) {
      field = value
      // A logged-out agent leaves the previously recorded GUID unchanged.
      value?.takeIf { it.isUserLoggedIn }?.let { userAgent ->
        profileGuid = userAgent.currentProfileGuid
      }
      // The view is filled whenever a current profile exists, even if the agent is not logged in.
      userAgent?.currentProfile?.let {
        updateView(it)
      }
    }
  lateinit var avatar: ImageView
  private lateinit var menuLayout: View
  private lateinit var messageHeader: TextView

  init {
    val binding = NoConnectionError.inflate(LayoutInflater.from(context))

    id = R.id.netflix_menu_view
    avatar = binding.profileIconImageView.apply {
      clipToOutline = true
    }
    menuLayout = binding.contentLayout
    messageHeader = binding.messageHeader
    // 5dp elevation truncated to whole pixels; density 2.75 gives 13.75, stored as 13f.
    translationZ = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      5f,
      Resources.getSystem().displayMetrics
    ).toInt().toFloat()
    // Stays hidden until expand makes it visible.
    visibility = View.GONE
    collapsedTranslationY = -TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      100f,
      Resources.getSystem().displayMetrics
    ).toInt().toFloat()

    addView(binding.root)
  }

  fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
    // The resting position is captured before jumping to the collapsed offset, and the animation
    // returns to it.
    val originalTranslationY = translationY
    translationY = collapsedTranslationY
    visibility = View.VISIBLE
    avatar.visibility = View.VISIBLE
    if (showWelcomeMessage) {
      messageHeader.visibility = View.VISIBLE
      // The header hides itself after ANIMATE_COLLAPSE_TIME_MS (3000 ms).
      postDelayed(
        { messageHeader.visibility = View.GONE },
        ANIMATE_COLLAPSE_TIME_MS
      )
    } else {
      messageHeader.visibility = View.GONE
    }
    // Cancelling stops a running collapse; its end action runs only on normal completion, so the
    // view is not hidden or called back afterwards.
    animate().cancel()
    animate()
      .translationY(originalTranslationY)
      .setInterpolator(OvershootInterpolator(INTERPOLATOR_ANIMATION_TENSION))
      .setDuration(if (animate) 300L else 0)
      .start()
  }

  fun collapse(onAnimationEnd: () -> Unit) {
    animate().cancel()
    animate()
      .translationY(-1f * height)
      .setInterpolator(AnticipateInterpolator(INTERPOLATOR_ANIMATION_TENSION))
      .setDuration(300L)
      .withEndAction {
        visibility = View.GONE
        onAnimationEnd()
      }
      .start()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    Log.verbose(TAG, "onWindowVisibilityChanged: $visibility ${visibility == View.VISIBLE}")
    if (visibility == View.VISIBLE) {
      userAgent?.let { agent ->
        if (!agent.isUserLoggedIn) {
          (parent as? ViewGroup)?.removeView(this)
          return
        }
        // A profile switch while the window was hidden shows as a GUID mismatch and triggers a
        // refresh plus an animated expand with the welcome.
        if (agent.currentProfileGuid != profileGuid) {
          agent.currentProfile?.let { profile ->
            profileGuid = agent.currentProfileGuid
            updateView(profile)
            expand(true)
          }
        }
      }
    }
  }

  private fun updateView(profile: UserProfile) {
    try {
      // Glide loading and text updates are skipped while ContextUtils reports the context
      // finishing.
      if (ContextUtils.isFinishing(context)) {
        Log.debug(TAG, "updateView: activity finishing or destroyed")
        return
      }
      context?.let { context ->
        Glide
          .with(context)
          .load(profile.avatarUrl)
          .into(avatar)
        // A blank handle such as "  " falls back to profileName.
        val userName = profile.fullHandle?.takeIf { it.isNotBlank() } ?: profile.profileName
        // The greeting resource is formatted with the name and parsed as HTML with flags 0.
        messageHeader.text = Html.fromHtml(
          JSONException.NetworkError(context)
            .resources.getString(
              R.string.welcome_header, userName
            ),
          0
        )
        // The content description mirrors the header so accessibility services read the welcome
        // text.
        menuLayout.contentDescription = messageHeader.text
      }
    } catch (ex: Exception) {
      // Any failure is logged and swallowed, leaving the previous avatar and header in place.
      Log.debug(TAG, "updateView: $ex")
    }
  }

  companion object {
    const val TAG = "GamesMenuView"
    const val INTERPOLATOR_ANIMATION_TENSION = 2f
    /**
     * How long the welcome header stays visible after expand.
     */
    const val ANIMATE_COLLAPSE_TIME_MS = 3_000L
  }
}
