/*
 * Holds one chat message's five values and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and CREATOR rebuilds the object, so
 * the two must agree field by field. The empty constructor and the setters serve code that fills a
 * message piece by piece.
 */
package org.solmeto.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One chat message. type: 1 = error, 0 = other; msgType: 1 = sent by me, 0 = received. */
public class IMMessage implements Parcelable {
	private int type;
	private String content;
	private String time;
	private String fromSubJid;
	private int msgType;

	public IMMessage() {
	}

	public IMMessage(int type, String content, String time, String fromSubJid, int msgType) {
		this.type = type;
		this.content = content;
		this.time = time;
		this.fromSubJid = fromSubJid;
		this.msgType = msgType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFromSubJid() {
		return fromSubJid;
	}

	public void setFromSubJid(String fromSubJid) {
		this.fromSubJid = fromSubJid;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	/** Written in the order IMMessageCreator.readMessage reads. */
	public void writeToParcel(Parcel dest, int flags) {
		// Two ints and three strings in this exact order. Adding or moving a field means changing
		// the reader the same way, or every later field is read from the wrong place.
		dest.writeInt(type);
		dest.writeString(content);
		dest.writeString(time);
		dest.writeString(fromSubJid);
		dest.writeInt(msgType);
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild messages from a
	 * parcel.
	 */
	public static final Parcelable.Creator<IMMessage> CREATOR = new IMMessageCreator();
}
