package app.common.keys

/**
 * Extra-key names for Intent and Bundle values. Sender and receiver must use the same constant, so
 * changing a string breaks any screen that still reads the old name.
 */
object IntentKeys {
    const val searchTypeKey = "searchType"
    const val houseIdKey = "houseId"
    const val isAccurateKey = "isAccurate"
    const val messageIdKey = "messageId"
    const val coIdKey = "coId"
    /**
     * Snake_case and camelCase names are mixed here, and each string is matched exactly, so a key
     * must not be renamed to fit a style.
     */
    const val toTransferCoIdKey = "to_transfer_co_id"
    const val callEntranceKey = "call_entrance"
    const val renterUserIdKey = "renter_user_id"
    const val landUserIdKey = "land_user_id"
    const val handleTypeKey = "handleType"
    /**
     * This key and billAllIdKey are upper case while their neighbours are not; lookups are
     * case-sensitive, so the casing is part of the key.
     */
    const val billDetailKey = "BILL_DETAIL"
    const val webviewTypeKey = "webviewType"
    const val amountKey = "amount"
    const val dataKey = "data"
    const val payWayKey = "payWay"
    const val monthRentKey = "monthRent"
    const val houseLockIdKey = "house_lock_id"
    const val isEditKey = "isEdit"
    const val displayTypeKey = "display_type"
    const val minSizeKey = "min_size"
    const val maxSizeKey = "max_size"
    const val renterKey = "renter"
    const val callRoleKey = "call_role"
    const val showReadValueKey = "show_read_value"
    const val bestProtocolKey = "best_protocol"
    const val contractIdKey = "contractId"
    /**
     * The name is used as it stands; any reader of this extra must use the same spelling.
     */
    const val hmtolKey = "hmtol"


    const val contentKey = "content"
    const val urlKey = "url"
    const val titleKey = "title"

    const val iousNoKey = "iousNo"
    const val userMobileKey = "userMobile"
    const val instalmentIdKey = "instalmentId"
    const val brandIdKey = "brandId"
    const val renterUserNameKey = "renter_user_name"
    const val realPhoneNumberKey = "real_phone_number"
    const val typeKey = "type"

    const val leaseLoanKey = "lease_loan"
    const val decorationLoanKey = "decoration_loan"

    const val urlSchemeKey = "urlScheme"
    const val checkedIdKey = "checkedId"
    const val ticketIdKey = "ticketId"
    const val canNotShowKey = "can_not_show"
    const val feeConfigFeesKey = "feeConfigFees"
    const val houseStatusKey = "houseStatus"
    const val brandNameKey = "brandName"
    const val goodsIdKey = "goodsId"
    const val versionKey = "version"
    const val feeConfigIdKey = "feeConfigId"
    const val fromKey = "from"

    const val subletIdKey = "subletId"

    const val startDateKey = "start_date"
    const val endDateKey = "end_date"
    const val chooseStartKey = "choose_start"
    const val chooseDateKey = "choose_date"

    const val subdistrictKey = "subdistrict"
    const val repairIdKey = "repairId"
    const val billAllIdKey = "BILL_ALL_ID"

    const val hireWayKey = "hireWay"

    const val currentIndexKey = "currentIndex"
    const val editableKey = "editable"
    const val photosKey = "photos"

    const val detailAddressKey = "detailAddress"

    const val searchContentKey = "searchContent"

    const val markerKey = "marker"

    const val placeHolderKey = "placeHolder"
    const val filterTypeKey = "filterType"
    const val sortWayKey = "sortWay"
    const val hintKey = "hint"

    const val pushIdKey = "pushId"
    const val showBackKey = "showBack"
    const val canLoadMoreKey = "canLoadMore"
    const val nextPagePathKey = "next_page_path"
    const val nextPageExtrasKey = "next_page_extras"
    const val elasticFrameKey = "elastic_frame"
    /**
     * The value spells "fragemnt"; correcting it would stop receivers that match the current
     * string from finding the extra.
     */
    const val switchFragmentKey = "switch_fragemnt"
    const val holdTypeKey = "holdType"
    const val roomKey = "room"
    const val pswLenMinKey = "psw_len_min"
    const val pswLenMaxKey = "psw_len_max"
    const val lastEntranceKey = "last_entrance"
    const val landlordEntranceKey = "landlord_entrance"
    const val entranceKey = "entrance"
    const val pdfUrlKey = "pdf_url"
    const val hasSignKey = "has_sign"
    const val isHideSignSuccKey = "is_hide_sign_succ"
    const val isSinglePayKey = "isSinglePay"
    const val headIdKey = "headId"
    const val contractDetailKey = "contractDetail"
    const val billIdKey = "billId"
    const val subdistrictAddressKey = "subdistrictAddress"
    /**
     * The trailing 1 keeps this name distinct from PrefKeys.subdistrictNameKey, whose value is
     * "subdistrict_name" rather than "subdistrictName".
     */
    const val subdistrictNameKey1 = "subdistrictName"
    const val meterIdKey = "meterId"
    const val serviceIdKey = "serviceId"
    const val serviceNameKey = "serviceName"
    const val serviceUnitPriceKey = "serviceUnitPrice"
    const val billTypeKey = "billType"

    const val messageKey = "message"
    const val appealIdKey = "appealId"
    const val checkPhotoCountKey = "checkPhotoCount"
    const val failContentKey = "fail_content"

    const val introduceTypeKey = "introduceType"
}
