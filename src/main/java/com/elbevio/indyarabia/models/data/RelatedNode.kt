/*
 * A small reference to another node, holding its id and title, that can travel through Android
 * Parcels because both fields are written and read in the same order.
 */
package com.elbevio.indyarabia.models.data

import android.os.Parcel
import android.os.Parcelable

data class RelatedNode(val nid: Int, val title: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nid)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RelatedNode> {
        override fun createFromParcel(parcel: Parcel): RelatedNode {
            // The title must be read back in the order it was written; if readString returns null,
            // the !! throws instead of building a RelatedNode.
            return RelatedNode(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RelatedNode?> {
            return arrayOfNulls(size)
        }
    }
}
