/*
 * Stores game results in a single SQLite table, Record, in the database "myDB" at schema version
 * 1. addRecord inserts one Record, getRecords reads every row back into Record objects, getTotal
 * sums the score column over rows with a given name, and deleteAll empties the table.
 */
package com.elnemex.talha.allinonemaths;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class MyDBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "myDB";
    public static final String TABLE_NAME = "Record";

    public MyDBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, slevel TEXT, total INTEGER, correct INTEGER, wrong INTEGER, score INTEGER)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all stored results are lost before onCreate
        // recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean addRecord(Record record) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("slevel", record.slevel);
        values.put("total", record.total);
        values.put("correct", record.correct);
        values.put("wrong", record.wrong);
        values.put("score", record.score);
        long result = db.insert(TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 when the row could not be inserted, and the new row id
        // otherwise.
        if (result == -1)
            return false;
        else
            return true;
    }

    public ArrayList<Record> getRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("Select * from " + TABLE_NAME, null);
        ArrayList<Record> list = new ArrayList<Record>();
        while (c.moveToNext()) {
            // Column indexes follow the CREATE TABLE order (0 id, 1 name, 2 slevel, 3 total, 4
            // correct, 5 wrong, 6 score), which is also the argument order of the Record
            // constructor.
            Record record = new Record(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6));
            list.add(record);
        }
        c.close();
        return list;
    }

    public long getTotal(String playerName) {
        SQLiteDatabase db = this.getWritableDatabase();
        long total = 0;
        Cursor c = db.rawQuery("Select * from " + TABLE_NAME + " where name =?", new String[]{playerName});
        while (c.moveToNext()) {
             // Index 6 is score, so two rows with the same name and scores 3 and 5 give 8; a name
             // with no rows gives 0.
             total = total + c.getInt(6);
        }
        c.close();
        return total;
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
    }
}
