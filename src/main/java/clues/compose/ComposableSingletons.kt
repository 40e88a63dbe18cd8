package clues.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/* ktlint-disable experimental:standard */
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
internal object ComposableSingletons {
	/**
	 * The key passed to composableLambdaInstance and the one passed to traceEventStart are the
	 * same number, so changing one means changing the other.
	 */
	@Suppress("UNCHECKED_CAST")
	val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
		-830919646,
		false
	) { composer: Composer, changed: Int ->
		if (changed and 0b1011 != 0b0010 || !composer.skipping) {
			// Tracing runs only while a trace is active, so the start and end calls must stay
			// paired within this branch.
			if (isTraceInProgress()) {
				traceEventStart(
					-830919646,
					changed,
					-1,
					"com.gardevik.tourists.ui.clues.trip_detail.ComposableSingletons\$CluesTripDetailActivityKt.lambda-1.<anonymous> (CluesTripDetailActivity.kt:874)"
				)
			}
			// The grey 0xFFCCCCCC text at 14sp looks like placeholder text, and the Chinese string
			// reads roughly "please enter".
			Text(text = "请输入", color = Color(0xFFCCCCCC), fontSize = 14.sp)
			if (isTraceInProgress()) traceEventEnd()
		} else {
			// When the changed bits show nothing new and the composer can skip, the whole group is
			// skipped and Text is not recomposed.
			composer.skipToGroupEnd()
		}

	} as (Composer, Int) -> Unit
}
/* ktlint-enable experimental:standard */
