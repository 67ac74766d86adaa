package expo.modules.equalsvideopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Size

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.UUID

import kotlin.concurrent.thread

/**
 * System video picker bridge.
 *
 * Picking returns the video uri plus a JPEG poster rendered with
 * ContentResolver.loadThumbnail. Download copies that uri to the local cache.
 */
class EqualsVideoPickerModule : Module() {
  /** An in-flight pick awaiting its activity result. */
  private var pendingPickPromise: Promise? = null

  /** Asset ids whose download loop should bail out. Each loop consumes its own id. */
  private val cancelledAssets: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

  private val context: Context
    get() = appContext.reactContext ?: throw IllegalStateException("React context is unavailable")

  override fun definition() = ModuleDefinition {
    Name("EqualsVideoPicker")

    Events("onDownloadProgress")

    AsyncFunction("pickVideoFromLibrary") { promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        Log.w(TAG, "pickVideoFromLibrary: no current activity")
        promise.reject("E_NO_ACTIVITY", "No current activity to launch the picker from", null)
        return@AsyncFunction
      }

      // Stored before launching so the result callback can find it. An earlier pick still
      // waiting is rejected first, so its caller does not wait forever.
      pendingPickPromise?.reject("E_PICK_REPLACED", "A newer pick replaced this one", null)
      pendingPickPromise = promise
      val intent = buildPickIntent()
      // startActivityForResult is posted to the activity's UI thread.
      activity.runOnUiThread {
        activity.startActivityForResult(intent, PICK_REQUEST_CODE)
      }
    }

    AsyncFunction("loadHighQualityPoster") { assetId: String ->
      writePoster(Uri.parse(assetId))
    }

    AsyncFunction("downloadVideoAsset") { assetId: String, promise: Promise ->
      thread {
        downloadAsset(assetId, promise)
      }
    }

    AsyncFunction("cancelDownloadAsset") { assetId: String ->
      Log.i(TAG, "cancelDownloadAsset: marked assetId=$assetId")
      cancelledAssets.add(assetId)
    }

    OnActivityResult { _, payload ->
      if (payload.requestCode != PICK_REQUEST_CODE) return@OnActivityResult
      // Results that arrive with no pending pick are ignored. Clearing the field before settling
      // means each pick promise settles only once.
      val promise = pendingPickPromise ?: return@OnActivityResult
      pendingPickPromise = null

      // A user cancel, or a result without data, resolves to null instead of rejecting.
      val uri = if (payload.resultCode == Activity.RESULT_OK) payload.data?.data else null
      if (uri == null) {
        Log.i(TAG, "onActivityResult: cancelled or no uri")
        promise.resolve(null)
        return@OnActivityResult
      }

      // Querying the provider and decoding the thumbnail can block, so this work runs off the
      // callback thread.
      thread {
        resolvePreview(uri, promise)
      }
    }
  }

  /** The system video picker; the photo picker action on API 33+. */
  private fun buildPickIntent(): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Intent(MediaStore.ACTION_PICK_IMAGES).apply { type = "video/*" }
    } else {
      Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply { type = "video/*" }
    }
  }

  /** Resolve metadata and a poster for the picked uri; the uri string is the asset id.
   * MIME, duration, and dimensions come from the provider's columns when present and fall back
   * to defaults; any exception rejects the promise. */
  private fun resolvePreview(uri: Uri, promise: Promise) {
    try {
      val resolver = context.contentResolver
      // Falls back to video/mp4 when the resolver has no type; a MIME_TYPE column value overrides
      // both.
      var mimeType = resolver.getType(uri) ?: "video/mp4"
      var durationSeconds = 0.0
      var width = 0
      var height = 0

      resolver.query(
        uri,
        arrayOf(
          MediaStore.Video.Media.MIME_TYPE,
          MediaStore.Video.Media.DURATION,
          MediaStore.Video.Media.WIDTH,
          MediaStore.Video.Media.HEIGHT,
        ),
        null,
        null,
        null
      )?.use { cursor ->
        if (cursor.moveToFirst()) {
          cursor.columnString(MediaStore.Video.Media.MIME_TYPE)?.let { mimeType = it }
          // The provider reports milliseconds, so 61500 becomes 61.5.
          durationSeconds = (cursor.columnLong(MediaStore.Video.Media.DURATION) ?: 0L) / 1000.0
          width = cursor.columnInt(MediaStore.Video.Media.WIDTH) ?: 0
          height = cursor.columnInt(MediaStore.Video.Media.HEIGHT) ?: 0
        }
      }

      val thumbnailUri = writePoster(uri)
      // This string is parsed back into the uri by downloadAsset.
      val assetId = uri.toString()

      Log.i(TAG, "resolvePreview: uri=$uri poster=${thumbnailUri != null} ${width}x$height")

      promise.resolve(
        mapOf(
          "assetId" to assetId,
          "thumbnailUri" to thumbnailUri,
          "mimeType" to mimeType,
          "durationSeconds" to durationSeconds,
          "width" to width,
          "height" to height,
          // No local file until the asset is downloaded.
          "uri" to null,
          "sizeBytes" to null,
        )
      )
    } catch (e: Exception) {
      Log.e(TAG, "resolvePreview: failed uri=$uri", e)
      promise.reject("E_PREVIEW_FAILED", e.message ?: "Failed to read the selected video", e)
    }
  }

  /** Render a 1080px poster from the content uri to cache as a JPEG; null on failure, and below
   * API 29, which lacks loadThumbnail. */
  private fun writePoster(uri: Uri): String? {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
    return try {
      // 1080x1080 is the requested bounding size; the returned bitmap may be smaller.
      val bitmap = context.contentResolver.loadThumbnail(uri, Size(1080, 1080), null)
      try {
        val file = cacheFile("jpg")
        FileOutputStream(file).use { out ->
          bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        }
        Uri.fromFile(file).toString()
      } finally {
        // Recycled in finally, so the bitmap is freed even when compressing or writing fails.
        bitmap.recycle()
      }
    } catch (e: Exception) {
      Log.w(TAG, "writePoster: failed uri=$uri", e)
      null
    }
  }

  /** Copy the picked asset to a cache file. Progress is reported in steps of at least 1% and
   * only when the total size is known. */
  private fun downloadAsset(assetId: String, promise: Promise) {
    // Clear any stale mark first, so a cancel sent while no download for this id was running
    // cannot abort this new one.
    cancelledAssets.remove(assetId)
    try {
      val uri = Uri.parse(assetId)
      val resolver = context.contentResolver

      val totalBytes = querySize(uri)
      val extension = resolver.getType(uri)
        ?.substringAfterLast('/')
        ?.takeIf { it.isNotBlank() }
        ?: "mp4"
      val localFile = cacheFile(extension)
      var lastReportedProgress = 0.0
      var bytesWritten = 0L
      var cancelled = false

      Log.i(TAG, "downloadAsset: start assetId=$assetId total=$totalBytes")

      // A null stream is rejected as E_OPEN_FAILED, separate from thrown errors.
      val input = resolver.openInputStream(uri)
      if (input == null) {
        Log.e(TAG, "downloadAsset: could not open input assetId=$assetId")
        promise.reject("E_OPEN_FAILED", "Could not open the selected video", null)
        return
      }

      input.use { inputStream ->
        FileOutputStream(localFile).use { out ->
          val buffer = ByteArray(256 * 1024)
          var read = inputStream.read(buffer)
          while (read >= 0) {
            // Removing the mark consumes it, so a later download of the same id starts clean. The
            // check runs before each write, so a chunk read after cancelling is never written.
            if (cancelledAssets.remove(assetId)) {
              cancelled = true
              break
            }

            out.write(buffer, 0, read)
            bytesWritten += read

            // When the size is unknown (-1) or zero, no progress events are sent at all.
            if (totalBytes > 0) {
              // Clamped because the provider's size can be smaller than the bytes actually read.
              // For a 25 MiB file (26,214,400 bytes), each full 256 KiB read adds exactly 0.01.
              val progress = (bytesWritten.toDouble() / totalBytes).coerceAtMost(1.0)
              // Events fire only once progress has grown by at least 1% since the last event,
              // which caps a download at about 100 events.
              if (progress - lastReportedProgress >= 0.01) {
                sendEvent(
                  "onDownloadProgress",
                  mapOf("assetId" to assetId, "progress" to progress)
                )
                lastReportedProgress = progress
              }
            }

            read = inputStream.read(buffer)
          }
        }
      }

      if (cancelled) {
        Log.i(TAG, "downloadAsset: cancelled assetId=$assetId")
        // The partial copy is removed, and the caller gets E_CANCELLED rather than a file.
        localFile.delete()
        promise.reject("E_CANCELLED", "Download cancelled", null)
        return
      }

      // The reported size is the copied file's length, not the provider's size column.
      Log.i(TAG, "downloadAsset: done assetId=$assetId bytes=${localFile.length()}")
      promise.resolve(
        mapOf(
          "uri" to Uri.fromFile(localFile).toString(),
          "sizeBytes" to localFile.length(),
        )
      )
    } catch (e: Exception) {
      Log.e(TAG, "downloadAsset: failed assetId=$assetId", e)
      promise.reject("E_DOWNLOAD_FAILED", e.message ?: "Failed to download the selected video", e)
    }
  }

  /** The selected asset's total size in bytes, or -1 when the provider does not report it. */
  private fun querySize(uri: Uri): Long {
    var size = -1L
    context.contentResolver.query(
      uri,
      arrayOf(MediaStore.Video.Media.SIZE),
      null,
      null,
      null
    )?.use { cursor ->
      if (cursor.moveToFirst()) {
        // A missing or null SIZE column also yields -1.
        size = cursor.columnLong(MediaStore.Video.Media.SIZE) ?: -1L
      }
    }
    return size
  }

  private fun cacheFile(extension: String): File {
    // mkdirs runs on every call, so the directory is recreated if the cache was cleared.
    val directory = File(context.cacheDir, "EqualsVideoPicker").apply { mkdirs() }
    val file = File(directory, "equals-video-${UUID.randomUUID()}.$extension")
    if (file.exists()) file.delete()
    return file
  }

  companion object {
    private const val TAG = "EqualsVideoPicker"
    private const val PICK_REQUEST_CODE = 22096
  }
}

/** The named column's string value, or null when the column is missing or null. */
internal fun Cursor.columnString(name: String): String? {
  val index = getColumnIndex(name)
  // getColumnIndex returns -1 for a column the cursor lacks.
  return if (index >= 0 && !isNull(index)) getString(index) else null
}

/** The named column's long value, or null when the column is missing or null. */
internal fun Cursor.columnLong(name: String): Long? {
  val index = getColumnIndex(name)
  return if (index >= 0 && !isNull(index)) getLong(index) else null
}

/** The named column's int value, or null when the column is missing or null. */
internal fun Cursor.columnInt(name: String): Int? {
  val index = getColumnIndex(name)
  return if (index >= 0 && !isNull(index)) getInt(index) else null
}
