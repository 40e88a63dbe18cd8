// The views of layout activity_login that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.VerifyCodeTextView
import com.gardevik.user.R

/**
 * Finds the login screen's views by id on every read: the phone and code inputs, the code-sending
 * text, the login button, the agreement check box and two link texts.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.et_verify_code: EditText get() = findViewById(R.id.et_verify_code)
/**
 * Typed as VerifyCodeTextView, and btn_login as BltTextView, so the layout must declare those
 * classes under these ids or the read fails its cast.
 */
val Activity.tv_login_sms_code: VerifyCodeTextView get() = findViewById(R.id.tv_login_sms_code)
val Activity.btn_login: BltTextView get() = findViewById(R.id.btn_login)
val Activity.cbAgree: CheckBox get() = findViewById(R.id.cbAgree)
val Activity.tv_login_protocol: TextView get() = findViewById(R.id.tv_login_protocol)
val Activity.tv_contact_service: TextView get() = findViewById(R.id.tv_contact_service)
