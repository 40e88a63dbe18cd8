package city;

/**
 * Holds one row of the city table. Every field, including the coordinates, is kept as a string
 * exactly as read from the cursor.
 */
public class AdcodeInfo {
    public String name;
    public String pinyin;
    public String code;
    public String citycode;
    public String parentCode;
    public String level;
    public String centerLon;
    public String centerLat;

    public AdcodeInfo() {
    }

    /**
     * Only name and pinyin are set here; all other fields stay null.
     */
    public AdcodeInfo(String name,String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    /**
     * The argument order differs from the column order used when reading, so callers must pass
     * name and pinyin first.
     */
    public AdcodeInfo(String name, String pinyin, String code, String citycode, String parentCode, String level, String centerLon, String centerLat) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
        this.citycode = citycode;
        this.parentCode = parentCode;
        this.level = level;
        this.centerLon = centerLon;
        this.centerLat = centerLat;
    }

    public String getCenterLat() {
        return centerLat;
    }

    public String getCenterLon() {
        return centerLon;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLon(String centerLon) {
        this.centerLon = centerLon;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
