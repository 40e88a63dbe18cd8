/*
 * Maps Area objects to rows of the Area table for greenDAO. Properties gives each column its
 * ordinal, type and name, and createTable builds the matching schema. bindValues writes an entity
 * into a statement, and readEntity rebuilds one from a cursor. Column order 0 to 7 is shared by
 * all of these and by the Area constructor, so adding or moving a column means changing each of
 * them together. The key is the _id row id: SQLite assigns it on insert, and updateKeyAfterInsert
 * copies it back into the entity.
 */
package com.gardevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Area", in the shape of SubDao.
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "Area";

    public static class Properties {
        /**
         * Only _id is the primary key (fourth argument true). GreenDaoManager matches query
         * columns against the last argument, the column name.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "id");
        public final static Property City_id = new Property(2, String.class, "city_id", false, "city_id");
        public final static Property Fid = new Property(3, String.class, "fid", false, "fid");
        public final static Property Name = new Property(4, String.class, "name", false, "name");
        /**
         * Stored in an INTEGER column as 1 or 0.
         */
        public final static Property Checked = new Property(5, Boolean.class, "checked", false, "checked");
        public final static Property Lon = new Property(6, String.class, "lon", false, "lon");
        public final static Property Lat = new Property(7, String.class, "lat", false, "lat");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, a repeated call does nothing; without it, creating a table that
        // already exists fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"Area\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"id\" TEXT," + //
                "\"city_id\" TEXT," + //
                "\"fid\" TEXT," + //
                "\"name\" TEXT," + //
                "\"checked\" INTEGER," + //
                "\"lon\" TEXT," + //
                "\"lat\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Area\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Area entity) {
        // Clears earlier bindings because statements are reused. Any null field is then left
        // unbound, and SQLite stores an unbound parameter as NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            // Binding indexes are one more than the Property ordinal: _id has ordinal 0 and is
            // bound at 1.
            stmt.bindLong(1, _id);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(4, fid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // True binds 1 and false binds 0; null binds nothing and so stays NULL.
            stmt.bindLong(6, checked ? 1L : 0L);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(7, lon);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(8, lat);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(4, fid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        Boolean checked = entity.getChecked();
        if (checked != null) {
            stmt.bindLong(6, checked ? 1L : 0L);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(7, lon);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(8, lat);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row that begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // offset lets the row start after other columns in the cursor. With offset 0, checked is
        // read from column 5, and any non-zero value means true.
        return new Area(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0,
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Same reads as the method above, written into an existing entity instead of a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChecked(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setLon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(Area entity, long rowId) {
        // Called with SQLite's new row id after an insert, so the entity carries its _id from then
        // on.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(Area entity) {
        // False before the first insert, while _id is still null.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
