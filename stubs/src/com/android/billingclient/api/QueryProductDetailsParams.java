// Stand-in for the Google Play Billing client: the products (id and type) that queryProductDetailsAsync looks up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) { this.products = products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> products;

        public Builder setProductList(List<Product> list) { products = new ArrayList<>(list); return this; }

        public QueryProductDetailsParams build() {
            if (products == null || products.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
            String type = products.get(0).type;
            for (Product p : products)
                if (!p.type.equals(type)) throw new IllegalArgumentException("All products should be of the same product type.");
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String id, type;

        private Product(String id, String type) { this.id = id; this.type = type; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String id, type;

            public Builder setProductId(String v) { id = v; return this; }

            public Builder setProductType(String v) { type = v; return this; }

            public Product build() {
                if (id == null || type == null) throw new IllegalArgumentException("Product id and type must be set.");
                return new Product(id, type);
            }
        }
    }
}
