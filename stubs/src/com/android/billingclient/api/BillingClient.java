// Stand-in for the Google Play Billing client: lists products from stubs/data/billing.json (system property
// billing.catalogue.file) and answers UNPAID. Test seam: BillingClient.store (default UNPAID) answers purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Answers owned purchases, purchase flows and acknowledgements. */
    public interface Store {
        List<Purchase> owned(String productType);

        /** Ends a purchase flow by calling done once (from any thread). */
        void buy(ProductDetails product, String offerToken, PurchasesUpdatedListener done);

        BillingResult acknowledge(String purchaseToken);
    }

    /** The store of every run: owns nothing and takes no payment. */
    public static final Store UNPAID = new Store() {
        public List<Purchase> owned(String productType) { return Collections.emptyList(); }

        public void buy(ProductDetails product, String offerToken, PurchasesUpdatedListener done) {
            // Ends every purchase as cancelled without showing any purchase screen, whereas the
            // real client opens Google Play's purchase flow.
            done.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED,
                    "Purchase not completed: the store stand-in takes no payment"), null);
        }

        public BillingResult acknowledge(String purchaseToken) {
            return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        }
    };

    /**
     * Test seam with no counterpart in the real client: replacing it changes what owned, buy and
     * acknowledge answer for every client.
     */
    public static volatile Store store = UNPAID;

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pending;

        Builder(Context context) { if (context == null) throw new IllegalArgumentException("Please provide a valid Context."); }

        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }

        public Builder enablePendingPurchases() { pending = true; return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pending) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener l) {
        // Always succeeds on the next main-looper turn and never reports a disconnect, whereas the
        // real client binds to the Google Play service, which can fail or drop.
        main.post(() -> { ready = true; l.onBillingSetupFinished(ok()); });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            // Rereads the local catalogue file on every query instead of asking Google Play; an
            // unreadable file gives no products together with an OK result.
            List<ProductDetails> all = catalogue();
            for (QueryProductDetailsParams.Product want : params.products)
                for (ProductDetails p : all)
                    if (p.getProductId().equals(want.id) && p.getProductType().equals(want.type)) found.add(p);
        }
        BillingResult r = ready ? ok() : disconnected();
        main.post(() -> l.onProductDetailsResponse(r, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        BillingResult r = ready ? ok() : disconnected();
        List<Purchase> owned = ready ? new ArrayList<>(store.owned(params.type)) : new ArrayList<>();
        main.post(() -> l.onQueryPurchasesResponse(r, owned));
    }

    /** Returns at once; the outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        if (params.products.size() != 1) return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Exactly one product is supported.");
        BillingFlowParams.ProductDetailsParams p = params.products.get(0);
        if (ProductType.SUBS.equals(p.details.getProductType()) && p.offerToken == null)
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "An offer token is required for a subscription.");
        Store s = store;
        main.post(() -> s.buy(p.details, p.offerToken, (r, list) -> main.post(() -> listener.onPurchasesUpdated(r, list))));
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        BillingResult r = ready ? store.acknowledge(params.token) : disconnected();
        main.post(() -> l.onAcknowledgePurchaseResponse(r));
    }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected; call startConnection first.");
    }

    private static List<ProductDetails> catalogue() {
        String file = System.getProperty("billing.catalogue.file", "stubs/data/billing.json");
        try (Reader r = new FileReader(file)) {
            return Arrays.asList(new Gson().fromJson(r, ProductDetails[].class));
        } catch (Exception e) {
            System.err.println("BillingClient stand-in: cannot read " + file + ": " + e);
            return Collections.emptyList();
        }
    }
}
