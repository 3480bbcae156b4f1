package app.billing

/** How a SKU is bought: Either takes Google Play billing or the web checkout, as the member's pay channel says. */
enum class PurchaseMode { Either }
