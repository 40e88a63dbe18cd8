package com.gardevik.homemodule.bean

class ShareHouseDataEntity {

     /**
      * A val that starts as null, so it is set only by reflection.
      */
     val record_id: String? = null
}
