package com.gardevik.user.ui

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.navigation.Router
import app.util2.AppPrefs
import app.util2.EmptyImmutableList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R
import com.gardevik.user.adapter.ItemPermissionAdapter
import com.gardevik.user.entity.PermissionSettingEntity

import io.rong.imkit.utilities.PermissionCheckUtil

import kotlinx.android.synthetic.main.activity_private_setting.*

import network.api.ApiConfig

import java.util.ArrayList

/**
 * 隐私设置页
 */
class PrivateSettingActivity : AppCompatActivity(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created on first access, which is the bindToRecyclerView call in onCreate.
     */
    private val adapter: ItemPermissionAdapter by lazy { ItemPermissionAdapter() }
    // 隐私政策内容菜单集合
    private val permissionContents = arrayOf(
        "允许示例应用查看设备信息",
        "允许示例应用拨打电话",
        "允许示例应用访问位置信息",
        "允许示例应用使用相机功能",
        "允许示例应用使用文件存储和访问功能",
        "允许示例应用使用麦克风功能",
        "允许示例应用访问通讯录信息"
    )
    // 要申请的权限集合
    private val permissionGroups = arrayOf(
        arrayOf(Manifest.permission.READ_PHONE_STATE),
        arrayOf(Manifest.permission.CALL_PHONE),
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        arrayOf(Manifest.permission.CAMERA),
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        arrayOf(Manifest.permission.RECORD_AUDIO),
        arrayOf(Manifest.permission.READ_CONTACTS)
    )
    // 权限对应的规则菜单集合
    private val permissionRules = arrayOf(
        "电话权限使用规则",
        "电话权限使用规则",
        "位置信息访问规则",
        "相机权限使用规则",
        "文件存储权限使用规则",
        "麦克风权限使用规则",
        "通讯录信息访问规则"
    )
    private var clickedPosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_setting)

        BltStatusBarManager(this).apply {
            applyStatusBarPadding(tool_bar)
        }
        BltStatusBarManager(this)
            .enableLightStatusBarCompat(this)

        // The switches start from the stored preferences. A null status is ignored, so the stored
        // value stays unchanged.
        bltSwitchMsg.setChecked(AppPrefs.getBoolean2("private_setting_message"))
        bltSwitchRec.setChecked(AppPrefs.getBoolean2("private_setting_recommend"))
        bltSwitchMsg.onStatusChangeListener = {
            if (it != null)
                AppPrefs.putBoolean("private_setting_message", it)
        }
        bltSwitchRec.onStatusChangeListener = {
            if (it != null)
                AppPrefs.putBoolean("private_setting_recommend", it)
        }

        val permissionSettingList: MutableList<PermissionSettingEntity> = ArrayList()
        // permissionContents, permissionGroups and permissionRules are parallel arrays read by the
        // same index. Reordering or resizing one without the others mismatches labels, permissions
        // and rule titles.
        for (i in permissionGroups.indices) {
            val permissions = permissionGroups[i]
            val entity: PermissionSettingEntity = PermissionSettingEntity()
            entity.setPermission_content(permissionContents[i])
            // The status is "1" when the check passes for this item's permission array and "0"
            // otherwise. It is read once here, so changes made in system settings show only after
            // the page is recreated.
            entity.setPermission_status(
                if (PermissionCheckUtil.checkPermissions(
                        this,
                        permissions
                    )
                ) "1" else "0"
            )
            entity.setPermission_rule(permissionRules[i])
            // 设备信息项不展示使用规则入口
            if (permissionContents[i] == "允许示例应用查看设备信息") {
                entity.setShow_permission_rule(false)
            }
            permissionSettingList.add(entity)
        }

        // The adapter is attached to the list before the data is set, so setNewData renders into a
        // bound RecyclerView.
        adapter.bindToRecyclerView(rv_permission_list)
        adapter.setNewData(permissionSettingList)
        adapter.onItemChildClickListener = this
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        clickedPosition = i + 1
        when (view!!.getId()) {
            R.id.tv_permission_rule -> {
                val url =
                    if (ApiConfig.isProductionHost()) "https://m.rental.example/activity/useragreement_" else "http://mtest.rental.example/activity/useragreement_"
                // The zero-based item index is appended to the base URL. For example, position 2
                // gives "useragreement_2?from=42" on the chosen host.
                val url2 = "${url}$i?from=42"
                Router.openWithTwoParams(this, "/OARWebModule/generalWebViewPage", "web_url", url2)
            }
            // Permissions cannot be revoked in the app, so this row only opens the system
            // settings.
            R.id.tv_to_setting -> EmptyImmutableList.openSystemSettings(this)
        }
    }
}
