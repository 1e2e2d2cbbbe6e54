/*
 * Answers every purchase from a static flag set by tests and ignores productId.
 */
package billing;

/**
 * Stand-in for the store's billing service, which is not rebuilt here. It takes the one call the
 * PRO screen makes and always answers unpaid; only a test's own call to answerPaidForTest makes
 * it answer paid.
 */
public final class BillingService {
    private static boolean answerPaid;

    private BillingService() {
    }

    /** For tests only: makes later purchases answer paid (true) or unpaid (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Asks to buy productId; true when the store reports it paid. */
    public static boolean purchase(String productId) {
        return answerPaid;
    }
}
