/*
 * Opens a design template. When premium is true it sends the user to the premium screen; otherwise
 * it downloads the template with a progress dialog and then looks for it on disk. FileManager
 * reports progress, errors and completion, and on success the extraction step checks a background
 * coroutine for the template's svg or png under storagePath/tab/category/fileName. When one
 * exists, the listener receives a path. Failures show a toast.
 */
package com.landaren.designsforcricutspace.helpers.utils

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.append
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.extensions.startPremiumIntent
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.helpers.views.NewProgressBar
import com.landaren.designsforcricutspace.ui.home.model.CategoryTemplatedModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TemplateUtils {
    fun loadTemplate(context: Activity, model: CategoryTemplatedModel, premium: Boolean, listener: TemplateListener) {
        if (premium) {
            context.startPremiumIntent()
        } else {
            fetchTemplate(context, model, listener)
        }

    }


    private fun fetchTemplate(context: Activity, model: CategoryTemplatedModel, listener: TemplateListener) {
        val bar = NewProgressBar(context)
        bar.show()
        FileManager.shared.fetchTemplate(model, object : FileManager.StorageFileListener {
            override fun onProgress(progress: Long) {
                // The Long progress is narrowed to Int for the dialog.
                bar.setProgress(progress.toInt())
            }

            override fun onError(title: String, message: String) {
                bar.dismiss()
                context.showToast(message)
            }

            override fun onCompletion(success: Boolean) {
                bar.dismiss()
                if (success)
                    extractTemplate(context, model, listener)
                else {
                    context.showToast(context.resources.getString(R.string.something_went_wrong))
                }
            }

        }, context)
    }

    internal fun extractTemplate(context: Context, model: CategoryTemplatedModel, listener: TemplateListener) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            try {
                // The listener receives this .zip path, not the folder that holds the svg or png.
                val parentFolder = "${Properties.storagePath}/${model.tab}/${model.categoryName}/${model.fileName.append(".zip")}"
                val fileParentPath = "${Properties.storagePath}/${model.tab.name}/${model.categoryName}/${model.fileName}"
                val svgFile = File(fileParentPath, "/" + model.fileName.append(".svg"))
                val png = File(fileParentPath, "/" + model.fileName.append(".png"))
                // The svg is checked before the png. If neither exists, the listener is never
                // called.
                if (svgFile.exists()) {
                    // The listener is called on the IO dispatcher, so any UI work it does must
                    // switch threads.
                    listener.onCompletion(parentFolder)
                } else if (png.exists()) {
                    listener.onCompletion(parentFolder)
                }
            } catch (e: Exception) {
                // The toast is shown from the main dispatcher because the failure is caught on an
                // IO thread.
                launch(Dispatchers.Main) {
                    context.showToast(context.resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    interface TemplateListener {
        fun onCompletion(path: String)
    }


}
