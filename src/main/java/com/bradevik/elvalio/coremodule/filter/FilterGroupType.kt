package com.bradevik.elvalio.coremodule.filter

/**
 * 筛选分组类型的参数注解，仅保留在源码中
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class FilterGroupType
