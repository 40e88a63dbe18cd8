/*
 * Builder-style use: with(context) returns a Request, permissions(...) stores the list, and
 * callback checks or requests it; each Request keeps its own list, and the last permissions call
 * wins.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 运行时权限：查询是否已授权，或申请一组权限并把结果（所申请的权限、是否全部授权）交给回调。
 */
object PermissionHelper {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun with(context: Context): Request = Request(context)

    class Request(private val context: Context) {
        // Until permissions() is called the list is empty, and all on an empty list is true, so
        // callback then answers at once with true.
        private var permissions: List<String> = emptyList()

        fun permissions(vararg permissions: String): Request = permissions(permissions.toList())

        fun permissions(permissions: List<String>): Request {
            this.permissions = permissions
            return this
        }

        /**
         * Already granted permissions answer at once; otherwise the request goes through the host
         * activity. Without a FragmentActivity nothing can be asked, so the answer is the current
         * grant state.
         */
        fun callback(callback: (permissions: List<String>, isAllGranted: Boolean) -> Unit) {
            val asked = permissions
            if (asked.all { hasPermission(context, it) } || context !is FragmentActivity) {
                callback(asked, asked.all { hasPermission(context, it) })
                return
            }
            // RxPermissions emits one boolean that is true only when every permission was granted;
            // an error is only logged, so the callback is then never called.
            RxPermissions(context).request(*asked.toTypedArray()).subscribe(
                { granted -> callback(asked, granted) },
                { error -> Log.e("PermissionHelper", "permission request failed", error) }
            )
        }
    }
}
