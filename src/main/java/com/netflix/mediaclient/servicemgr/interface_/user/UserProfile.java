/*
 * One profile as mapped from the account query: every field is fixed except the gamer access token
 * slot. The ten-argument constructor delegates to the full one with a null userId, and toString
 * prints only the guid and name, leaving the token, language and handle out of its text.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account. Only the gamer access token changes after construction.
 */
public class UserProfile {
    private final String profileGuid;
    private final String profileName;
    private final boolean primaryProfile;
    private final boolean kidsProfile;
    private final boolean profilePinLocked;
    private final String primaryLanguage;
    private final String avatarUrl;
    private final String fullHandle;
    private final HandleConfiguration handleConfiguration;
    /**
     * Not final and not synchronized, so under the Java memory model a write on one thread is not
     * guaranteed visible to another without outside ordering.
     */
    private String gamerAccessToken;
    private final String userId;

    /**
     * For callers without a player id; userId is left null.
     */
    public UserProfile(String profileGuid, String profileName, boolean primaryProfile, boolean kidsProfile,
            boolean profilePinLocked, String primaryLanguage, String avatarUrl, String fullHandle,
            HandleConfiguration handleConfiguration, String gamerAccessToken) {
        this(profileGuid, profileName, primaryProfile, kidsProfile, profilePinLocked, primaryLanguage, avatarUrl,
                fullHandle, handleConfiguration, gamerAccessToken, null);
    }

    /** userId: the profile's player id, as other players look it up. */
    public UserProfile(String profileGuid, String profileName, boolean primaryProfile, boolean kidsProfile,
            boolean profilePinLocked, String primaryLanguage, String avatarUrl, String fullHandle,
            HandleConfiguration handleConfiguration, String gamerAccessToken, String userId) {
        // Every value is stored as given, with no checks, so null guids, names or handles pass
        // straight through.
        this.userId = userId;
        this.profileGuid = profileGuid;
        this.profileName = profileName;
        this.primaryProfile = primaryProfile;
        this.kidsProfile = kidsProfile;
        this.profilePinLocked = profilePinLocked;
        this.primaryLanguage = primaryLanguage;
        this.avatarUrl = avatarUrl;
        this.fullHandle = fullHandle;
        this.handleConfiguration = handleConfiguration;
        this.gamerAccessToken = gamerAccessToken;
    }

    public String getProfileGuid() { return profileGuid; }
    public String getProfileName() { return profileName; }
    /**
     * From the mapper this is true only when isAccountOwner was true, so the primary profile is
     * the account owner's.
     */
    public boolean isPrimaryProfile() { return primaryProfile; }
    public boolean isKidsProfile() { return kidsProfile; }
    public boolean isProfilePinLocked() { return profilePinLocked; }
    public String getPrimaryLanguage() { return primaryLanguage; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getFullHandle() { return fullHandle; }
    /**
     * Null when the profile has no handle configuration or when its minimum length, maximum length
     * or pattern was missing.
     */
    public HandleConfiguration getHandleConfiguration() { return handleConfiguration; }
    public String getUserId() { return userId; }
    public String getGamerAccessToken() { return gamerAccessToken; }
    public void setGamerAccessToken(String gamerAccessToken) { this.gamerAccessToken = gamerAccessToken; }

    @Override
    public String toString() {
        return "UserProfile{profileGuid='" + profileGuid + "', profileName='" + profileName + "'}";
    }
}
