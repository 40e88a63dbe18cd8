package com.gardevik.tourists.entity

/**
 * Has no fields; only the type itself carries meaning.
 */
class RefreshClueApplyStatus {
}
