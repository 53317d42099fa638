/*
 * Inflates ProfileViewBinding and adds its root as the frame's only child. binding is public so
 * that screens such as the menu can set the name, handle and avatar directly.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.netflix.nfgsdk.databinding.ProfileViewBinding

/**
 * One profile's tile (avatar, name, handle), built from the profile_view layout.
 */
class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the layout root's own size attributes are not applied; addView
     * gives it the frame's default params.
     */
    val binding: ProfileViewBinding = ProfileViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }
}
