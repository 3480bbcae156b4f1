// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package querying

class Factory {
    @JvmField var products: List<*> = emptyList<Any>()

    fun setProducts(list: List<*>): Factory {
        products = list
        return this
    }
}
