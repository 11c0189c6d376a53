/*
 * Opens the database at DaoMaster.SCHEMA_VERSION and builds every table on first creation.
 * Subclasses must supply onUpgrade, as DevOpenHelper does.
 */
package com.lanlalio.wallpager.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name,
                      SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // false is used because onCreate runs for a database with no tables yet; an existing table
        // would make this throw.
        DaoMaster.createAllTables(db, false);
    }
}
