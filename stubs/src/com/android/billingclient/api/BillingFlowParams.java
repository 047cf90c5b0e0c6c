// Stand-in for the Google Play Billing client: what launchBillingFlow sells (product and, for a subscription, offer).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> products;

    private BillingFlowParams(List<ProductDetailsParams> products) { this.products = products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<ProductDetailsParams> products = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) { products = new ArrayList<>(list); return this; }

        public BillingFlowParams build() {
            if (products.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(products);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details;
        final String offerToken;

        private ProductDetailsParams(ProductDetails d, String t) { details = d; offerToken = t; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails details;
            private String offerToken;

            public Builder setProductDetails(ProductDetails d) { details = d; return this; }

            public Builder setOfferToken(String t) { offerToken = t; return this; }

            /**
             * Unlike Play Billing, which also requires an offer token when the product is a
             * subscription, this stub builds without one.
             */
            public ProductDetailsParams build() {
                if (details == null) throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
                return new ProductDetailsParams(details, offerToken);
            }
        }
    }
}
