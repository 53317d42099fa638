/*
 * Runs the user agent: it sets up user and SSO state at startup and runs the login,
 * profile-selection and logout workflows. onCreate builds userManager and ngpLogin, onInit builds
 * ssoTokenManager and loads users, and onComplete may prefetch login config. All logout entry
 * points pass through logoutIfNeeded, which holds the logoutInProgress flag, and end in
 * performLogout, which clears tokens and data and then tells the registered listeners. Listeners
 * live in a concurrent set, so they can be added or removed while notifications run.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of the user agent interface.
 */
class UserAgentImpl(clientContext: PlatformClientContext?, dependencies: List<String>) :
    com.netflix.mediaclient.service.ServiceAgent(clientContext!!, dependencies), UserAgent,
    com.netflix.mediaclient.service.user.a.AccessCheckListener {
    private lateinit var userManager: UserManager
    private lateinit var ssoTokenManager: SsoTokenManager
    /**
     * Set through AuthFailureError and consumed by oneTimeDeleteUserData.
     */
    private var deleteUserDataPending = false
    private var ngpLogin: LoginConfigProvider? = null
    /**
     * Backed by ConcurrentHashMap, so adding or removing a listener during a notification pass
     * does not throw.
     */
    private val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Set to true by logoutIfNeeded when it lets a logout proceed. Each logout path must set it
     * back to false, or every later logout is turned away as already in progress.
     */
    private val logoutInProgress = AtomicBoolean(false)
    /**
     * Looked up on first use and not at construction, so the agent repository must already hold
     * the agent by then; the !! throws if it does not.
     */
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent by lazy {
        a_().getAgent(com.netflix.mediaclient.service.logging.LoggingAgent::class.java)!!
    }
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent by lazy {
        a_().getAgent(com.netflix.mediaclient.service.msl.MslAgent::class.java)!!
    }
    private val deviceAuthAgent: DeviceAuthAgent by lazy {
        a_().getAgent(DeviceAuthAgent::class.java)!!
    }

    fun getListeners(): Set<UserStatusListener> {
        return listeners
    }

    fun getUserManager(): UserManager {
        return userManager
    }

    fun getSsoTokenManager(): SsoTokenManager {
        return ssoTokenManager
    }

    public override fun a_(): com.netflix.mediaclient.service.AgentRepository {
        return super.a_()
    }

    public override fun onCreate(agentRepository: com.netflix.mediaclient.service.AgentRepository) {
        super.onCreate(agentRepository)
        // ngpLogin is only assigned here, so onComplete(status) and getNgpLoginConfiguration
        // throw on the !! if they run before this.
        userManager = UserManager(getClientContext(), b_(), agentRepository)
        ngpLogin = LoginConfigProvider(c_(), mslAgent)
    }

    /**
     * reportResult runs first, so initialization is reported whether or not the prefetch below
     * happens.
     */
    public override fun onComplete(status: Status) {
        Log.debug(TAG, "Initialization was success: ${status.isSucceeded()}")
        reportResult(status)
        // ngpLogin's prefetch() only runs when the MSL store does not know the current profile
        // GUID. This includes when there is no current profile.
        if (!mslAgent.hasUserTokens(getCurrentProfileGuid())) ngpLogin!!.prefetch()
    }

    /**
     * Must follow onCreate, because userManager.load() uses the lateinit userManager set there.
     */
    @Throws(org.json.JSONException::class)
    public override fun onInit() {
        // ssoTokenManager is lateinit and set only here. Logout paths and getSsoTokenManager() throw
        // UninitializedPropertyAccessException if called earlier.
        ssoTokenManager = com.netflix.mediaclient.service.user.SsoTokenManager(c_(), a_())

        com.netflix.mediaclient.c.ServerError.INSTANCE.JSONException(c_(), deviceAuthAgent.getEsnProvider())
        userManager.load()
        // This agent is passed as the listener, so the check's result comes back through this
        // class's AccessCheckListener callbacks, such as onGamerAccessTokenRenewed.
        com.netflix.mediaclient.service.user.a.AccessCheck.create(a_(), userManager).check(this)
    }

    /**
     * A null or empty token is ignored. With no activated profile nothing is stored; otherwise the
     * profile is changed in place and saved through userManager.
     */
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        if (!StringUtils.isNotEmpty(renewedGamerAccessToken)) {
            return
        }
        getCurrentProfile()?.let {
            Log.info(TAG, "onGamerAccessTokenRenewed updating gamerAccessToken")
            it.gamerAccessToken = renewedGamerAccessToken
            userManager.updateProfile(it)
        }
    }

    /**
     * Stores the current time under the same preference key as loginUser before it checks whether
     * SSO is disabled, so the timestamp is written even when the password UI is shown instead.
     */
    override fun startSsoFlow() {
        with(c_()) {
            com.netflix.mediaclient.util.PreferenceUtils.put(this, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
            com.netflix.mediaclient.util.PreferenceUtils.commit(this)
        }
        if (a_().getAgent(com.netflix.mediaclient.service.e.SdkConfigAgent::class.java)!!.isSsoDisabled()) {
            Log.info(TAG, "startSsoFlow sso flow disabled.")
            getClientContext().values().showLoginPasswordUi()
            return
        }
        com.netflix.mediaclient.service.user.SsoLoginWorkflow(b_(), this, mslAgent, a_().getNgpStore())
            .NetworkError { status ->
                Log.debug(TAG, "onSsoLoginComplete ${status}")
                // Three outcomes: success opens the profile gate, and the three SSO-token failures
                // fall back to email/password login. Any other status opens the error screen for
                // that status.
                if (status.isSucceeded()) {
                    getClientContext().values().showProfileGate(ProfileGateReason.ssoTokenSignIn)
                } else if (status.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN
                        || status.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE
                        || status.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID) {
                    getClientContext().values().showLoginPasswordUi()
                } else {
                    getClientContext().values().launchErrorActivityForStatus(status)
                }
            }
    }

    /**
     * When shared logout is disabled, the callback runs right away on the calling thread with
     * false. Otherwise the answer arrives later through UserAgentUtils.postSharedLogoutCheckDone.
     */
    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        if (a_().getAgent(com.netflix.mediaclient.service.e.SdkConfigAgent::class.java)!!.isSharedLogoutDisabled()) {
            Log.info(TAG, "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
            return
        }
        a_().getNgpStore().readLogoutStore(object : NgpStoreApi.NoConnectionError<NgpStoreApi.LogoutStoreBlob> {
            override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
                // A logout counts as triggered only when isNewLogout accepts the blob. A null or
                // rejected blob reports false.
                val logoutTriggered = if (UserAgentUtils.isNewLogout(c_(), logoutStore)) {
                    true
                } else {
                    Log.info(TAG, "${c_().packageName} onNgpStoreReadDone logoutStore is null")
                    false
                }
                UserAgentUtils.postSharedLogoutCheckDone(b_(), logoutTriggered, callback)
            }

            // Rejects blobs this same package wrote, so an app never reacts to its own logout
            // record.
            override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
                return logoutStore != null && c_().packageName != logoutStore.writer
            }
        })
    }

    override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        Log.debug(TAG, "loginUser activateAccByEmailPassword")
        with(c_()) {
            com.netflix.mediaclient.util.PreferenceUtils.put(this, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
            com.netflix.mediaclient.util.PreferenceUtils.commit(this)
        }
        // Clears a logout flag that was left set. Otherwise the next logout would be skipped as
        // "in progress".
        logoutInProgress.set(false)
        // postLoginComplete always runs. Listeners get notifyLogin only when the login succeeded
        // and a current profile exists afterwards.
        PasswordLoginWorkflow(b_(), this, mslAgent)
            .login(loginParams, PasswordLoginWorkflow.LoginCallback { status ->
                Log.debug(TAG, "onPasswordLoginComplete status=${status}")
                UserAgentUtils.postLoginComplete(b_(), status, userManager.getCurrentProfile(), callback)
                if (status.isSucceeded() && userManager.getCurrentProfile() != null) {
                    UserStatusNotifier.notifyLogin(b_(), listeners)
                }
            })
    }

    /**
     * Sets the flag that oneTimeDeleteUserData reports.
     */
    fun AuthFailureError(pending: Boolean) {
        this.deleteUserDataPending = pending
    }

    override fun addListener(listener: UserStatusListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the flag and clears it, so after AuthFailureError(true) the first call returns true
     * and the next returns false until the flag is set again.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        val rv = deleteUserDataPending
        if (deleteUserDataPending) {
            deleteUserDataPending = false
        }

        return rv
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        ngpLogin!!.getConfig(callback)
    }

    /**
     * The activated profile's primaryLanguage wins if it is non-empty. Otherwise the user locale
     * from AppLocale is used, and that is also the path when no profile is activated.
     */
    override fun getCurrentAppLanguage(): String {
        val currentProfile = userManager.getActivatedProfile()
        if (currentProfile != null && StringUtils.isNotEmpty(currentProfile.primaryLanguage)) {
            return currentProfile.primaryLanguage!!
        }
        return com.netflix.games.AppLocale.get(c_()).userLocale().JSONException()
    }

    override fun getCurrentProfile(): UserProfile? {
        return userManager.getActivatedProfile()
    }

    /**
     * Null when no profile is activated. Otherwise the GUID of the activated profile.
     */
    override fun getCurrentProfileGuid(): String? {
        return if (userManager.getActivatedProfile() == null) null else userManager.getActivatedProfile()!!.getProfileGuid()
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userManager.getCredentialRegistry()
    }

    override fun isCurrentProfileActivated(): Boolean {
        return userManager.isCurrentProfileActivated()
    }

    override fun getUserState(): UserAgent.UserState {
        return userManager.getUserState()
    }

    override fun getAllProfiles(): Array<UserProfile>? {
        return userManager.getProfiles()?.toTypedArray()
    }

    /**
     * The workflow class depends on the result of values.JSONException(c_()):
     * TvSelectProfileWorkflow when it returns true, SelectProfileWorkflow otherwise. Both get the
     * same profile id, PIN and callback.
     */
    override fun selectProfile(profileId: String?, pin: String?, selectProfileCallback: UserAgentCallback?) {
        Log.debug(TAG, "selectProfile ${profileId}")
        val handler = b_()
        (if (com.netflix.mediaclient.util.values.JSONException(c_()))
            com.netflix.mediaclient.service.user.TvSelectProfileWorkflow(handler, this, mslAgent, loggingAgent)
        else
            com.netflix.mediaclient.service.user.SelectProfileWorkflow(handler, this, mslAgent, loggingAgent))
            .NetworkError(profileId, pin, selectProfileCallback)
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.debug(TAG, "refreshProfiles")
        RefreshAccountWorkflow(this).AuthFailureError(callback, false)
    }

    /**
     * Returns null for a null or empty id and for an id with no user tokens in the MSL store; only
     * then is a ProfileCredentialRegistry created.
     */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val mslAgent: com.netflix.mediaclient.service.msl.MslAgent = mslAgent
        if (StringUtils.isEmpty(profileId)) {
            return null
        }
        if (!mslAgent.hasUserTokens(profileId)) {
            Log.info("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
        Log.debug("CredentialsHelper", "MSL store know for profile %s", profileId)
        return ProfileCredentialRegistry(profileId)
    }

    /**
     * Any user state other than NotSignedIn counts as logged in.
     */
    override fun isUserLoggedIn(): Boolean {
        return userManager.getUserState() !== UserAgent.UserState.NotSignedIn
    }

    public override fun getAgentName(): String {
        return "user"
    }

    override fun requestMslLogout() {
        Log.debug(TAG, "performMslLogout")
        if (logoutIfNeeded(callback = null)) {
            return
        }
        // Clean up previous SSO token
        ssoTokenManager.AuthFailureError("requestMslLogout")

        com.netflix.mediaclient.service.LogoutLogger.logLogout(UserAgent.LogoutReason.MSL.getReason())
        LogoutCredentialRegistry(
            getMSLUserCredentialRegistry().AuthFailureError(),
            null,
            userManager.getCredentialRegistry()
        )
        // Passed a null listener, so the result of the backend request is never used. The flag is
        // cleared and local logout runs right away, without waiting for the request.
        com.netflix.mediaclient.service.user.b.LogoutRequest(getGraphQLRepository(), null)
            .sendLogoutRequest()
        Log.debug(TAG, "Logout is required by backend, not waiting for logout response")
        logoutInProgress.set(false)
        performLogout(UserAgent.LogoutReason.MSL)
    }

    @Synchronized
    override fun requestNgpAccessLogout(
        logoutReason: UserAgent.LogoutReason,
        callback: UserAgentCallback?
    ) {
        performClientLogout(logoutReason, callback)
    }

    /**
     * When shared logout is disabled this returns without logging out, and nothing is reported
     * because there is no callback.
     */
    @Synchronized
    override fun requestSharedLogout() {
        if (a_().getAgent(com.netflix.mediaclient.service.e.SdkConfigAgent::class.java)!!.isSharedLogoutDisabled()) {
            Log.info(TAG, "requestSharedLogout disabled")
            return
        }
        performClientLogout(UserAgent.LogoutReason.SharedLogout, null)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performClientLogout(UserAgent.LogoutReason.UserInitiated, callback)
    }

    @Synchronized
    private fun performClientLogout(
        logoutReason: UserAgent.LogoutReason,
        callback: UserAgentCallback?
    ) {
        Log.debug(TAG, "logoutUser: logoutReason=${logoutReason}")
        if (logoutIfNeeded(callback)) return
        // A shared logout keeps the SSO token. Every other reason deletes it before the backend
        // request.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.debug(TAG, "${d_()} performClientLogout: deleteSsoToken")
            ssoTokenManager.AuthFailureError("performClientLogout")
        }
        com.netflix.mediaclient.service.LogoutLogger.logLogout(logoutReason.getReason())
        LogoutCredentialRegistry(
            getMSLUserCredentialRegistry().AuthFailureError(),
            null,
            userManager.getCredentialRegistry()
        )
        com.netflix.mediaclient.service.user.b
            .LogoutRequest(
                getGraphQLRepository(),
                object : com.netflix.mediaclient.service.user.b.LogoutRequest.LogoutListener {
                    override fun onLogoutRequestDone(
                        message: String?,
                        res: Status
                    ) {
                        // The flag is cleared, and local logout runs, whether the backend accepted
                        // the logout or not. The callback therefore always gets OK once the
                        // request completes.
                        logoutInProgress.set(false)
                        if (res.isSucceeded()) {
                            Log.debug(
                                TAG,
                                "Logout was user initiated and it was successfully registered with backend, clear user data..."
                            )
                        } else {
                            Log.debug(
                                TAG,
                                "Logout was user initiated and it was NOT successfully registered with backend, clear user data..."
                            )
                        }
                        performLogout(logoutReason)
                        completeCallback(
                            com.netflix.mediaclient.android.app.CommonStatus.OK,
                            null,
                            callback
                        )
                    }
                }).sendLogoutRequest()
    }

    /**
     * Off the main thread the re-init runs at once and any exception reaches the caller. On the
     * main thread it is posted through b_(), and any Throwable is caught and logged.
     */
    private fun reinitLogging() {
        if (ThreadUtils.isNotMainThread()) {
            loggingAgent.`Request$ResourceLocationType`()
            return
        }

        b_().post {
            try {
                loggingAgent.`Request$ResourceLocationType`()
            } catch (e: Throwable) {
                Log.debug(TAG, e, "Failed log re-init!")
            }
        }
    }

    /**
     * Order matters: the SignedOut event is logged before logging is re-initialized, user tokens
     * are cleared before user data is deleted, and listeners hear of the logout only after all
     * local state is gone.
     */
    private fun performLogout(reason: UserAgent.LogoutReason) {
        Logger.logEvent(SignedOut())
        reinitLogging()
        com.netflix.games.AppLocale.get(c_())
            .clear()

        userManager.signOut(reason)
        mslAgent.clearUserTokens()

        // Delete offline token, if available
        val offlineTokenAgent =
            a_().getAgent(com.netflix.nfgsdk.internal.i.SessionAgent::class.java)
        if (offlineTokenAgent != null) {
            Log.debug(TAG, "doLogout clearing offline token")
            offlineTokenAgent.clearOfflineToken()
        }

        userManager.deleteUserData()

        GamesMenuPopupWindow.reset()
        UserStatusNotifier.notifyLogout(b_(), listeners, reason)
    }

    /**
     * Deletes stored user data only; it does not sign out, clear MSL tokens or notify listeners.
     */
    fun VolleyError() {
        userManager.deleteUserData()
    }

    /**
     * Returns true when the caller must stop; the callback has then already been completed.
     * Returns false only after it has set logoutInProgress, and the caller then owns resetting it.
     */
    @Synchronized
    private fun logoutIfNeeded(callback: UserAgentCallback?): Boolean {
        // We should not be able to logout if agent is not ready
        if (!isInitialized()) {
            Log.debug(
                TAG,
                "Can't log user out because agent has not been initialized!"
            )
            val status = com.netflix.mediaclient.android.app.CommonStatus.INIT_AGENT_NOT_READY
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        status.getStatusCode().getValue().toString(),
                        status.getStatusCode().name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            completeCallback(status, null, callback)
            return true
        }

        // We should not be able to logout if user is not logged in
        if (!isUserLoggedIn()) {
            Log.debug(TAG, "User is already signed out")
            // This is not an error, so lets return OK status
            completeCallback(com.netflix.mediaclient.android.app.CommonStatus.OK, null, callback)
            return true
        }
        // getAndSet checks and claims the flag in one atomic step, so of two concurrent logouts
        // only one gets past this point.
        if (logoutInProgress.getAndSet(true)) {
            // We should not be able to start similar process when previous one is in progress
            Log.debug(
                TAG,
                "Logout is in progress... No need to try new one before we complete current request"
            )
            // This is not an error, so lets return OK status
            completeCallback(com.netflix.mediaclient.android.app.CommonStatus.OK, null, callback)
            return true
        }
        return false
    }

    /**
     * A null callback is skipped. Only onLogoutComplete is called here, and every call in this
     * class passes null data.
     */
    private fun completeCallback(
        status: Status,
        data: String?,
        callback: UserAgentCallback?
    ) {
        callback?.onLogoutComplete(status, data)
    }

    companion object {
        private const val TAG = "nf_userAgent"
    }
}
