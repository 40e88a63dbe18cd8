package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.tourists.api.TouristsService
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushClueAdapter
import com.gardevik.tourists.entity.AgentGrabInfoResp
import com.gardevik.tourists.entity.SignUrlResp
import app.ui.binding.FragmentOrderGrabbingHallBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.action.RouteNavigator
import app.util2.LoadingDialogs
import app.util2.awaitCommonResp

@StabilityInferred(parameters = 0)
class OrderGrabbingHallFragment : Fragment(), View.OnClickListener, ViewLookup by CachedViewLookup() {

   private lateinit var binding: FragmentOrderGrabbingHallBinding
   private var agentGrabInfo: AgentGrabInfoResp? = null
   private var isInfoRendered = false
   private lateinit var scope: CoroutineScope
   private val requestCodeSubmit            = 1
   private val requestCodeTestPass          = 2
   private val requestCodeHouseSign         = 3
   private val requestCodeApprove           = 4 //申请人审核

   private val adapter = PushClueAdapter(true)
   private var pageIndex = 1 // 当前页码
   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      // A fresh scope per view, so page loads started for one view never outlive it; it is
      // cancelled in onDestroyView.
      scope = MainScope()
      binding = FragmentOrderGrabbingHallBinding.inflate(
         inflater,
         container,
         false
      )
      return binding.root
   }

   override fun onDestroyView() {
      // Cancel before super so no pending page load resumes and touches the binding of a destroyed
      // view.
      scope.cancel()
      super.onDestroyView()
   }

   @SensorsDataInstrumented
   override fun onResume() {
      super.onResume()
      // Renders info that arrived through updateGrabInfo while the fragment was not resumed; the
      // flag makes each stored update render only once.
      if (!isInfoRendered) {
         agentGrabInfo?.let {
            isInfoRendered = true
            updateJoinButton(it)
         }
      }
      FragmentTrackHelper.trackFragmentResume(this)
   }

   @SensorsDataInstrumented
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      RichTextHelper.createFromText(requireActivity(), "同意《带看分佣项目协议》并参与带看分佣项")
         .appendText("《带看分佣项目协议》")
         .setForegroundColor(Color.parseColor("#FF3D2E"))
         .setClickListener { v ->
            openRuleIntro()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
         }
         .applyTo(binding.cbCheckBox)
      binding.ruleDivider.setOnClickListener(this)
      binding.goNextStepButton.setOnClickListener(this)
      // 初始化 RecyclerView 与适配器
      binding.ordersList.adapter = adapter
      // Clicks from a list item always go through the agreement dialog, even when the checkbox is
      // already ticked.
      adapter.setOnItemChildClickListener { _, _, _ ->
         handleGrabClick(true)
      }
      // Load-more always asks for the page after the last one that loaded successfully.
      adapter.setOnLoadMoreListener({ loadPage(pageIndex + 1) }, binding.ordersList)
      loadPage(1)
      FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
   }

   private fun openRuleIntro() {
      // Does nothing until grab info has been stored.
      val agentGrabInfo = agentGrabInfo ?: return
      val intent = Intent(requireActivity(), GrabbingIntroActivity::class.java)
      intent.putExtra("data", agentGrabInfo)
      startActivity(intent)
   }

   @SensorsDataInstrumented
   override fun onClick(v: View) {
      when (v.id) {
         R.id.viewRule -> openRuleIntro()
         R.id.tvGoNextStep -> {
            handleGrabClick()
         }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
   }

   fun handleGrabClick(isFromItem: Boolean = false) {
      val agentGrabInfo = agentGrabInfo ?: return
      // This check comes before the approval states, so no approval state can bypass it.
      if (agentGrabInfo.isOnWork == "1") {
         ToastUtil.showNormal("暂不符合准入条件，无法申请，感谢参与")
         return
      }
      // With hasApprove "1", a passed test and signStatus "0", the click does nothing.
      when (agentGrabInfo.hasApprove) {
         "0" -> ToastUtil.showNormal("请耐心等待审核结果")
         "2", "3" ->
            checkAgreementThenAct(isFromItem)
         "1" -> if (agentGrabInfo.isTestPass != "1") {
            openTestPassWeb()
         } else if (agentGrabInfo.signStatus != "0") {
            loadSignUrl()
         }
      }
   }

   /**
    * 从列表项触发或用户未勾选协议时弹窗确认
    */
   private fun confirmAgreement(isFromItem: Boolean = false, onAgree: () -> Unit) {
      // The dialog is skipped only for the bottom button with the agreement already ticked.
      if (!isFromItem && binding.cbCheckBox.isChecked) {
         onAgree()
         return
      }
      val bltMessageDialog = BltMessageDialog().apply {
         setTitle("项目协议")
         setMessage("抢单需同意《带看分佣金项目协议》")
         setStyle(2)
         setConfirmText("同意并开通")
         setSelectListener { _, index ->
            when (index) {
               // Index 0 is the confirm choice. It ticks the checkbox so a later button click
               // skips the dialog, and the dialog is dismissed for every choice.
               BltMessageDialog.CLICK_CONFIRM -> {
                  binding.cbCheckBox.isChecked = true
                  onAgree()
               }
            }
            dismissSafely()
         }
      }
      bltMessageDialog.showDialog(childFragmentManager)
   }

   private fun openSubmitApplication() {
      val intent = Intent(requireActivity(), SubmitAnApplicationActivity::class.java)
      startActivityForResult(intent, requestCodeApprove)
   }

   private fun checkAgreementThenAct(isFromItem: Boolean = false) {
      val agentGrabInfo = agentGrabInfo ?: return
      confirmAgreement(isFromItem) {
         // Identity verification comes first. Its result in onActivityResult continues to the
         // application form.
         if (agentGrabInfo.agencyIdcard != "1") {
            RouteNavigator("/OARHouseModule/signContractVerifiedPage")
               .fillParams { bundle ->
                  bundle.putString("source", "3")
                  bundle.putString("forResult", "1")
               }
               .navigation(this, requestCodeSubmit)
         } else {
            openSubmitApplication()
         }
      }
   }

   private fun loadSignUrl() {
      // Every callback dismisses the dialog, so it closes on success, failure or error.
      val loadingDialog = LoadingDialogs.createLoadingDialog(requireActivity())
      loadingDialog.show()
      ApiConfig.getApiRetrofit().create(TouristsService::class.java)
         .fetchSignUrl("1")
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(object : BaseObserver<SignUrlResp>() {
            override fun onFailure(resp: CommonResp<SignUrlResp>?) {
               ToastUtil.showNormal(resp?.msg)
               loadingDialog.dismiss()
            }

            override fun onData(resp: SignUrlResp?) {
               RouteNavigator("/OARWebModule/generalWebViewPage")
                  .fillParams { it.putString("web_url", resp?.url) }
                  .navigation(this@OrderGrabbingHallFragment, requestCodeHouseSign)
               loadingDialog.dismiss()
            }

            override fun onError(throwable: Throwable) {
               super.onError(throwable)
               ToastUtil.showNormal(getString(R.string.net_err_and_retry))
               loadingDialog.dismiss()
            }
         })
   }


   private fun openTestPassWeb() {
      val agentGrabInfo=agentGrabInfo ?: return
      RouteNavigator("/OARWebModule/generalWebViewPage")
         .fillParams { it.putString("web_url", agentGrabInfo.testPassUrl) }
         .navigation(this, requestCodeTestPass)
   }

   fun updateGrabInfo(data: AgentGrabInfoResp) {
      // While not resumed, the data is only stored and marked unrendered, and onResume draws it
      // later. While resumed, the button is redrawn at once.
      agentGrabInfo = data
      if (!isResumed) {
         isInfoRendered = false
      } else {
         isInfoRendered = true
         updateJoinButton(data)
      }
   }

   @SuppressLint("SetTextI18n")
   private fun updateJoinButton(data: AgentGrabInfoResp) {
      //0:待审核，1：审核通过，2：被驳回，3：从未申请过，对应展示如下
      binding.joinNowTipsText.visibility = if (data.hasApprove == "3") View.VISIBLE else View.GONE
      // "0" pending, "1" approved, "2" rejected, "3" never applied. With "1", a passed test and
      // signStatus "0", the text is left as it was.
      when (data.hasApprove) {
         "0" -> binding.goNextStepButton.text = "审核中"
         "1" -> if (data.isTestPass != "1")
            binding.goNextStepButton.text = "去考试"
         else if (data.signStatus != "0")
            binding.goNextStepButton.text = "去签署居间协议"
         "2" -> binding.goNextStepButton.text = "审核未通过，再次申请"
         "3" -> binding.goNextStepButton.text = "1000元保证金 立即加入"
      }
   }


   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // The flag is also set locally, so the next click goes straight to the application form
      // without verifying again.
      if (requestCode == requestCodeSubmit && resultCode == Activity.RESULT_OK) {
         openSubmitApplication()
         //认证成功
         agentGrabInfo?.agencyIdcard = "1"
      } else if (requestCode == requestCodeTestPass && resultCode == Activity.RESULT_OK) {
         // After the test, the flow moves straight on to signing and marks the test passed so the
         // button text changes.
         loadSignUrl()
         agentGrabInfo?.isTestPass = "1"
         agentGrabInfo?.let { updateJoinButton(it) }
      } else if (requestCode == requestCodeHouseSign && resultCode == Activity.RESULT_OK) {
         //刷新数据
         (requireActivity() as OrderGrabbingHallActivity).refresh()
      } else if (requestCode == requestCodeApprove && resultCode == Activity.RESULT_OK) {
         // A submitted application shows as pending, and further clicks only show the wait
         // message.
         agentGrabInfo?.hasApprove ="0"
         agentGrabInfo?.let { updateJoinButton(it) }
      }
   }

   /**
    * Page 1 replaces the list and later pages append. The page size is 20.
    */
   private fun loadPage(page: Int) {
      scope.launch {
         val observable = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchPushList(mapOf("P" to "$page", "S" to "20"))
         val resp = observable.awaitCommonResp()
         if (resp.code != 0) {
            // A failed first page changes nothing. A failed later page keeps pageIndex, so the
            // next load-more asks for the same page again.
            if (page != 1) adapter.loadMoreFail()
            return@launch
         }
         val bean = resp.result
         val dataPart = bean?.list
         if (page == 1) {
            adapter.setNewData(dataPart)
         } else {
            adapter.addData(dataPart ?: emptyList())
            adapter.loadMoreComplete()
         }
         // An empty or missing list stops further load-more requests.
         if (dataPart.isNullOrEmpty()) {
            adapter.loadMoreEnd()
         }
         // Updated only after a successful response. For example, after page 3 loads pageIndex is
         // 3, and the next load-more requests page 4.
         pageIndex = page
      }
   }

   @SensorsDataInstrumented
   override fun onHiddenChanged(hidden: Boolean) {
      super.onHiddenChanged(hidden)
      FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
   }

   @SensorsDataInstrumented
   override fun onPause() {
      super.onPause()
      FragmentTrackHelper.trackFragmentPause(this)
   }

   @SensorsDataInstrumented
   override fun setUserVisibleHint(isVisibleToUser: Boolean) {
      super.setUserVisibleHint(isVisibleToUser)
      FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
   }

}
