package com.landaren.designsforcricutspace.helpers.views

import android.app.Activity
import android.app.Dialog
import com.landaren.designsforcricutspace.databinding.LayoutprogressBinding

/** A non-cancelable dialog showing download progress as a ring and "n%". Main thread only. */
class NewProgressBar(private val activity: Activity) {

    private val binding = LayoutprogressBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity).apply {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show() {
        // Showing over a finishing activity would fail with a bad window token.
        if (!activity.isFinishing) dialog.show()
    }

    fun setProgress(progress: Int) {
        binding.progress.progress = progress
        binding.text.text = "$progress%"
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
