// The README's example: it does the host's part, as the app's JavaScript and its user would, and
// prints each result. Run it with the README's start command; the test run leaves it out.
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.ScrollView
import com.amplitude.v1
import com.apple.android.sdk.authentication.AuthenticationManager
import expo.modules.equalsvideopicker.EqualsVideoPickerModule
import expo.modules.kotlin.AppContext
import expo.modules.musicusertoken.ExpoMusicUserTokenModule
import expo.modules.scrollforwarder.ExpoScrollForwarderModule
import medialibrary.MediaLibraryProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Native graphics makes Robolectric run real bitmap encoding and decoding, which the picker's
 * poster images need.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
  @Test
  fun run() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Module functions take the activity from here; left null, they reject instead of starting a
    // screen.
    val expo = AppContext(activity.applicationContext).apply { currentActivity = activity }
    // register runs each module's definition and sets its appContext, so it has to come before
    // every call, event and view below.
    expo.register(EqualsVideoPickerModule(), ExpoMusicUserTokenModule(), ExpoScrollForwarderModule())

    // A video in the device's media library.
    Robolectric.setupContentProvider(MediaLibraryProvider::class.java, MediaStore.AUTHORITY)
    // Three million bytes cycling through all 256 byte values, in app-private storage that the
    // provider opens by path.
    val file = File(activity.filesDir, "holiday.mp4").apply { writeBytes(ByteArray(3_000_000) { it.toByte() }) }
    // The returned content URI ends in the provider's new id; its string is the asset id that the
    // calls below pass.
    val video = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
      put(MediaStore.Video.Media.DATA, file.path)
      put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
      put(MediaStore.Video.Media.DURATION, 95_000L)
      put(MediaStore.Video.Media.WIDTH, 1920)
      put(MediaStore.Video.Media.HEIGHT, 1080)
    })!!

    // pickVideoFromLibrary(); the user picks the video.
    val pick = expo.call("EqualsVideoPicker", "pickVideoFromLibrary")
    val picker = shadowOf(activity).nextStartedActivityForResult
    // The host passes every result to every registered module's handler, so the request code is
    // what picks out the picker's result.
    expo.onActivityResult(activity, picker.requestCode, Activity.RESULT_OK, Intent().setData(video))
    // await waits up to ten seconds and throws if the promise is still open, because a result can
    // settle on another thread.
    println("picked: ${pick.await().value}")

    // downloadVideoAsset(assetId), counting onDownloadProgress events.
    val events = AtomicInteger()
    expo.addListener("EqualsVideoPicker", "onDownloadProgress") { events.incrementAndGet() }
    val download = expo.call("EqualsVideoPicker", "downloadVideoAsset", video.toString()).await().value as Map<*, *>
    println("downloaded: ${download["uri"]}, ${download["sizeBytes"]} bytes, ${events.get()} progress events")

    // requestUserToken(developerToken); the user signs in.
    val token = expo.call("ExpoMusicUserToken", "requestUserToken", "example-developer-token")
    val signIn = shadowOf(activity).nextStartedActivityForResult
    val signedIn = Intent().putExtra(AuthenticationManager.EXTRA_MUSIC_USER_TOKEN, "example-user-token")
    expo.onActivityResult(activity, signIn.requestCode, Activity.RESULT_OK, signedIn)
    println("user token: ${token.await().value}")

    // <ExpoScrollForwarderView scrollViewTag={tag}> over a list; the user drags up 150 px.
    val forwarder = expo.createView("ExpoScrollForwarder", activity)
    // Id 7 serves as the view's tag, since the host finds tagged views by id in the current
    // activity.
    val list = ScrollView(activity).apply { id = 7; addView(View(activity).apply { minimumHeight = 2000 }) }
    activity.setContentView(LinearLayout(activity).apply {
      orientation = LinearLayout.VERTICAL
      // A 100 px strip above a 300 px list whose 2000 px of content gives a scroll range of 0 to
      // 1700.
      addView(forwarder, MATCH_PARENT, 100)
      addView(list, MATCH_PARENT, 300)
    })
    // Draining the main looper lets layout run, so both views have their sizes before any touch
    // arrives.
    shadowOf(Looper.getMainLooper()).idle()
    // The number arrives as a double, as it would from JavaScript, and the host converts 7.0 to
    // the Int 7 that the prop declares.
    expo.setProp("ExpoScrollForwarder", forwarder, "scrollViewTag", 7.0)
    // Down at y 90, then moves to 60 and to -60, above the strip, make 90 - (-60) = 150 px of
    // upward travel, with events 16 ms apart.
    listOf(MotionEvent.ACTION_DOWN to 90f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to -60f).forEachIndexed { i, (action, y) ->
      forwarder.dispatchTouchEvent(MotionEvent.obtain(0, 16L * i, action, 50f, y, 0))
    }
    println("scroll position: ${list.scrollY}")

    // V1Test asserts that key 3 of this map is v1.Scroll.
    println("event source 3: ${v1.a()[3]}")
  }
}
