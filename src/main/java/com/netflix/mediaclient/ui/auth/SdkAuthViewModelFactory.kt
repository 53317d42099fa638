/*
 * Ignores the requested class and always builds an SdkAuthViewModel over a new AuthRepository; the
 * unchecked cast holds only when that class is asked for.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the sign-in screens' view model over an AuthRepository. */
class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SdkAuthViewModel(AuthRepository()) as T
}
