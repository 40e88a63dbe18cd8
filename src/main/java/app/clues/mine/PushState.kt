package app.clues.mine

/**
 * Each state carries only the data its stage needs; PreAlternate also holds a callback to run when
 * its data changes.
 */
sealed class PushState {
    /** 未配置CircleId和Key */
    object Unbound : PushState()
    /** 已配置CircleId和Key，尚未初次调用绑定状态查询接口 */
    object Idle : PushState()
    /** 绑定状态查询接口已经返回数据 */
    class CheckedIn(val pushId: String, val checkInStatus: String) : PushState()
    /** 已注册到极光的id */
    class Registered(val pushId: String) : PushState()
    /** 在极光设置push */
    class PreAlternate(val preAlternateId: String, val onDataChange: () -> Unit) : PushState()
    /** 已在极光设置但peddle接口返回为“未提取”状态 */
    class Pending(val pushId: String) : PushState()
    /** 已在极光设置且在提取状态 */
    class Active(val pushId: String) : PushState()
    class Expired(val pushId: String) : PushState()
}
