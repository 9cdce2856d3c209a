// Stand-in for FirebaseUI Auth: AuthUI. The sign-in intent opens the stand-in KickoffActivity; signOut and
// delete act on the stand-in FirebaseAuth (Smart Lock credentials are not stored here).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AuthUI {
    public static final Set<String> SUPPORTED_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous", "emailLink")));
    public static final Set<String> SUPPORTED_OAUTH_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "microsoft.com", "yahoo.com", "apple.com")));

    private final FirebaseApp app;

    private AuthUI(FirebaseApp app) { this.app = app; }

    /**
     * A new AuthUI is made on every call, while FirebaseUI caches one instance per FirebaseApp and
     * returns it again.
     */
    public static AuthUI getInstance() { return new AuthUI(FirebaseApp.getInstance()); }

    public static AuthUI getInstance(FirebaseApp app) { return new AuthUI(app); }

    public FirebaseApp getApp() { return app; }

    /**
     * This is always the default app's FirebaseAuth, while FirebaseUI uses the instance of its own
     * app.
     */
    public FirebaseAuth getAuth() { return FirebaseAuth.getInstance(); }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("4", "No currently signed in user."));
        }
        return user.delete();
    }

    public SignInIntentBuilder createSignInIntentBuilder() { return new SignInIntentBuilder(); }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int theme;
        private String tosUrl;
        private String privacyPolicyUrl;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig c : idpConfigs) {
                if (providers.contains(c)) throw new IllegalArgumentException("Each provider can only be set once. " + c.getProviderId() + " was set twice.");
                providers.add(c);
            }
            return this;
        }

        /**
         * The theme is not checked to be a style resource, as FirebaseUI does.
         */
        public SignInIntentBuilder setTheme(int theme) { this.theme = theme; return this; }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Intent build() {
            // The chosen providers never reach the intent. FirebaseUI passes them in its flow
            // parameters and falls back to email when none are set.
            return new Intent(app.getApplicationContext(), KickoffActivity.class)
                    .putExtra("extra_app_name", app.getName())
                    .putExtra("extra_theme", theme)
                    .putExtra("extra_tos_url", tosUrl)
                    .putExtra("extra_privacy_url", privacyPolicyUrl);
        }
    }

    public static class IdpConfig {
        private final String providerId;
        private final Bundle params;

        IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        public String getProviderId() { return providerId; }
        public Bundle getParams() { return new Bundle(params); }

        @Override public boolean equals(Object o) {
            return o instanceof IdpConfig && providerId.equals(((IdpConfig) o).providerId);
        }

        @Override public int hashCode() { return providerId.hashCode(); }

        public static class EmailBuilder {
            public IdpConfig build() { return new IdpConfig("password", new Bundle()); }
        }

        public static class GoogleBuilder {
            public IdpConfig build() { return new IdpConfig("google.com", new Bundle()); }
        }
    }
}
