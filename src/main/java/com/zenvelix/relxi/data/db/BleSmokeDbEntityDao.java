/*
 * Maps BleSmokeDbEntity to the BLE_SMOKE_DB_ENTITY SQLite table for greenDAO. It creates and drops
 * the table, binds an entity's twelve fields into insert and update statements, and rebuilds
 * entities from cursor rows. A single column order runs through Properties, the CREATE statement,
 * both bindValues methods and both readEntity methods, so moving a field means changing all of
 * them together. After an insert, greenDAO calls updateKeyAfterInsert so the entity learns its new
 * id.
 */
package com.zenvelix.relxi.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BLE_SMOKE_DB_ENTITY".
 */
public class BleSmokeDbEntityDao extends AbstractDao<BleSmokeDbEntity, Long> {

    /**
     * Must equal the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "BLE_SMOKE_DB_ENTITY";

    /**
     * Properties of entity BleSmokeDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used for cursor reads and the last is
         * the SQL column name. Only Id is marked as primary key, on the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property SmokeTaste = new Property(2, String.class, "smokeTaste", false, "SMOKE_TASTE");
        public final static Property SmokeDuration = new Property(3, String.class, "smokeDuration", false, "SMOKE_DURATION");
        public final static Property SmokeTime = new Property(4, String.class, "smokeTime", false, "SMOKE_TIME");
        public final static Property SmokeNum = new Property(5, String.class, "smokeNum", false, "SMOKE_NUM");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Longitude = new Property(7, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(8, String.class, "latitude", false, "LATITUDE");
        public final static Property OriginalData = new Property(9, String.class, "originalData", false, "ORIGINAL_DATA");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
        /**
         * Remark is ordinal 11, the last column, so a full row spans twelve cursor columns.
         */
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
    }


    public BleSmokeDbEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, passing its own cloned config and itself.
     */
    public BleSmokeDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, as DaoMaster.OpenHelper.onCreate passes, the CREATE fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite row id, and AUTOINCREMENT keeps
        // the ids of deleted rows from being handed out again. Every other column is TEXT and
        // allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_SMOKE_DB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"SMOKE_TASTE\" TEXT," + // 2: smokeTaste
                "\"SMOKE_DURATION\" TEXT," + // 3: smokeDuration
                "\"SMOKE_TIME\" TEXT," + // 4: smokeTime
                "\"SMOKE_NUM\" TEXT," + // 5: smokeNum
                "\"ADDRESS\" TEXT," + // 6: address
                "\"LONGITUDE\" TEXT," + // 7: longitude
                "\"LATITUDE\" TEXT," + // 8: latitude
                "\"ORIGINAL_DATA\" TEXT," + // 9: originalData
                "\"USER_ID\" TEXT," + // 10: userId
                "\"REMARK\" TEXT);"); // 11: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_SMOKE_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BleSmokeDbEntity entity) {
        // The same compiled statement is reused for many entities, so old bindings are cleared
        // first. Otherwise a null field would keep the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // SQL parameters are 1-based, so each field binds at its Property ordinal plus one. A null
        // id stays unbound, which SQLite treats as NULL and, for an INTEGER PRIMARY KEY, replaces
        // with a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        // Null strings are skipped rather than bound, so after clearBindings they go in as SQL
        // NULL. For example, a null mac leaves parameter 2 as NULL.
        if (mac != null) {
            stmt.bindString(2, mac);
        }

        String smokeTaste = entity.getSmokeTaste();
        if (smokeTaste != null) {
            stmt.bindString(3, smokeTaste);
        }

        String smokeDuration = entity.getSmokeDuration();
        if (smokeDuration != null) {
            stmt.bindString(4, smokeDuration);
        }

        String smokeTime = entity.getSmokeTime();
        if (smokeTime != null) {
            stmt.bindString(5, smokeTime);
        }

        String smokeNum = entity.getSmokeNum();
        if (smokeNum != null) {
            stmt.bindString(6, smokeNum);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(9, latitude);
        }

        String originalData = entity.getOriginalData();
        if (originalData != null) {
            stmt.bindString(10, originalData);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    /**
     * Same binding as the Database-statement version above, for a raw Android SQLiteStatement.
     * greenDAO may use either, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BleSmokeDbEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }

        String smokeTaste = entity.getSmokeTaste();
        if (smokeTaste != null) {
            stmt.bindString(3, smokeTaste);
        }

        String smokeDuration = entity.getSmokeDuration();
        if (smokeDuration != null) {
            stmt.bindString(4, smokeDuration);
        }

        String smokeTime = entity.getSmokeTime();
        if (smokeTime != null) {
            stmt.bindString(5, smokeTime);
        }

        String smokeNum = entity.getSmokeNum();
        if (smokeNum != null) {
            stmt.bindString(6, smokeNum);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(9, latitude);
        }

        String originalData = entity.getOriginalData();
        if (originalData != null) {
            stmt.bindString(10, originalData);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which may be past zero when
        // the query returns other columns first. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BleSmokeDbEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset + n into the constructor argument for ordinal n; with offset 3, for
        // example, remark comes from cursor column 14. Every NULL column becomes null rather than
        // 0 or an empty string.
        BleSmokeDbEntity entity = new BleSmokeDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smokeTaste
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // smokeDuration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // smokeTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // smokeNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // longitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // latitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // originalData
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BleSmokeDbEntity entity, int offset) {
        // Overwrites every field of an existing instance, setting fields to null where the row has
        // NULL, so no earlier value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSmokeTaste(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSmokeDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSmokeTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSmokeNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOriginalData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * rowId is the id SQLite assigned. Because _id is an INTEGER PRIMARY KEY it equals the stored
     * _id, so a rowId of 7 sets id to 7 and 7 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BleSmokeDbEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BleSmokeDbEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BleSmokeDbEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
