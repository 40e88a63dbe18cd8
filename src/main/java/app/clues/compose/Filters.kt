package app.clues.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.textfield.AppTextField
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.noRippleClickable

@Composable
private fun RowScope.FilterItem(text: String, selected: Boolean = false, onClick: () -> Unit = {}) {
    // Modifier order matters here. The padding comes before the click and background, so the 4.dp
    // gap is neither clickable nor painted.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .noRippleClickable {
                onClick()
            }
            .background(
                color = if (!selected) {
                    Color(0xFFF8F8F8)
                } else {
                    Color(0xFFFFEFF1)
                },
                shape = RoundedCornerShape(2.dp)
            )
            .height(34.dp)
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (!selected) {
                Color(0xFF333333)
            } else {
                Color(0xFFFF3E33)
            },
            fontSize = 12.sp
        )
    }
}

//区间筛选
@Composable
fun PriceFilter(
    originalStartPrice: String,
    originalEndPrice: String,
    onConfirm: (String, String) -> Unit
) {
    // remember has no key here, so a later change to originalStartPrice or originalEndPrice does
    // not reset the fields while this composable stays in the composition. DiscountedFilter, by
    // contrast, keys its state on the incoming set.
    var startPrice by remember {
        mutableStateOf(originalStartPrice)
    }
    var endPrice by remember {
        mutableStateOf(originalEndPrice)
    }
    Column(
        modifier = Modifier
            .background(
                Color.White
            )
            .fillMaxWidth(),
    ) {
        // Both fields take weight 1f, so they share the width left over after the "至" label.
        Row(
            modifier = Modifier
                .padding(top = 30.dp)
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
        ) {
            AppTextField(
                value = startPrice,
                onValueChange = {
                    val newVal = it.replace(" ", "")
                    if (newVal.length < 5) {
                        startPrice = newVal
                    }
                },
                modifier = Modifier.weight(1f),
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
                placeholder = { Text(text = "最低价") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color(0xFFF5F5F5),
                    unfocusedIndicatorColor = Color(0xFFF5F5F5),
                )
            )
            Text(text = "至")
            AppTextField(
                value = endPrice,
                onValueChange = {
                    val newVal = it.replace(" ", "")
                    if (newVal.length < 5) {
                        endPrice = newVal
                    }
                },
                modifier = Modifier.weight(1f),
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
                placeholder = { Text(text = "最高价") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color(0xFFF5F5F5),
                    unfocusedIndicatorColor = Color(0xFFF5F5F5),
                )
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .padding(horizontal = 11.dp),
        ) {
            FilterItem(
                text = "100元以下",
                selected = (startPrice == "0" || startPrice.isEmpty()) && endPrice == "100"
            ) {
                startPrice = "0"
                endPrice = "100"
            }
            FilterItem(
                text = "100-200元",
                selected = startPrice == "100" && endPrice == "200"
            ) {
                startPrice = "100"
                endPrice = "200"
            }
            FilterItem(
                text = "200-300元",
                selected = startPrice == "200" && endPrice == "300"
            ) {
                startPrice = "200"
                endPrice = "300"
            }
            FilterItem(
                text = "300元以上",
                selected = startPrice == "300" && endPrice.isEmpty()
            ) {
                startPrice = "300"
                endPrice = ""
            }
        }
        Divider(
            modifier = Modifier.padding(top = 30.dp),
            color = Color(0xFFEDEDED)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 7.5.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .noRippleClickable {
                        // Clearing only resets the local fields; nothing reaches onConfirm until
                        // the confirm button is pressed.
                        startPrice = ""
                        endPrice = ""
                    }
                    .background(
                        color = Color(0xFFEEEEEE),
                        shape = RoundedCornerShape(7.5.dp)
                    )
                    .height(34.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "清空",
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
            }
            // The weight of 2f makes the confirm button twice as wide as the clear button beside
            // it.
            Box(
                modifier = Modifier
                    .padding(horizontal = 7.5.dp)
                    .noRippleClickable {
                        // toInt() throws on anything that is not a plain integer, such as "1.5" or
                        // "-". The number keyboard can still produce these, so the catch turns
                        // them into a toast instead of a crash.
                        try {
                            // An empty minimum counts as 0 and an empty maximum as 99999. Because
                            // input is capped at 4 characters, an entered value never exceeds
                            // 9999, so an open maximum is always at least as large as any minimum.
                            val start = if (startPrice.isNotEmpty()) startPrice.toInt() else 0
                            val end = if (endPrice.isNotEmpty()) endPrice.toInt() else 99999
                            // Equal bounds are accepted, so "100" to "100" passes; only a minimum
                            // strictly above the maximum is rejected.
                            if (start > end) {
                                ToastUtil.showNormal("最低价格需低于或等于最高价格")
                                return@noRippleClickable
                            }
                        } catch (e: Exception) {
                            ToastUtil.showNormal("您输入的价格有误，请检查后再输入")
                            return@noRippleClickable
                        }
                        // The raw strings are passed on, not the parsed ints, so an empty bound
                        // reaches the caller as "". Either value may also carry leading zeros,
                        // like "007".
                        onConfirm(startPrice, endPrice)
                    }
                    .background(
                        color = Color(0xFFFF3E33),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .height(34.dp)
                    .weight(2f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确定",
                    color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}

@Preview
@Composable
fun PriceFilterPreview() {
    PriceFilter(
        originalStartPrice = "",
        originalEndPrice = "",
    ) { _, _ ->
    }
}

//折价类型筛选
@Composable
fun DiscountedFilter(
    originalDiscountTypes: Set<Int>,
    onConfirm: (Set<Int>) -> Unit,
) {
    // Keyed on originalDiscountTypes, so passing a different set from the caller discards any
    // unconfirmed local toggles.
    var discountTypes by remember(originalDiscountTypes) {
        mutableStateOf(originalDiscountTypes)
    }
    Column(
        modifier = Modifier
            .background(
                Color.White
            )
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .padding(horizontal = 11.dp),
        ) {
            FilterItem(text = "原价", selected = discountTypes.contains(1)) {
                // A new set is built and assigned rather than mutating the current one. Assigning
                // the same instance after mutating it would compare equal to the old value and
                // trigger no recomposition.
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(1)) {
                    newValue.remove(1)
                } else {
                    newValue.add(1)
                }
                discountTypes = newValue
            }
            FilterItem(text = "5折以下", selected = discountTypes.contains(2)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(2)) {
                    newValue.remove(2)
                } else {
                    newValue.add(2)
                }
                discountTypes = newValue
            }
            FilterItem(text = "5折", selected = discountTypes.contains(3)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(3)) {
                    newValue.remove(3)
                } else {
                    newValue.add(3)
                }
                discountTypes = newValue
            }
            FilterItem(text = "6折", selected = discountTypes.contains(4)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(4)) {
                    newValue.remove(4)
                } else {
                    newValue.add(4)
                }
                discountTypes = newValue
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 11.dp),
        ) {
            FilterItem(text = "7折", selected = discountTypes.contains(5)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(5)) {
                    newValue.remove(5)
                } else {
                    newValue.add(5)
                }
                discountTypes = newValue
            }
            FilterItem(text = "8折", selected = discountTypes.contains(6)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(6)) {
                    newValue.remove(6)
                } else {
                    newValue.add(6)
                }
                discountTypes = newValue
            }
            FilterItem(text = "9折", selected = discountTypes.contains(7)) {
                val newValue = discountTypes.toMutableSet()
                if (discountTypes.contains(7)) {
                    newValue.remove(7)
                } else {
                    newValue.add(7)
                }
                discountTypes = newValue
            }
            // This fills the fourth weight slot, so the three items in this row line up with the
            // four items in the row above.
            Spacer(modifier = Modifier.weight(1f))
        }
        Divider(
            modifier = Modifier.padding(top = 30.dp),
            color = Color(0xFFEDEDED)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 7.5.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .noRippleClickable {
                        // Clearing only empties the local selection; the caller sees it only after
                        // confirm.
                        discountTypes = emptySet()
                    }
                    .background(
                        color = Color(0xFFEEEEEE),
                        shape = RoundedCornerShape(7.5.dp)
                    )
                    .height(34.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "清空",
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
            }
            Box(
                modifier = Modifier
                    .padding(horizontal = 7.5.dp)
                    .noRippleClickable {
                        // An empty set can be confirmed; it is passed on as is.
                        onConfirm(discountTypes)
                    }
                    .background(
                        color = Color(0xFFFF3E33),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .height(34.dp)
                    .weight(2f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确定",
                    color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscountedFilterPreview() {
    DiscountedFilter(originalDiscountTypes = emptySet()) {
    }
}

//排序方式
@Composable
fun SortWayFilter(
    sortWay: Int,
    onConfirm: (Int) -> Unit
) {
    // This local state shadows the sortWay parameter, and remember has no key, so a new sortWay
    // from the caller is ignored while this stays composed.
    var sortWay by remember {
        mutableIntStateOf(sortWay)
    }
    Column(
        modifier = Modifier
            .background(
                Color.White
            )
            .padding(vertical = 10.dp)
            .fillMaxWidth(),
    ) {
        SortWayItem("综合排序", sortWay == 0) {
            sortWay = 0
            // Sorting has no confirm button; each tap both highlights the option and reports it
            // immediately.
            onConfirm(0)
        }
        SortWayItem("价格从低到高", sortWay == 1) {
            sortWay = 1
            onConfirm(1)
        }
        SortWayItem("价格从高到低", sortWay == 2) {
            sortWay = 2
            onConfirm(2)
        }
    }
}

@Preview
@Composable
fun SortWayFilterPreview() {
    SortWayFilter(sortWay = 0) {}
}

@Composable
private fun SortWayItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = Modifier
            .noRippleClickable {
                onClick()
            }
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = if (!selected) {
            Color(0xFF333333)
        } else {
            Color(0xFFFF3E33)
        },
        fontSize = 13.sp
    )
}
