// Stand-in for Play Billing's internal table of the results its client gives without asking the store.
package com.android.billingclient.api;

/**
 * Fixed BillingResult values, each pairing a Play Billing response code with its message.
 */
public final class BillingResponses {
    public static final BillingResult RESULT_OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service not connected.");
    public static final BillingResult TIMED_OUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult INVALID_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult invalidSkuType = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult UNSUPPORTED = new BillingResult(3, "Client does not support acknowledging purchases (API version is less than 9).");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = new BillingResult(-2, "Client does not support offer_id_token.");
}
