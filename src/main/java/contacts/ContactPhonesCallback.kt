package contacts

import unnamed.ContactPhoneBean

/** What receives a contact's phones from [ContactScanViewModel.queryContacts]: null when it has none. */
typealias ContactPhonesCallback = (List<ContactPhoneBean>?) -> Unit
