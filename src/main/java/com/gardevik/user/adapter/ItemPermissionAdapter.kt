package com.gardevik.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.PermissionSettingEntity

class ItemPermissionAdapter:BaseQuickAdapter<PermissionSettingEntity,BaseViewHolder>(R.layout.item_permission)
{
    /**
     * The button reads "已开启" only when permission_status is exactly "1"; any other value, null
     * included, reads "去设置".
     */
    override fun convert(helper: BaseViewHolder?, item: PermissionSettingEntity?) {
      if(item==null) return
      helper?.setText(R.id.tv_permission_content,item.permission_content)
          ?.setText(R.id.tv_permission_rule,item.permission_rule)
          ?.setText(R.id.tv_to_setting,if("1" == item.permission_status) "已开启" else "去设置")
          ?.setGone(R.id.tv_permission_rule,item.isShow_permission_rule())
          ?.setGone(R.id.tv_see_permission,item.isShow_permission_rule())
          ?.setGone(R.id.divider,"允许巴乐兔查看设备信息" == item.permission_content)
          ?.addOnClickListener(R.id.tv_permission_rule)
          ?.addOnClickListener(R.id.tv_to_setting)
    }

}
