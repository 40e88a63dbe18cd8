package com.gardevik.homemodule.ui

import com.gardevik.homemodule.bean.HouseSearchEntity
import typeinfo.TypeCapture

/**
 * Subclass that fixes the type argument to HouseSearchEntity for TypeCapture.
 */
class HouseSearchCallback : TypeCapture<HouseSearchEntity>()
