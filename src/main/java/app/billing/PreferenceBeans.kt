/*
 * Rebuilds the stored user and member beans from one Preferences snapshot, using keys declared
 * elsewhere in the package. Each bean depends on one required key; of the rest, some missing
 * strings become empty text, missing numbers become 0, and the others pass through as null.
 */
package app.billing

import androidx.datastore.preferences.core.Preferences
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.MemberPermissionBean
import com.ellerix.membership.api.bean.UserBean

/** The user saveUser stored, or null when none is stored. */
fun Preferences.toUserBean(): UserBean? {
    // Without a token there is no user, even when the other keys are set.
    val token = this[tokenKey] ?: return null
    return UserBean(this[memberIdKey], this[emailKey], token, this[sourcesBrandIdKey])
}

/** The member saveMember stored, or null when none is stored. */
fun Preferences.toMemberBean(): MemberBean? {
    val id = this[idKey] ?: return null
    val permissionId = this[permissionIdKey]
    // A member without a stored permission id gets a null permission.
    val permission = if (permissionId == null) null else MemberPermissionBean(
        permissionId,
        this[buyUrlKey].orEmpty(),
        this[payChannelKey].orEmpty(),
        this[statusKey] ?: 0,
        this[failureTimeKey].orEmpty(),
        this[failureTimeTextKey].orEmpty(),
    )
    return MemberBean(
        id, this[emailKey].orEmpty(), this[noticeEmailKey], this[lastNameKey].orEmpty(),
        this[firstNameKey].orEmpty(), this[vipTypeKey] ?: 0, this[vipTypeOfProductKey] ?: 0, permission,
        this[addressKey], this[genderKey], this[genderCodeKey], this[birthdayKey], this[countryKey],
        this[countryCodeKey], this[modifiedNoticeEmailKey], this[emailVerificationKey], this[googleAccountKey],
        this[facebookAccountKey], this[headPhotoKey], this[memberCodeKey],
    )
}
