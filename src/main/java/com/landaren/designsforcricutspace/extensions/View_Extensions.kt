/*
 * Loads an image from S3 into this view with Glide, using the key path under the SilhouetteStudio/
 * prefix in AWSClient.defaultBucket and showing a spinner in the given color until it arrives.
 * When s3Client is null, no request starts, and any exception is swallowed.
 */
package com.landaren.designsforcricutspace.extensions

import androidx.appcompat.widget.AppCompatImageView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.AWSClient
import com.bumptech.glide.Glide

fun AppCompatImageView.downloadImage(
    path: String,
    color: Int = context.loadColor(R.color.textColorMain)
) {
    try {
        val url = AWSClient.shared.s3Client?.getResourceUrl(AWSClient.defaultBucket, "SilhouetteStudio/" + path)
        url?.let {
            Glide.with(context)
                .load(it)
                .placeholder(context.circleProgressDrawable(color))
                .into(this)
        }
    } catch (e: Exception) {
    }
}
