/*
 * Declares the two named Preferences DataStores used by MembershipRepository and the typed keys
 * stored in them. The first four keys are written to the user store and the rest to the member
 * store. emailKey is written to both, which works because each DataStore is its own file. A key's
 * type must match the value stored under it: vipType, vipTypeOfProduct, status and
 * modifiedNoticeEmail are Int, and the rest are String.
 */
package app.billing

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * These are declared at top level so there is one DataStore per file name in the process, which
 * the library requires.
 */
val Context.userPreferences by preferencesDataStore("memberShipUserPreferences")
val Context.memberPreferences by preferencesDataStore("memberShipMemberPreferences")

val memberIdKey = stringPreferencesKey("member_id")
val emailKey = stringPreferencesKey("email")
val tokenKey = stringPreferencesKey("token")
val sourcesBrandIdKey = stringPreferencesKey("sourcesBrandID")

val idKey = stringPreferencesKey("id")
val lastNameKey = stringPreferencesKey("lastName")
val firstNameKey = stringPreferencesKey("firstName")
val vipTypeKey = intPreferencesKey("vipType")
val vipTypeOfProductKey = intPreferencesKey("vipTypeOfProduct")
val permissionIdKey = stringPreferencesKey("permissionID")
val buyUrlKey = stringPreferencesKey("buy_url")
val payChannelKey = stringPreferencesKey("payChannel")
val statusKey = intPreferencesKey("status")
val failureTimeKey = stringPreferencesKey("failureTime")
val failureTimeTextKey = stringPreferencesKey("failureTimeText")
val addressKey = stringPreferencesKey("address")
val genderKey = stringPreferencesKey("gender")
val genderCodeKey = stringPreferencesKey("genderCode")
val birthdayKey = stringPreferencesKey("birthday")
val countryKey = stringPreferencesKey("country")
val countryCodeKey = stringPreferencesKey("countryCode")
val noticeEmailKey = stringPreferencesKey("noticeEmail")
val modifiedNoticeEmailKey = intPreferencesKey("modifiedNoticeEmail")
val emailVerificationKey = stringPreferencesKey("emailVerification")
val facebookAccountKey = stringPreferencesKey("facebook_account")
val googleAccountKey = stringPreferencesKey("google_account")
val headPhotoKey = stringPreferencesKey("head_photo")
val memberCodeKey = stringPreferencesKey("member_code")
