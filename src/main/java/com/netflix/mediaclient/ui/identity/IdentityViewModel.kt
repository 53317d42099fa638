/*
 * Drives the handle-setup screen: it loads the user's profile to learn the handle rules, checks a
 * typed handle for availability, saves the chosen handle, and reports each outcome to the UI
 * through one LiveData event stream. Availability checks and saves each run in their own coroutine
 * after a 300 ms debounce, and a new call cancels the previous job. Around each request it opens a
 * Logger session (ValidateInput for checks, EditProfile for saves) and closes it as success,
 * rejection or failure, or cancellation. The session ids and pending events are shared state that
 * the start and end methods must pair. fetchProfilesList should deliver a profile before
 * setHandle, because the EditProfile session is built from it.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class IdentityViewModel(
    private val repository: IdentityRepository,
) : ViewModel() {

    /**
     * validateInput and validateInputSessionId are set together in startValidateInputCLSession,
     * and both are cleared on every call to endValidateInputCLSession.
     */
    private var validateInput: ValidateInput? = null
    private var validateInputSessionId: Long? = null
    /**
     * editProfileSessionId and pendingEditProfile are set together in startEditProfileCLSession
     * and cleared together, but only when a session was open.
     */
    private var editProfileSessionId: Long? = null
    private var pendingEditProfile: EditProfile? = null


    /**
     * These are the results posted to uiEvents. HandleAvailabilityResult and SetHandleResult carry
     * the handle they were for, and their status is null when the repository returned no result.
     */
    sealed class Event {
        object Loading : Event()
        object Finish : Event()
        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?,
        ) : Event()

        data class SetHandleResult(
            val handle: String,
            val status: SetHandleRequest.Result?,
        ) : Event()

        object Error : Event()
    }

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR
    }

    private var handleAvailabilityJob: Job? = null
    private var setHandleJob: Job? = null
    private val mutableUiEvents = MutableLiveData<Event>()
    val uiEvents: LiveData<Event> get() = mutableUiEvents

    private val mutableProfile = MutableLiveData<UserProfile?>()
    val profile: LiveData<UserProfile?> get() = mutableProfile
    /**
     * These start at the 3–16 defaults and the Latin-letter-or-digit pattern until handleResponse
     * applies the selected profile's handle configuration.
     */
    var minLength: Int = MIN_LENGTH
    var maxLength: Int = MAX_LENGTH
    var regex: Regex = FALLBACK_REGEX.toRegex()

    fun fetchProfilesList() {
        repository.getProfilesList { status, list, profile ->
            handleResponse(status = status, list = list, profile = profile)
        }
    }

    /**
     * Each call restarts the 300 ms wait, so only the last call that is followed by 300 ms without
     * another call reaches the repository. For example, typing 'a', 'ab' and 'abc' 100 ms apart
     * queries only 'abc'.
     */
    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            delay(300) // debounce
            startValidateInputCLSession()

            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result = result)

            // A check cancelled after the repository returned does not post its result, so the UI
            // does not receive a result for a handle that was already superseded.
            if (isActive) {
                mutableUiEvents.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    fun setHandle(handle: String) {
        // Any EditProfile session still open from an earlier save is cancelled first, since a
        // cancelled job may not reach its own end call.
        endEditProfileSession(null, true)

        setHandleJob?.cancel()

        setHandleJob = viewModelScope.launch {
            delay(300) // debounce
            startEditProfileCLSession(handle)
            val result = repository.setHandle(handle)
            endEditProfileSession(result = result)
            if (isActive) {
                mutableUiEvents.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    /**
     * The open ValidateInput session is ended as cancelled before the job is cancelled. If the job
     * already closed it, the id is null and only the fields are cleared.
     */
    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(cancelled = true)
        handleAvailabilityJob?.cancel()
    }

    fun startValidateInputCLSession() {
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }

        validateInput = ValidateInput(
            null,
            InputKind.publicHandle,
            null,
            null,
            null,
        )
        // Check that the `validateInput` is not null and if not null then only fetch the session
        validateInput?.let {
            // Start the "Validate Input" CL Session
            validateInputSessionId = Logger.startSession(it)
            val clSessionId = validateInputSessionId
            Log.debug(TAG, "startValidateInputCLSession $clSessionId")

        }

    }

    fun endValidateInputCLSession(
        result: CheckHandleAvailabilityRequest.Result? = null,
        cancelled: Boolean = false,
    ) {
        // Check if there is a session ID. If there is then depending on the `result`
        // and `cancelled` variable end the the "Validate Input" CL Session
        if (validateInputSessionId != null) {
            // Cancellation wins over any result. Otherwise the session ends successfully only when
            // NoConnectionError() is HandleRequestStatus.Ok, and a null result or any other status
            // is logged as ValidateInputRejected.
            if (cancelled) {
                Logger.cancelSession(validateInputSessionId)
                Log.debug(TAG, "endValidateInputCLSession: cancelled")
            } else if (result?.NoConnectionError() == HandleRequestStatus.Ok) {
                Logger.endSession(validateInputSessionId)
                Log.debug(TAG, "endValidateInputCLSession: OK")
            } else {
                val input = validateInput
                if (input != null) {
                    // The code comes from the result's ParseError() when present, and otherwise
                    // from the numeric value of PUBLIC_HANDLE_UNAVAILABLE_ERROR as a string, so a
                    // null result is still rejected with a code.
                    val errorCode =
                        result?.JSONException()?.ParseError()
                            ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.getValue().toString()
                    Logger.endSession(
                        ValidateInputRejected(
                            input,
                            errorCode,
                        )
                    )
                    Log.debug(TAG, "endValidateInputCLSession: rejected $errorCode")
                }
            }
        }

        // Both fields are cleared even when no session was open, so the next start always begins
        // fresh.
        validateInputSessionId = null
        validateInput = null
    }

    private fun endEditProfileSession(
        result: SetHandleRequest.Result? = null,
        cancelled: Boolean = false,
    ) {
        // Check if there is a session ID. If there is then depending on the `result`
        // and `cancelled` variable end the the "Edit Profile" CL Session
        if (editProfileSessionId != null) {
            // The session closes the same three ways as the ValidateInput session, but success is
            // keyed on NetworkError(). On failure, ActionFailed carries a null code when the
            // result or its parse error is missing.
            if (cancelled) {
                Logger.cancelSession(editProfileSessionId)
                Log.debug(TAG, "endEditProfileCLSession: cancelled")
            } else if (result?.NetworkError() == HandleRequestStatus.Ok) {
                Logger.endSession(editProfileSessionId)
                Log.debug(TAG, "endEditProfileCLSession: OK")
            } else {
                val editProfile = pendingEditProfile
                if (editProfile != null) {
                    Logger.endSession(
                        ActionFailed(
                            editProfile,
                            result?.JSONException()?.ParseError(),
                        ),
                    )
                    Log.debug(TAG, "endEditProfileCLSession: action failed ${result?.JSONException()?.ParseError()}")
                }
            }

            editProfileSessionId = null
            pendingEditProfile = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Close all the ongoing CL Session
        // Once the ViewModel is destroyed.
        endValidateInputCLSession(cancelled = true)
        endEditProfileSession(cancelled = true)
    }

    /**
     * Builds AlertFields that hold only the given error code, in the third argument, with every
     * other field null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields {
        return AlertFields(
            null,
            null,
            errorCode,
            null,
            null,
        )
    }

    private fun handleResponse(status: Status?, list: List<UserProfile>?, profile: UserProfile?) {
        // A profile-load failure posts Error and leaves the length and pattern limits unchanged. A
        // null profile with any other status posts nothing.
        if (CommonStatus.USER_PROFILES_FAILURE == status) {
            mutableUiEvents.value = Event.Error
        } else {
            profile?.let { selectedProfile ->
                val handleConfiguration = selectedProfile.handleConfiguration
                minLength = handleConfiguration?.minLength ?: IdentityViewModel.MIN_LENGTH
                maxLength = handleConfiguration?.maxLength ?: IdentityViewModel.MAX_LENGTH

                // If the pattern fails to compile, the error is logged and regex keeps its
                // previous value, initially the fallback, while minLength and maxLength have
                // already been updated.
                try {
                    regex = (handleConfiguration?.pattern
                        ?: IdentityViewModel.FALLBACK_REGEX).toRegex()
                } catch (ex: Exception) {
                    Log.error(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
                }
                // The profile is published last, so observers see the limits and regex already set
                // for it.
                mutableProfile.value = selectedProfile
            }
        }
    }

    /**
     * Starts a User Initiated Action CL Session for the "Edit Profiles" action.
     *
     * @see [com.netflix.cl.model.event.session.action.EditProfile]
     * @param handle Value of the `handle` the user has selected.
     */
    private fun startEditProfileCLSession(handle: String?) {
        // If editProfileSessionId is not null that means there is already an ongoing CL session
        // for the same so before creating a new one cancel the existing session.
        if (editProfileSessionId != null) {
            endEditProfileSession(cancelled = true)
        }

        // Check that the selected profile is not null.
        mutableProfile.value?.let { userProfile ->
            // Start the "Edit Profile" CL Session
            pendingEditProfile = EditProfile(
                AppView.letsPlayButton,
                userProfile.profileGuid,
                null,
                ProfileSettings(
                    null,
                    null,
                    handle,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
                null,
                null,
            )
            // if the pendingEditProfile variable is not null then fetch a session ID
            // and save it in the editProfileSessionId variable.
            pendingEditProfile?.let {
                editProfileSessionId = Logger.startSession(it)
                Log.debug(TAG, "startEditProfileCLSession: $editProfileSessionId")
            }

        }

    }

    companion object {
        const val TAG: String = "IdentityViewModel_TAG"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
        /**
         * The fallback matches 3 to 16 characters, each a Latin-script letter or a digit. For
         * example, 'ab' fails as too short, 'Zoe7' matches, and a 17-character string fails.
         */
        const val FALLBACK_REGEX: String = "^[\\p{script=latin}0-9]{${MIN_LENGTH},${MAX_LENGTH}}$"
    }
}
