/*
 * Keeps an image from a URL as a PNG file in app-private storage. The existing file is decoded
 * first. Glide fetches the bitmap only if that decode gives nothing or force is set, bypassing
 * Glide's disk cache, and the result overwrites the file.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.map.getLog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.map.getLog
import java.io.FileInputStream
import java.io.FileOutputStream
import com.bumptech.glide.Glide

/**
 * This class holds cache image as file.
 */
object ImageFileCache {

    /**
     * Use this method to download images to files.
     */
    fun cacheImage(context: Context, url: String, fileName: String, force: Boolean) {
        var fis: FileInputStream? = null

        var bitmap: Bitmap? = null
        try {
            fis = context.openFileInput(fileName)
            bitmap = BitmapFactory.decodeStream(fis)
        } catch (ex: Exception) {
            "File :: $fileName not found. ".getLog()
            bitmap = null
        } finally {
            fis?.close()
        }

        // A decodable file with force false ends the call without any network request.
        if (bitmap != null && !force) {
            return
        }

        var fos: FileOutputStream? = null
        try {

            // Blocks the calling thread until Glide delivers the bitmap; any failure here is only
            // printed, leaving the file untouched.
            bitmap = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(url).submit().get() as Bitmap
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)

        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            fos?.close()
        }
    }

}
