/*
 * Plain contact record keyed by jid, made Parcelable with UserCreator as its CREATOR. Only name,
 * jid, department, group and online cross a Parcel, so title, gender and age come back at their
 * defaults. copy and clone give a field-by-field duplicate.
 */
package org.solmeto.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jivesoftware.smack.Connection;

public class User implements Parcelable {
	String jid;
	String name;
	String group;
	String department;
	private int gender;
	private int age;
	private String title;
	boolean online;
	/**
	 * Static, so setConnection on any instance replaces the one value seen by every User.
	 */
	private static Connection connection;

	/**
	 * Delegates to copy() instead of super.clone(), so no Cloneable is needed and no
	 * CloneNotSupportedException can arise.
	 */
	@Override
	public Object clone() {
		return this.copy();
	}

	public User(String imCode, String name, String imGroup, String department,
			String title, int gender, int age, boolean online) {
		this.jid = imCode;
		this.name = name;
		this.group = imGroup;
		this.department = department;
		this.title = title;
		this.gender = gender;
		this.age = age;
		this.online = online;
	}

	public User() {

	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setConnection(Connection conn) {
		connection = conn;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(name);
		dest.writeString(jid);
		dest.writeString(department);
		dest.writeString(group);
		// The boolean is sent as an int, and UserCreator treats exactly 1 as online.
		dest.writeInt(online ? 1 : 0);
	}

	/**
	 * Copies all eight instance fields; the static connection is not per-instance and needs no
	 * copy.
	 */
	public User copy() {
		User user=new User();
		user.setOnline(online);
		user.setDepartment(department);
		user.setTitle(title);
		user.setGender(gender);
		user.setName(name);
		user.setJid(jid);
		user.setAge(age);	
		user.setGroup(group);
		return user;
	}

	public static final Parcelable.Creator CREATOR = new UserCreator();

}
