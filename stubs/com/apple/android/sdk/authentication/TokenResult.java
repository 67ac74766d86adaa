// Stand-in for Apple's MusicKit authentication SDK, a sign-in service that no registry here serves.
package com.apple.android.sdk.authentication;

public final class TokenResult {
    private final String musicUserToken;
    private final TokenError error;

    TokenResult(String musicUserToken, TokenError error) {
        this.musicUserToken = musicUserToken;
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    public TokenError getError() {
        return error;
    }

    public String getMusicUserToken() {
        return musicUserToken;
    }
}
