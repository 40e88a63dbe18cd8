package widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {

    @Test
    fun simpleGridOfThreeColumnsDrawsNoRightDividerAfterTheLastColumn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val decoration = SpaceItemDecoration(8, Color.GRAY)
        list.addItemDecoration(decoration)
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 1000)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, list.childCount)

        // The right dividers are the 8-wide bands that start at a child's right edge.
        val rightEdges = mutableListOf<Float>()
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                if (right - left == 8f) rightEdges.add(left)
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())

        // Children 0, 1, 3 and 4 get one; 2 and 5 end their rows.
        val expected = listOf(0, 1, 3, 4).map { list.getChildAt(it).right.toFloat() }
        assertEquals(expected.sorted(), rightEdges.sorted())
    }

    @Test
    fun horizontalListDrawsItsDividersInTheGapsRightOfEachItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = fixedSizeItems(3, 50, ViewGroup.LayoutParams.MATCH_PARENT)
        val decoration = SpaceItemDecoration(8, Color.GRAY)
        list.addItemDecoration(decoration)
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 100)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.childCount)

        val bands = mutableListOf<List<Float>>()
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                bands.add(listOf(left, right))
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())

        // One 8-wide band starting at each item's right edge, i.e. in the gap to the next item.
        val expected = (0 until 3).map { list.getChildAt(it).right.toFloat().let { r -> listOf(r, r + 8) } }
        assertEquals(expected, bands)
    }

    @Test
    fun staggeredGridIsDrawnWithoutPaintingGridDividers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = fixedSizeItems(4, ViewGroup.LayoutParams.MATCH_PARENT, 50)
        val decoration = SpaceItemDecoration(8, Color.GRAY)
        list.addItemDecoration(decoration)
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 1000)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, list.childCount)

        var painted = 0
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                painted++
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())

        // Only grid managers get painted dividers; a staggered grid keeps its spacing alone.
        assertEquals(0, painted)
    }

    private fun fixedSizeItems(count: Int, width: Int, height: Int) =
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(width, height)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
}
