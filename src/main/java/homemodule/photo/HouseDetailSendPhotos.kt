package homemodule.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.gardevik.homemodule.bean.HouseMediaListResp
import com.gardevik.homemodule.R
import com.gardevik.base.R as BaseR
import app.ui.noRippleClickable
import homemodule.photo.EvalClickable
import app.ui.FontIcon
import app.ui.TitleBar

/**
 * Checkbox drawn from icon-font glyphs and not from a Material control. Clicks are handled by the
 * caller through the modifier; this composable keeps no state.
 */
@Composable
internal fun BltCheckBox(
    modifier: Modifier = Modifier,
    check: Boolean,
    text: String = ""
) {
    // The caller's modifier goes on the outer Row, so clickable and padding cover both the icon
    // and the label.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标字体：选中为对号，未选中为单选圆圈
        FontIcon(
            Modifier,
            if (check) R.string.blt_duihao_gouxuan else R.string.blt_danxuan1,
            16.dp,
            Color(if (check) 0xFFFF3333 else 0xFF666666)
        )
        // With the default empty text, the 5dp start padding still sits beside the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = 5.dp),
            color = Color(0xFF333333),
            style = TextStyle(fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default)
        )
    }
}

/**
 * Screen for choosing house info, photos, videos and the tenant evaluation to send. The selection
 * state lives in HouseMediaViewModel. clickIntent is passed to each house info cell, and onBack is
 * passed to the title bar.
 */
@Composable
fun HouseDetailSendPhotosContent(
    onBack: () -> Unit,
    clickIntent: (HouseMediaListResp.HouseInfo) -> Unit
) {
    // viewModel() with no key returns the instance scoped to the nearest ViewModelStoreOwner.
    // TenantEvaluation calls viewModel() again and gets this same instance, so the evaluation
    // checkbox and the send action share state.
    val viewModel: HouseMediaViewModel = viewModel()
    val mediaList = viewModel.mediaList.observeAsState()
    val houseInfoList = viewModel.houseInfoList.observeAsState()
    val selectImageIds = viewModel.selectedPhotoIds.observeAsState()
    val selectIds = viewModel.selectedVideoIds.observeAsState()
    val selectedTagIds = viewModel.selectedPropertyIds.observeAsState()
    val selectAll = viewModel.selectAll.observeAsState()
    val showTip = viewModel.showEval.observeAsState()


    Column {
        // 第一部分
        TitleBar("选择要发的内容", onBack)
        Text(
            text = "开通会员可将以下信息发送给租客",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFFFF3E33),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = "房源信息:",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // 九宫格展示
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(7.5.dp)
        ) {
            // Each grid cell is given the whole list state and not its own index, so the item for
            // a position comes from inside PhotoInfoItemContent. The count is 0 while the LiveData
            // has no value, which leaves the grid empty.
            items(houseInfoList.value?.size ?: 0) {
                PhotoInfoItemContent(houseInfoList, viewModel, clickIntent, selectedTagIds).run { renderPhotoItem(it) }
            }
        }
        // 第二部分
        Text(
            text = "房源图片和视频:",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // 图片和视频混合展示
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(7.5.dp)
        ) {
            // Same pattern as the house info grid: the count falls back to 0 until mediaList is
            // set, and each cell gets the full list plus both selection states.
            items(mediaList.value?.size ?: 0) {
                MediaItemContent(mediaList, viewModel, selectImageIds, selectIds).run { renderMediaItem(it) }
            }
        }
        // 租客评价
        TenantEvaluation()
        // 功能按钮
        Column {
            // The check mark follows the selectAll LiveData and not local state. It shows
            // unchecked until the ViewModel sets a value.
            BltCheckBox(
                modifier = Modifier
                    .noRippleClickable {
                        // The click handler is attached before padding, so the tappable area
                        // includes the padding around the checkbox.
                        viewModel.selectAll()
                    }
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp),
                check = selectAll.value ?: false,
                text = "全选"
            )
            // LocalContext can only be read during composition, so it is captured here. The click
            // lambda then hands doSend a Context it could not read by itself.
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .noRippleClickable {
                        viewModel.submitMedia(context)
                    }
                    .padding(start = 15.dp, end = 15.dp)
                    .background(Color(0xFFFF3E33), RoundedCornerShape(6.dp))
                    .height(50.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "发送",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    // This is placed after the Column, not inside it, so EvalClickable is composed as a sibling of
    // the whole screen and not as one more row of it. It appears only when showEval is exactly
    // true; null counts as hidden.
    if (showTip.value == true) {
        EvalClickable()
    }

}

@Preview
@Composable
private fun ItemPreview() {
    // This static copy of the screen layout has no ViewModel, so the preview can render. Its grids
    // are empty and its clicks do nothing. TenantEvaluation still obtains a ViewModel.
    Column {
        // 第一部分
        TitleBar("选择要发的内容")
        Text(
            text = "开通会员可将以下信息发送给租客",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFFFF3E33),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = "房源信息:",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // 九宫格展示
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(7.5.dp)
        ) {

        }
        // 第二部分
        Text(
            text = "房源图片和视频:",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // 图片和视频混合展示
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(7.5.dp)
        ) {

        }
        // 评论
        TenantEvaluation()
        // 功能按钮
        Column {
            BltCheckBox(
                modifier = Modifier
                    .noRippleClickable {

                    }
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp),
                check = false,
                text = "全选"
            )
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .noRippleClickable {

                    }
                    .padding(start = 15.dp, end = 15.dp)
                    .background(Color(0xFFFF3E33), RoundedCornerShape(6.dp))
                    .height(50.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "发送",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Evaluation card that reads user info and the selection flag from the shared HouseMediaViewModel.
 */
@Composable
fun TenantEvaluation() {
    val viewModel: HouseMediaViewModel = viewModel()
    val evalSelected = viewModel.showEval.observeAsState()
    val userInfo = viewModel.cgfUserInfo.observeAsState()
    val info = userInfo.value

    // Until the user info arrives the whole evaluation card is left out. Its checkbox cannot be
    // toggled then, so doSelectEval is not reachable from here.
    if (info != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White)
        ) {
            // 租客评价标签
            BltCheckBox(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 1.dp)
                    .noRippleClickable {
                        viewModel.toggleShowEval()
                    },
                check = evalSelected.value ?: false,
                text = "租客评价"
            )
            // The fixed 450dp width is wider than many phone screens, so the contents are laid out
            // from the start edge and may extend past the card's clip.
            Row(
                modifier = Modifier.size(450.dp, 60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One resource serves as both the loading placeholder and the failure image, so a
                // missing or broken head_portrait still shows a round default avatar.
                AsyncImage(
                    model = info.head_portrait,
                    contentDescription = "",
                    modifier = Modifier
                        .size(42.dp, 42.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(id = BaseR.mipmap.icon_header_default1),
                    error = painterResource(id = BaseR.mipmap.icon_header_default1),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.padding(6.dp)
                ) {
                    // A null nickname shows the literal fallback text. The 100dp cap together with
                    // one line and an ellipsis keeps a long name from pushing the row wider.
                    Text(
                        text = info.nickname ?: "昵称",
                        modifier = Modifier
                            .paddingFromBaseline(top = 20.dp)
                            .widthIn(10.dp, 100.dp),
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                    // IntrinsicSize.Min gives the row the height of its tallest text. That is what
                    // lets the Divider's fillMaxHeight resolve to a finite size.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // position and self_desc are each shown only when non-null. The Divider
                        // between them is always drawn, even when one or both are absent.
                        info.position?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(0.dp, 0.dp, 5.dp, 0.dp)
                                    .widthIn(10.dp, 120.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(color = Color(0xFF979797), fontSize = 12.sp)
                            )
                        }
                        // The vertical padding is applied after width(1.dp), so it shrinks the
                        // visible line inside the full row height: 3dp off the top, 2dp off the
                        // bottom.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp)
                                .padding(0.dp, 3.dp, 0.dp, 2.dp)
                        )
                        info.self_desc?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(5.dp, 0.dp, 0.dp, 0.dp)
                                    .widthIn(10.dp, 120.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(color = Color(0xFF979797), fontSize = 12.sp)
                            )
                        }
                    }
                }
            }
            // 服务租客数，好评数
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(10.dp, 1.dp, 10.dp, 1.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFFF8F8F8)),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Only this column sets align(CenterVertically). Its fillMaxHeight already spans
                // the 60dp row, so centring is done by verticalArrangement in both columns.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // demand_cnt and eval_cnt are rendered as plain strings with no default, so a
                    // null count leaves only the caption under it.
                    info.demand_cnt?.let {
                        Text(text = it)
                    }
                    Text(
                        text = "服务租客数",
                        fontWeight = FontWeight.Normal,
                        style = TextStyle(
                            color = Color(0xFF979797),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(0.dp, 10.dp, 0.dp, 10.dp)
                )
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    info.eval_cnt?.let {
                        Text(text = it)
                    }
                    Text(
                        text = "好评数",
                        fontWeight = FontWeight.Normal,
                        style = TextStyle(
                            color = Color(0xFF979797),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
    }
}
