// Stand-in for the Google Play Billing client: hears how a purchase flow ended (purchases null on failure).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
