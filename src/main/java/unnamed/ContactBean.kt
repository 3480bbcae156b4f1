package unnamed

import android.net.Uri
import java.io.Serializable

/**
 * One contact: id, display name, photo, the provider's has_phone_number ("1" with phones) and,
 * when loaded, its phones. It travels in an Intent, and a Uri is not Serializable, so the photo is
 * kept as its string.
 */
class ContactBean(
    val contactId: String?,
    val name: String?,
    photoUri: Uri?,
    val hasPhoneNumber: String?,
    val phones: List<ContactPhoneBean>?
) : Serializable {
    private val photo = photoUri?.toString()
    val photoUri: Uri? get() = photo?.let(Uri::parse)
    val avatar: Uri? get() = photoUri
    val id: String? get() = contactId
    val multiPhone: String? get() = hasPhoneNumber
}
