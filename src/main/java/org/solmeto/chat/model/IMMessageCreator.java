/*
 * Rebuilds IMMessage objects from a Parcel and allocates arrays of them; the two Creator methods
 * only delegate to readMessage and newMessageArray.
 */
package org.solmeto.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

class IMMessageCreator implements Parcelable.Creator<IMMessage> {

	public IMMessage createFromParcel(Parcel source) {
		return readMessage(source);
	}

	/**
	 * Parcel values must be read in the order they were written: an int, three strings, then an
	 * int.
	 */
	public IMMessage readMessage(Parcel source) {
		IMMessage result = new IMMessage();
		result.setType(source.readInt());
		result.setContent(source.readString());
		result.setTime(source.readString());
		result.setFromSubJid(source.readString());
		result.setMsgType(source.readInt());
		return result;
	}

	public IMMessage[] newArray(int size) {
		return newMessageArray(size);
	}

	public IMMessage[] newMessageArray(int size) {
		return new IMMessage[size];
	}

}
