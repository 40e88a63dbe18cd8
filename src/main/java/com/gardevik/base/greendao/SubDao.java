package com.gardevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "Sub".
*/
public class SubDao extends AbstractDao<Sub, Long> {

    /**
     * Table name matches the quoted name used by createTable and dropTable; changing one without
     * the others splits reads and writes across two tables.
     */
    public static final String TABLENAME = "Sub";

    /**
     * Properties of entity Sub.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable and the cursor offsets in
         * readEntity; _id is the only primary-key property.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "id");
        public final static Property City_id = new Property(2, String.class, "city_id", false, "city_id");
        public final static Property Fid = new Property(3, String.class, "fid", false, "fid");
        public final static Property Name = new Property(4, String.class, "name", false, "name");
        public final static Property Area_id = new Property(5, String.class, "area_id", false, "area_id");
        public final static Property Checked = new Property(6, Boolean.class, "checked", false, "checked");
        public final static Property Lon = new Property(7, String.class, "lon", false, "lon");
        public final static Property Lat = new Property(8, String.class, "lat", false, "lat");
    }


    public SubDao(DaoConfig config) {
        super(config);
    }
    
    public SubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The autoincrement _id column is the DAO key; the text "id" column is separate and has no
        // uniqueness constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"Sub\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"id\" TEXT," + // 1: id
                "\"city_id\" TEXT," + // 2: city_id
                "\"fid\" TEXT," + // 3: fid
                "\"name\" TEXT," + // 4: name
                "\"area_id\" TEXT," + // 5: area_id
                "\"checked\" INTEGER," + // 6: checked
                "\"lon\" TEXT," + // 7: lon
                "\"lat\" TEXT);"); // 8: lat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping discards every stored row; with ifExists false, a missing table raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Sub\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Sub entity) {
        // Bindings are cleared first so a null field leaves its slot unbound (SQL NULL) instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are 1-based, so column ordinal n binds at n+1; _id at index 1 and lat
            // at index 9.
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
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(6, area_id);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // Booleans are stored as 1 or 0; a null checked stays NULL, giving three states.
            stmt.bindLong(7, checked ? 1L: 0L);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Sub entity) {
        // Same binding order as the DatabaseStatement overload; the two must be changed together.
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
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(6, area_id);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            stmt.bindLong(7, checked ? 1L: 0L);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the row start past other columns, as in joined queries; column 0 relative to
        // it is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Sub readEntity(Cursor cursor, int offset) {
        // Argument order must match the Sub constructor; every column maps SQL NULL back to Java
        // null.
        Sub entity = new Sub( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // checked
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // lat
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sub entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value reads back as true, so 1 and 5 both give true.
        entity.setChecked(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Sub entity, long rowId) {
        // The row id assigned by SQLite becomes the entity key, so a later update targets that
        // row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Sub entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Sub entity) {
        // An entity with no _id is treated as not yet inserted.
        return entity.get_id() != null;
    }
    
}
