/*
 * Maps CategoryTree objects to the CATEGORY_TREE table for greenDAO's AbstractDao. Each Property's
 * ordinal is both its cursor offset when reading and, plus one, its bind index when writing, so
 * the Properties list, the CREATE TABLE text, readEntity and bindValues must keep the same column
 * order. On insert the base class gets a statement filled by bindValues, runs it, then calls
 * updateKeyAfterInsert to copy the new row id into the entity. The Object-typed overrides cast and
 * forward to the typed methods because the class extends the raw AbstractDao.
 */
package com.lanlalio.wallpager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/***
 * DAO for table "CATEGORY_TREE".
*/
public class CategoryTreeDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_TREE";

    /**
     * Properties of entity CategoryTree.
     */
    public static class Properties {
        /**
         * true marks the primary key; its column is "_id" and its ordinal 0 is the offset readKey
         * uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RawData = new Property(1, String.class, "rawData", false, "RAW_DATA");
        public final static Property PageNum = new Property(2, Integer.class, "pageNum", false, "PAGE_NUM");
        public final static Property PageSize = new Property(3, Integer.class, "pageSize", false, "PAGE_SIZE");
    }

    public CategoryTreeDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryTreeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a second call is a no-op; with false, SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_TREE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RAW_DATA\" TEXT," + // 1: rawData
                "\"PAGE_NUM\" INTEGER," + // 2: pageNum
                "\"PAGE_SIZE\" INTEGER);"); // 3: pageSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_TREE\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL column gives a null key rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Long getKey(CategoryTree entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Writes the generated row id back into the caller's object, so after an insert the same
     * instance carries its key.
     */
    protected Long updateKeyAfterInsert(CategoryTree entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    // Untyped overrides of the base DAO delegate to the typed methods.
    @Override
    public Object getKey(Object entity) {
        return getKey((CategoryTree)entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((CategoryTree)entity, rowId);
    }

    public void readEntity(Cursor cursor, CategoryTree entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRawData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageNum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPageSize(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (CategoryTree)entity, offset);
    }

    protected void bindValues(SQLiteStatement stmt, CategoryTree entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL; without it
        // a value bound for an earlier entity would remain on those indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so property 0 binds at 1; an unbound id inserts NULL and
            // the AUTOINCREMENT key column receives a new row id.
            stmt.bindLong(1, id);
        }
 
        String rawData = entity.getRawData();
        if (rawData != null) {
            stmt.bindString(2, rawData);
        }
 
        Integer pageNum = entity.getPageNum();
        if (pageNum != null) {
            // bindLong widens the Integer to long.
            stmt.bindLong(3, pageNum);
        }
 
        Integer pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindLong(4, pageSize);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (CategoryTree)entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Columns are read at offset plus 0 to 3, so with offset 4 the id comes from column 4 and
     * pageSize from column 7.
     */
    public CategoryTree readEntity(Cursor cursor, int offset) {
        CategoryTree entity = new CategoryTree(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rawData
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pageNum
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // pageSize
        );
        return entity;
    }
}
