/*
 * Wraps a non-null SurveyHouse list; as a data class, equality follows that list.
 */
package com.gardevik.homemodule.bean

data class SurveyHouseListData(val data: List<SurveyHouse>)
