/*
 * Maps HomeCategoryItem objects to the HOME_CATEGORY_ITEM table for greenDAO's AbstractDao. A
 * property's ordinal in Properties is its cursor offset when reading and, plus one, its bind index
 * when writing, so the Properties list, the CREATE TABLE text, both readEntity methods and
 * bindValues must keep the same nine-column order. On insert the base class runs a statement
 * filled by bindValues, then calls updateKeyAfterInsert to store the new row id in the entity. The
 * Object-typed overrides cast and forward to the typed methods because the class extends the raw
 * AbstractDao.
 */
package com.lanlalio.wallpager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/***
 * DAO for table "HOME_CATEGORY_ITEM".
*/
public class HomeCategoryItemDao extends AbstractDao {

    public static final String TABLENAME = "HOME_CATEGORY_ITEM";

    /**
     * Properties of entity HomeCategoryItem.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks the "_id" primary key that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 puts catId at offset 1 when reading and bind index 2 when writing.
         */
        public final static Property CatId = new Property(1, Long.class, "catId", false, "CAT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Status = new Property(3, Integer.class, "status", false, "STATUS");
        public final static Property Seq = new Property(4, Integer.class, "seq", false, "SEQ");
        public final static Property ParentId = new Property(5, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
    }

    public HomeCategoryItemDao(DaoConfig config) {
        super(config);
    }
    
    public HomeCategoryItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, as OpenHelper.onCreate passes, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CAT_ID carries a UNIQUE constraint, so SQLite rejects a second row with the same
        // non-null catId; NULL catIds are not compared as equal by SQLite and may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_CATEGORY_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAT_ID\" INTEGER UNIQUE ," + // 1: catId
                "\"NAME\" TEXT," + // 2: name
                "\"STATUS\" INTEGER," + // 3: status
                "\"SEQ\" INTEGER," + // 4: seq
                "\"PARENT_ID\" INTEGER," + // 5: parentId
                "\"IMG_URL\" TEXT," + // 6: imgUrl
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 8: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_CATEGORY_ITEM\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key yields null rather than whatever getLong returns
        // for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * A null entity gives a null key instead of throwing.
     */
    public Long getKey(HomeCategoryItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Sets the generated row id on the caller's own object, so after insert the same instance
     * carries its key.
     */
    protected Long updateKeyAfterInsert(HomeCategoryItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    // Untyped overrides of the base DAO delegate to the typed methods.
    @Override
    public Object getKey(Object entity) {
        return getKey((HomeCategoryItem)entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((HomeCategoryItem)entity, rowId);
    }

    /**
     * Overwrites all nine fields of an existing instance; a NULL column sets the field to null
     * rather than leaving its old value.
     */
    public void readEntity(Cursor cursor, HomeCategoryItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSeq(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (HomeCategoryItem)entity, offset);
    }

    protected void bindValues(SQLiteStatement stmt, HomeCategoryItem entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL; otherwise
        // a value bound for an earlier entity would stay on those indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so property 0 binds at 1; leaving id unbound inserts NULL
            // and the AUTOINCREMENT key column receives a new row id.
            stmt.bindLong(1, id);
        }
 
        Long catId = entity.getCatId();
        if (catId != null) {
            // A null catId is left unbound and stored as NULL.
            stmt.bindLong(2, catId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // bindLong widens the Integer to long.
            stmt.bindLong(4, status);
        }
 
        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(5, seq);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            // parentId is property 5 and so binds at index 6.
            stmt.bindLong(6, parentId);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (HomeCategoryItem)entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, marking these entities as updatable.
        return true;
    }
    
    /**
     * Reads columns at offset plus 0 to 8, so with offset 9 the id comes from column 9 and
     * updateTime from column 17.
     */
    public HomeCategoryItem readEntity(Cursor cursor, int offset) {
        HomeCategoryItem entity = new HomeCategoryItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // seq
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // updateTime
        );
        return entity;
    }
}
