/*
 * Drives the music user token module as JavaScript would: requestUserToken starts the sign-in
 * screen with the developer token, and the test answers through onActivityResult. The tests check
 * a token that resolves, a second request refused while the first is open, a result without a
 * token that rejects with AUTH_ERROR, and a missing activity that rejects with NO_ACTIVITY.
 */
package expo.modules.musicusertoken

import android.app.Activity
import android.content.Intent
import com.apple.android.sdk.authentication.AuthenticationManager
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpoMusicUserTokenModuleTest {
  private lateinit var activity: Activity
  private lateinit var appContext: AppContext

  @Before
  fun setUp() {
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    appContext = AppContext(activity.applicationContext).apply { currentActivity = activity }
    appContext.register(ExpoMusicUserTokenModule())
  }

  @Test
  fun signInResolvesTheTokenItReturnsAndASecondCallWhileOpenIsRefused() {
    // The first call stays pending until the sign-in result arrives, so its promise is kept for
    // later.
    val pending = appContext.call("ExpoMusicUserToken", "requestUserToken", "developer-token")

    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals(AuthenticationManager.ACTION_SIGN_IN, started.intent.action)
    assertEquals("developer-token", started.intent.getStringExtra(AuthenticationManager.EXTRA_DEVELOPER_TOKEN))
    // This second request comes while the sign-in screen is still open and must be refused with
    // IN_FLIGHT, leaving the first request pending.
    assertEquals("IN_FLIGHT", appContext.call("ExpoMusicUserToken", "requestUserToken", "developer-token").await().code)

    val result = Intent().putExtra(AuthenticationManager.EXTRA_MUSIC_USER_TOKEN, "user-token")
    appContext.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, result)

    val settled = pending.await()
    assertNull(settled.code)
    assertEquals("user-token", settled.value)
  }

  @Test
  fun aResultWithoutATokenRejectsAuthError() {
    val pending = appContext.call("ExpoMusicUserToken", "requestUserToken", "developer-token")
    val started = shadowOf(activity).nextStartedActivityForResult

    // A non-null intent without the token extra makes handleTokenResult report TOKEN_FETCH_ERROR,
    // which must reach JavaScript as AUTH_ERROR.
    appContext.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent())

    assertEquals("AUTH_ERROR", pending.await().code)
  }

  @Test
  fun withNoActivityItRejectsNoActivity() {
    appContext.currentActivity = null

    assertEquals("NO_ACTIVITY", appContext.call("ExpoMusicUserToken", "requestUserToken", "developer-token").await().code)
  }
}
