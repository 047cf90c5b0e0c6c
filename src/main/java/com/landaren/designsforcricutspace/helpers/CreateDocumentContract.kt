/*
 * Launches the system create-document screen for a zip file, suggesting a name built from the
 * first input plus a time stamp, and returns the second input paired with the chosen Uri, or null
 * on cancel. createIntent stores that second input in path, so parseResult relies on it running
 * first.
 */
package com.landaren.designsforcricutspace.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Pair

class CreateDocumentContract : ActivityResultContract<Pair<String, String>, Pair<String, Uri?>>() {
    var path: String = ""
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        path = input.second
        // Lowercase mm is minutes, not month: a time of 07:42.315 yields 0742315.
        val s = SimpleDateFormat("mmssSSS", Locale.getDefault())
        val date = s.format(Date())

        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_TITLE, "${input.first}_${date}.zip")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Uri?> {
        return if (intent == null || resultCode != Activity.RESULT_OK) {
            Pair(path, null)
        } else {
            Pair(path, intent.data)
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: Pair<String, String>
    ): SynchronousResult<Pair<String, Uri?>>? {
        return null
    }
}
