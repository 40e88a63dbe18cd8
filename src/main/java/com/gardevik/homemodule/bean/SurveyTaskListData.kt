/*
 * Wraps a non-null SurveyTask list; equality and hashing come from that list.
 */
package com.gardevik.homemodule.bean

data class SurveyTaskListData(val data: List<SurveyTask>)
