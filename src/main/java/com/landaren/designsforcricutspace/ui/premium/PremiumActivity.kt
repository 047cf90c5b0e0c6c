/*
 * Shows a full-screen paywall that sells one one-time product, auto-scrolls a horizontal slider
 * and loops a shine animation. onCreate wires everything: it loads billing product details through
 * PlayPurchases, keeps them in premiumArrayList and only then enables the buy button. The button's
 * click looks up the product by Constants.ONETIME_SECONDARY_ID and starts the purchase. A
 * successful purchase sets Constants.isPremiumUser, writes the preference to the database on an IO
 * coroutine and closes the screen. mStatusChecker reposts itself through mHandler every mInterval
 * milliseconds until onDestroy removes it.
 */
package com.landaren.designsforcricutspace.ui.premium

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.databinding.ActivityPremiumBinding
import com.landaren.designsforcricutspace.extensions.openUrl
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.ui.premium.adapters.PremiumAbSliderAdapter
import com.landaren.designsforcricutspace.ui.premium.vm.PremiumScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumActivity : AppCompatActivity() {
    lateinit var binding: ActivityPremiumBinding
    private var mHandler: Handler?=null
    /**
     * Delay in milliseconds between slider scroll steps; at 2 pixels per step this comes to about
     * 80 pixels per second.
     */
    private val mInterval = 25
    lateinit var localStorage: LocalStorage
    /**
     * Holds the product details from the billing callback and is the list the buy button's click
     * handler searches.
     */
    private var premiumArrayList: ArrayList<ProductDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        localStorage = LocalStorage(this)
        if (Constants.isContinueEnabledOnPaywall) {
            binding.continueLimitedTxt.visibility = View.VISIBLE
        } else {
            binding.continueLimitedTxt.visibility = View.GONE
        }
        val premiumScreenVM: PremiumScreenViewModel =
            ViewModelProvider(this).get(PremiumScreenViewModel::class.java)
        val arrayList = premiumScreenVM.getPremiumSliderABTesting(this)
        binding.premiumSliderRecycler.adapter = PremiumAbSliderAdapter(arrayList)
        binding.premiumSliderRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Stays disabled until the billing callback has delivered products, so a click cannot run
        // against the still-empty list.
        binding.buyPremiumBtnReal.isEnabled=false
        // View changes and the list assignment inside this callback go through runOnUiThread so
        // that they happen on the main thread.
        PlayPurchases.shared.initializeClass(this) {
            Log.v("testingPurchases__", "Responsehere::  ${it.size}")
            // If the product is not among the results, the price label keeps its layout text, but
            // the button below is still enabled.
            val dePackage = it.firstOrNull { pck -> pck.productId == Constants.ONETIME_SECONDARY_ID }
            if (dePackage != null) {
                this@PremiumActivity.runOnUiThread {
                    binding.lifeTimePackageText.text =
                        dePackage.oneTimePurchaseOfferDetails!!.formattedPrice
                }
            }
            this@PremiumActivity.runOnUiThread {
                binding.buyPremiumBtnReal.isEnabled=true
                premiumArrayList= ArrayList(it)
            }
        }
        binding.continueLimitedTxt.setOnClickListener {
            // With the discount flag on, the link opens DiscountOfferDialog instead of closing the
            // screen.
            if (Constants.discountEnabled){
                val discountOfferDialog = DiscountOfferDialog()
                discountOfferDialog.show(supportFragmentManager, discountOfferDialog.tag)
            }else{
                finishScreen()
            }
        }
        binding.buyPremiumBtnReal.setOnClickListener {
            // The click does nothing when the product was not returned by billing.
            val dePackage = premiumArrayList.firstOrNull { pck -> pck.productId == Constants.ONETIME_SECONDARY_ID }
            if (dePackage != null) {
                PlayPurchases.shared.purchasePackageNow(dePackage,this) { success, message ->
                    if (success) {
                        Toast.makeText(this@PremiumActivity, message, Toast.LENGTH_SHORT).show()
                        Constants.isPremiumUser=true
                        // The database write runs on the IO dispatcher, and finishScreen is called
                        // right away without waiting for it to complete.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(this@PremiumActivity)
                                .daoPref()
                                .updatePrefData(true)
                        }
                        finishScreen()
                    } else {
                        Toast.makeText(this@PremiumActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        binding.privacyPolicyTxt.setOnClickListener {
            openUrl("https://app-vendor.example/privacy-policy")
        }
        binding.termsConditionsTxt.setOnClickListener {
            openUrl("https://app-vendor.example")
        }
        // Handler() with no arguments binds to the current thread's Looper, the main thread here.
        // run() performs the first scroll step immediately and then schedules the rest.
        mHandler = Handler()
        mStatusChecker.run()
        shineAnimation()
    }

    // Scrolls the slider step by step and jumps back to the start once the end is reached
    private var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // This is the furthest the parent can scroll. For example, content 1500 wide in a
                // parent 1080 wide gives 420, and at that point the next tick scrolls back to 0.
                val maximumXScroll =
                    binding.premiumSliderRecycler.width - binding.sliderRecyclerParent.width
                if (binding.sliderRecyclerParent.scrollX >= maximumXScroll) {
                    binding.sliderRecyclerParent.smoothScrollTo(0, 0)
                } else {
                    binding.sliderRecyclerParent.smoothScrollBy(2, 0)
                }
            } finally {

                // The repost sits in finally so the loop keeps going even if a step throws.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }

    private fun shineAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // Restarting the animation when it ends replays the shine endlessly.
                binding.animationIv.startAnimation(animation)
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }

    internal fun finishScreen() {
        finish()
        // The 0 gives the revealed screen no enter animation while this one slides out downward.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scroll loop; without this the runnable would keep reposting itself and
        // touching the destroyed activity's binding.
        mHandler?.removeCallbacks(mStatusChecker)
    }

    override fun onBackPressed() {
        // When the flag is false, back presses are swallowed, so the user leaves only through the
        // continue link or a purchase.
        if (Constants.backBtnAvailableOnPremiumScreen){
            super.onBackPressed()
        }
    }


}
