/*
 * Hosts the home screen inside a 3D drawer and wires the drawer's menu actions. onCreate inflates
 * the binding and places a HomeFragment in the container. It then sets up the drawer buttons,
 * subscribes to the Firebase "config/android" node and counts app opens for the rate-us dialog.
 * HomeFragment reaches back through sendDataFromHome to toggle the drawer. State is shared through
 * Constants: the remote-config listener writes the paywall flags and isPremiumUser, and onResume
 * and the upgrade button read isPremiumUser.
 */
package com.landaren.designsforcricutspace

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.databinding.ActivityMainBinding
import com.landaren.designsforcricutspace.extensions.premiumIntent
import com.landaren.designsforcricutspace.extensions.openUrl
import com.landaren.designsforcricutspace.extensions.sendSupportMail
import com.landaren.designsforcricutspace.extensions.showRateUsDialog
import com.landaren.designsforcricutspace.extensions.startPremiumIntent
import com.landaren.designsforcricutspace.helpers.AWSClient
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.helpers.views.navigationView.Advance3DDrawerLayout
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), HomeFragment.SendCallbackToHome {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AWSClient.shared.initClient(this)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Each onCreate commits a fresh HomeFragment with replace, so after recreation the new
        // instance replaces whatever fragment the container held.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, HomeFragment.newInstance()).commit()

        onNavigationItemClick()
        setupFirebaseKeys()
        setupPremiumRateUsDialog()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so that returning from the premium screen shows the status
        // currently held in Constants.isPremiumUser.
        findViewById<NavigationView>(R.id.nav_view).findViewById<TextView>(R.id.upgradeProText).text =
            if (Constants.isPremiumUser) "Pro User" else "Upgrade To Pro"
    }

    private fun onNavigationItemClick() {
        val drawerLayout = findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        // 3D drawer appearance
        drawerLayout.apply {
            setViewScale(Gravity.START, 0.90f)
            setRadius(Gravity.START, 35f)
            setViewElevation(Gravity.START, 20f)
        }

        navigationView.findViewById<LinearLayout>(R.id.upgradeToProNavBtn).setOnClickListener {
            // For premium users the item stays clickable but does nothing, and the drawer is left
            // open.
            if (Constants.isPremiumUser) {
                return@setOnClickListener
            }
            closeDrawer()
            startActivity(premiumIntent)
            // The premium screen slides in toward the top; 0 means this activity plays no exit
            // animation.
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }

        navigationView.findViewById<LinearLayout>(R.id.supportNavBtn).setOnClickListener {
            closeDrawer()
            sendSupportMail()
        }

        navigationView.findViewById<LinearLayout>(R.id.twitterIconNavBar).setOnClickListener {
            closeDrawer()
            openUrl(Properties.twitterUrl)
        }

        // Rate Us
        navigationView.findViewById<LinearLayout>(R.id.rateUsNavBtn).setOnClickListener {
            closeDrawer()
            showRateUsDialog(true)

        }

    }

    /**
     * Closes only when open, so every click handler can call it whether or not the drawer is
     * showing.
     */
    private fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        }
    }

    /**
     * Only the "menu" type is handled, and it toggles the start drawer; any other type, and
     * visibility in every case, are ignored.
     */
    override fun sendDataFromHome(type: String, visibility: Int?) {
        when (type) {
            "menu" -> {
                if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.openDrawer(Gravity.LEFT)
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT)
                }
            }
        }
    }

    // set up firebase keys
    private fun setupFirebaseKeys() {
        // free count and subscription dialog
        val rootRef = FirebaseDatabase.getInstance()
        val freeCountRef = rootRef.getReference("config").child("android")
        // A persistent listener fires once with the current data and again on each later change,
        // so every config edit reruns the premium check below.
        freeCountRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each key falls back when it is missing or not of the cast type: freeCount to 2,
                // the three flags to false.
                Constants.freeCount = snapshot.child("freeCount").value as? Int ?: 2
                Constants.isSubscriptionEnabled = snapshot.child("subscription").value as? Boolean ?: false
                Constants.backBtnAvailableOnPremiumScreen = snapshot.child("isBackBtnEnabled").value as? Boolean ?: false
                Constants.isContinueEnabledOnPaywall = snapshot.child("isContinueEnabled").value as? Boolean ?: false
                // Premium status is queried again after each config delivery, and a non-premium
                // result opens the paywall each time this fires.
                PlayPurchases.shared.getCurrentPremiumStatus(this@MainActivity) { isUserPremium ->
                    Constants.isPremiumUser = isUserPremium
                    findViewById<TextView>(R.id.upgradeProText).text = if (isUserPremium) "Pro User" else "Upgrade To Pro"
                    if (!isUserPremium) startPremiumIntent()
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * Counts launches: a stored -1 is treated as no value yet, so 1 is written and no dialog is
     * shown. Launches 2 and 3 store 2 and 3. Launch 4 reads 3, shows the dialog and stores 4, so
     * the dialog comes on launches 4, 7, 10 and so on.
     */
    private fun setupPremiumRateUsDialog() {
        val localStorage = LocalStorage(this)
        val appOpenTime = localStorage.getInt(LocalStorage.APP_OPEN_TIME)
        if (appOpenTime == -1) {
            localStorage.putInt(LocalStorage.APP_OPEN_TIME, 1)
        } else {
            if (appOpenTime % 3 == 0) {
                showRateUsDialog()
            }
            localStorage.putInt(LocalStorage.APP_OPEN_TIME, appOpenTime + 1)
        }
    }


    // getting subscription info
    private fun getSubscriptionStatus() {
        // The cached preference row is read on the IO dispatcher, off the main thread, and its
        // premium flag is written to Constants.isPremiumUser. The Play status callback's result is
        // discarded here.
        val appDatabase = AppDatabase.getInstance(this)
        CoroutineScope(Dispatchers.IO).launch {
            val response = appDatabase.daoPref().getPrefDataModel()
            Constants.isPremiumUser = response.isPremium()
        }

        PlayPurchases.shared.getCurrentPremiumStatus(this) { isUserPremium ->
        }
    }
}
