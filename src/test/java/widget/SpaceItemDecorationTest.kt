/*
 * Robolectric tests lay out RecyclerViews with fixed-size items and call
 * SpaceItemDecoration.onDraw directly on a Canvas subclass that records each drawRect call. The
 * recorded rectangles are then compared with the laid-out children's edges. The tests cover a
 * three-column GridLayoutManager in its default mode and with the extra constructor argument 1, a
 * horizontal LinearLayoutManager, a StaggeredGridLayoutManager that gets no painted bands, and
 * setColor2 with a colour resource. The drawGrid helper fills the drawn and drawnColors fields,
 * which JUnit's new test-class instance per test keeps from carrying over between tests.
 */
package widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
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
        // Three columns in a 300-wide list; the items fill their column's width and are 50 tall.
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
        // 1000 px tall, so both rows of three fit and all six children are laid out.
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 1000)) })
        // Idling the main looper runs the pending layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, list.childCount)

        // The right dividers are the 8-wide bands that start at a child's right edge.
        val rightEdges = mutableListOf<Float>()
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                // Only 8-wide rectangles count as right dividers, and each is recorded by its left
                // edge.
                if (right - left == 8f) rightEdges.add(left)
            }
        }
        // onDraw is called with an empty State; this decoration's drawing is checked against the
        // laid-out children alone.
        decoration.onDraw(canvas, list, RecyclerView.State())

        // Children 0, 1, 3 and 4 get one; 2 and 5 end their rows.
        val expected = listOf(0, 1, 3, 4).map { list.getChildAt(it).right.toFloat() }
        // Sorted, because only the set of right edges is checked, not the order they were drawn
        // in.
        assertEquals(expected.sorted(), rightEdges.sorted())
    }

    @Test
    fun horizontalListDrawsItsDividersInTheGapsRightOfEachItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Three items, 50 wide and as tall as the list.
        list.adapter = fixedSizeItems(3, 50, ViewGroup.LayoutParams.MATCH_PARENT)
        val decoration = SpaceItemDecoration(8, Color.GRAY)
        list.addItemDecoration(decoration)
        // 300 by 100 fits three 50-wide items and their gaps, so every child is laid out.
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 100)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.childCount)

        val bands = mutableListOf<List<Float>>()
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                // Every rectangle is recorded as its left and right edge, in the order it is
                // drawn.
                bands.add(listOf(left, right))
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())

        // One 8-wide band starting at each item's right edge, i.e. in the gap to the next item.
        val expected = (0 until 3).map { list.getChildAt(it).right.toFloat().let { r -> listOf(r, r + 8) } }
        // Compared in order, so the bands must also be drawn child by child.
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
                // Counts every rectangle, whatever its size.
                painted++
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())

        // Only grid managers get painted dividers; a staggered grid keeps its spacing alone.
        assertEquals(0, painted)
    }

    @Test
    fun simpleGridDrawsEachBottomDividerUnderItsOwnItem() {
        // Six items in three columns make two rows, the second being the last.
        val list = drawGrid(SpaceItemDecoration(8, Color.GRAY), 6)

        // The bottom dividers are the 8-tall bands; the first row gets them.
        val expected = (0 until 3).map { list.getChildAt(it).run { band(left, bottom, right, bottom + 8) } }
        // Each rect is [left, top, right, bottom], so it[3] − it[1] is its height.
        assertEquals(expected, drawn.filter { it[3] - it[1] == 8f })
    }

    @Test
    fun simpleGridDrawsEachRightDividerBesideItsOwnItem() {
        val list = drawGrid(SpaceItemDecoration(8, Color.GRAY), 6)

        // The right dividers are the 8-wide bands, reaching down across the bottom divider's height.
        val expected = listOf(0, 1, 3, 4).map { list.getChildAt(it).run { band(right, top, right + 8, bottom + 8) } }
        // it[2] − it[0] is the width; the expected bands run from each child's top to 8 below its
        // bottom.
        assertEquals(expected, drawn.filter { it[2] - it[0] == 8f })
    }

    @Test
    fun simpleGridDrawsBottomDividersUnderEveryRowButTheLast() {
        // Ten items in three columns: rows 0–2, 3–5, 6–8 and 9.
        val list = drawGrid(SpaceItemDecoration(8, Color.GRAY), 10)

        // Children 0 to 8 fill three rows; child 9 is alone in the last row.
        val expected = (0 until 9).map { list.getChildAt(it).bottom.toFloat() }
        // Compares the top edge of each 8-tall band, in draw order, with the bottoms of children 0
        // to 8.
        assertEquals(expected, drawn.filter { it[3] - it[1] == 8f }.map { it[1] })
    }

    @Test
    fun fullGridDrawsEveryDividerAlongsideItsOwnItem() {
        // The constructor's third argument 1 switches on dividers on every side.
        val list = drawGrid(SpaceItemDecoration(8, Color.GRAY, 1), 6)

        // Each child gets a bottom and a right divider; the first row also one above, the first
        // column also one to the left, in the spacing around the child.
        val expected = (0 until 6).flatMap { i ->
            list.getChildAt(i).run {
                // Nulls drop out, so for example child 4 gets only bottom and right bands, while
                // child 3 also gets a left one. The order within a child (bottom, right, top,
                // left) is checked, since drawn must match exactly.
                listOfNotNull(
                    band(left, bottom, right, bottom + 8),
                    band(right, top, right + 8, bottom + 8),
                    if (i < 3) band(left, top - 8, right, top) else null,
                    if (i % 3 == 0) band(left - 8, top, left, bottom + 8) else null,
                )
            }
        }
        assertEquals(expected, drawn)
    }

    @Test
    fun setColor2PaintsTheDividersInTheColourOfTheResource() {
        val decoration = SpaceItemDecoration(8, Color.GRAY)
        // setColor2 takes a colour resource id, which is checked against the colour resolved
        // through the list's context.
        decoration.setColor2(android.R.color.holo_red_dark)
        val list = drawGrid(decoration, 6)

        // Every rectangle is painted in that one colour.
        assertEquals(setOf(ContextCompat.getColor(list.context, android.R.color.holo_red_dark)), drawnColors.toSet())
    }

    /**
     * Each entry is [left, top, right, bottom] as passed to drawRect.
     */
    private val drawn = mutableListOf<List<Float>>()
    private val drawnColors = mutableListOf<Int>()

    /** Lays out count 50-tall items in a 300-wide grid of span 3, draws the decoration into drawn. */
    private fun drawGrid(decoration: SpaceItemDecoration, count: Int): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = fixedSizeItems(count, ViewGroup.LayoutParams.MATCH_PARENT, 50)
        list.addItemDecoration(decoration)
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 1000)) })
        shadowOf(Looper.getMainLooper()).idle()
        // All count items must be laid out, or some dividers would be missing from drawn.
        assertEquals(count, list.childCount)
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                drawn.add(listOf(left, top, right, bottom))
                drawnColors.add(paint.color)
            }
        }
        decoration.onDraw(canvas, list, RecyclerView.State())
        return list
    }

    /**
     * Turns the view's Int edges into Floats, so they compare equal to the recorded drawRect
     * arguments.
     */
    private fun band(vararg edges: Int) = edges.map { it.toFloat() }

    /**
     * Each item is a plain View with fixed layout params and nothing bound, so only its size
     * shapes the layout.
     */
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
