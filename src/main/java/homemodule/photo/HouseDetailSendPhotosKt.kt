package homemodule.photo

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.FontIcon
import coil.compose.AsyncImage
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseMediaListResp

class PhotoInfoItemContent(
    private val infoList: State<List<HouseMediaListResp.HouseInfo>?>,
    private val viewModel: HouseMediaViewModel,
    private val onItemClick: (HouseMediaListResp.HouseInfo) -> Unit,
    private val selectedNames: State<Set<String>?>
) {

    @Composable
    fun LazyGridItemScope.renderPhotoItem(index: Int) {
        // The list state must be non-null and hold at least index + 1 items, or this throws when
        // the grid asks for an index the current list lacks.
        val item = infoList.value!![index]

        // Items without an action title toggle directly; the others go to the click callback
        val itemModifier = Modifier
            .padding(2.5.dp)
            .composed {
                // No ripple is drawn, so the checkbox is the only visual feedback. The remembered
                // interaction source keeps one instance per item across recompositions.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        if (item.action_title.isNullOrEmpty()) {
                            // An empty action title is handled the same as a null one, so such
                            // items are toggled in the view model instead of going to the
                            // callback.
                            viewModel.toggleProperty(item)
                        } else {
                            onItemClick(item)
                        }
                    }
                )
            }
            .fillMaxWidth()

        Box(modifier = itemModifier) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // Action Title
                if (item.action_title.isNullOrEmpty()) {
                    Text(
                        text = item.text ?: "",
                        color = Color(0xFF333333),
                        fontSize = 13.sp
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .border(1.dp, Color(0xFF1393FF), RoundedCornerShape(10.dp))
                            .padding(horizontal = 10.dp, vertical = 2.dp)
                            .align(Alignment.CenterHorizontally),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item.action_title,
                            color = Color(0xFF1393FF),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Main Title
                Text(
                    text = item.title ?: "",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

                // Checked state matches the item's id against the selected set; an item counts as
                // ticked only while its id is in that set. The !! makes the selected set required
                // before this renders.
                bltCheckBoxWrapper(
                    modifier = Modifier.padding(5.dp),
                    checked = selectedNames.value!!.contains(item.id)
                )
            }
        }
    }
}
class MediaItemContent(
    private val mediaList: State<List<HouseMediaListResp.Media>?>,
    private val viewModel: HouseMediaViewModel,
    private val selectedIds: State<Set<String>?>,
    private val selectedTags: State<Set<String>?>
) {

    @Composable
    fun LazyGridItemScope.renderMediaItem(index: Int) {
        // Fails if the media state is null or shorter than the index the grid passes in.
        val item = mediaList.value!![index]

        val itemModifier = Modifier
            .padding(2.5.dp)
            .composed {
                // Every tap toggles the media in the view model; unlike photo info items, there is
                // no callback path here.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        viewModel.toggleMedia(item)
                    }
                )
            }
            .fillMaxWidth()
            .aspectRatio(1f)

        Box(
            modifier = itemModifier,
            contentAlignment = Alignment.TopStart
        ) {

            // Media Image/Video
            AsyncImage(
                model = item.media_url,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = painterResource(R.mipmap.loadingpic),
                error = painterResource(R.mipmap.loadingpic),
                contentScale = ContentScale.Crop
            )

            // Selection Checkbox
            bltCheckBoxWrapper(
                modifier = Modifier.padding(5.dp),
                checked = selectedIds.value!!.contains(item.media_id) ||
                        selectedTags.value!!.contains(item.media_id)
            )

            // Play Button for Videos
            if (item.is_video == "1") {
                FontIcon(
                    textRes = R.string.blt_bofang1,
                    size = 20.dp,
                    color = Color(0xFF666666)
                )
            }
        }
    }
}
/**
 * Wraps selectAll as a plain function value so it can be passed where a () -> Unit is expected.
 */
class CallbackAction(
    private val viewModel: HouseMediaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectAll()
    }
}
/**
 * Holds the context until invoked, then passes it to submitMedia.
 */
class ContextCallbackAction(
    private val viewModel: HouseMediaViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.submitMedia(context)
    }
}
/**
 * A grid setup that adds nothing; invoking it leaves the scope unchanged.
 */
object EmptyGridConfig : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {

    }
}
object EmptyGridConfigTwo : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {

    }
}
/**
 * A no-op handler for places that need a () -> Unit but have nothing to do.
 */
class EmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
class EmptyActionTwo : Function0<Unit> {
    override fun invoke() {

    }
}
/**
 * Each call flips the view model's evaluation display through toggleShowEval.
 */
class PhotoSelectionAction(
    private val viewModel: HouseMediaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleShowEval()
    }
}
