package app.buystate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import app.navigation.Router
import app.navigation.SchemeRouter
import app.ui.LoadingDialog
import app.ui.missingProvided
import app.util2.StringUtil
import app.compose.textfield.InputDialog
import app.compose.textfield.MessageDialog
import coil.compose.AsyncImage
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.ShareInfo
import com.gardevik.base.greendao.Area
import app.ui.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.SellList2Resp
import com.gardevik.tourists.ui.clues.AreaSelectorDialog
import loadmore.widget.LoadStatus
import mycustomers.MyCustomersPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showCustomerSourceContent(
    loadStatus: LoadStatus,
    areaList: List<Area>,
    sellList2: SellList2Resp?,
    sellList2Items: List<SellList2Resp.Item>,
    onInnerState: (BuyState) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF6F6F6))
    ) {

        // The null-safe call makes isNullOrEmpty true when sellList2 is null. That is why the !!
        // assertions inside are safe.
        if (!sellList2?.top_banner_list.isNullOrEmpty()) {
            showBanner(sellList2!!.top_banner_list!!)
        }

        // The smart cast works because sellList2 is a read-only parameter, so the non-null check
        // carries over to the call.
        if (sellList2?.account_balance != null) {
            showBalanceRow(sellList2.account_balance, onInnerState)
        }

        // The two pages are the customer plaza (0) and my customers (1). This must stay in step
        // with showTabRows and the when below.
        val pagerState = rememberPagerState { 2 }
        // This runs on every recomposition, not once, so the receiver sees the same PagerState
        // repeatedly.
        onInnerState(BuyState.PagerHolderState(pagerState))
        val scope = rememberCoroutineScope()
        showTabRows(Modifier, pagerState, scope)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(Color(0xFFF6F6F6))
                .fillMaxSize()
        ) { page: Int ->
            when (page) {
                // Any page other than 0 falls through to MyCustomersPage.
                0 -> CustomerPlazaPage(loadStatus, areaList, sellList2Items, onInnerState)
                else -> MyCustomersPage()
            }
        }
    }
}

@Preview
@Composable
fun showBalanceRowPreview() {
    showBalanceRow("1000", {})
}

@Composable
fun showBalanceRow(
    text: String,
    onInnerState: (BuyState) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFFFF2EB), Color(0xFFFFFFFF))),
                RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painterResource(id = R.drawable.ic_customer_source_balance),
            contentDescription = "余额",
            modifier = Modifier.padding(start = 10.dp)
        )

        Text(
            text = "我的余额",
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF333333),
            fontWeight = FontWeight.Bold
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1.0f),
            color = Color(0xFFFF3333),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        val context = LocalContext.current
        Text(
            text = "去充值",
            modifier = Modifier
                .padding(end = 15.dp)
                .noRippleClickable {
                    // The click only hands the context up to the caller, which decides what top-up
                    // does.
                    onInnerState(BuyState.ContextState(context))
                }
                .background(Color(0xFFFF3333), RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showBanner(
    bannerList: List<ShareInfo>
) {
    val state = rememberPagerState(
        pageCount = { bannerList.size },
        initialPage = 0
    )
    val context = LocalContext.current
    HorizontalPager(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
            .aspectRatio(3.55f)
            .fillMaxWidth(),
        state = state
    ) {
        // The index always lies in [0, size), because pageCount comes from bannerList.size.
        val item = bannerList[it]
        AsyncImage(
            item.image_url ?: "",
            item.desc,
            Modifier
                .noRippleClickable {
                    // Only the literal "1" requires login. A logged-out user is sent to login
                    // instead of the target.
                    if (item.need_login == "1" && !StringUtil.isLogin(context)) {
                        Router.open(context, "/OARUserInfoModule/presentLoginPage")
                    } else {
                        // module_url takes priority over web_url. If neither is set, the tap does
                        // nothing.
                        if (!item.module_url.isNullOrEmpty()) {
                            SchemeRouter
                                .getInstance()
                                .openUrl(context, item.module_url)
                        } else if (!item.web_url.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("web_url", item.web_url)
                            Router.openWithBundle(
                                context, "/OARWebModule/generalWebViewPage", bundle
                            )
                        }
                    }
                }
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    val scope = rememberCoroutineScope()
    // A single banner never auto-scrolls.
    if (state.pageCount > 1) {
        // Advance to the next banner page every 3 seconds
        LaunchedEffect(state.currentPage) {
            if (state.pageCount <= 1) return@LaunchedEffect
            delay(3000)
            // This wraps to the first page. For example, with 4 pages, page 3 moves to (3+1)%4 =
            // 0.
            val nextPage = (state.currentPage + 1) % state.pageCount
            // The animation runs in the composition scope, so leaving the page mid-scroll cancels
            // it with the composable instead of with this effect.
            scope.launch {
                state.animateScrollToPage(nextPage)
            }
        }
    }
}

// Has no default value; the host has to provide the dialog
val LocalAreaSelectorDialog: ProvidableCompositionLocal<AreaSelectorDialog> = staticCompositionLocalOf<AreaSelectorDialog> {
    missingProvided("LocalAreaSelectorDialog")
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showTabRows(
    modifier: Modifier,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    Row(modifier = modifier) {
        // Read once per composition. The click lambdas capture this value.
        val currentPage = pagerState.currentPage

        showTabItem("客源广场", currentPage == 0, {
            // Tapping the tab that is already selected does nothing. The jump is instant, without
            // animation.
            if (currentPage != 0) {
                scope.launch {
                    pagerState.scrollToPage(0)
                }
            }
        })


        showTabItem("我的客源", currentPage == 1, {
            if (currentPage != 1) {
                scope.launch {
                    pagerState.scrollToPage(1)
                }
            }

        })
    }
}

@Composable
fun RowScope.showTabItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        Modifier
            .clickable(onClick = onClick)
            .padding(12.dp)
            .weight(1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = (if (selected) Color(0xFF333333) else Color(0xFF999999)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The underline keeps its 20x2 space even when not selected, so the text does not shift
        // when the selection changes.
        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .background(
                    if (selected) Color(0xFF333333) else Color.Transparent,
                    RoundedCornerShape(1.dp)
                )
                .width(20.dp)
                .height(2.dp)
        )
    }
}

@Composable
fun showDialogs(viewModel: SellListViewModel) {
    // Shown only for status "2". The null check is redundant, because a null response already
    // makes the status comparison false.
    val showInputDialog = viewModel.getBeforeGrabPush()?.status == "2" && viewModel.getBeforeGrabPush() != null
    // Statuses "1" and "3" share one branch below, and any other status shows no dialog. Only one
    // of the two flags can be true at a time.
    val showMessageDialog = viewModel.getBeforeGrabPush()?.status == "1" || viewModel.getBeforeGrabPush()?.status == "3"

    // This may be null when the context chain has no Activity. The payment call receives it as it
    // is.
    val activity = LocalContext.current.findActivity()

    if (showInputDialog) {
        val popResp = viewModel.getBeforeGrabPush()!!
        val dismiss = { viewModel.setBeforeGrabPush(null) }

        Dialog(onDismissRequest = dismiss) {
            InputDialog(
                popResp.title ?: "",
                popResp.content ?: "",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onConfirm = { edit ->
                    if (edit.isBlank()) {
                        ToastUtil.showNormal("请输入您要充值的金额")
                        return@InputDialog
                    }

                    val number = edit.trim().toIntOrNull()

                    if (number == null) {
                        ToastUtil.showNormal("您的输入有误")
                    } else if (number < 10) {
                        ToastUtil.showNormal("充值金额不得低于10元")
                    } else {
                        // Dismiss before paying so the dialog closes even if the payment flow
                        // leaves this screen.
                        dismiss()
                        viewModel.payForBill(activity, number)
                    }
                },
                onCancel = { dismiss() }
            )

        }
    }

    // The response is set to null on dismiss, so the dialogs disappear on the next recomposition.
    if (showMessageDialog) {
        val popResp = viewModel.getBeforeGrabPush()!!
        val dismiss = { viewModel.setBeforeGrabPush(null) }
        val status = viewModel.getBeforeGrabPush()?.status
        // Status "1" pays a fixed amount of 1000. Status "3" only confirms and does not pay.
        if (status == "1") {
            Dialog(onDismissRequest = dismiss) {
                MessageDialog(
                    title = popResp.title ?: "",
                    content = popResp.content ?: "",
                    onConfirm = {
                        viewModel.payForBill(activity, 1000)
                        dismiss()
                    },
                    onCancel = { dismiss() }
                )
            }
        } else {
            Dialog(onDismissRequest = dismiss) {
                MessageDialog(
                    title = popResp.title ?: "",
                    content = popResp.content ?: "",
                    onConfirm = {
                        viewModel.reloadPendingOrder()
                        dismiss()
                    },
                    onCancel = { dismiss() }
                )
            }
        }
    }

    if (viewModel.isLoading()) {
        LoadingDialog()
    }
}

/**
 * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null if the
 * chain ends without one.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> null
}
