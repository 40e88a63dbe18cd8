package city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.elvalio.baseui.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class AdcodeDao {
    public Context context;

    public static final String DB_FILE_NAME = "china_cities.db";
    public static final String DB_NAME = "china_cities.db";

    public static final String TABLE_CITY = "city";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PARENT_CODE = "parent_code";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_CENTER_LON = "center_lon";
    public static final String COLUMN_CENTER_LAT = "center_lat";
    public static final String COLUMN_CITYCODE = "citycode";
    public static final String COLUMN_PINYIN = "pinyin";

    public String databaseDir;

    public AdcodeDao(Context context) {
        this.context = context;
        // Built by hand rather than taken from getDatabasePath. With a data directory of "/data"
        // this gives "/data/data/<package>/databases/".
        this.databaseDir = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath()
                + File.separator + context.getPackageName()
                + File.separator + "databases" + File.separator;
    }

    //copy数据库文件到data/data目录下
    public void copyFromAssets() {
        // This is the same path every query below opens, so the copy lands where the reads look.
        File dbFile = context.getDatabasePath(DB_NAME);
        File fileDir = dbFile.getParentFile();
        //必须检查是否存在，若不保存则无法创建文件
        if (!fileDir.exists()) {
            // Without the parent directory the output stream cannot create the file, so no copy is
            // attempted.
            if (!fileDir.mkdirs()) {
                return;
            }
        }
        // The asset is copied when the file is missing or shorter than 30 * 1024 = 30720 bytes. A
        // smaller file is treated as not a full copy and is overwritten.
        if (!dbFile.exists() || 30 * 1024 > dbFile.length()) {
            try (InputStream is = context.getResources().getAssets().open(DB_NAME);
                 FileOutputStream fos = new FileOutputStream(dbFile);
                 BufferedSink bufferedSink = Okio.buffer(Okio.sink(fos));
                 Source source = Okio.buffer(Okio.source(is));) {
                // Copies the whole asset. An IOException is only printed, so the method returns
                // normally either way.
                bufferedSink.writeAll(source);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<AdcodeInfo> getAllCities() {
        List<AdcodeInfo> cityinfoList = new ArrayList<>();
        try {
            // If the file was never copied, this creates an empty database. The query then throws
            // SQLiteException, and an empty list is returned.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
            Cursor cursor = database.rawQuery("select * from " + TABLE_CITY, null);
            while (cursor != null && cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                String parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String center_lon = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LON));
                String center_lat = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LAT));
                String citycode = cursor.getString(cursor.getColumnIndex(COLUMN_CITYCODE));
                String pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
                cityinfoList.add(new AdcodeInfo(name, pinyin, code, citycode, parent_code, level, center_lon, center_lat));
            }
            // A null cursor is treated as a read failure and reported to the user with a toast.
            if (cursor != null) cursor.close();
            else ToastUtil.showError("读取数据库文件失败，请确认您已开启文件读写权限");
            database.close();
            // The list is ordered by the first pinyin character only, using CityComparator.
            Collections.sort(cityinfoList, new CityComparator());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cityinfoList;
    }

    public AdcodeInfo findCityByName(String name) {
        AdcodeInfo adcodeInfo = null;
        try {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
            // The name is matched as a substring, so "%name%" can hit several rows.
            Cursor cursor = database.rawQuery("select * from " + TABLE_CITY + " where " + COLUMN_NAME + " like ?", new String[]{"%" + name + "%"});
            // Each row overwrites the previous one, so the last match is returned. The result is
            // null when nothing matches.
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                String cname = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                String parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String center_lon = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LON));
                String center_lat = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LAT));
                String citycode = cursor.getString(cursor.getColumnIndex(COLUMN_CITYCODE));
                String pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
                adcodeInfo = new AdcodeInfo(cname, pinyin, code, citycode, parent_code, level, center_lon, center_lat);
            }
            cursor.close();
            database.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return adcodeInfo;
    }

    public AdcodeInfo findCityByCode(String code) {
        AdcodeInfo adcodeInfo = null;
        try {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
            Cursor cursor = database.rawQuery("select * from " + TABLE_CITY + " where code =?", new String[]{code});
            // Only the first matching row is read.
            if (cursor.moveToNext()) {
                String acode = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                String cname = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                String parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String center_lon = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LON));
                String center_lat = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LAT));
                String citycode = cursor.getString(cursor.getColumnIndex(COLUMN_CITYCODE));
                String pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
                adcodeInfo = new AdcodeInfo(cname, pinyin, acode, citycode, parent_code, level, center_lon, center_lat);
            }
            cursor.close();
            database.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return adcodeInfo;
    }

    public AdcodeInfo findCityByCitycode(String citycode) {
        AdcodeInfo adcodeInfo = null;
        try {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
            Cursor cursor = database.rawQuery("select * from " + TABLE_CITY + " where citycode =?", new String[]{citycode});
            // Several rows can share a citycode; the last one read wins.
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                String cname = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                String parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String center_lon = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LON));
                String center_lat = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LAT));
                String ccitycode = cursor.getString(cursor.getColumnIndex(COLUMN_CITYCODE));
                String pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
                adcodeInfo = new AdcodeInfo(cname, pinyin, code, ccitycode, parent_code, level, center_lon, center_lat);
            }
            cursor.close();
            database.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return adcodeInfo;
    }

    synchronized public List<AdcodeInfo> searchCities(String key) {
        List<AdcodeInfo> cityinfoList = new ArrayList<>();
        try {
            // The key is placed inside a double-quoted LIKE literal, so double quotes are stripped
            // from it first. A null key throws NullPointerException here, which is not caught.
            key = key.replaceAll("\"", "");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
            // "%%" is format's escape for a literal percent. For example, the key bei becomes like
            // "%bei%" on both name and pinyin.
            Cursor cursor = database.rawQuery(String.format("select * from " + TABLE_CITY
                    + " where " + COLUMN_NAME + " like \"%%%s%%\" or " + COLUMN_PINYIN + " like \"%%%s%%\"", key, key), null);
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                String cname = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                String parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String center_lon = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LON));
                String center_lat = cursor.getString(cursor.getColumnIndex(COLUMN_CENTER_LAT));
                String citycode = cursor.getString(cursor.getColumnIndex(COLUMN_CITYCODE));
                String pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
                cityinfoList.add(new AdcodeInfo(cname, pinyin, code, citycode, parent_code, level, center_lon, center_lat));
            }
            cursor.close();
            database.close();
            Collections.sort(cityinfoList, new CityComparator());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cityinfoList;
    }


    //根据拼音A~Z进行排序.
    public static class CityComparator implements Comparator<AdcodeInfo>, Serializable {
        @Override
        public int compare(AdcodeInfo lhs, AdcodeInfo rhs) {
            // Only the first character is compared, so cities with the same initial stay in query
            // order, because Collections.sort is stable. Each pinyin must be non-null and
            // non-empty, or this throws.
            String a = lhs.getPinyin().substring(0, 1);//ascii码比较
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }
}
