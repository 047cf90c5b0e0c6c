/*
 * Context extensions that screens call directly; none keeps state of its own except the rate-us
 * dialog, which reads and writes the has-rated flag through LocalStorage. Most helpers that start
 * an activity wrap it in try/catch, so a failure ends in a toast, a printed stack trace or nothing
 * instead of a crash. The spinner from circleProgressDrawable is also the image placeholder used
 * in View_Extensions.
 */
package com.landaren.designsforcricutspace.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import com.landaren.designsforcricutspace.ui.premium.PremiumSubsActivity
import java.io.File

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Only an existing file is shared; a missing path does nothing. getUriForFile throws when the file
 * lies outside the provider's configured paths, which lands in the catch and shows the toast.
 */
fun Context.shareFile(path : String){
    try {
        val file = File(path)
        if (file.exists()) {
            // Use the FileProvider to get a content URI
            val fileUri = FileProvider.getUriForFile(
                this,
                "com.designs.svg.for.design.space.provider", file
            )
            // A wildcard MIME type lets receivers of any content type match.
            val mimeType = "*/*"

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // NEW_TASK lets the activity start from a Context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(shareIntent)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        showToast("Cannot launch sharing intent")
    }
}

/**
 * Built fresh on each read: true in Constants.isSubscriptionEnabled picks the subscription screen,
 * and false picks the other premium screen.
 */
val Context.premiumIntent: Intent
    get() =
        when (Constants.isSubscriptionEnabled) {
            true -> Intent(this, PremiumSubsActivity::class.java)
            false -> Intent(this, PremiumActivity::class.java)
        }


fun Context.startPremiumIntent() {
    this.startActivity(premiumIntent)
}

fun Context.loadColor(id: Int): Int {
    return ResourcesCompat.getColor(this.resources, id, this.theme)
}

/**
 * Returns a non-null Drawable; if the lookup yields null, the !! throws here.
 */
fun Context.loadDrawable(id: Int): Drawable {
    return ResourcesCompat.getDrawable(this.resources, id, this.theme)!!
}

/**
 * The default color is read only when the argument is omitted. The drawable is started at once so
 * it animates as soon as it is shown, e.g. as a Glide placeholder; strokeWidth 4 and centerRadius
 * 20 are pixel values.
 */
fun Context.circleProgressDrawable(color: Int = resources.getColor(R.color.textColorMain)) =
    CircularProgressDrawable(this).apply {
        strokeWidth = 4f
        centerRadius = 20f
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        start()
    }

/**
 * Shows a star-rating dialog unless the user is already marked as rated; force shows it anyway.
 * Both outcomes of a nonzero rating set the has-rated flag and dismiss the dialog, so without
 * force the dialog keeps appearing only until a rating is submitted.
 */
fun Context.showRateUsDialog(force: Boolean = false) {
    val localStorage = LocalStorage(this)

    if (localStorage.getBoolean(Properties.hasUserRated_Key) && !force) return
    val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
    val inflater = LayoutInflater.from(this)
    val dialogView = inflater.inflate(R.layout.layout_rating_dialog, null, false)

    dialogBuilder.setView(dialogView)

    val dialog = dialogBuilder.create()

    val ratingB: RatingBar = dialogView.findViewById(R.id.ratingBar)
    val emptyStarsText = dialogView.findViewById<TextView>(R.id.emptyStarsText)

    // The cast assumes the progress drawable is layered with at least three layers; layers 2 and 1
    // get one tint and layer 0 gets another.
    val ratingBarStars = ratingB.progressDrawable
    val stars = ratingBarStars as LayerDrawable
    stars.getDrawable(2).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP)
    stars.getDrawable(1).setColorFilter(Color.parseColor("#FCC201"), PorterDuff.Mode.SRC_ATOP)
    stars.getDrawable(0).setColorFilter(Color.parseColor("#cfcfcf"), PorterDuff.Mode.SRC_ATOP)
    // Any change to the rating hides the empty-rating warning that the Yes button may have shown.
    ratingB.onRatingBarChangeListener =
        RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            try {
                emptyStarsText.visibility = View.GONE
            } catch (e: Exception) {

            }
        }

    dialogView.findViewById<TextView>(R.id.notReallyLayoutBtn)
        .setOnClickListener { dialog.dismiss() }

    val yesBtnTxt = dialogView.findViewById<TextView>(R.id.yesRatingDialog)


    yesBtnTxt.setOnClickListener {
        val userRating = ratingB.rating
        // Zero stars means nothing was picked, so the warning appears and the dialog stays open.
        if (userRating == 0f) {
            emptyStarsText.visibility = View.VISIBLE

        } else {
            emptyStarsText.visibility = View.GONE


            // A rating of 3 or more goes to the store, e.g. 3.0 or 4.5; a rating of 2.5 takes the
            // local thank-you branch.
            if (ratingB.rating >= 3) {

                try {
                    Toast.makeText(
                        this,
                        "Please Rate us On Play Store Too. Thank You.",
                        Toast.LENGTH_SHORT
                    ).show()

                    // The market: scheme opens the store app; if no app handles it, the catch
                    // retries with the web store URL.
                    val uri: Uri = Uri.parse("market://details?id=$packageName")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store page off the back stack, and the document flags
                    // open it as a separate task.
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "http://play.google.com/store/apps/details?id=$packageName"
                                )
                            )
                        )
                    } finally {
                        // Runs in finally, so the flag is saved and the dialog closed even when
                        // both launches fail; that exception then reaches the outer catch.
                        localStorage.putBoolean(Properties.hasUserRated_Key, true)
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    Toast.makeText(
                        this,
                        "Thank You For Your Rating. Your Rating is Submitted to the Play Store.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Low ratings never leave the app; they are only marked as rated here.
                    localStorage.putBoolean(Properties.hasUserRated_Key, true)
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    dialog.setCancelable(true)


    try {
        // Removes the default dialog background, so only the inflated layout is drawn.
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Showing can throw, e.g. when this Context cannot host a window; the exception is caught
        // and logged.
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * ACTION_SENDTO with a mailto: URI limits the handlers to email apps, and the subject carries the
 * installed versionName. Any exception, e.g. NameNotFoundException from getPackageInfo, is shown
 * as a toast.
 */
fun Context.sendSupportMail() {
    try {
        val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_ACTIVITIES)

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@appmaker.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Craft Space | Version : ${pInfo.versionName} | Android"
            )
            putExtra(Intent.EXTRA_TEXT, "Enter Your Problem Below: \n")
        }
        startActivity(Intent.createChooser(emailIntent, "Send Support Message"))
    } catch (e: Exception) {
        Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Failures such as no app handling the URL are swallowed, so the call then does nothing.
 */
fun Context.openUrl(url: String) {
    try {
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        this.startActivity(i)
    } catch (e: Exception) {
    }
}

/**
 * Returns true only when an active network exists and reports itself connected; with no active
 * network, it returns false.
 */
fun isNetworkAvailable(contextWrapper: Context): Boolean {
    var connected = false
    val cm =
        contextWrapper.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connected = if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
        true
    } else {
        false
    }
    return connected
}

/**
 * Returns a new string; the receiver is unchanged, since Kotlin strings are immutable.
 */
fun String.append(string: String): String = this + string
