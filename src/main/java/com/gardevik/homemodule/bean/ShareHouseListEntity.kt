package com.gardevik.homemodule.bean

class ShareHouseListEntity{
     /**
      * The nested ShareInfo lists are nullable, so callers check them before use.
      */
     val data:ShareInfo?=null
     class ShareInfo{
          val img:List<String>?=null
          val msg:List<String>?=null
          val qr_code_url:String?=null
     }
}
