/*
 * Maps CategoryDetailListItem objects to the CATEGORY_DETAIL_LIST_ITEM SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the 17-column schema. bindValues writes the
 * entity's getters into a prepared statement in placeholder order 1 to 17. loadEntity and
 * readEntity read the same columns back from a cursor, starting at an offset, through the setters
 * that pair with those getters. The Object-typed overrides cast and forward to the typed methods,
 * and updateKeyAfterInsert stores the generated row id back on the entity.
 */
package com.lanlalio.wallpager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Extends the raw AbstractDao, so the framework hands entities over as Object and the overrides
 * below cast them to CategoryDetailListItem; any other type throws ClassCastException.
 */
public class CategoryDetailListItemDao extends AbstractDao {

    /**
     * Must match the table name quoted in createTable and dropTable, or the DAO and its table no
     * longer line up.
     */
    public static final String TABLENAME = "CATEGORY_DETAIL_LIST_ITEM";

    /**
     * Properties of entity CategoryDetailListItem.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 16 equal the cursor offsets used by loadEntity and readEntity and are one
         * less than the bind placeholders; the fourth argument marks only the _id column as
         * primary key.
         */
        public final static Property key = new Property(0, Long.class, "id", true, "_id");
        public final static Property widHash = new Property(1, Long.class, "wid_hash", false, "WID_HASH");
        public final static Property pageNum = new Property(2, Integer.class, "pageNum", false, "PAGE_NUM");
        public final static Property wid = new Property(3, String.class, "wid", false, "WID");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property format = new Property(5, String.class, "format", false, "FORMAT");
        public final static Property description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property categoryId = new Property(7, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property tags = new Property(8, String.class, "tags", false, "TAGS");
        public final static Property isHot = new Property(9, Integer.class, "isHot", false, "IS_HOT");
        public final static Property downloadCnt = new Property(10, Long.class, "downloadCnt", false, "DOWNLOAD_CNT");
        public final static Property status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property createTime = new Property(12, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property updateTime = new Property(13, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property resourceUrl = new Property(14, String.class, "resourceUrl", false, "RESOURCE_URL");
        public final static Property thumbnailUrl = new Property(15, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property subCategories = new Property(16, String.class, "subCategories", false, "SUB_CATEGORIES");
    }

    public CategoryDetailListItemDao(DaoConfig config) {
        super(config);
    }

    public CategoryDetailListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as is; with false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY AUTOINCREMENT is the SQLite rowid, assigned when no id is
        // bound and not reused after deletes; WID_HASH is UNIQUE, so a second row with the same
        // non-null value breaks the constraint, while NULLs may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_DETAIL_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WID_HASH\" INTEGER UNIQUE ," + // 1: widHash
                "\"PAGE_NUM\" INTEGER," + // 2: pageNum
                "\"WID\" TEXT," + // 3: wid
                "\"TITLE\" TEXT," + // 4: title
                "\"FORMAT\" TEXT," + // 5: format
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"CATEGORY_ID\" INTEGER," + // 7: categoryId
                "\"TAGS\" TEXT," + // 8: tags
                "\"IS_HOT\" INTEGER," + // 9: isHot
                "\"DOWNLOAD_CNT\" INTEGER," + // 10: downloadCnt
                "\"STATUS\" INTEGER," + // 11: status
                "\"CREATE_TIME\" INTEGER," + // 12: createTime
                "\"UPDATE_TIME\" INTEGER," + // 13: updateTime
                "\"RESOURCE_URL\" TEXT," + // 14: resourceUrl
                "\"THUMBNAIL_URL\" TEXT," + // 15: thumbnailUrl
                "\"SUB_CATEGORIES\" TEXT);"); // 16: subCategories
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_DETAIL_LIST_ITEM\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, CategoryDetailListItem entity) {
        // The statement is reused between entities, so clearing first makes every skipped null
        // field bind as NULL instead of the previous entity's value.
        stmt.clearBindings();

        // A null id leaves placeholder 1 NULL, so SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Placeholder n holds schema column n-1: here WID_HASH receives getCatId, and readEntity
        // reads that column back through setCatId, so each getter and setter pair round-trips
        // through the column at the same position.
        Long widHash = entity.getCatId();
        if (widHash != null) {
            stmt.bindLong(2, widHash);
        }

        // PAGE_NUM is placeholder 3 and cursor offset+2; the Integer goes through bindLong because
        // SQLite stores both as INTEGER.
        Integer pageNum = entity.getSortOrder();
        if (pageNum != null) {
            stmt.bindLong(3, pageNum);
        }

        String wid = entity.getTitle();
        if (wid != null) {
            stmt.bindString(4, wid);
        }

        String title = entity.getSubtitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String format = entity.getThumbUrl();
        if (format != null) {
            stmt.bindString(6, format);
        }

        String description = entity.getImgUrl();
        if (description != null) {
            stmt.bindString(7, description);
        }

        // CATEGORY_ID receives getCreateTime here and comes back through setCreateTime in
        // readEntity; reordering these binds without reordering the reads would move values into
        // other fields.
        Long categoryId = entity.getCreateTime();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }

        String tags = entity.getDescription();
        if (tags != null) {
            stmt.bindString(9, tags);
        }

        Integer isHot = entity.getStatus();
        if (isHot != null) {
            stmt.bindLong(10, isHot);
        }

        Long downloadCnt = entity.getUpdateTime();
        if (downloadCnt != null) {
            stmt.bindLong(11, downloadCnt);
        }

        Integer status = entity.getType();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Long createTime = entity.getFileSize();
        if (createTime != null) {
            stmt.bindLong(13, createTime);
        }

        Long updateTime = entity.getWidth();
        if (updateTime != null) {
            stmt.bindLong(14, updateTime);
        }

        String resourceUrl = entity.getUrl();
        if (resourceUrl != null) {
            stmt.bindString(15, resourceUrl);
        }

        String thumbnailUrl = entity.getMd5();
        if (thumbnailUrl != null) {
            stmt.bindString(16, thumbnailUrl);
        }

        // The last placeholder, 17, is SUB_CATEGORIES, the final schema column; a new column needs
        // its own bind here plus matching entries in Properties, createTable, loadEntity and
        // readEntity.
        String subCategories = entity.getPath();
        if (subCategories != null) {
            stmt.bindString(17, subCategories);
        }
    }

    // Binds the entity's values to the statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (CategoryDetailListItem) entity);
    }

    /**
     * Gives null both for a null entity and for one that was never inserted and whose id is still
     * null.
     */
    public Long getKey(CategoryDetailListItem entity) {
        return entity != null ? entity.getId() : null;
    }

    // Returns the entity's primary key.
    @Override
    public Object getKey(Object entity) {
        return getKey((CategoryDetailListItem) entity);
    }

    // Entities of this table can be updated.
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns the row id boxed as Long; afterwards the entity carries the same key that getKey
     * reports.
     */
    protected Long setKey(CategoryDetailListItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    // Stores the row id as the entity's key after an insert.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return setKey((CategoryDetailListItem) entity, rowId);
    }

    /**
     * offset is the index of this table's first column in the cursor row: with offset 0, id is
     * column 0 and subCategories column 16; with offset 5 they are 5 and 21.
     */
    public CategoryDetailListItem loadEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order offset to offset+16, so the constructor's parameter
        // order must match; each isNull check keeps a NULL column as null, since getLong and
        // getInt would return 0 instead.
        return new CategoryDetailListItem(cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // widHash
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pageNum
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // format
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // categoryId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tags
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isHot
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // downloadCnt
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createTime
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // updateTime
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // resourceUrl
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // thumbnailUrl
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // subCategories
        );
    }

    // Creates a new entity from the cursor row.
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return loadEntity(cursor, offset);
    }

    public void readEntity(Cursor cursor, CategoryDetailListItem entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the row at the offset,
        // using the setter that pairs with each getter in bindValues; NULL columns set fields to
        // null.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubtitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFileSize(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setWidth(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMd5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    // Fills an existing entity from the cursor row.
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (CategoryDetailListItem) entity, offset);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, giving null when it is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

}
