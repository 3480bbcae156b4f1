/*
 * Lists the billing failures as subclasses of one open exception: two classes carry per-failure
 * data, and nine singleton objects stand for fixed failures, so each of those is one shared
 * instance.
 */
package errors

/** Why a purchase did not complete; PurchaseRunner turns each into a result code. */
open class BillingException(message: String) : Exception(message)

class ClientConnectionException(message: String) : BillingException(message)

/**
 * The message embeds the code, so code 3 reads "Billing response 3".
 */
class BillingResponseException(val code: Int) : BillingException("Billing response $code")

object NetworkException : BillingException("Network error")

object UnsupportedOperationException : BillingException("Feature not supported")

object AlreadyOwnedException : BillingException("Item already owned")

object ProductNotFoundException : BillingException("Product not found")

object PurchaseNotFoundException : BillingException("Purchase not found")

object PlayServicesUnavailableException : BillingException("Play services unavailable")

object ApiException : BillingException("Server request failed")

object OrderParseException : BillingException("No order number in the answer")

object UserMissingException : BillingException("Not logged in")
