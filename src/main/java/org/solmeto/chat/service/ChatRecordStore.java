/*
 * Keeps chat messages, brand names and problem text in three SQLite tables reached through
 * ChatDatabaseHelper. Each public method is synchronized on the store, opens a writable database,
 * runs one statement or query and closes it before returning, so no handle is held between calls.
 * When a table has no rows, the readers return an empty list and the time getters return null.
 */
package org.solmeto.chat.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.solmeto.chat.database.ChatDatabaseHelper;
import org.solmeto.chat.model.IMMessage;

public class ChatRecordStore {

	/**
	 * Created once in openDatabase; every later method asks it for a fresh writable handle.
	 */
	private ChatDatabaseHelper database;

	List messages = new ArrayList();

	public ChatRecordStore(Context context) {
		this.openDatabase(context);
	}

	public synchronized void openDatabase(Context context) {
		// Opening and closing a writable handle at once makes the helper's first-open work happen
		// during construction rather than on the first save.
		database = new ChatDatabaseHelper(context, 1);
		database.getWritableDatabase().close();
	}

	public synchronized void saveMessage(IMMessage message) {
		int type=message.getType();
		String content=message.getContent();
		String time=message.getTime();
		String fromSubJid=message.getFromSubJid();
		int msgType=message.getMsgType();
		SQLiteDatabase db = database.getWritableDatabase();
		// Values go through ? placeholders, so content containing quotes is bound rather than
		// spliced into the SQL.
		db.execSQL(
				"insert into chat_record_table(type, content,time,fromSubJid,msgType) values(?,?,?,?,?)",
				new Object[] { type, content,time,fromSubJid,msgType });
		db.close();
	}
	
	public synchronized void saveBrand(String name,String time) {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL(
				"insert into brand_table(name,time) values(?,?)",
				new Object[] { name,time });
		db.close();
	}
	
	public synchronized void saveProblem(String content,String time) {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL(
				"insert into problem_json_table(problems,time) values(?,?)",
				new Object[] { content,time });
		db.close();
	}


	public synchronized void clearMessages() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL("delete from chat_record_table");
		db.close();
	}
	
	public synchronized void clearBrands() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL("delete from brand_table");
		db.close();
	}
	public synchronized void clearProblems() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL("delete from problem_json_table");
		db.close();
	}

	/**
	 * Returns the time of the first row the unordered query yields; with two saved rows and no
	 * clearProblems in between, only one of the two times is seen.
	 */
	public synchronized String getProblemTime() {
		String time =null;
		SQLiteDatabase db = database.getWritableDatabase();
		Cursor c = db.rawQuery("select * from problem_json_table", null);
		if (c.moveToFirst()) {
				time=c.getString(c.getColumnIndex("time"));
		}
		c.close();
		db.close();
		return time;
	}
	
	/**
	 * Follows the same pattern as getProblemTime over brand_table and returns null when the table
	 * is empty.
	 */
	public synchronized String getBrandTime() {
		String time =null;
		SQLiteDatabase db = database.getWritableDatabase();
		Cursor c = db.rawQuery("select * from brand_table", null);
		if (c.moveToFirst()) {
				time=c.getString(c.getColumnIndex("time"));
		}
		c.close();
		db.close();
		return time;
	}
	public synchronized ArrayList getBrandNames() {
		ArrayList<String>names =new ArrayList<String>();
		SQLiteDatabase db = database.getWritableDatabase();
		Cursor c = db.rawQuery("select * from brand_table", null);
		if (c.moveToFirst()) {
				do{
					names.add(c.getString(c.getColumnIndex("name")));
				}while(c.moveToNext());
		}
		c.close();
		db.close();
		return names;
	}
	/**
	 * Collects the problems column of every row; an empty table gives an empty list.
	 */
	public synchronized ArrayList<String> getProblems() {
		ArrayList<String>names =new ArrayList<String>();
		SQLiteDatabase db = database.getWritableDatabase();
		Cursor c = db.rawQuery("select * from problem_json_table", null);
		if (c.moveToFirst()) {
				do{
					names.add(c.getString(c.getColumnIndex("problems")));
				}while(c.moveToNext());
		}
		c.close();
		db.close();
		return names;
	}
	

	/**
	 * Rebuilds one IMMessage per row from the five columns saveMessage writes, in the order the
	 * query returns rows.
	 */
	public synchronized List getMessages() {
		List result =new ArrayList();
		SQLiteDatabase db = database.getWritableDatabase();
		Cursor c = db.rawQuery("select * from chat_record_table", null);
		if (c.moveToFirst()) {
			do{
				int type=c.getInt(c.getColumnIndex("type"));
				String content=c.getString(c.getColumnIndex("content"));
				String time=c.getString(c.getColumnIndex("time"));
				String fromSubJid=c.getString(c.getColumnIndex("fromSubJid"));
				int msgType=c.getInt(c.getColumnIndex("msgType"));
				IMMessage message=new IMMessage(type,content,time,fromSubJid,msgType);
				result.add(message);
			}while(c.moveToNext());
		}
		c.close();
		db.close();
		return result;
	}

}
