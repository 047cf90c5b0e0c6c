/*
 * Wraps Google Play Billing behind one shared object that builds a single client lazily, queues
 * callers until it connects, and answers them on the main thread. Premium status combines a flag
 * read from the local database with a live query of subscription and in-app purchases, and it
 * answers only after both are known. Product lookup queries the subscription and in-app ids from
 * Constants and merges the two result lists. A purchase records its product id and callback before
 * the billing flow starts, so the purchases listener can match the result and acknowledge it if
 * needed before reporting.
 */
package com.landaren.designsforcricutspace.helpers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.landaren.designsforcricutspace.data.AppDatabase

/**
 * With two or more phases this returns the second one, and with exactly one it returns that one.
 * Later phases are never chosen, and an empty list throws IndexOutOfBoundsException.
 */
fun ProductDetails.PricingPhases.getPricingPhase(): ProductDetails.PricingPhase {
    return if (this.pricingPhaseList.size > 1)
        this.pricingPhaseList[1]
    else
        this.pricingPhaseList[0]
}

/**
 * Play Billing: one shared client, connected on demand. Every callback runs on the main thread.
 */
class PlayPurchases {
    companion object {
        val shared = PlayPurchases()
    }

    /**
     * The client, the waiting queue and the pending purchase are read and written only inside
     * posts to this handler, so they need no locking.
     */
    private val main = Handler(Looper.getMainLooper())
    private var client: BillingClient? = null
    /**
     * Callers waiting for a connection. A non-empty queue also means a connection attempt is
     * already running.
     */
    private val waiting = mutableListOf<(BillingClient?) -> Unit>()
    /**
     * Holds a single product id and its callback, so a new purchase replaces any earlier one still
     * pending.
     */
    private var pendingPurchase: Pair<String, (Boolean, String) -> Unit>? = null

    /**
     * Re-posted to the main thread so that pendingPurchase is touched on the same thread as
     * everywhere else.
     */
    private val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        main.post { onPurchasesUpdated(result, purchases) }
    }

    /** Runs the action with a connected client, or with null when the store can't be reached. */
    private fun withClient(context: Context, action: (BillingClient?) -> Unit) {
        val appContext = context.applicationContext
        main.post {
            val c = client ?: BillingClient.newBuilder(appContext)
                .setListener(purchasesListener).enablePendingPurchases().build().also { client = it }
            // With a ready client the action runs at once and nothing is queued.
            if (c.isReady) return@post action(c)
            waiting += action
            if (waiting.size > 1) return@post // a connection is already under way
            c.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    main.post {
                        val ok = result.responseCode == BillingResponseCode.OK
                        // The queue is copied and then cleared before any action runs, so an
                        // action that calls withClient again starts fresh rather than joining the
                        // finished batch.
                        val actions = waiting.toList()
                        waiting.clear()
                        actions.forEach { it(if (ok) c else null) }
                    }
                }

                override fun onBillingServiceDisconnected() {} // the next call reconnects
            })
        }
    }

    /** Premium when the store holds a completed purchase, or when the stored flag says so. */
    fun getCurrentPremiumStatus(context: Context, callback: (Boolean) -> Unit) {
        val appContext = context.applicationContext
        // Each flag stays null until its source answers. finish() returns early until both are
        // set, so the callback fires exactly once.
        var stored: Boolean? = null
        var owned: Boolean? = null
        fun finish() {
            val s = stored ?: return
            val o = owned ?: return
            callback(s || o)
        }
        // The database read runs off the main thread. Any exception counts as not premium.
        Thread {
            val premium = try {
                AppDatabase.getInstance(appContext).daoPref().getPrefDataModel().isPremium()
            } catch (e: Exception) {
                false
            }
            // Posting back to main keeps both flag writes on the thread where finish() runs.
            main.post { stored = premium; finish() }
        }.start()
        withClient(appContext) { c ->
            if (c == null) {
                owned = false; finish(); return@withClient
            }
            // Two queries are counted down. For example, if SUBS returns OK with a PURCHASED item,
            // any becomes true and left becomes 1. If INAPP then fails, any stays true, left
            // reaches 0 and owned becomes true. Purchases in the pending state do not count.
            var left = 2
            var any = false
            for (type in listOf(ProductType.SUBS, ProductType.INAPP)) {
                c.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                    main.post {
                        any = any || (result.responseCode == BillingResponseCode.OK &&
                                list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
                        if (--left == 0) { owned = any; finish() }
                    }
                }
            }
        }
    }

    /** Calls back once with every subscription and in-app product of Constants that the store has. */
    fun initializeClass(context: Context, callback: (List<ProductDetails>) -> Unit) {
        val queries = listOf(
            ProductType.SUBS to listOf(Constants.WEEKLY_SUB_ID, Constants.MONTHLY_SUB_ID, Constants.YEARLY_SUB_ID, Constants.YEARLY_SUB_DISCOUNTED_ID),
            ProductType.INAPP to listOf(Constants.ONETIME_ID, Constants.ONETIME_SECONDARY_ID)
        )
        withClient(context) { c ->
            if (c == null) return@withClient callback(emptyList())
            // A null slot means that query has not answered yet. A failed query fills its slot
            // with an empty list, so the callback still fires once both have returned.
            val parts = arrayOfNulls<List<ProductDetails>>(queries.size)
            queries.forEachIndexed { i, (type, ids) ->
                val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                }).build()
                c.queryProductDetailsAsync(params) { result, list ->
                    main.post {
                        parts[i] = if (result.responseCode == BillingResponseCode.OK) list else emptyList()
                        // The result keeps subscriptions before in-app products, whatever order
                        // the answers arrive in. Ids the store does not know are simply missing
                        // from the list.
                        if (parts.all { it != null }) callback(parts.flatMap { it!! })
                    }
                }
            }
        }
    }

    /** Buys the product (a subscription with its first offer); callback(success, message). */
    fun purchasePackageNow(details: ProductDetails, activity: Activity, callback: (Boolean, String) -> Unit) {
        withClient(activity) { c ->
            if (c == null) return@withClient callback(false, "The store is not available")
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            // Only subscription details carry offers, so in-app products are launched without an
            // offer token.
            details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
            // This is set before the flow launches so that onPurchasesUpdated can match the result
            // to this call.
            pendingPurchase = details.productId to callback
            val result = c.launchBillingFlow(
                activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
            )
            // When the launch fails, no purchase update will follow, so the pending entry is
            // cleared and the failure is reported here.
            if (result.responseCode != BillingResponseCode.OK) {
                pendingPurchase = null
                callback(false, message(result))
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Updates that arrive with no purchase pending are ignored.
        val (productId, callback) = pendingPurchase ?: return
        pendingPurchase = null
        // A purchase counts only if it contains the requested product and is already PURCHASED. A
        // pending purchase therefore reports "Purchase not completed".
        val bought = purchases?.firstOrNull {
            productId in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        when {
            result.responseCode != BillingResponseCode.OK -> callback(false, message(result))
            bought == null -> callback(false, "Purchase not completed")
            bought.isAcknowledged -> callback(true, "Purchase successful")
            else -> client?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(bought.purchaseToken).build()
            ) { ack ->
                main.post {
                    if (ack.responseCode == BillingResponseCode.OK) callback(true, "Purchase successful")
                    else callback(false, message(ack))
                }
            }
        }
    }

    /**
     * For example, a result with an empty debug message and code 3 yields "Purchase failed (code
     * 3)".
     */
    private fun message(result: BillingResult) =
        result.debugMessage.ifEmpty { "Purchase failed (code ${result.responseCode})" }
}
