/*
 * Stand-in for the SDK's backend (outside code, not rebuilt): an account the stand-in server is
 * started with, and its profiles. Tests and the example create them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Account {
    final String loginId;
    final String password;
    final List<Profile> profiles = new ArrayList<>();

    /** The first profile added is the account owner. */
    public Account(String loginId, String password, Profile... profiles) {
        this.loginId = loginId;
        this.password = password;
        for (Profile p : profiles) {
            p.account = this;
            this.profiles.add(p);
        }
    }

    /** A profile created on the account later, as on another device. */
    public Account add(Profile p) {
        p.account = this;
        profiles.add(p);
        return this;
    }

    String ownerGuid() {
        return profiles.isEmpty() ? null : profiles.get(0).guid;
    }

    /** A profile; its public player id (userId) and logging id follow from its guid. */
    public static final class Profile {
        final String guid;
        final String name;
        Account account;
        boolean kids;
        String pin;
        String avatarUrl;
        String language = "en";
        String handle;
        boolean handleConfigured;
        int handleMin;
        int handleMax;
        String handlePattern;
        boolean handleRequired;
        String deniedAction;

        public Profile(String guid, String name) {
            this.guid = guid;
            this.name = name;
        }

        public Profile kids() {
            kids = true;
            return this;
        }

        /** Locks the profile with this pin. */
        public Profile pin(String pin) {
            this.pin = pin;
            return this;
        }

        /** Access checks for the profile are denied with this action (e.g. FORCE_LOGOUT). */
        public Profile denyAccess(String action) {
            deniedAction = action;
            return this;
        }

        public Profile avatar(String url) {
            avatarUrl = url;
            return this;
        }

        public Profile language(String language) {
            this.language = language;
            return this;
        }

        /** Without a handle configuration the profile has no public identity feature. */
        public Profile handleConfig(int min, int max, String pattern, boolean required) {
            handleConfigured = true;
            handleMin = min;
            handleMax = max;
            handlePattern = pattern;
            handleRequired = required;
            return this;
        }

        public Profile handle(String handle) {
            this.handle = handle;
            return this;
        }

        String playerId() {
            return "player-" + guid;
        }

        String loggingId() {
            return "log-" + guid;
        }
    }
}
