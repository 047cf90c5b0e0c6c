// Stand-in for the Google Play Billing client: one product of the catalogue file, mapped by Gson
// (subscriptions carry offers of pricing phases, in-app products a one-time offer).
package com.android.billingclient.api;

import java.util.List;

/**
 * Filled by Gson from the catalogue file's field names, with no check that a subscription has
 * offers; the real class is built by the billing client from Google Play's product JSON.
 */
public final class ProductDetails {
    private String productId, productType;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    /** Null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

    public static final class SubscriptionOfferDetails {
        private String offerToken;
        private PricingPhases pricingPhases;

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        private String formattedPrice, priceCurrencyCode;
        private long priceAmountMicros;

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }

    public static final class OneTimePurchaseOfferDetails {
        private String formattedPrice, priceCurrencyCode;
        private long priceAmountMicros;

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }
}
