package unnamed

import java.io.Serializable

/** One phone row of a contact: number, its type label (the custom label for a custom type), type. */
data class ContactPhoneBean(
    val contactId: String?,
    val number: String?,
    val typeLabel: String?,
    val label: String?,
    val type: Int
) : Serializable {
    val phone: String? get() = number
}
