package contacts

import unnamed.ContactPhoneBean

/** What receives a contact's phones from [ContactScanViewModel.queryContacts]: null when it has none. */
typealias ContactListCollector = (List<ContactPhoneBean>?) -> Unit
