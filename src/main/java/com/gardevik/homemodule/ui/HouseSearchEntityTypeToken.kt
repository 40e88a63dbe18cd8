package com.gardevik.homemodule.ui

import com.gardevik.homemodule.bean.HouseSearchEntity
import com.google.gson.reflect.TypeToken as a_2

/**
 * Type token for parsing [HouseSearchEntity] from JSON.
 */
class HouseSearchEntityTypeToken : a_2<HouseSearchEntity>()
