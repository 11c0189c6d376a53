/*
 * Maps CategoryPageMD5 objects to the four-column CATEGORY_PAGE_MD5 table for greenDAO.
 * createTable and dropTable manage the schema. bindValues writes id, catId, pageNum and md5 into
 * placeholders 1 to 4, and loadEntity and readEntity read them back from cursor positions offset
 * to offset+3. The Object overrides cast and forward, and updateKeyAfterInsert copies the
 * generated row id onto the entity.
 */
package com.lanlalio.wallpager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_PAGE_MD5".
 */
public class CategoryPageMD5Dao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_PAGE_MD5";

    /**
     * Properties of entity CategoryPageMD5.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property key = new Property(0, Long.class, "id", true, "_id");
        /**
         * CAT_ID is UNIQUE in the schema, so the table holds at most one row per non-null catId
         * even though a pageNum is stored next to it.
         */
        public final static Property catId = new Property(1, Long.class, "catId", false, "CAT_ID");
        public final static Property pageNum = new Property(2, Integer.class, "pageNum", false, "PAGE_NUM");
        public final static Property md5 = new Property(3, String.class, "md5", false, "MD5");
    }

    public CategoryPageMD5Dao(DaoConfig config) {
        super(config);
    }

    public CategoryPageMD5Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // True adds IF NOT EXISTS so a repeated call leaves the table alone; false makes a
        // repeated call fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the AUTOINCREMENT rowid; inserting a second row with an existing non-null CAT_ID
        // violates its UNIQUE constraint, while NULL CAT_IDs may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_PAGE_MD5\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"CAT_ID\" INTEGER UNIQUE ," + // 1: catId
                "\"PAGE_NUM\" INTEGER," + // 2: pageNum
                "\"MD5\" TEXT);"); // 3: md5
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_PAGE_MD5\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, CategoryPageMD5 entity) {
        // Clearing first stops a null field from keeping the value bound for the previous entity
        // when the statement is reused.
        stmt.clearBindings();

        // A null key leaves placeholder 1 NULL so SQLite picks the rowid, which setKey later
        // stores on the entity.
        Long key = entity.getId();
        if (key != null) {
            stmt.bindLong(1, key);
        }

        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(2, catId);
        }

        Integer pageNum = entity.getPageNum();
        if (pageNum != null) {
            stmt.bindLong(3, pageNum);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(4, md5);
        }
    }

    // Binds the entity's values to the statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (CategoryPageMD5) entity);
    }

    public Long getKey(CategoryPageMD5 entity) {
        // A null entity and a never-inserted entity both give null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Returns the entity's primary key.
    @Override
    public Object getKey(Object entity) {
        return getKey((CategoryPageMD5) entity);
    }

    // Entities of this table can be updated.
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    protected Long setKey(CategoryPageMD5 entity, long rowId) {
        // Sets the entity's id to the inserted row id and returns that id boxed.
        entity.setId(rowId);
        return rowId;
    }

    // Stores the row id as the entity's key after an insert.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return setKey((CategoryPageMD5) entity, rowId);
    }

    public CategoryPageMD5 loadEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null instead of the 0 that getLong or getInt
        // would give; positions offset to offset+3 follow the schema order.
        CategoryPageMD5 entity = new CategoryPageMD5(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pageNum
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // md5
        );
        return entity;
    }

    // Creates a new entity from the cursor row.
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return loadEntity(cursor, offset);
    }

    public void readEntity(Cursor cursor, CategoryPageMD5 entity, int offset) {
        // Overwrites all four fields of an existing entity, id included, from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPageNum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMd5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    // Fills an existing entity from the cursor row.
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (CategoryPageMD5) entity, offset);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
