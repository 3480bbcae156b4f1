package app.billing

import com.android.billingclient.api.i_2

/** Hands the result of a connection attempt to the callers waiting in startConnection: null is success. */
class BillingConnectionListener(private val repository: BillingRepository) {
    fun a(result: i_2) {
        val error = try {
            BillingRepository.checkResult(result)
            null
        } catch (e: Exception) {
            e
        }
        repository.connecting.set(false)
        repository.connectionResults.tryEmit(error)
    }
}
