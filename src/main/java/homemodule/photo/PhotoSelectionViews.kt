package homemodule.photo

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.noRippleClickable

/** The check mark of a photo or property cell: the screen's BltCheckBox without a label. */
@Composable
fun bltCheckBoxWrapper(modifier: Modifier = Modifier, checked: Boolean) {
    BltCheckBox(modifier = modifier, check = checked)
}

/**
 * Shown while the tenant evaluation is chosen to be sent; a tap takes it off again
 * (HouseMediaViewModel.toggleShowEval, as the evaluation check box does).
 */
@Composable
fun EvalClickable() {
    val viewModel: HouseMediaViewModel = viewModel()
    Text(
        text = "已选择发送租客评价，点击取消",
        modifier = Modifier
            .noRippleClickable { viewModel.toggleShowEval() }
            .padding(15.dp),
        color = Color(0xFF1393FF),
        fontSize = 13.sp
    )
}
