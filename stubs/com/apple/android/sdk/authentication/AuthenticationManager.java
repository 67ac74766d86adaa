// Stand-in for Apple's MusicKit authentication SDK, a sign-in service that no registry here serves.
package com.apple.android.sdk.authentication;

import android.content.Intent;

/** Builds the intent for the music service's sign-in screen and reads the token it returns. */
public final class AuthenticationManager {
    /** The sign-in screen's action; the screen answers with the token in EXTRA_MUSIC_USER_TOKEN. */
    public static final String ACTION_SIGN_IN = "com.apple.android.sdk.authentication.SIGN_IN";
    public static final String EXTRA_DEVELOPER_TOKEN = "developerToken";
    public static final String EXTRA_HIDE_START_SCREEN = "hideStartScreen";
    public static final String EXTRA_MUSIC_USER_TOKEN = "musicUserToken";

    AuthenticationManager() {
    }

    public IntentBuilder createIntentBuilder(String developerToken) {
        return new IntentBuilder(developerToken);
    }

    /** The token in the sign-in screen's result; an error when there is no result or no token. */
    public TokenResult handleTokenResult(Intent data) {
        if (data == null) {
            return new TokenResult(null, TokenError.USER_CANCELLED);
        }
        String token = data.getStringExtra(EXTRA_MUSIC_USER_TOKEN);
        return token == null ? new TokenResult(null, TokenError.TOKEN_FETCH_ERROR) : new TokenResult(token, null);
    }

    public static final class IntentBuilder {
        private final String developerToken;
        private boolean hideStartScreen;

        IntentBuilder(String developerToken) {
            this.developerToken = developerToken;
        }

        public IntentBuilder setHideStartScreen(boolean hideStartScreen) {
            this.hideStartScreen = hideStartScreen;
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN)
                    .putExtra(EXTRA_DEVELOPER_TOKEN, developerToken)
                    .putExtra(EXTRA_HIDE_START_SCREEN, hideStartScreen);
        }
    }
}
