// Stand-in for the device's media library (MediaStore's provider), which Robolectric does not have.
// Register it for MediaStore.AUTHORITY; it holds the videos inserted into it.
package medialibrary

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Video.Media
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class MediaLibraryProvider : ContentProvider() {
  private class Video(val file: File, val mimeType: String, val durationMs: Long, val width: Int, val height: Int)

  private val videos = ConcurrentHashMap<Long, Video>()
  private val nextId = AtomicLong(1)

  override fun onCreate() = true

  /** Adds a video with what the device would have indexed: DATA (its file's path), MIME_TYPE,
   * DURATION in milliseconds, WIDTH and HEIGHT. */
  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    values ?: return null
    val id = nextId.getAndIncrement()
    videos[id] = Video(
      File(values.getAsString(Media.DATA)),
      values.getAsString(Media.MIME_TYPE),
      values.getAsLong(Media.DURATION),
      values.getAsInteger(Media.WIDTH),
      values.getAsInteger(Media.HEIGHT),
    )
    return ContentUris.withAppendedId(uri, id)
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?,
  ): Cursor? {
    val video = videos[ContentUris.parseId(uri)] ?: return null
    val row = mapOf(
      Media._ID to ContentUris.parseId(uri),
      Media.MIME_TYPE to video.mimeType,
      Media.DURATION to video.durationMs,
      Media.WIDTH to video.width,
      Media.HEIGHT to video.height,
      Media.SIZE to video.file.length(),
    )
    val columns = projection ?: row.keys.toTypedArray()
    return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
  }

  override fun getType(uri: Uri): String? = videos[ContentUris.parseId(uri)]?.mimeType

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
    ParcelFileDescriptor.open(video(uri).file, ParcelFileDescriptor.MODE_READ_ONLY)

  /** A request for an image is for a thumbnail: a plain solid image of the video's size, as the
   * stand-in decodes no video. */
  override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
    if (!mimeTypeFilter.startsWith("image/")) return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
    val video = video(uri)
    val bitmap = Bitmap.createBitmap(video.width, video.height, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.DKGRAY)
    val file = File.createTempFile("thumbnail", ".png", context!!.cacheDir)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    bitmap.recycle()
    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    // The open descriptor still reads the file once its name is gone.
    file.delete()
    return AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
  }

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

  private fun video(uri: Uri): Video = videos[ContentUris.parseId(uri)] ?: throw FileNotFoundException("No video at $uri")
}
