package home.filter

import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SignContractRuleBean
import com.gardevik.homemodule.bean.SignContractRuleItemBean

/**
 * 合作签单规则数据
 */
object ContractRuleProvider {

    /**
     * Builds a fresh mutable list on every call, so callers may modify it without affecting later
     * calls.
     */
    fun getContractRules(): MutableList<SignContractRuleBean> {
        val rules = mutableListOf<SignContractRuleBean>()

        rules.add(SignContractRuleBean("一、为什么要合作签单？", getWhyContractItems()))
        rules.add(SignContractRuleBean("二、发房要求", getPublishRuleItems()))

        return rules
    }

    private fun getWhyContractItems(): MutableList<SignContractRuleItemBean> {
        val items = mutableListOf<SignContractRuleItemBean>()
        // Each tag is a substring of the item text, the part to be marked within that sentence.
        items.add(SignContractRuleItemBean("我们会将你发布的房源展示在自有的租客找房平台（非示例平台）", focusText = listOf("自有的租客找房平台")))
        items.add(SignContractRuleItemBean("给予房源大量曝光，并且租房管家也会积极推送给租客，房源快速出租", focusText = listOf("房源大量曝光", "房源快速出租")))
        items.add(SignContractRuleItemBean("租客看中你的房子，管家会及时联系你带看"))
        // highlightColor is a color resource id, not a resolved ARGB value.
        items.add(SignContractRuleItemBean("房源成交后，仅需支付房租的25%作为给客佣金", colorInt = R.color.red_ff3e33))
        return items
    }

    private fun getPublishRuleItems(): MutableList<SignContractRuleItemBean> {
        val items = mutableListOf<SignContractRuleItemBean>()
        items.add(SignContractRuleItemBean("必须缴纳押金后才可发布【合作签单】房源"))
        items.add(SignContractRuleItemBean("发布真实且在招租中的房源"))
        items.add(SignContractRuleItemBean("若发布不实房源，查证后将扣除押金，下架全部此类房源"))
        // faqList holds a question followed by its answer, in that order.
        items.add(SignContractRuleItemBean("扣除押金后若想继续合作，需重新缴纳押金",
            replenish = listOf("扣除的押金去哪了？", "押金会补偿给现场看房并反馈假房源的租客")))
        return items
    }
}
