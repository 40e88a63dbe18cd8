package clues.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/* ktlint-disable experimental:standard */
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
internal object ComposableSingletons {
	/**
	 * The compiler-made holder of a composable lambda without captures: the Compose compiler makes
	 * the group and its skipping from the @Composable lambda itself.
	 */
	val `lambda-1`: @Composable () -> Unit = {
		// The grey 0xFFCCCCCC text at 14sp looks like placeholder text, and the Chinese string
		// reads roughly "please enter".
		Text(text = "请输入", color = Color(0xFFCCCCCC), fontSize = 14.sp)
	}
}
/* ktlint-enable experimental:standard */
