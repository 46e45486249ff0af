/*
 * Rebuilds a User from a Parcel in the order User.writeToParcel writes it: name, jid, department,
 * group, then the online flag as an int.
 */
package org.solmeto.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

class UserCreator implements Parcelable.Creator<User> {

	public User createFromParcel(Parcel source) {
		return readUser(source);
	}

	public User readUser(Parcel source) {
		User result = new User();
		result.name = source.readString();
		result.jid = source.readString();
		result.department = source.readString();
		result.group = source.readString();
		// Any int other than 1, including 0, reads as offline.
		result.online = source.readInt() == 1;
		return result;
	}

	public User[] newArray(int size) {
		return newUserArray(size);
	}

	public User[] newUserArray(int size) {
		return new User[size];
	}

}
