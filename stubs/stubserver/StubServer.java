/*
 * Stand-in for the SDK's backend (outside code, not rebuilt): a small HTTP server on 127.0.0.1, port
 * chosen at start, that answers the GraphQL operations the SDK sends, computing every answer from the
 * requests and its in-memory state (accounts it was started with, sessions, tokens, handles; the
 * game's own state is in Games). Client-logging events posted to /ichnaea/cl2 are kept in order.
 * Caller identity: header X-MSL-User-Id = the profile GUID, X-MSL-Device-Id = the device (ESN).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Account.Profile;

public final class StubServer {
    public enum Aggregation { SUM, MAX, MIN, LATEST }

    static final String USER_HEADER = "X-MSL-User-Id";
    static final String DEVICE_HEADER = "X-MSL-Device-Id";
    static final int MAX_PUBLIC_USERS = 100;
    /** Password sign-ins to an account are throttled after this many wrong passwords within the window. */
    static final int MAX_FAILED_LOGINS = 3;
    static final long FAILED_LOGIN_WINDOW_MS = 10 * 60_000L;

    final List<Account> accounts;
    private final Games games = new Games(this);
    private final Map<String, Op> ops = new HashMap<>();
    private final List<JSONObject> clEvents = new ArrayList<>();
    private HttpServer http;

    private final Map<String, Account> sessions = new HashMap<>(); // device -> signed-in account
    private final Map<String, Account> ssoTokens = new HashMap<>();
    private final Map<String, Account> autoLoginTokens = new HashMap<>();
    private final Map<String, Profile> accessTokens = new HashMap<>(); // gamer access tokens
    private final Map<String, Profile> playTokens = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>(); // token -> app version
    private final Map<Integer, Integer> syntheticTests = new LinkedHashMap<>(); // test id -> cells
    private final Set<String> moderatedWords = new HashSet<>();
    private final Map<String, String[]> countries = new LinkedHashMap<>(); // code -> prefix, name
    private final Map<String, Boolean> sdkFlags = new LinkedHashMap<>();
    private final List<String> ssoRevokedAppPackages = new ArrayList<>();
    private final Map<Account, List<Long>> failedLogins = new HashMap<>(); // times of recent wrong passwords
    private String lastRecaptchaToken;
    private boolean remoteDebugLogger;
    private boolean defaultCountries = true;

    interface Op {
        JSONObject run(Call c);
    }

    public StubServer(Account... accounts) {
        this.accounts = Arrays.asList(accounts);
        countries.put("US", new String[] {"+1", "United States"});
        countries.put("GB", new String[] {"+44", "United Kingdom"});
        sdkFlags.put("isDeviceIdTokenDisabled", false);
        sdkFlags.put("isSharedLogoutDisabled", false);
        sdkFlags.put("isSsoDisabled", false);
        ops.put("NgpSdkConfig", c -> sdkConfig());
        ops.put("AllocateSyntheticTests", this::allocateSyntheticTests);
        ops.put("NgpLoginConfiguration", c -> loginConfiguration());
        ops.put("NgpLogin", this::login);
        ops.put("NgpSSOLogin", this::ssoLogin);
        ops.put("NgpCreateSSOToken", c -> obj("createSSOToken", token("sso", ssoTokens, c.account())));
        ops.put("NgpRenewSSOToken", this::renewSsoToken);
        ops.put("NgpLogout", this::logout);
        ops.put("NgpCheckAccess", this::checkAccess);
        ops.put("RefreshAccount", c -> obj("account", accountJson(c.account())));
        ops.put("ProfileSwitch", this::profileSwitch);
        ops.put("createAutoLoginToken", c -> obj("createAutoLoginToken", token("auto", autoLoginTokens, c.account())));
        ops.put("NgpRegisterPushConsent", this::registerPush);
        ops.put("NgpRevokePushConsent", this::revokePush);
        ops.put("NgpProgressGetSlotIds", games::slotIds);
        ops.put("NgpProgressReadSlot", games::readSlot);
        ops.put("NgpProgressSaveSlot", games::saveSlot);
        ops.put("NgpProgressDeleteSlot", games::deleteSlot);
        ops.put("SubmitStatsBatch", games::submitStats);
        ops.put("GetAggregatedStatValue", games::aggregatedStat);
        ops.put("LeaderboardInfo", games::leaderboardInfo);
        ops.put("LeaderboardTopEntries", games::topEntries);
        ops.put("LeaderboardMoreEntriesForward", games::entriesForward);
        ops.put("LeaderboardMoreEntriesBackward", games::entriesBackward);
        ops.put("LeaderboardPlayerCenteredEntries", games::playerCenteredEntries);
        ops.put("LeaderboardCurrentPlayerEntry", games::currentPlayerEntry);
        ops.put("Achievements", games::achievements);
        ops.put("unlockAchievements", games::unlockAchievements);
        ops.put("markAchievementsAsRead", games::markAchievementsAsRead);
        ops.put("NgpPublicUsers", this::publicUsers);
        ops.put("upiHandleAvailability", this::handleAvailability);
        ops.put("upiSetHandle", this::setHandle);
    }

    // ---- settings for tests and the example ----

    /** The first call replaces the default country list. */
    public synchronized StubServer country(String code, String phonePrefix, String name) {
        if (defaultCountries) {
            countries.clear();
            defaultCountries = false;
        }
        countries.put(code, new String[] {phonePrefix, name});
        return this;
    }

    /** One of isDeviceIdTokenDisabled, isSharedLogoutDisabled, isSsoDisabled. */
    public synchronized StubServer sdkFlag(String name, boolean value) {
        sdkFlags.put(name, value);
        return this;
    }

    public synchronized StubServer ssoRevokedAppPackage(String packageName) {
        ssoRevokedAppPackages.add(packageName);
        return this;
    }

    public synchronized StubServer remoteDebugLogger(boolean enabled) {
        remoteDebugLogger = enabled;
        return this;
    }

    public synchronized StubServer syntheticTest(int testId, int cells) {
        syntheticTests.put(testId, cells);
        return this;
    }

    /** Handles containing this word are refused by moderation. */
    public synchronized StubServer moderatedWord(String word) {
        moderatedWords.add(word.toLowerCase(Locale.ROOT));
        return this;
    }

    public synchronized StubServer stat(String name, Aggregation aggregation) {
        games.stats.put(name, aggregation);
        return this;
    }

    public synchronized StubServer archiveStat(String name) {
        games.archivedStats.add(name);
        return this;
    }

    /** A leaderboard ranking the stat's aggregated values, highest first unless lowerIsBetter. */
    public synchronized StubServer leaderboard(String name, String statName, boolean lowerIsBetter) {
        games.leaderboards.put(name, new Games.Board(statName, lowerIsBetter));
        return this;
    }

    public synchronized StubServer achievement(Achievement achievement) {
        games.achievements.put(achievement.name, achievement);
        return this;
    }

    public synchronized StubServer slotLimits(int maxSlots, int maxBytes) {
        games.maxSlots = maxSlots;
        games.maxBytes = maxBytes;
        return this;
    }

    /** A save of the profile's slot made on another device: the next save from this one is a conflict. */
    public synchronized StubServer slotSavedElsewhere(String profileGuid, String slot, byte[] data) {
        games.saveElsewhere(findProfile(profileGuid), slot, java.util.Base64.getEncoder().encodeToString(data));
        return this;
    }

    /** An achievement definition, for tests to seed. */
    public static final class Achievement {
        final String name;
        final String title;
        final String createdAt = Instant.now().toString();
        String lockedDescription;
        String unlockedDescription;
        String lockedIconUrl;
        String unlockedIconUrl;
        boolean hidden;
        boolean archived;

        public Achievement(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public Achievement descriptions(String locked, String unlocked) {
            lockedDescription = locked;
            unlockedDescription = unlocked;
            return this;
        }

        public Achievement icons(String lockedUrl, String unlockedUrl) {
            lockedIconUrl = lockedUrl;
            unlockedIconUrl = unlockedUrl;
            return this;
        }

        public Achievement hidden() {
            hidden = true;
            return this;
        }

        public Achievement archived() {
            archived = true;
            return this;
        }
    }

    // ---- running ----

    /** Starts on 127.0.0.1 with a free port and returns the base URL. */
    /** A restart after stop() comes back on the same port. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", http == null ? 0 : http.getAddress().getPort()), 0);
        http.createContext("/msl/android/7.64/api", this::api);
        http.createContext("/android/7.64/api", this::api);
        http.createContext("/ichnaea/cl2", this::logging);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The client-logging events received so far, in order. */
    /** True when an account is signed in on the device (the X-MSL-Device-Id its requests carry). */
    public synchronized boolean signedInOn(String device) {
        return sessions.containsKey(device);
    }

    public synchronized List<JSONObject> clEvents() {
        return new ArrayList<>(clEvents);
    }

    private void api(HttpExchange ex) throws IOException {
        JSONObject request;
        try {
            request = new JSONObject(body(ex));
        } catch (JSONException e) {
            send(ex, 400, obj("errors", new JSONArray().put(obj("message", "Body is not JSON"))));
            return;
        }
        JSONObject answer;
        synchronized (this) {
            answer = answer(request, ex.getRequestHeaders().getFirst(USER_HEADER),
                    ex.getRequestHeaders().getFirst(DEVICE_HEADER));
        }
        send(ex, 200, answer);
    }

    private void logging(HttpExchange ex) throws IOException {
        int count;
        try {
            JSONObject body = new JSONObject(body(ex));
            JSONArray events = body.optJSONArray("events");
            synchronized (this) {
                if (events == null) {
                    clEvents.add(body);
                }
                for (int i = 0; events != null && i < events.length(); i++) {
                    clEvents.add(events.optJSONObject(i));
                }
                count = clEvents.size();
            }
        } catch (JSONException e) {
            send(ex, 400, obj("error", "Body is not JSON"));
            return;
        }
        send(ex, 200, obj("received", count));
    }

    /**
     * Picks the answer by operationName alone and never reads the request's query text, so each
     * operation always returns the same full shape of fields; a GraphQL server instead executes
     * the query document it is sent and returns only the fields that query selects, so a client
     * asking for fewer or different fields still gets everything built here.
     */
    private JSONObject answer(JSONObject request, String profileGuid, String device) {
        String name = request.optString("operationName");
        Op op = ops.get(name);
        JSONObject vars = request.optJSONObject("variables");
        Call call = new Call(vars == null ? new JSONObject() : vars, findProfile(profileGuid), device == null ? "" : device);
        try {
            if (op == null) {
                throw new GqlError("Unknown operation " + name, "errorType", "BAD_REQUEST");
            }
            return obj("data", op.run(call));
        } catch (GqlError e) {
            return obj("data", null, "errors", new JSONArray().put(obj("message", e.getMessage(), "extensions", e.extensions)));
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the caller ----

    /** One request: its variables and who it is made for. */
    final class Call {
        final JSONObject vars;
        final Profile caller;
        final String device;

        Call(JSONObject vars, Profile caller, String device) {
            this.vars = vars;
            this.caller = caller;
            this.device = device;
        }

        Profile profile() {
            if (caller == null) {
                throw new GqlError("No profile for this request", "errorType", "UNAUTHENTICATED");
            }
            return caller;
        }

        /** The account of the profile, else the one signed in on this device. */
        Account account() {
            Account account = caller != null ? caller.account : sessions.get(device);
            if (account == null) {
                throw new GqlError("Not signed in", "errorType", "UNAUTHENTICATED");
            }
            return account;
        }

        String str(String key) {
            return StubServer.str(vars, key);
        }
    }

    static final class GqlError extends RuntimeException {
        final JSONObject extensions;

        GqlError(String message, String key, String value) {
            super(message);
            extensions = obj(key, value);
        }
    }

    Profile findProfile(String guid) {
        for (Account a : accounts) {
            for (Profile p : a.profiles) {
                if (p.guid.equals(guid)) {
                    return p;
                }
            }
        }
        return null;
    }

    private Profile profileByPlayerId(String playerId) {
        for (Account a : accounts) {
            for (Profile p : a.profiles) {
                if (p.playerId().equals(playerId)) {
                    return p;
                }
            }
        }
        return null;
    }

    // ---- config, tests, push ----

    private JSONObject sdkConfig() {
        JSONObject android = obj("ssoRevokedAppPackages", new JSONArray(ssoRevokedAppPackages));
        sdkFlags.forEach((k, v) -> put(android, k, v));
        return obj("ngpSdkConfig", obj("androidSdkConfig", android, "isRemoteDebugLoggerEnabled", remoteDebugLogger));
    }

    /** Each seeded test puts the app in a cell that follows from the app data it sends and the test id. */
    private JSONObject allocateSyntheticTests(Call c) {
        JSONObject appData = c.vars.optJSONObject("appData");
        if (appData == null) {
            throw new GqlError("appData is required", "errorType", "BAD_REQUEST");
        }
        JSONArray allocations = new JSONArray();
        syntheticTests.forEach((id, cells) -> allocations.put(obj("testId", id,
                "cell", 1 + Math.floorMod((appData.toString() + "/" + id).hashCode(), cells))));
        return obj("allocateSyntheticTests", allocations);
    }

    private JSONObject loginConfiguration() {
        JSONArray list = new JSONArray();
        countries.forEach((code, v) -> list.put(obj("phoneCodePrefix", v[0], "code", code, "name", obj("value", v[1]))));
        JSONObject config = obj("flowKey", "ngpLogin",
                "recaptchaConfiguration", obj("siteKey", "stub-site-key", "timeoutMs", 10000),
                "userLoginId", obj("minLength", 3, "maxLength", 100, "validationPattern", null),
                "password", obj("minLength", 4, "maxLength", 60, "validationPattern", null),
                "customerSupport", obj("phoneNumber", null));
        return obj("ngpLoginConfiguration", config, "countries", list);
    }

    public synchronized boolean pushTokenRegistered(String token) {
        return pushTokens.containsKey(token);
    }

    private JSONObject registerPush(Call c) {
        String token = c.str("pushDeviceToken");
        boolean ok = token != null && !token.isEmpty();
        if (ok) {
            pushTokens.put(token, c.str("appVersion"));
        }
        return obj("registerPushConsent", obj("infos", new JSONArray().put(obj("success", ok))));
    }

    private JSONObject revokePush(Call c) {
        boolean was = pushTokens.remove(c.str("pushDeviceToken")) != null;
        return obj("revokePushConsent", obj("infos", new JSONArray().put(obj("success", was))));
    }

    // ---- sign-in and account ----

    private JSONObject login(Call c) {
        JSONObject credentials = c.vars.optJSONObject("credentials");
        String loginId = str(credentials, "userLoginId");
        Account account = null;
        for (Account a : accounts) {
            if (a.loginId.equalsIgnoreCase(loginId)) {
                account = a;
            }
        }
        lastRecaptchaToken = str(c.vars.optJSONObject("recaptchaResult"), "token");
        List<Long> failed = account == null ? null : failedLogins.computeIfAbsent(account, a -> new ArrayList<>());
        long now = System.currentTimeMillis();
        if (failed != null) {
            failed.removeIf(t -> now - t > FAILED_LOGIN_WINDOW_MS);
        }
        String cause = account == null ? (str(credentials, "countryCode") != null ? "INCORRECT_PHONE_NUMBER" : "INCORRECT_USER_LOGIN_ID")
                : failed.size() >= MAX_FAILED_LOGINS ? "THROTTLING"
                : !account.password.equals(str(credentials, "password")) ? "INCORRECT_PASSWORD" : null;
        if ("INCORRECT_PASSWORD".equals(cause)) {
            failed.add(now);
        }
        if (cause != null) {
            return obj("ngpLogin", typed("LoginFailure", "cause", cause));
        }
        sessions.put(c.device, account);
        return obj("ngpLogin", typed("LoginSuccess", "account", accountJson(account)));
    }

    /** The reCAPTCHA token the last password sign-in carried, or null. */
    public synchronized String lastRecaptchaToken() {
        return lastRecaptchaToken;
    }

    private JSONObject ssoLogin(Call c) {
        Account account = ssoTokens.get(c.str("ssoToken"));
        if (account == null) {
            return obj("ngpSSOLogin", typed("NGPSSOLoginFailure", "cause", "TOKEN_INVALID",
                    "localizedString", obj("value", "This sign-in link is not valid.")));
        }
        sessions.put(c.device, account);
        return obj("ngpSSOLogin", typed("NGPSSOLoginSuccess", "account", accountJson(account)));
    }

    private JSONObject renewSsoToken(Call c) {
        Account account = ssoTokens.get(c.str("ssoToken"));
        if (account != c.account()) { // renews only the caller's own token
            account = null;
        }
        ssoTokens.remove(c.str("ssoToken"), account);
        return obj("renewSSOToken", account == null ? typed("SSOTokenNotRenewed", "reason", "TOKEN_INVALID")
                : typed("SSOTokenRenewed", "ssoToken", token("sso", ssoTokens, account)));
    }

    private JSONObject logout(Call c) {
        Account account = sessions.remove(c.device);
        return obj("ngpLogout", account == null ? typed("NGPLogoutFailure", "reason", "NOT_SIGNED_IN")
                : typed("NGPLogoutSuccess", "message", "Signed out " + account.loginId));
    }

    private JSONObject profileSwitch(Call c) {
        Account account = c.account();
        Profile target = findProfile(c.str("profileGuid"));
        String pin = c.str("profileAccessPin");
        String reason = target == null || target.account != account ? "AUTHORIZATION_FAILURE"
                : target.pin == null ? null
                : pin == null ? "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
                : !pin.equals(target.pin) ? "PROFILE_ACCESS_PIN_INCORRECT" : null;
        if (reason != null) {
            String text = reason.equals("PROFILE_ACCESS_PIN_NOT_SUPPLIED") ? "Enter the profile's PIN."
                    : reason.equals("PROFILE_ACCESS_PIN_INCORRECT") ? "That PIN is not right." : "Could not switch to this profile.";
            return obj("ngpProfileSwitch", typed("NGPProfileSwitchFailure", "reason", reason,
                    "localizedString", obj("value", text)));
        }
        return obj("ngpProfileSwitch", typed("NGPProfileSwitchSuccess",
                "accessToken", obj("token", token("gat", accessTokens, target)),
                "ngpProfile", obj("id", target.playerId(), "loggingId", target.loggingId()),
                "ngpAuthenticatedUser", obj("id", account.ownerGuid())));
    }

    /**
     * Renews the profile's gamer access token; a token of another profile asks for reselection, a
     * profile whose access was revoked gets the action set for it.
     */
    private JSONObject checkAccess(Call c) {
        Profile profile = c.profile();
        String access = c.str("gamerAccessToken");
        String play = c.str("ngpToken");
        if (profile.deniedAction != null) {
            return obj("ngpCheckAccess", typed("NGPAccessDeniedError", "action", profile.deniedAction,
                    "localizedString", obj("value", "Access to this profile was revoked.")));
        }
        if (access != null && accessTokens.get(access) != profile) {
            return obj("ngpCheckAccess", typed("NGPAccessDeniedError", "action", "PROFILE_RESELECTION_REQUIRED",
                    "localizedString", obj("value", "Please choose your profile again.")));
        }
        accessTokens.remove(access);
        if (play == null || playTokens.get(play) != profile) {
            play = token("play", playTokens, profile);
        }
        return obj("ngpCheckAccess", typed("NGPAccess",
                "renewedAccessToken", obj("token", token("gat", accessTokens, profile)),
                "limits", typed("NGPLimits", "ngpToken", play)));
    }

    private static <T> String token(String kind, Map<String, T> tokens, T owner) {
        String token = kind + "-" + UUID.randomUUID();
        tokens.put(token, owner);
        return token;
    }

    static JSONObject accountJson(Account a) {
        JSONArray profiles = new JSONArray();
        for (Profile p : a.profiles) {
            Object config = !p.handleConfigured ? typed("FeatureUnavailable", "reason", "NOT_CONFIGURED")
                    : typed("UPIConfiguration", "handleConfiguration", typed("UPIHandleConfiguration",
                            "handleMinLength", p.handleMin, "handleMaxLength", p.handleMax,
                            "handlePattern", p.handlePattern, "isHandleRequired", p.handleRequired));
            profiles.put(typed("Profile", "guid", p.guid, "userId", p.playerId(), "name", p.name,
                    "isAccountOwner", p == a.profiles.get(0), "isKids", p.kids, "isPinLocked", p.pin != null,
                    "primaryLanguage", p.language, "avatar", p.avatarUrl == null ? null : obj("url", p.avatarUrl),
                    "publicIdentity", obj("handle", handleJson(p)), "publicIdentityConfiguration", config));
        }
        return typed("Account", "ownerGuid", a.ownerGuid(), "profiles", profiles);
    }

    // ---- player identity ----

    /** A player as the public-user selections have it (NGPPlayer, NGPPublicUser). */
    static JSONObject playerJson(String typename, Profile p) {
        return typed(typename, "id", p.playerId(), "publicIdentity", typed("PublicIdentity", "handle", handleJson(p)));
    }

    private static Object handleJson(Profile p) {
        return p.handle == null ? null : obj("fullHandle", p.handle);
    }

    private JSONObject publicUsers(Call c) {
        c.profile();
        JSONArray ids = c.vars.optJSONArray("userIds");
        if (ids != null && ids.length() > MAX_PUBLIC_USERS) {
            throw new GqlError("At most " + MAX_PUBLIC_USERS + " user ids", "reason", "INPUT_EXCEEDED_SIZE_LIMIT");
        }
        JSONArray users = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            Profile p = profileByPlayerId(ids.optString(i));
            users.put(p != null ? playerJson("NGPPublicUser", p) : typed("NGPPublicUserNotFoundError",
                    "userId", ids.optString(i), "localizedDescription", obj("value", "No player with this id.")));
        }
        return obj("ngpPublicUsers", users);
    }

    /** Why the profile may not take this handle under its configuration, or null. */
    private static String handleRuleBroken(Profile p, String handle) {
        if (!p.handleConfigured) {
            return "Handles are not available for this profile.";
        }
        if (handle == null || handle.length() < p.handleMin || handle.length() > p.handleMax) {
            return "A handle has " + p.handleMin + " to " + p.handleMax + " characters.";
        }
        return p.handlePattern == null || handle.matches(p.handlePattern) ? null : "This handle has characters that are not allowed.";
    }

    private Profile handleOwner(String handle) {
        for (Account a : accounts) {
            for (Profile p : a.profiles) {
                if (p.handle != null && p.handle.equalsIgnoreCase(handle)) {
                    return p;
                }
            }
        }
        return null;
    }

    private JSONObject handleAvailability(Call c) {
        Profile profile = c.profile();
        String handle = c.str("handle");
        Profile owner = handleOwner(handle);
        JSONObject outcome = handleRuleBroken(profile, handle) != null ? typed("UPIHandleValidationError")
                : owner != null && owner != profile ? typed("UPIHandleUnavailableError", "alert", alert("HANDLE_TAKEN", "This handle is taken."))
                : typed("UPIHandleAvailable", "localizedDescription", typed("NGPLocalizedString", "value", handle + " is available."));
        return obj("upiHandleAvailability", outcome);
    }

    private JSONObject setHandle(Call c) {
        Profile profile = c.profile();
        String handle = c.str("handle");
        String broken = handleRuleBroken(profile, handle);
        Profile owner = handleOwner(handle);
        JSONObject outcome;
        if (broken != null) {
            outcome = typed("UPIHandleValidationError", "alert", alert("HANDLE_INVALID", broken));
        } else if (moderated(handle)) {
            outcome = typed("UPIHandleModerationError", "alert", alert("HANDLE_MODERATED", "This handle is not allowed."));
        } else if (owner != null && owner != profile) {
            outcome = typed("UPIHandleUnavailableError", "alert", alert("HANDLE_TAKEN", "This handle is taken."));
        } else {
            profile.handle = handle;
            outcome = typed("UPISetHandleSuccess", "handle", typed("UPIHandle", "fullHandle", handle));
        }
        return obj("upiSetHandle", outcome);
    }

    private boolean moderated(String handle) {
        for (String word : moderatedWords) {
            if (handle.toLowerCase(Locale.ROOT).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject alert(String code, String message) {
        return typed("AlertDialog", "title", localized("Handle"), "message", localized(message), "errorCode", code,
                "dismissAction", obj("label", localized("OK")), "secondaryAction", null);
    }

    private static JSONObject localized(String value) {
        return typed("NGPLocalizedString", "value", value);
    }

    // ---- JSON helpers ----

    /** An object from key, value pairs; a null value is written as JSON null. */
    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** An object of this GraphQL type; __typename comes first, as parsers that branch on it expect. */
    static JSONObject typed(String typename, Object... keysAndValues) {
        JSONObject o = obj("__typename", typename);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JSONArray list(Collection<JSONObject> items) {
        JSONArray a = new JSONArray();
        items.forEach(a::put);
        return a;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String str(JSONObject o, String key) {
        return o == null || o.isNull(key) ? null : o.optString(key);
    }
}
