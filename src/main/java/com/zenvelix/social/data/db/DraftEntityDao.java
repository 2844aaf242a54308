/*
 * Maps DraftEntity objects to the four-column DRAFT_ENTITY table: an autoincrement id, an integer
 * type, text content and an integer create time. bindValues copies an entity into an insert or
 * update statement by position, and readEntity reads the cursor columns in the same order as the
 * Properties ordinals. After an insert, the new row id is written back into the entity. The column
 * order in createTable, Properties, both bindValues methods and both readEntity methods must stay
 * aligned.
 */
package com.zenvelix.social.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class DraftEntityDao extends AbstractDao<DraftEntity, Long> {

    public static final String TABLENAME = "DRAFT_ENTITY";

    /**
     * Properties of entity DraftEntity.
     */
    public static class Properties {
        /**
         * The ordinal sets each column's place: ordinal 0 is the "_id" primary key, read at cursor
         * offset+0 and bound at SQL parameter index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
    }

    public DraftEntityDao(DaoConfig config) {
        super(config);
    }

    public DraftEntityDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a repeat call succeed on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"CONTENT\" TEXT," + // 2: content
                "\"CREATE_TIME\" INTEGER);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftEntity entity) {
        // Clearing first matters because a null field is skipped rather than bound. If the
        // previous entity had content "a" and this one has null content, the stale "a" would
        // otherwise be written again.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameters are 1-based, so the index is the ordinal plus one. A null id stays
            // unbound, which lets SQLite assign a new autoincrement id on insert.
            stmt.bindLong(1, id);
        }

        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long because SQLite binds INTEGER columns as 64-bit
            // values.
            stmt.bindLong(2, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the draft columns start anywhere in a wider cursor; if they begin at
        // column 5, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DraftEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null rather than the
        // 0 that getLong or getInt would return.
        DraftEntity entity = new DraftEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column order as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DraftEntity entity, long rowId) {
        // Storing the SQLite row id makes the entity usable for later updates or deletes by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftEntity entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument and would
        // throw.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftEntity entity) {
        // An entity with a null id counts as not yet saved.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
