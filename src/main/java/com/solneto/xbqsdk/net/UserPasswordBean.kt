/*
 * Holds a user name and password as a Parcelable, so Android can flatten it into a Parcel and
 * rebuild it through CREATOR.
 */
package com.solneto.xbqsdk.net

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 用户登录数据
 */
@Keep
class UserPasswordBean(
    val userName: String,
    val password: String
) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them, and throws if either one
     * is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPasswordBean> {
        override fun createFromParcel(parcel: Parcel): UserPasswordBean {
            return UserPasswordBean(parcel)
        }

        override fun newArray(size: Int): Array<UserPasswordBean?> {
            return arrayOfNulls(size)
        }
    }

}
