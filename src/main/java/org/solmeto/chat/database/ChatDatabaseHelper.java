/*
 * SQLite helper for the app database: the short constructor picks the database file name, and
 * onCreate creates the chat record, journal search, brand and problem tables.
 */
package org.solmeto.chat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatDatabaseHelper extends SQLiteOpenHelper{

    public ChatDatabaseHelper(Context context, int version) {
        this(context, "SkilLab.db", null, version);
    }

	public ChatDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		// Opening and closing right away makes SQLiteOpenHelper create or upgrade the database at
		// construction rather than on first real use.
		SQLiteDatabase db = getReadableDatabase();
		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//聊天记录表
		String sql1 = "CREATE TABLE IF NOT EXISTS chat_record_table(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
				"type integer(10)," +
				"content TEXT," +
				"time varchar(50)," +
                "fromSubJid varchar(50)," +
				"msgType integer(10))";
        
        //日志文件查询
        String sql2 = "CREATE TABLE IF NOT EXISTS journal_search_table(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "jid varchar(50)," +
                "title varchar(50)," +
                "subtitle varchar(50)," +
                "content TEXT," +
                "type varchar(50))";
        //品牌表
        String sql3 = "CREATE TABLE IF NOT EXISTS brand_table(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "name varchar(50)," +
                "time varchar(50))";

        //问题列表
        String sql4 = "CREATE TABLE IF NOT EXISTS problem_json_table(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "problems TEXT," +
                "time varchar(50))";
		// Each CREATE TABLE uses IF NOT EXISTS, so running these again on an existing database
		// leaves tables and rows in place.
		db.execSQL(sql1);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
