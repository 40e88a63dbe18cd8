package com.gardevik.homemodule.bean

class ShareDataEntity {
     /**
      * Properties are val and null, so only reflective deserialization can fill them.
      */
     val video_url: String? = null
     val video_extension: String? = null
     val share_id: String? = null
     val city_name: String? = null
}
