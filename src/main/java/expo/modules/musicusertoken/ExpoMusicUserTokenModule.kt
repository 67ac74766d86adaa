/*
 * Exposes an async JS function that launches the authentication SDK's sign-in activity with a
 * developer token, and settles the returned promise when that activity's result comes back. The
 * promise is held in pendingAuthPromise from launch until the result arrives, so only one request
 * can be outstanding and a second call is rejected. The result handler ignores other request codes
 * and clears the pending promise before settling it, either with the user token or with the SDK
 * error.
 */
package expo.modules.musicusertoken

import com.apple.android.sdk.authentication.AuthenticationFactory
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Ties the launched auth activity to its result; OnActivityResult drops results carrying any other
 * request code.
 */
private const val AUTH_REQUEST_CODE = 1001

class ExpoMusicUserTokenModule : Module() {
  /**
   * Non-null only while an auth activity is running; it serves both as the guard against
   * concurrent calls and as the promise OnActivityResult settles.
   */
  private var pendingAuthPromise: Promise? = null

  override fun definition() = ModuleDefinition {
    Name("ExpoMusicUserToken")

    AsyncFunction("requestUserToken") { developerToken: String, promise: Promise ->
      if (pendingAuthPromise != null) {
        promise.reject("IN_FLIGHT", "A requestUserToken call is already in progress", null)
        return@AsyncFunction
      }

      val activity = appContext.activityProvider?.currentActivity
      if (activity == null) {
        promise.reject("NO_ACTIVITY", "No activity available", null)
        return@AsyncFunction
      }

      // Set before launching, so a result delivered later can find it.
      pendingAuthPromise = promise

      try {
        val manager = AuthenticationFactory.createAuthenticationManager(activity)
        val intent =
            manager
                .createIntentBuilder(developerToken)
                .setHideStartScreen(true)
                .build()
        activity.startActivityForResult(intent, AUTH_REQUEST_CODE)
      } catch (e: Exception) {
        // Cleared on a failed launch so that later calls are not rejected as IN_FLIGHT.
        pendingAuthPromise = null
        promise.reject("LAUNCH_ERROR", e.message ?: "Failed to launch auth intent", null)
      }
    }

    OnActivityResult { _, result ->
      if (result.requestCode != AUTH_REQUEST_CODE) return@OnActivityResult
      val promise = pendingAuthPromise ?: return@OnActivityResult
      // Cleared before settling so a new request can start, whichever branch below runs.
      pendingAuthPromise = null

      val activity = appContext.activityProvider?.currentActivity
      if (activity == null) {
        promise.reject("NO_ACTIVITY", "No activity available", null)
        return@OnActivityResult
      }

      // A fresh manager is built from the activity that is current now, which need not be the one
      // that launched the intent.
      val manager = AuthenticationFactory.createAuthenticationManager(activity)
      val tokenResult = manager.handleTokenResult(result.data)

      if (tokenResult.isError) {
        promise.reject("AUTH_ERROR", tokenResult.error.toString(), null)
      } else {
        promise.resolve(tokenResult.musicUserToken)
      }
    }
  }
}
