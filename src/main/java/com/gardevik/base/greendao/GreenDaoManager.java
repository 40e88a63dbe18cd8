/*
 * A process-wide instance wraps one DaoSession over a SQLite file. init opens the file once, and
 * every query, insert and delete goes through getDaoSession, which throws until init has run. A
 * query finds the DAO property whose column name equals the given string and selects the rows
 * where that column equals the value; the obtain methods take the first of those rows. Deletes by
 * city remove rows in SQL and then detach all cached entities of that DAO.
 */
package com.gardevik.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * The local store of a city's districts, business areas (Area) and subway lines and stations (Sub),
 * which the area and subway filters read. Queries name a column ("id", "fid", ...) and a value.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "gardevik-area.db";
    /**
     * Raising this number makes onUpgrade drop both tables and recreate them empty, so every
     * stored row is lost.
     */
    private static final int SCHEMA_VERSION = 1;
    private static final GreenDaoManager INSTANCE = new GreenDaoManager();

    private DaoSession session;

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database, creating its tables on first use; later calls keep the open one. */
    public synchronized GreenDaoManager init(Context context) {
        if (session == null) {
            // Uses the application context so the helper, kept alive through the session, holds no
            // Activity.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, SCHEMA_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    Database database = new StandardDatabase(db);
                    AreaDao.createTable(database, false);
                    SubDao.createTable(database, false);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    Database database = new StandardDatabase(db);
                    AreaDao.dropTable(database, true);
                    SubDao.dropTable(database, true);
                    // Recreates both tables empty after dropping them.
                    onCreate(db);
                }
            };
            // getWritableDatabase runs onCreate or onUpgrade first when needed, so the tables
            // exist before the session is made.
            session = new Master(new StandardDatabase(helper.getWritableDatabase())).newSession();
        }
        return this;
    }

    public DaoSession getDaoSession() {
        if (session == null) throw new IllegalStateException("GreenDaoManager.init was not called");
        return session;
    }

    /** The first area whose column holds value, or null. */
    public Area obtainArea(String column, String value) {
        List<Area> list = obtainAreaSet(column, value);
        // No ordering is set, so "first" is whichever row the query returns first.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Area> obtainAreaSet(String column, String value) {
        return query(getDaoSession().getAreaDao(), column, value);
    }

    /** The first subway line or station whose column holds value, or null. */
    public Sub obtainSub(String column, String value) {
        List<Sub> list = obtainSubSet(column, value);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Sub> obtainSubSet(String column, String value) {
        return query(getDaoSession().getSubDao(), column, value);
    }

    public long insert(Area area) {
        // Returns the new row id, which the DAO also stores as the area's _id.
        return getDaoSession().getAreaDao().insert(area);
    }

    public long insert(Sub sub) {
        return getDaoSession().getSubDao().insert(sub);
    }

    public void deleteAreaByCityId(String cityId) {
        AreaDao dao = getDaoSession().getAreaDao();
        // Deletes in SQL without touching cached objects. detachAll then clears this DAO's whole
        // cache, not only the objects of this city.
        dao.queryBuilder().where(AreaDao.Properties.City_id.eq(cityId)).buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }

    public void deleteSubByCityId(String cityId) {
        SubDao dao = getDaoSession().getSubDao();
        dao.queryBuilder().where(SubDao.Properties.City_id.eq(cityId)).buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }

    private static <T> List<T> query(AbstractDao<T, Long> dao, String column, String value) {
        for (Property property : dao.getProperties()) {
            // Compares against the column name, such as city_id, not the property name; the match
            // is exact and case-sensitive.
            if (property.columnName.equals(column)) {
                return dao.queryBuilder().where(property.eq(value)).list();
            }
        }
        // An unknown column throws instead of returning an empty list.
        throw new IllegalArgumentException("No column " + column + " in " + dao.getTablename());
    }

    /** Registers the two DAOs and opens sessions over the database. */
    private static class Master extends AbstractDaoMaster {
        Master(Database db) {
            super(db, SCHEMA_VERSION);
            registerDaoClass(AreaDao.class);
            registerDaoClass(SubDao.class);
        }

        @Override
        public DaoSession newSession() {
            // The no-argument session uses a Session identity scope, so within it the same row
            // loads as the same object.
            return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }

        @Override
        public DaoSession newSession(IdentityScopeType type) {
            return new DaoSession(db, type, daoConfigMap);
        }
    }
}
