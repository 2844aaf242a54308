/*
 * Persists TrackEvent objects in a SQLite table through greenDAO, turning the properties map into
 * JSON text on write and back on read. createTable and dropTable manage the schema. The bindValues
 * overloads fill insert and update statements, and the readEntity methods rebuild entities from a
 * cursor; both use the same column order: id, distinct id, time, type, event, project, properties.
 * Statement positions start at 1 while cursor positions count from offset, so position 4 and
 * offset + 3 both mean the TRACK column, which holds the type. After an insert the generated row
 * id is written back into the entity.
 */
package com.melnovan.propertylog.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.JsonConverter;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import unnamed.TrackEvent;

public class PropertyLogItemDao extends AbstractDao<TrackEvent, Long> {

    public static final String TABLENAME = "PROPERTY_LOG_ITEM";
    /**
     * One converter per DAO instance, shared by writes and reads so properties round-trip through
     * the same JSON format.
     */
    private final JsonConverter converter;

    public PropertyLogItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        converter = new JsonConverter();
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running createTable against an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROPERTY_LOG_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISTINCT_ID\" TEXT NOT NULL ," + // 1: distinct_id
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TRACK\" TEXT NOT NULL ," + // 3: type
                "\"EVENT\" TEXT NOT NULL ," + // 4: event
                "\"PROJECT\" TEXT NOT NULL ," + // 5: project
                "\"PROPERTIES\" TEXT NOT NULL );"); // 6: properties
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROPERTY_LOG_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackEvent entity) {
        stmt.clearBindings();
 
        // clearBindings leaves position 1 as NULL when the entity has no id, which makes the
        // AUTOINCREMENT key pick the next row id.
        Long id = entity.getDbAutoId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions 2 to 7 match NOT NULL columns, so these getters must return non-null values
        // for the insert to succeed.
        stmt.bindString(2, entity.getDistinctId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindString(4, entity.getType());
        stmt.bindString(5, entity.getEvent());
        stmt.bindString(6, entity.getProject());
        stmt.bindString(7, converter.toJsonString(entity.getProperties()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackEvent entity) {
        // Mirrors the DatabaseStatement overload step for step; a column change must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getDbAutoId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDistinctId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindString(4, entity.getType());
        stmt.bindString(5, entity.getEvent());
        stmt.bindString(6, entity.getProject());
        stmt.bindString(7, converter.toJsonString(entity.getProperties()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice, read relative to offset, which marks
        // where this entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackEvent readEntity(Cursor cursor, int offset) {
        // Arguments follow the TrackEvent constructor order; with offset 0, cursor column 3
        // (TRACK) becomes the type.
        TrackEvent entity = new TrackEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // distinct_id
            cursor.getLong(offset + 2), // time
            cursor.getString(offset + 3), // type
            cursor.getString(offset + 4), // event
            cursor.getString(offset + 5), // project
            converter.parse(cursor.getString(offset + 6))// properties
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackEvent entity, int offset) {
        entity.setDbAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDistinctId(cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setType(cursor.getString(offset + 3));
        entity.setEvent(cursor.getString(offset + 4));
        entity.setProject(cursor.getString(offset + 5));
        entity.setProperties(converter.parse(cursor.getString(offset + 6)));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(TrackEvent entity, long rowId) {
        // Storing rowId in the entity lets hasKey and getKey find it for later updates or deletes.
        entity.setDbAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackEvent entity) {
        if(entity != null) {
            return entity.getDbAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackEvent entity) {
        return entity.getDbAutoId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Column descriptors for query building; each index equals the cursor offset of its column,
     * Type maps to the TRACK column, and Properties is declared String because it is stored as
     * JSON text.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Distinct_id = new Property(1, String.class, "distinct_id", false, "DISTINCT_ID");
        public static final Property Time = new Property(2, long.class, "time", false, "TIME");
        public static final Property Type = new Property(3, String.class, "type", false, "TRACK");
        public static final Property Event = new Property(4, String.class, "event", false, "EVENT");
        public static final Property Project = new Property(5, String.class, "project", false, "PROJECT");
        public static final Property Properties = new Property(6, String.class, "properties", false, "PROPERTIES");
    }

}
