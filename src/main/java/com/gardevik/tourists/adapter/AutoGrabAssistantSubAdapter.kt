package com.gardevik.tourists.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AutoGrabAssistantSubInfo

@StabilityInferred(parameters = 0)
    class AutoGrabAssistantSubAdapter(list: List<AutoGrabAssistantSubInfo>) :
        BaseQuickAdapter<AutoGrabAssistantSubInfo, BaseViewHolder>(
            R.layout.item_auto_grab_assistant_sub, list
        ) {

        /**
         * Rows are display-only: title, optional notice and content, with no click handling.
         */
        override fun convert(holder: BaseViewHolder?, info: AutoGrabAssistantSubInfo?) {
            info ?: return
            holder ?: return
            // The notice line is hidden exactly when notice is null or empty.
            holder.setText(R.id.tvCountTitle, info?.title)
                .setText(R.id.tvSubTitle, info?.notice)
                .setGone(
                    R.id.tvSubTitle,
                  !info?.notice.isNullOrEmpty()
                )
                .setText(R.id.tvCount, info?.content)
        }
    }
