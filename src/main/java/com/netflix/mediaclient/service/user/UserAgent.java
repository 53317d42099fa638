/*
 * Declares the user agent contract: account and profile queries, password and SSO sign-in, profile
 * selection, refresh and the several kinds of logout. Results come back through UserAgentCallback,
 * RefreshAccountCallback and the nested callback interfaces. UserState has only two values, so
 * whether a profile is activated is asked separately through isCurrentProfileActivated.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

/**
 * The signed-in user: account state, profiles, sign-in and logout.
 */
public interface UserAgent {
    enum UserState {
        NotSignedIn,
        SignedIn
    }

    /**
     * Each reason is logged by its constant name through getReason, so renaming a constant changes
     * what is logged.
     */
    enum LogoutReason {
        MSL,
        SharedLogout,
        UserInitiated,
        NgpAccess;

        /** The reason as logged. */
        public String getReason() {
            return name();
        }
    }

    interface SharedLogoutCheckCallback {
        /**
         * logoutTriggered tells the caller whether the check went on to log the user out.
         */
        void onSharedLogoutCheckDone(boolean logoutTriggered);
    }

    interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data data);

        void onLoginConfigFail(Status status);
    }

    String getCurrentProfileGuid();

    UserProfile getCurrentProfile();

    /**
     * May be null; SelectProfileWorkflow treats null like a list without the requested profile.
     */
    UserProfile[] getAllProfiles();

    boolean isCurrentProfileActivated();

    boolean isUserLoggedIn();

    UserState getUserState();

    String getCurrentAppLanguage();

    boolean oneTimeDeleteUserData();

    void startSsoFlow();

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    void performSharedLogoutCheck(SharedLogoutCheckCallback callback);

    void requestMslLogout();

    void requestSharedLogout();

    /** The GraphQL repository the user's requests go through. */
    com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository getGraphQLRepository();

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileId);

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void selectProfile(String profileId, String pin, UserAgentCallback selectProfileCallback);

    void refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback callback);

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void logoutUser(UserAgentCallback callback);
}
