/*
 * Drives the sign-in flow for SdkAuthActivity. Public methods call AuthRepository, and its
 * callbacks turn results into Event values on navigateTo or into profile, country and phone-code
 * LiveData. The flow moves from WELCOME to LOGIN to PROFILES_GATE, then possibly to
 * HANDLE_CREATION. currentFlow records the furthest step reached so that checkAuthStatus does not
 * restart the flow. Every update uses postValue, so callbacks may arrive on any thread and
 * observers see the values later on the main thread.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.games.AppLocale
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentUtils
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * View model that process authentication events.
 */
class SdkAuthViewModel(private val authRepository: AuthRepository) : ViewModel() {

    /**
     * Read by SdkAuthActivity.handleNavigation. ShowError carries the flow that failed, which
     * decides whether the activity stays in login or finishes.
     */
    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowError(val status: Status?, val destination: AuthFlow) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object ShowLoading : Event()
        object Close : Event()
    }

    enum class AuthFlow {
        /**
         * Welcome dialog
         */
        WELCOME,

        /**
         * Login dialog
         */
        LOGIN,

        /**
         * Profile Gate
         */
        PROFILES_GATE,

        /**
         * Handle creation after profile selection
         */
        HANDLE_CREATION
    }

    /**
     * Null until handleWelcomeCta sets LOGIN; a successful login sets PROFILES_GATE. Nothing here
     * resets it to null, so after either step checkAuthStatus posts nothing.
     */
    private var currentFlow: AuthFlow? = null

    /**
     * Holds only the latest event: several postValue calls made before the main thread runs
     * deliver just the last one, and a new observer receives the current value again.
     */
    private val navigateToEvents: MutableLiveData<Event> = MutableLiveData()
    private val profilesLiveData: MutableLiveData<List<UserProfile>> = MutableLiveData()

    private val countriesLiveData: MutableLiveData<List<NgpLoginConfigurationQuery.Country>> = MutableLiveData()

    private val currentCountryCodeLiveData: MutableLiveData<PhoneCode> = MutableLiveData()

    init {
        // Runs at construction, so countries may arrive before any dialog observes them; LiveData
        // keeps the last list for observers that arrive later.
        fetchLoginConfig()
    }

    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData

    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>>
        get() = countriesLiveData

    val currentCountryCode: LiveData<PhoneCode>
        get() = currentCountryCodeLiveData

    val navigateTo: LiveData<Event>
        get() = navigateToEvents

    fun checkAuthStatus() {
        // Only start the welcome flow when no flow is in progress and the user is logged out
        if (currentFlow == null && !authRepository.isLoggedIn()) {
            navigateToEvents.postValue(
                Event.NavigateTo(AuthFlow.WELCOME)
            )
        }
    }

    /**
     * The event is posted before the flow is recorded. Both steps happen on the calling thread,
     * and observers receive the event later.
     */
    fun handleWelcomeCta() {
        navigateToEvents.postValue(Event.NavigateTo(AuthFlow.LOGIN))
        currentFlow = AuthFlow.LOGIN
    }

    fun login(loginParams: LoginParams) {
        authRepository.login(loginParams) { status -> handleLoginResponse(status) }
    }

    fun fetchProfilesList() {
        authRepository.getProfilesList { status, profiles -> handleResponse(status, profiles) }
    }

    /**
     * Used after handle creation: success posts Close, and failure is reported against
     * PROFILES_GATE, which makes the activity finish.
     */
    fun refreshProfilesList() {
        authRepository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    fun selectProfile(profile: UserProfile) {
        // A PIN-locked profile is not selected here; only ShowPinDialog is posted, and the
        // repository is not called.
        if (profile.isProfilePinLocked) {
            navigateToEvents.postValue(Event.ShowPinDialog(profile))
        } else {
            // Posted first: a result posted from the platform thread before it would be overwritten.
            navigateToEvents.postValue(Event.ShowLoading)
            authRepository.selectProfile(profile.getProfileGuid(), /* pin */ "") { status, selectedProfile ->
                handleProfileSelectionResponse(status, selectedProfile)
            }
        }
    }

    fun fetchLoginConfig() {
        authRepository.fetchLoginConfig { status, loginConfigData ->
            if (status.isSucceeded()) {
                loginConfigData?.countries?.let { countries ->
                    countriesLiveData.postValue(countries)
                }
            }
        }
    }

    fun handleCountryCodeSelected(code: PhoneCode) {
        currentCountryCodeLiveData.postValue(code)
    }

    fun getCurrentAppLocale(context: Context): UserLocale {
        return AppLocale.get(context).userLocale()
    }

    /**
     * A null status counts as a failure and yields ShowError(null, LOGIN), which keeps the user in
     * the login dialog.
     */
    private fun handleLoginResponse(status: Status?) {
        if (status?.isSucceeded() == true) {
            navigateToEvents.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
            currentFlow = AuthFlow.PROFILES_GATE
            return
        }
        navigateToEvents.postValue(Event.ShowError(status, AuthFlow.LOGIN))
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // Only USER_PROFILES_FAILURE is treated as an error; any other status, including other
        // failures, still posts the list. Example: profiles [adult A, kids B] post [A].
        if (CommonStatus.USER_PROFILES_FAILURE == status) {
            navigateToEvents.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            return
        }
        // Kids profiles are left out of the list
        profilesLiveData.postValue(profiles.filter { !it.isKidsProfile })
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSucceeded()) {
            navigateToEvents.postValue(Event.Close)
            return
        }
        navigateToEvents.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }

    private fun handleProfileSelectionResponse(status: Status?, profile: UserProfile?) {
        // After a successful selection, HANDLE_CREATION is only posted for a non-null profile that
        // passes the UserAgentUtils.isHandleRequired check. Otherwise the flow closes.
        if (status?.isSucceeded() == true) {
            if (profile != null && UserAgentUtils.isHandleRequired(profile)) {
                navigateToEvents.postValue(Event.NavigateTo(AuthFlow.HANDLE_CREATION))
                return
            }
            navigateToEvents.postValue(Event.Close)
            return
        }
        // A null or failed status is reported against PROFILES_GATE, which makes the activity
        // finish.
        navigateToEvents.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }
}
