// Stand-in for the Google Play Billing client: a response code with its debug message.
package com.android.billingclient.api;

public final class BillingResult {
    private final int code;
    private final String message;

    public BillingResult(int responseCode, String debugMessage) { code = responseCode; message = debugMessage == null ? "" : debugMessage; }

    public int getResponseCode() { return code; }

    public String getDebugMessage() { return message; }
}
