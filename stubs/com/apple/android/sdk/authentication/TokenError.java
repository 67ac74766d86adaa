// Stand-in for Apple's MusicKit authentication SDK, a sign-in service that no registry here serves.
package com.apple.android.sdk.authentication;

public enum TokenError {
    /** The sign-in screen returned no result. */
    USER_CANCELLED,
    /** The result carried no token. */
    TOKEN_FETCH_ERROR
}
