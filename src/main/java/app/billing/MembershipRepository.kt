/*
 * Persists the signed-in user and their membership record in two Preferences DataStores and reads
 * them back. saveUser and saveMember each replace one store's fields inside a single edit, or wipe
 * that store when given null. Reads take the first snapshot of a store's data flow:
 * fetchPayChannel reads the member store, and TokenReadAction reads the token from the user store.
 */
package app.billing

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

 class MembershipRepository(context: Context) {
    val userPreferences = context.userPreferences
    val memberPreferences = context.memberPreferences

    /** Clears both stores (logout, or a session the server ended). */
    suspend fun clear() = saveUserAndMember(null, null)

    /** The stored user's token, read at once ("" when logged out); the HTTP interceptor needs it blocking. */
    fun getToken(): String = runBlocking { TokenReadAction(this@MembershipRepository)() }

    /**
     * The getter would otherwise compile to getToken() and clash with the function above, so Java
     * callers see it as token().
     */
    val token: String
        @JvmName("token") get() = getToken()

    // Passing null clears both stores
    suspend fun saveUserAndMember(user: UserBean?, member: MemberBean?) {
        saveUser(user)
        saveMember(member)
    }


    /**
     * Reads only the current snapshot and returns null when toMemberBean gives nothing or the
     * stored bean has no permission.
     */
    suspend fun fetchPayChannel(): String? {
        val preferences = memberPreferences.data.map { it.toMemberBean() }.first()
        return preferences?.permission?.payChannel
    }

    suspend fun saveMember(bean: MemberBean?) {
        memberPreferences.edit { preferences ->
            if (bean == null) {
                // A null bean wipes every key in the member store, including keys this method
                // never writes.
                preferences.clear()
                return@edit
            }

            preferences[idKey] = bean.id
            preferences[emailKey] = bean.email
            preferences[firstNameKey] = bean.firstName
            preferences[lastNameKey] = bean.lastName
            preferences[vipTypeKey] = bean.vipType
            preferences[vipTypeOfProductKey] = bean.vipTypeOfProduct

            val permission = bean.permission
            if (permission != null) {
                preferences[permissionIdKey] = permission.permissionId
                preferences[buyUrlKey] = permission.buyUrl
                preferences[payChannelKey] = permission.payChannel
                preferences[statusKey] = permission.status
                preferences[failureTimeKey] = permission.failureTime
                preferences[failureTimeTextKey] = permission.failureTimeText
            } else {
                // Removing all six permission keys stops a permission from an earlier save from
                // surviving, and fetchPayChannel then returns null.
                preferences.remove(permissionIdKey)
                preferences.remove(buyUrlKey)
                preferences.remove(payChannelKey)
                preferences.remove(statusKey)
                preferences.remove(failureTimeKey)
                preferences.remove(failureTimeTextKey)
            }

            // For each optional field, null removes the key and a value overwrites it, so the
            // store mirrors the latest bean instead of merging it with older ones.
            if (bean.address == null) preferences.remove(addressKey)
            else preferences[addressKey] = bean.address

            if (bean.country == null) preferences.remove(countryKey)
            else preferences[countryKey] = bean.country

            if (bean.birthday == null) preferences.remove(birthdayKey)
            else preferences[birthdayKey] = bean.birthday

            if (bean.gender == null) preferences.remove(genderKey)
            else preferences[genderKey] = bean.gender

            if (bean.genderCode == null) preferences.remove(genderCodeKey)
            else preferences[genderCodeKey] = bean.genderCode

            if (bean.countryCode == null) preferences.remove(countryCodeKey)
            else preferences[countryCodeKey] = bean.countryCode

            if (bean.noticeEmail == null) preferences.remove(noticeEmailKey)
            else preferences[noticeEmailKey] = bean.noticeEmail

            if (bean.modifiedNoticeEmail == null) preferences.remove(modifiedNoticeEmailKey)
            else preferences[modifiedNoticeEmailKey] = bean.modifiedNoticeEmail

            preferences.putOrClear(bean.noticeEmail, noticeEmailKey)
            preferences.putOrClear(bean.emailVerification, emailVerificationKey)
            preferences.putOrClear(bean.facebookAccount, facebookAccountKey)
            preferences.putOrClear(bean.googleAccount, googleAccountKey)
            preferences.putOrClear(bean.headPhoto, headPhotoKey)
            preferences.putOrClear(bean.memberCode, memberCodeKey)
        }
    }

    suspend fun saveUser(bean: UserBean?) {
        userPreferences.edit { preferences ->
            if (bean == null) {
                // After this wipe, getToken returns "".
                preferences.clear()
                return@edit
            }

            // A missing memberID or email is stored as "" instead of removing the key.
            preferences[memberIdKey] = bean.memberID.orEmpty()
            preferences[emailKey] = bean.email.orEmpty()
            preferences[tokenKey] = bean.token

            // A null sourcesBrandId removes the key, so a previous user's value does not remain.
            if (bean.sourcesBrandId == null) preferences.remove(sourcesBrandIdKey)
            else preferences[sourcesBrandIdKey] = bean.sourcesBrandId

        }
    }

    /**
     * Being a MutablePreferences extension, it can only be called inside an edit block.
     */
    private fun MutablePreferences.putOrClear(
            str: String?,
            key: Preferences.Key<String>
    ) {
        if (str == null) remove(key)
        else this[key] = str

    }
}
