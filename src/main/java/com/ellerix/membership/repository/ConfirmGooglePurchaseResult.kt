/*
 * Represents the outcome of confirming a Google purchase as a Parcelable value. Success wraps a
 * ConfirmResultBean, while Fail and Pending are singletons. Their creators, FailCreator and
 * PendingCreator, read back the one int each writes and return the same object, so identity checks
 * still hold after unparceling.
 */
package com.ellerix.membership.repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ellerix.membership.api.bean.ConfirmResultBean

@Keep
sealed interface ConfirmGooglePurchaseResult : Parcelable {

    class Success(val result: ConfirmResultBean) : ConfirmGooglePurchaseResult {
        override fun describeContents() = 0

        /**
         * Writes only the status int, so the rest of the bean is not put into the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(result.status)
    }

    object Fail : ConfirmGooglePurchaseResult {
        @JvmField
        val CREATOR: Parcelable.Creator<Fail> = FailCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Marker value; the creator reads and discards it.
            dest.writeInt(1)
        }

    }

    object Pending : ConfirmGooglePurchaseResult {
        @JvmField
        val CREATOR: Parcelable.Creator<Pending> = PendingCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Marker value; the creator reads and discards it.
            dest.writeInt(1)
        }

    }
}
