/*
 * Rebuilds Pending from a parcel by consuming its marker int and handing back the one shared
 * object.
 */
package com.ellerix.membership.repository

import android.os.Parcel
import android.os.Parcelable

class PendingCreator : Parcelable.Creator<ConfirmGooglePurchaseResult.Pending> {

    override fun createFromParcel(source: Parcel): ConfirmGooglePurchaseResult.Pending {
        // Consuming the int keeps the parcel position matched to the single write.
        source.readInt()
        return ConfirmGooglePurchaseResult.Pending
    }

    override fun newArray(size: Int): Array<ConfirmGooglePurchaseResult.Pending?> {
        return arrayOfNulls(size)
    }
}
