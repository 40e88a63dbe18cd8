package com.gardevik.homemodule.ui

import com.gardevik.homemodule.bean.HouseSearchEntity
import com.google.gson.reflect.TypeToken

/**
 * Type token for parsing [HouseSearchEntity] from JSON.
 */
class HouseSearchEntityTypeToken : TypeToken<HouseSearchEntity>()
