package com.gardevik.homemodule.ui

import com.gardevik.homemodule.bean.HouseSearchEntity
import oq.a_2

/**
 * Type token for parsing [HouseSearchEntity] from JSON.
 */
class HouseSearchEntityTypeToken : a_2<HouseSearchEntity>()
