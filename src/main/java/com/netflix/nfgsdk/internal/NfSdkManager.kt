/*
 * Connects the game-facing NetflixSdk to a NetflixPlatform built from a fixed list of service
 * agents, and hands out the SDK's feature components. Construction builds the platform, event
 * manager, stats and messaging, and starts synthetic test allocation in the background. Cloud
 * save, leaderboards, achievements and player identity are built on first use. checkUserAuth waits
 * for the platform's user agent, then relays each profile switch and logout to the registered
 * handlers as a pair of new and previous profile. The menu and access button each keep at most one
 * instance, replaced or hidden on the activity's main thread.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.nfgsdk.internal.stats.StatsManager
import com.netflix.nfgsdk.internal.stats.a.StatsEventReporter
import kotlinx.coroutines.launch

/**
 * The internal SDK: one instance per game, running the platform on the client context it is
 * given.
 */
class NfSdkManager(private val clientContext: PlatformClientContext) :
    com.netflix.android.api.netflixsdk.NetflixSdk {
    /**
     * Field initializers run in declaration order, so the platform exists before the event
     * manager, stats and messaging read its agents.
     */
    private val platform = NetflixPlatform(clientContext, createAgents(clientContext))
    private val eventManager = NetflixEventManager(platform)
    private val stats = StatsManager(
        StatsEventReporter(platform.getAgentRepository().getAgent(com.netflix.nfgsdk.internal.i.SessionAgent::class.java)),
        this
    )

    /** The game's own start: the client context comes from GameAppContext. */
    constructor(context: Context) : this(GameAppContext.getInstance(context))

    /** Tells the event receivers of each profile change by the profile's player id, with the profile before it. */
    private val userStateRelay = object : UserStatusListener {
        // The profile last reported, sent as the previous state with the next change; volatile, so
        // a report on one thread sees the value written on another.
        @Volatile private var current: NetflixProfile? = null

        // The guid is looked up among the user agent's profiles. A missing agent or an unknown
        // guid reports a null profile, just like a logout.
        override fun onProfileSwitched(profileGuid: String?) =
            report(userAgent()?.allProfiles?.firstOrNull { it.profileGuid == profileGuid })

        override fun onUserLogout(reason: UserAgent.LogoutReason) = report(null)

        // Reports even when nothing changed: a repeated switch to the same profile sends that
        // player id as both the current and the previous state.
        fun report(profile: com.netflix.mediaclient.servicemgr.interface_.user.UserProfile?) {
            val previous = current
            // Only the player id is kept, so handlers get no other profile data.
            current = profile?.let { NetflixProfile(it.userId) }
            eventManager.onUserStateChange(NetflixSdkState(current, previous))
        }
    }

    /**
     * Gates the game behind sign-in once the platform is up: a signed-in profile is reported to the
     * event receivers at once, then signed out if another app of the account logged out; a signed-in player without
     * a profile is shown the profile gate; otherwise single sign-on runs, falling back to the sign-in screens.
     */
    override fun checkUserAuth(activity: Activity) {
        NetflixActivityStateManager.onCheckUserAuth(activity)
        platform.registerNfServiceInstanceCreationListener(object : NfServiceInstanceCreationListener {
            override fun onInitialized(agent: UserAgent) {
                // Added before the state check, so switches made from the gate or sign-in screens
                // are relayed too.
                agent.addListener(userStateRelay)
                val profileGuid = agent.currentProfileGuid
                if (agent.isUserLoggedIn && profileGuid != null) {
                    // Handlers hear of the profile at once, without waiting for the shared-logout
                    // check.
                    userStateRelay.report(agent.currentProfile)
                    // A logout in another of the account's apps signs this one out too.
                    agent.performSharedLogoutCheck { logoutTriggered -> if (logoutTriggered) agent.requestSharedLogout() }
                } else if (agent.isUserLoggedIn) {
                    clientContext.values().showProfileGate(com.netflix.mediaclient.ui.api.ProfileGateReason.profileReselection)
                } else {
                    agent.startSsoFlow()
                }
            }

            // A failed start shows the error screen for the status instead of any sign-in step.
            override fun onInitializationFailed(status: Status) =
                clientContext.values().launchErrorActivityForStatus(status)
        })
    }

    /**
     * At most one of each; they are only set and cleared inside runOnUiThread blocks.
     */
    private var menuPopup: com.netflix.mediaclient.ui.game.GamesMenuPopupWindow? = null
    private var accessButton: com.netflix.mediaclient.ui.game.NetflixAccessButton? = null

    /**
     * Fetched from the repository on each call and may be null.
     */
    private fun userAgent() = platform.getAgentRepository().getAgent(UserAgent::class.java)

    /** The popups go on the activity's window, so they are made and removed on its thread. */
    override fun showNetflixMenu(activity: Activity, location: Int) = activity.runOnUiThread {
        // A second show dismisses the earlier popup first, so menus never stack.
        menuPopup?.dismiss()
        menuPopup = com.netflix.mediaclient.ui.game.GamesMenuPopupWindow(activity) {}
            .also { it.show(userAgent(), activity, location) }
    }

    override fun hideNetflixMenu(activity: Activity) = activity.runOnUiThread {
        // The reference is dropped, so the next show builds a new popup.
        menuPopup?.hide()
        menuPopup = null
    }

    override fun showNetflixAccessButton(activity: Activity) = activity.runOnUiThread {
        accessButton?.dismiss()
        // Placed at the top end, which is the top right in left-to-right layouts and the top left
        // in right-to-left ones.
        accessButton = com.netflix.mediaclient.ui.game.NetflixAccessButton(activity, userAgent())
            .also { it.show(activity, android.view.Gravity.TOP or android.view.Gravity.END) }
    }

    override fun hideNetflixAccessButton(activity: Activity) = activity.runOnUiThread {
        accessButton?.hide()
        accessButton = null
    }

    override fun setLocale(locale: java.util.Locale) =
        com.netflix.games.AppLocale.get(clientContext.JSONException()).setLocale(locale)

    /** The client context the SDK runs on. */
    val gameAppContext: PlatformClientContext get() = clientContext

    fun getNfService(): NetflixPlatform = platform

    /** The core component is the internal SDK itself. */
    fun getNetflixSdk(): com.netflix.android.api.netflixsdk.NetflixSdk = this

    fun getStats(): Stats = stats

    /**
     * Each lazy component is built once, on first access, with the default synchronized lazy, so
     * two threads cannot build two copies.
     */
    private val cloudSave by lazy { com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(this) }

    fun getCloudSave(): com.netflix.android.api.cloudsave.CloudSave = cloudSave

    /** The handler hears of the SDK's events: user state and the SDK's screens shown or hidden. */
    fun registerEventReceiver(handler: NetflixSdkEventHandler) = eventManager.addHandler(handler)

    private val leaderboards by lazy {
        com.netflix.nfgsdk.internal.leaderboard.LeaderboardsManager(this, com.netflix.mediaclient.util.l10n.ParseError(
            platform.getAgentRepository().getAgent(com.netflix.nfgsdk.internal.i.SessionAgent::class.java)))
    }

    fun getLeaderboards(): com.netflix.android.api.leaderboard.Leaderboards = leaderboards

    private val achievements by lazy { com.netflix.nfgsdk.internal.achievements.AchievementsImpl(this) }

    fun getAchievements(): com.netflix.games.achievements.Achievements = achievements

    /** Opens the achievements panel, in a task of its own; the panel reads the component's repository. */
    fun showAchievementsPanel() {
        // Reading the property builds the achievements component, so it exists by the time the
        // panel reads its repository.
        achievements
        com.netflix.mediaclient.ui.achievements.AchievementsActivity.startAchievementsActivity(
            clientContext.JSONException(), newTask = true)
    }

    private val playerIdentity by lazy {
        com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(com.netflix.games.a.PlayersClient(platform))
    }

    fun getNetflixPlayerIdentity(): com.netflix.android.api.player.NetflixPlayerIdentity = playerIdentity

    /** Made at start, so that a token stored earlier is registered again once the platform is up. */
    private val netflixMessaging = com.netflix.msl.io.PushMessageLogger().let { pushMessageLogger ->
        com.netflix.nfgsdk.internal.g.NetflixMessagingImpl(
            this, com.netflix.games.d.MessagingClient(clientContext.JSONException(), platform, pushMessageLogger), pushMessageLogger)
    }

    fun getNetflixMessaging(): com.netflix.android.api.msg.NetflixMessaging = netflixMessaging

    /**
     * Replaced whole by the allocator's callback on an IO thread and read by getTestParams from
     * any thread; volatile makes the new list visible at once.
     */
    @Volatile private var testAllocations = emptyList<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest>()

    /** Once the platform is up, the synthetic tests are allocated for this install. */
    init {
        // Runs on an IO thread, so the constructor returns without waiting for the platform.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            // Allocation runs only when the platform comes up with a user agent; otherwise the
            // list stays empty.
            if (platform.userAgentWhenUp().await() != null) {
                // The callback stores the allocations, and a later call replaces them.
                com.netflix.nfgsdk.internal.j.SyntheticAllocator(clientContext.JSONException(), platform.getAgentRepository().getGraphQLRepository(), { testAllocations = it })
                    .doSyntheticAllocation()
            }
        }
    }

    /** The synthetic test allocations, as a JSON array of {testId, cell}; empty before they come. */
    fun getTestParams(): String = org.json.JSONArray(testAllocations.map {
        // Two allocations give an array of two objects, each holding its testId and cell; none
        // gives "[]".
        org.json.JSONObject().put("testId", it.testId).put("cell", it.cell)
    }).toString()

    /**
     * The user agent names deviceauth, msl and logging as its dependencies, so it starts only
     * after those three are done.
     */
    private companion object {
        /** Each agent is initialized once the agents it names as dependencies are done. */
        fun createAgents(clientContext: PlatformClientContext): List<ServiceAgent> = listOf(
            DeviceAuthAgent(clientContext),
            com.netflix.mediaclient.service.msl.MslAgent(clientContext),
            com.netflix.mediaclient.service.logging.LoggingAgent(clientContext),
            com.netflix.mediaclient.service.e.SdkConfigAgent(clientContext),
            com.netflix.mediaclient.service.user.UserAgentImpl(clientContext, listOf("deviceauth", "msl", "logging")),
            com.netflix.nfgsdk.internal.i.SessionAgent(clientContext)
        )
    }
}
