/*
 * Handles schema upgrades by dropping every table and recreating it, so all stored rows are lost
 * whenever the version changes.
 */
package com.lanlalio.wallpager.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DevOpenHelper extends OpenHelper {

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // ifExists is true so a table absent from the old schema doesn't stop the drop; onCreate
        // can then create all tables without IF NOT EXISTS.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
