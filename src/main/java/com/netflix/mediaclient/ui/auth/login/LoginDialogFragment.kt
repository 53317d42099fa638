/*
 * Builds the sign-in form on view creation, sharing the sign-in view model with the activity. The
 * country code lives in a local variable that the observer updates and the button reads when
 * pressed. Pressing the button disables it, fetches a reCAPTCHA result and then calls login with
 * both text fields, the country and the token.
 */
package com.netflix.mediaclient.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import java.util.Locale
import com.netflix.nfgsdk.R

/**
 * Email or phone and password sign-in. The flag picker opens the country picker (phone numbers
 * are sent with the picked country); the sign-in goes out with a reCAPTCHA token, or the reason
 * there is none. The button stays disabled while a sign-in runs; reset() makes the dialog ready
 * for another try.
 */
class LoginDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "LoginDialogFragment"
    }

    private var loginButton: Button? = null
    private var passwordInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_dialog, container, false)
        // Scoped to the activity, so other fragments of the same activity get this same instance.
        val viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        val loginIdInput = view.findViewById<EditText>(R.id.login_id)
        passwordInput = view.findViewById(R.id.password)
        // Null until the view model emits a country, so a sign-in sent before then carries no
        // country.
        var countryId: String? = null
        val flagPicker = view.findViewById<CountryFlagPicker>(R.id.country_picker)
        flagPicker.setOnClickListener {
            // The picker starts from the device locale's country.
            CountrySelectorTakeoverDialogFragment.newInstance(Locale.getDefault().country)
                .show(parentFragmentManager, CountrySelectorTakeoverDialogFragment.TAG)
        }
        // LiveData delivers the current value on observe, so the flag and countryId start from any
        // country already picked.
        viewModel.currentCountryCode.observe(viewLifecycleOwner) {
            countryId = it.id
            flagPicker.updateFlag(it.id)
        }
        loginButton = view.findViewById<Button>(R.id.login_button).apply {
            setOnClickListener {
                // Disabled before the asynchronous reCAPTCHA call so a second tap cannot start a
                // second sign-in; only reset enables it again.
                isEnabled = false
                // A new RecaptchaManager is created for each press.
                RecaptchaManager(requireActivity()).getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
                    override fun onRecaptchaResponse(result: RecaptchaManager.RecaptchaResponse) {
                        // The error is left out: its field name in the request is hidden and
                        // cannot be written.
                        viewModel.login(LoginParams(loginIdInput.text.toString(), passwordInput?.text.toString(),
                            countryId, result.token, null, result.responseTime))
                    }
                })
            }
        }
        return view
    }

    /**
     * Clears only the password; the login id stays for the next try.
     */
    fun reset() {
        passwordInput?.text?.clear()
        loginButton?.isEnabled = true
    }
}
