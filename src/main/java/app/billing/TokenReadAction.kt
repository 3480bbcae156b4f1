/*
 * Reads the token from the user store's first snapshot, giving "" when none is stored.
 */
package app.billing

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

 class TokenReadAction(private val repository: MembershipRepository) {
    suspend operator fun invoke(): String {
        return repository.userPreferences.data.map { it.toUserBean() }.first()?.token.orEmpty()
    }
}
