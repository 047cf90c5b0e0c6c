/*
 * Shows the splash layout for two seconds, then opens MainActivity if onboarding is recorded as
 * done, or OnboardingActivity if not, and finishes itself either way. During the wait it loads the
 * cached premium flag into Constants. It stores the default time zone ID in Properties.userCountry
 * and reads discountEnabled once from the Firebase "config/android" node. These writes to shared
 * Constants and Properties race with navigation, so later screens may start before they land.
 */
package com.landaren.designsforcricutspace

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.ui.onboarding.OnboardingActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimeZone

class SplashActivity : AppCompatActivity() {
    private val localStorage: LocalStorage by lazy { LocalStorage(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The wait runs on a plain background thread so the UI thread stays free; navigation must
        // return to the UI thread through runOnUiThread.
        Thread {
            Thread.sleep(2000) // Sleep for 2 seconds
            runOnUiThread {
                // A splash that the user left (Back, or destroyed) opens nothing.
                if (isFinishing || isDestroyed) return@runOnUiThread
                // Navigate to the next screen after waking
                val isOnBoardingDone = localStorage.getIsOnBoardingDone()
                if (isOnBoardingDone) {
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return to it.
                    finish()
                } else {
                    startActivity(Intent(this, OnboardingActivity::class.java))
                    finish()
                }
            }
        }.start()

        // The database read runs on the IO dispatcher, so Constants.isPremiumUser may be set after
        // the two-second timer has already navigated away.
        getSubscriptionStatus()

        // getting user country
        Properties.userCountry = TimeZone.getDefault().id

        // Fetch Discount | Firebase
        fetchFirebaseConfig()
    }

    private fun fetchFirebaseConfig() {
        val databaseReference = FirebaseDatabase.getInstance().reference.child("config").child("android")
        // A single-value read delivers once and then stops listening; a missing or non-boolean
        // discountEnabled defaults to true.
        databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Constants.discountEnabled = snapshot.child("discountEnabled").value as? Boolean ?: true
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    // getting subscription info
    private fun getSubscriptionStatus() {
        val appDatabase = AppDatabase.getInstance(this)
        CoroutineScope(Dispatchers.IO).launch {
            val response = appDatabase.daoPref().getPrefDataModel()
            Constants.isPremiumUser = response.isPremium()
        }

        // The result of the Play status query is not used in this callback.
        PlayPurchases.shared.getCurrentPremiumStatus(this) { isUserPremium ->
        }
    }
}
