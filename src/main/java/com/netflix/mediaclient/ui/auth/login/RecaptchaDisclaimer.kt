/*
 * Shows a vertical strip that starts collapsed as one button joining two strings and expands once
 * into a disclosure text with links. Construction fills that text and sets up the collapsed state;
 * a tap hides the button, shows the text, fires the optional expand callback and drops its own
 * click handler.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.d.LinkTextUtils
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val binding: RecaptchaDisclaimerBinding =
        RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)

    private val notBotButton: NetflixTextButton = binding.recaptchaNotbot
    private val infoView: NetflixTextView = binding.recaptchaInfo

    var onExpandListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // Layout previews skip resource lookups and link setup, so they show the inflated layout
        // as is.
        if (!isInEditMode) {
        setupClickableLearnMore()
        LinkTextUtils.setTextWithLinks(
            infoView,
            HtmlUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
        )
        // Without this movement method the links set above would not respond to taps.
        infoView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setupClickableLearnMore() {
        val head = context.getString(R.string.tou_recaptcha_notbot_v2)
        val tail = context.getString(R.string.tou_recaptcha_learnmore)

        notBotButton.text = HtmlUtils.fromHtml("$head $tail")

        infoView.visibility = GONE
        notBotButton.visibility = VISIBLE
        notBotButton.setOnClickListener(::showDisclosure)
    }

    private fun showDisclosure(view: View) {
        infoView.visibility = VISIBLE
        notBotButton.visibility = GONE
        onExpandListener?.invoke()
        // Clearing the listener makes expansion one-shot; calling setupClickableLearnMore again
        // collapses the view and reattaches it.
        notBotButton.setOnClickListener(null)
    }
}
