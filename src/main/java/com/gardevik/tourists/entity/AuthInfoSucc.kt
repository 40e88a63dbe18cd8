package com.gardevik.tourists.entity

/**
 * Has no fields, so it carries only the fact that the call succeeded.
 */
class AuthInfoSucc
