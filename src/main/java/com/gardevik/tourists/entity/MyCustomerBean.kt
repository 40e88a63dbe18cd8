package com.gardevik.tourists.entity

/**
 * Every field is nullable, including the list, so callers must null-check before use.
 */
class MyCustomerBean {
     var list: List<Customer>?= null
     class Customer {
          /**
           * Each field starts as an empty string, but parsing can still set it to null.
           */
          var nickname: String? = ""
          var avatarUrl: String? = ""
          var appointment_time: String? = ""
          var house_id: String? = ""
          var on_create: String? = ""
          var subdistrict_name: String? = ""
          var month_rent: String? = ""
     }
}
