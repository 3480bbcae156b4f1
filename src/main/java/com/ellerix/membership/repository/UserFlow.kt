package com.ellerix.membership.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The stored preferences, as PurchaseRepository reads the user from them. */
internal fun DataStore<Preferences>.userFlow() = data
