package app.billing.sku

/** How a permission is renewed: Either takes Google Play billing or the web checkout, as its pay channel says. */
enum class PermissionMode { Either }
