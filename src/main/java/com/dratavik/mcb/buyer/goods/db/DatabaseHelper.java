/*
 * Opens a SQLite database and, the first time it is created, makes two one-column tables,
 * searchHistory and searchMerchantHistory, whose column text holds search strings.
 */
package com.dratavik.mcb.buyer.goods.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the varchar(30) length, so longer strings are still stored in
        // full.
        db.execSQL("create table searchHistory(text varchar(30));");
        db.execSQL("create table searchMerchantHistory(text varchar(30));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
