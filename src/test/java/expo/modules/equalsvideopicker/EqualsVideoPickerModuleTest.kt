/*
 * Drives the video picker module the way the app's JavaScript would, against a media-library
 * provider that holds one 600,000-byte clip. setUp registers the module and inserts the clip. Each
 * test then calls a function, answers the picker through onActivityResult where a screen is
 * started, and awaits the promise. Together the tests cover picking with and without a poster, a
 * cancelled pick, a missing activity, a high-quality poster, and a download that finishes or is
 * cancelled partway.
 */
package expo.modules.equalsvideopicker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import expo.modules.kotlin.AppContext
import medialibrary.MediaLibraryProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.random.Random

/**
 * Native graphics lets bitmaps really compress and decode, which the header checks in assertJpeg
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EqualsVideoPickerModuleTest {
  private lateinit var activity: Activity
  private lateinit var appContext: AppContext
  private lateinit var video: ByteArray
  private lateinit var videoUri: Uri

  @Before
  fun setUp() {
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    appContext = AppContext(activity.applicationContext).apply { currentActivity = activity }
    appContext.register(EqualsVideoPickerModule())

    // A video of a little over two copy buffers, in the media library.
    Robolectric.setupContentProvider(MediaLibraryProvider::class.java, MediaStore.AUTHORITY)
    // Seed 7 gives the same bytes on every run, so the downloaded file can be compared byte for
    // byte.
    video = Random(7).nextBytes(600_000)
    val file = File(activity.filesDir, "clip.mp4").apply { writeBytes(video) }
    videoUri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
      put(MediaStore.Video.Media.DATA, file.path)
      put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
      put(MediaStore.Video.Media.DURATION, 61_500L)
      put(MediaStore.Video.Media.WIDTH, 640)
      put(MediaStore.Video.Media.HEIGHT, 360)
    })!!
  }

  @Test
  fun aPickResolvesTheVideosMetadataAndAJpegPoster() {
    val pending = appContext.call("EqualsVideoPicker", "pickVideoFromLibrary")
    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals("video/*", started.intent.type)

    appContext.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().setData(videoUri))

    val picked = pending.await().value as Map<*, *>
    assertEquals(videoUri.toString(), picked["assetId"])
    assertEquals("video/mp4", picked["mimeType"])
    // The provider stores 61,500 ms, and divided by 1000 that gives the 61.5 seconds expected
    // here.
    assertEquals(61.5, picked["durationSeconds"])
    assertEquals(640, picked["width"])
    assertEquals(360, picked["height"])
    // The provider's thumbnails are PNGs, so a JPEG here shows that the module writes its own
    // poster file at the video's 640 by 360 size.
    assertJpeg(picked["thumbnailUri"], 640, 360)
  }

  @Test
  fun belowApi29APickResolvesWithoutAPoster() {
    // The pre-33 picker also runs where ContentResolver.loadThumbnail does not exist.
    val sdk = Build.VERSION.SDK_INT
    // SDK_INT is a static final field, and ReflectionHelpers overwrites it so that code checking
    // the level takes its API 28 branch.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
    try {
      val pending = appContext.call("EqualsVideoPicker", "pickVideoFromLibrary")
      val started = shadowOf(activity).nextStartedActivityForResult
      appContext.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().setData(videoUri))

      val picked = pending.await().value as Map<*, *>
      assertEquals(videoUri.toString(), picked["assetId"])
      assertNull(picked["thumbnailUri"])
    } finally {
      // Restoring the real level in finally keeps later tests in the same JVM off API 28, even
      // when an assertion fails.
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }

  @Test
  fun aCancelledPickResolvesNullAndNoActivityRejects() {
    val pending = appContext.call("EqualsVideoPicker", "pickVideoFromLibrary")
    val started = shadowOf(activity).nextStartedActivityForResult
    // A cancelled result carries no data intent, and the call must resolve rather than reject.
    appContext.onActivityResult(activity, started.requestCode, Activity.RESULT_CANCELED, null)

    val settled = pending.await()
    // A null code means the promise resolved, since Promise sets code only on reject.
    assertNull(settled.code)
    assertNull(settled.value)

    // With no activity the picker screen cannot be started, so this call rejects with
    // E_NO_ACTIVITY.
    appContext.currentActivity = null
    assertEquals("E_NO_ACTIVITY", appContext.call("EqualsVideoPicker", "pickVideoFromLibrary").await().code)
  }

  @Test
  fun loadHighQualityPosterResolvesAPosterFile() {
    // The asset id is the content URI's string, and this call needs no activity result.
    val poster = appContext.call("EqualsVideoPicker", "loadHighQualityPoster", videoUri.toString()).await().value

    assertJpeg(poster, 640, 360)
  }

  @Test
  fun aDownloadCopiesEveryByteAndReportsProgressToTheEnd() {
    val progress = mutableListOf<Double>()
    // The list is guarded by its own lock because the listener and these assertions may run on
    // different threads.
    appContext.addListener("EqualsVideoPicker", "onDownloadProgress") { synchronized(progress) { progress += it!!["progress"] as Double } }

    // await blocks until the copy settles the promise, which may happen on another thread.
    val downloaded = appContext.call("EqualsVideoPicker", "downloadVideoAsset", videoUri.toString()).await().value as Map<*, *>

    // The returned uri is a file URI whose path names the copy on disk.
    val file = File(Uri.parse(downloaded["uri"] as String).path!!)
    assertArrayEquals(video, file.readBytes())
    // sizeBytes comes back as a Long, so the array's Int size is converted before comparing.
    assertEquals(video.size.toLong(), downloaded["sizeBytes"])
    synchronized(progress) {
      // Two full buffers plus the remainder give three reads and three events, and the last one
      // reports all 600,000 of 600,000 bytes as 1.0.
      assertEquals(3, progress.size)
      assertEquals(1.0, progress.last(), 0.0)
    }
  }

  @Test
  fun aDownloadCancelledWhileItRunsRejectsAndLeavesNoFile() {
    val assetId = videoUri.toString()
    // JavaScript cancels on the first progress event, while the copy goes on.
    appContext.addListener("EqualsVideoPicker", "onDownloadProgress") {
      // The cancel call's own promise is ignored, and only the download's outcome is checked.
      appContext.call("EqualsVideoPicker", "cancelDownloadAsset", assetId)
    }

    val settled = appContext.call("EqualsVideoPicker", "downloadVideoAsset", assetId).await()

    assertEquals("E_CANCELLED", settled.code)
    // The EqualsVideoPicker cache folder must still exist but be empty, so a cancelled copy leaves
    // no partial file behind.
    assertEquals(emptyList<String>(), File(activity.cacheDir, "EqualsVideoPicker").list()!!.toList())
  }

  private fun assertJpeg(uri: Any?, width: Int, height: Int) {
    // inJustDecodeBounds reads only the header, which yields the MIME type and size without
    // decoding any pixels.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(Uri.parse(uri as String).path, options)
    assertEquals("image/jpeg", options.outMimeType)
    assertEquals(width, options.outWidth)
    assertEquals(height, options.outHeight)
  }
}
