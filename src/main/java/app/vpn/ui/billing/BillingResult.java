/*
 * Outcome of a billing call; IabHelper leaves message null on success and fills it with the
 * store's text on failure.
 */
package app.vpn.ui.billing;

public class BillingResult {
    public final boolean success;
    public final String message;

    public BillingResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }
}
