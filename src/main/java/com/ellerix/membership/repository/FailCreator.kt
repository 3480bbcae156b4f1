/*
 * Rebuilds Fail from a parcel by consuming the marker int it wrote and returning the singleton.
 */
package com.ellerix.membership.repository

import android.os.Parcel
import android.os.Parcelable

class FailCreator : Parcelable.Creator<ConfirmGooglePurchaseResult.Fail> {

    override fun createFromParcel(source: Parcel): ConfirmGooglePurchaseResult.Fail {
        // Reading the int advances the parcel past what writeToParcel wrote.
        source.readInt()
        return ConfirmGooglePurchaseResult.Fail
    }

    override fun newArray(size: Int): Array<ConfirmGooglePurchaseResult.Fail?> {
        return arrayOfNulls(size)
    }
}
