/*
 * Sets up the greenDAO schema for the single DRAFT_ENTITY table and hands out sessions over it.
 * The constructor registers the DraftEntityDao config, and each DaoSession later reads from that
 * shared map. OpenHelper creates the table when a database file is first opened. DevOpenHelper
 * handles a version change by dropping and recreating the table, so any stored drafts are lost.
 * newDevSession chains the steps: open a writable database through DevOpenHelper, wrap it in a
 * DaoMaster, then start a session.
 */
package com.zenvelix.social.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helper passes this value to SQLite; raising it makes an existing database go through
     * onUpgrade, which with DevOpenHelper wipes every draft row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // This is the only table here, so a new DAO has to be added to this method, to
        // dropAllTables and to the constructor's registration.
        DraftEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DraftEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs onCreate or onUpgrade before any session exists, so
        // the table is in place when the first DAO call runs.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false omits IF NOT EXISTS; this is correct here because onCreate only runs
            // on a fresh database, where the table cannot exist yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Using IF EXISTS keeps the drop from failing when the table is missing; onCreate then
            // builds an empty table, so going from version 1 to 2 leaves zero drafts.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap; without it, DaoSession's lookup of DraftEntityDao.class
        // returns null and the clone call throws.
        registerDaoClass(DraftEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope makes repeated loads of the same id within one session return
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
