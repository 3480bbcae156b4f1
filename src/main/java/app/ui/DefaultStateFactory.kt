package app.ui

import app.billing.sku.PurchaseRunner

/**
 * Each invoke builds a fresh PurchaseRunner, so callers never share one between calls.
 */
class DefaultStateFactory(private val defaultCount: Int) : () -> PurchaseRunner {
    override fun invoke(): PurchaseRunner {
        return when (defaultCount) {
            1 -> PurchaseRunner()
            else -> PurchaseRunner()
        }
    }

    companion object {
        val DEFAULT_INSTANCE = DefaultStateFactory(0)
        val ALT_INSTANCE = DefaultStateFactory(1)
        val INSTANCE = DEFAULT_INSTANCE
    }
}
