package com.gardevik.tourists.entity

class TenantAgreementBean {
    /**
     * Public and mutable, unlike the other entities, so any caller can replace the list.
     */
    var list: List<AgreementBean>? = null
}
