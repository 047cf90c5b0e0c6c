// Stand-in for the Google Play Billing client: a purchase as a Store reports it.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1, PENDING = 2;
    }

    private final List<String> products;
    private final int state;
    private final String token;
    private final boolean acknowledged;

    /**
     * Takes the fields as given, whereas the real Purchase is parsed from Google Play's purchase
     * JSON and signature.
     */
    public Purchase(List<String> products, int purchaseState, String purchaseToken, boolean acknowledged) {
        this.products = products;
        state = purchaseState;
        token = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() { return products; }

    public int getPurchaseState() { return state; }

    public String getPurchaseToken() { return token; }

    public boolean isAcknowledged() { return acknowledged; }
}
