// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.
package billingparams

class UpdateParams {
    @JvmField var oldSkuPurchaseToken: String? = null
    @JvmField var prorationMode = 0
    @JvmField var originalExternalTransactionId: String? = null
}
