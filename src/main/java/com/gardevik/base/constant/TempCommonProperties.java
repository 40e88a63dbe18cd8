package com.gardevik.base.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained, so only lint checks that a parameter holds one of these keys.
 */
@StringDef({
        TempCommonProperties.HOUSE_ID,
        TempCommonProperties.SUBDISTRICT_ID,
        TempCommonProperties.CONTRACT_ID,
        TempCommonProperties.CII_ID,
        TempCommonProperties.BILL_ALL_ID,
        TempCommonProperties.DEFAULT})
@Retention(RetentionPolicy.SOURCE)
public @interface TempCommonProperties {
    /**
     * 房源id
     */
    String HOUSE_ID = "house_id";
    /**
     * 楼盘id
     */
    String SUBDISTRICT_ID = "subdistrict_id";
    /**
     * 合同id
     */
    String CONTRACT_ID = "contract_id";
    /**
     * 费用id
     */
    String CII_ID = "cii_id";
    /**
     * 账单id
     */
    String BILL_ALL_ID = "bill_all_id";
    /**
     * 默认值
     */
    String DEFAULT = "0";
}
