// Stand-in for Apple's MusicKit authentication SDK, a sign-in service that no registry here serves.
package com.apple.android.sdk.authentication;

import android.content.Context;

public final class AuthenticationFactory {
    private AuthenticationFactory() {
    }

    /** The sign-in screen is the music service's own, so the context is not kept. */
    public static AuthenticationManager createAuthenticationManager(Context context) {
        return new AuthenticationManager();
    }
}
