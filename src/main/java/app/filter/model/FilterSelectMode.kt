package app.filter.model

//单选不可取消
const val SINGLE_SELECT_NOT_CANCEL = "single_select_not_cancel"

//单选可取消
const val SINGLE_SELECT_CAN_CANCEL = "single_select_can_cancel"

//多选
const val MULTI_SELECT = "multi_select"
