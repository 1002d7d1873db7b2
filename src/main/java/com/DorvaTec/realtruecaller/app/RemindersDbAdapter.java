/*
 * Wraps a SQLiteOpenHelper for numbers.db. open builds the helper and calls getWritableDatabase so
 * the file and its table are made on first use through onCreate. close releases the helper again.
 */
package com.DorvaTec.realtruecaller.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens and closes the app's database, which holds one table for numbers.
 */
public class RemindersDbAdapter {

	private static final String DATABASE_NAME = "numbers.db";
	private static final int DATABASE_VERSION = 1;

	private final Context mContext;
	/**
	 * Set only in open, so close has to come after open or this is still null.
	 */
	private DatabaseHelper mDbHelper;

	public RemindersDbAdapter(Context context) {
		mContext = context;
	}

	public void open() {
		mDbHelper = new DatabaseHelper(mContext);
		// The returned database is not kept. The call is made so the database is created or opened
		// now rather than at a later query.
		mDbHelper.getWritableDatabase();
	}

	public void close() {
		mDbHelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the file does not yet exist at this version. _id grows by itself and
			// number may not be null.
			db.execSQL("CREATE TABLE numbers (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT NOT NULL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
