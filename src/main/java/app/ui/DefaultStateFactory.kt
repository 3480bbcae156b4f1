package app.ui

import app.billing.sku.StateHolder

/**
 * Each invoke builds a fresh StateHolder, so callers never share one between calls.
 */
class DefaultStateFactory(private val defaultCount: Int) : () -> StateHolder {
    override fun invoke(): StateHolder {
        return when (defaultCount) {
            1 -> StateHolder()
            else -> StateHolder()
        }
    }

    companion object {
        val DEFAULT_INSTANCE = DefaultStateFactory(0)
        val ALT_INSTANCE = DefaultStateFactory(1)
        val INSTANCE = DEFAULT_INSTANCE
    }
}
