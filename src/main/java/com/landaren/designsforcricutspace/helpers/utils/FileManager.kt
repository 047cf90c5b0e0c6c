/*
 * Downloads a template zip for a CategoryTemplatedModel on an IO coroutine and streams it to disk
 * while reporting percentages. It then unpacks the zip into a folder beside it and reports the
 * result on the main thread. The tag JSON files are copied from app assets into fixed subfolders
 * of the same storage root, and the result is reported on the calling thread. shared is one
 * instance with no fields, so callers share nothing but the files on disk.
 */
package com.landaren.designsforcricutspace.helpers.utils

import android.content.Context
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.AWSClient
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.ui.home.model.CategoryTemplatedModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches templates from the bucket into Properties.storagePath and puts the tag files there.
 */
class FileManager {

    companion object {
        val shared = FileManager()
    }

    interface StorageFileListener {
        fun onProgress(progress: Long)
        fun onError(title: String, message: String)
        fun onCompletion(success: Boolean)
    }

    interface TagsExtractionListener {
        fun onCompletion(success: Boolean)
    }

    /**
     * Downloads <tab>/<category>/<file>.zip to the same path under storagePath and unpacks it
     * beside, into <file>/. Progress is in percent; every callback runs on the main thread.
     */
    fun fetchTemplate(model: CategoryTemplatedModel, listener: StorageFileListener, context: Context) {
        // Example: tab A, category B and file C give storagePath/A/B/C.zip, which is unpacked into
        // storagePath/A/B/C/.
        val folder = File("${Properties.storagePath}/${model.tab.name}/${model.categoryName}")
        val zip = File(folder, "${model.fileName}.zip")
        // Each call starts its own scope on the IO dispatcher, so network and file work stay off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null s3Client throws NullPointerException, which the catch below reports
                // through onError.
                val url = AWSClient.shared.s3Client!!.getResourceUrl(
                    AWSClient.defaultBucket,
                    "SilhouetteStudio/${model.tab.name}/${model.categoryName}/${model.fileName}.zip"
                )
                val connection = URL(url).openConnection() as HttpURLConnection
                // Reading responseCode connects. Any status other than 200 ends the job with a
                // single onError and no onCompletion.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    connection.disconnect()
                    withContext(Dispatchers.Main) {
                        listener.onError("Download failed", "This template is not available")
                    }
                    return@launch
                }
                // This is -1 when the server sends no length, and in that case no progress is
                // reported at all.
                val total = connection.contentLengthLong
                folder.mkdirs()
                connection.inputStream.use { input ->
                    zip.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                // The percent is an integer: 4096 of 10000 bytes gives 40. Each
                                // chunk of up to 8 KiB switches to the main thread once to report
                                // it.
                                val percent = done * 100 / total
                                withContext(Dispatchers.Main) { listener.onProgress(percent) }
                            }
                            read = input.read(buffer)
                        }
                    }
                }
                // Unpacking starts only after both streams are closed, so the zip is complete on
                // disk.
                unzip(zip, File(folder, model.fileName))
                withContext(Dispatchers.Main) { listener.onCompletion(true) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    listener.onError(
                        "Download failed",
                        e.localizedMessage ?: context.getString(R.string.something_went_wrong)
                    )
                }
            }
        }
    }

    private fun unzip(zip: File, target: File) {
        target.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                // Entry paths are used as given under target. Parent folders are created for files
                // whose directory entries come later or not at all.
                val file = File(target, entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry.
                    file.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }

    fun copySvgTagsFileToStorage(context: Context, listener: TagsExtractionListener) {
        // The names are fixed: svg_tags.json goes to storagePath/tags1/, and monogram_tags.json to
        // storagePath/tags2/.
        copyAsset(context, "svg_tags.json", File(Properties.storagePath + "/tags1/svg_tags.json"), listener)
    }

    fun copyMonogramTagsFileToStorage(context: Context, listener: TagsExtractionListener) {
        copyAsset(context, "monogram_tags.json", File(Properties.storagePath + "/tags2/monogram_tags.json"), listener)
    }

    private fun copyAsset(context: Context, name: String, target: File, listener: TagsExtractionListener) {
        // Any failure, including a missing asset, gives false instead of throwing. The listener is
        // called once, on the caller's thread.
        val copied = try {
            target.parentFile?.mkdirs()
            context.assets.open(name).use { input -> target.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        listener.onCompletion(copied)
    }

    /**
     * Reads the whole file as UTF-8, and a missing file throws.
     */
    fun readJsonFile(file: File): String = file.readText()
}
