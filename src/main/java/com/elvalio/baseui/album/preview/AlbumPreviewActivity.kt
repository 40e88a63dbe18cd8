package com.elvalio.baseui.album.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.album.preview.AlbumPreviewAdapter
import baseui.binding.AlbumPreviewBinding
import com.elvalio.baseui.entity.AlbumFile
import util.DensityUtils

class AlbumPreviewActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: AlbumPreviewBinding
    private val thumbnailAdapter = PreviewAdapter()
    private var pagerAdapter: AlbumPreviewAdapter? = null
    private lateinit var viewModel: PreviewViewModel

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class PreviewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ///适配底部虚拟导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.statusBarColor = Color.TRANSPARENT
        applyWindowInsets()
        binding.submit.setOnClickListener(this)
        binding.useOriginal.setOnClickListener(this)
        binding.choiceStatus.setOnClickListener(this)
        viewModel = createViewModel(savedInstanceState)

        pagerAdapter = AlbumPreviewAdapter(viewModel.sourceFiles.value)
        binding.pager.adapter = pagerAdapter
        binding.pager.currentItem = viewModel.currentIndex.value ?: 0

        binding.gallery.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.gallery.addItemDecoration(ItemSpacingDecoration())
        binding.gallery.adapter = thumbnailAdapter

        thumbnailAdapter.listener = object : PreviewAdapter.OnItemClickListener {
            override fun onItemSelected(adapter: PreviewAdapter, albumFile: AlbumFile, position: Int) {
                val sourceFiles = viewModel.sourceFiles.value ?: return
                // Thumbnails hold selected files, so the tapped file's index in the full source
                // list is what drives the pager; a file no longer in the source is ignored.
                val indexInDisplayList = sourceFiles.indexOf(albumFile)
                if (indexInDisplayList > -1) {
                    viewModel.currentIndex.setValue(indexInDisplayList)
                }
            }
        }

        // Several observers watch the same LiveData; they run in registration order, so the title
        // and check badge update before the pager and gallery sync.
        viewModel.currentIndex.observe(this) {
            onIndexChanged(it)
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping writes back into currentIndex, which the observers then fan out to the
                // title, badge, pager and thumbnails.
                viewModel.currentIndex.setValue(position)
            }
        })

        viewModel.currentIndex.observe(this) {
            syncPagerWithIndex(it)
        }

        // The saved toggle state is applied before observing so the checkbox is correct on first
        // draw.
        binding.useOriginal.isChecked = viewModel.visibleState.value ?: false
        viewModel.visibleState.observe(this) {
            onCheckedChanged(it)
        }

        // Initial values are pushed once directly, then kept current by the observers below.
        updateDoneButton(viewModel.selectedFiles.value)
        viewModel.selectedFiles.observe(this) {
            onSelectedFilesChanged(it)
        }
        thumbnailAdapter.submitList(viewModel.selectedFiles.value)
        viewModel.selectedFiles.observe(this) {
            submitThumbnails(it)
        }
        viewModel.selectedFiles.observe(this) {
            onAlbumListChanged(it)
        }
        binding.back.setOnClickListener(this)
    }

    private fun onIndexChanged(index: Int) {
        val sourceFiles = viewModel.sourceFiles.value
        // The title is one-based, e.g. index 2 of 5 files shows "3/5"; with no source list it
        // shows "n/0".
        binding.title.text = "${index + 1}/${sourceFiles?.size ?: 0}"
        val currentFile = sourceFiles?.get(index) ?: return
        val selectedIndex = viewModel.selectedFiles.value?.indexOf(currentFile) ?: -1
        if (selectedIndex > -1) {
            // The badge shows the file's one-based order in the selection, e.g. the first picked
            // file shows "1".
            binding.choiceStatus.text = (selectedIndex + 1).toString()
            binding.choiceStatus.isChecked = true
        } else {
            binding.choiceStatus.text = null
            binding.choiceStatus.isChecked = false
        }
    }

    private fun syncPagerWithIndex(index: Int) {
        // The pager is only moved when it differs from the index, which stops the page-change
        // listener from writing the same position back in a loop; the jump is not animated.
        if (binding.pager.currentItem != index) {
            binding.pager.setCurrentItem(index, false)
        }
        // Gallery position is the file's place among the selected files, not its page index; -1
        // clears the thumbnail highlight.
        val pos = selectedIndexOf(index)
        if (pos > -1) {
            binding.gallery.smoothScrollToPosition(pos)
            thumbnailAdapter.selectedPosition = pos
        } else {
            thumbnailAdapter.selectedPosition = -1
        }
    }

    private fun onCheckedChanged(checked: Boolean) {
        binding.useOriginal.isChecked = checked
    }

    private fun onSelectedFilesChanged(selected: List<AlbumFile>?) {
        updateDoneButton(selected)
    }

    private fun submitThumbnails(selected: List<AlbumFile>?) {
        thumbnailAdapter.submitList(selected)
    }

    private fun onAlbumListChanged(selected: List<AlbumFile>?) {
        val currentIndex = viewModel.currentIndex.value ?: return
        val sourceFiles = viewModel.sourceFiles.value ?: return
        // Assumes currentIndex is within sourceFiles; an index past the end throws rather than
        // returning through the elvis.
        val currentFile = sourceFiles[currentIndex] ?: return
        val choiceIndex = viewModel.selectedFiles.value?.indexOf(currentFile) ?: -1
        if (choiceIndex > -1) {
            binding.choiceStatus.text = (choiceIndex + 1).toString()
            binding.choiceStatus.isChecked = true
        } else {
            binding.choiceStatus.text = null
            binding.choiceStatus.isChecked = false
        }
        // A fresh copy is submitted so the list differ sees a new list instance even when the
        // ViewModel mutates and reposts the same one.
        thumbnailAdapter.submitList(ArrayList(selected ?: emptyList()))
    }

    /**
     * 为状态栏和底部导航栏留出空间
     */
    private fun applyWindowInsets() {
        binding.toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        val params = binding.useOriginal.layoutParams as ViewGroup.MarginLayoutParams
        // The navigation bar height is added to the existing margin, so calling this twice would
        // double the offset.
        params.bottomMargin = params.bottomMargin + getNavigationBarHeight()
        val params2 = binding.submit.layoutParams as ViewGroup.MarginLayoutParams
        params2.bottomMargin = params2.bottomMargin + getNavigationBarHeight()
    }

    private fun createViewModel(savedInstanceState: Bundle?): PreviewViewModel {
        return if (savedInstanceState == null) {
            // Launch extras are read only on a fresh start; after recreation the ViewModel already
            // holds the state, so the default provider is enough and the extras are ignored.
            val index = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)
            val previewMode = intent.getIntExtra(EXTRA_PREVIEW_MODE, MODE_MULTIPLE)
            val chooseType = intent.getIntExtra(EXTRA_CHOOSE_TYPE, 1)
            val factory = PreviewViewModel.PreviewViewModelFactory(previewMode, chooseType, index)
            ViewModelProvider(this, factory).get(PreviewViewModel::class.java)
        } else {
            ViewModelProvider(this).get(PreviewViewModel::class.java)
        }
    }

    private fun selectedIndexOf(position: Int): Int {
        val currentFile = viewModel.sourceFiles.value?.get(position) ?: return -1
        return viewModel.selectedFiles.value?.indexOf(currentFile)?.takeIf { it > -1 } ?: -1
    }

    private fun getNavigationBarHeight(): Int {
        val resourceId: Int = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing resource id yields 0 here, leaving the margins unchanged.
        return if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Unlike the navigation bar lookup, a missing id is not guarded.
        return resources.getDimensionPixelSize(resourceId)
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            // Only the first and last thumbnails get 9dp outer padding; a single item gets only
            // the left side, since the first branch wins.
            if (itemPosition == 0) {
                outRect.left = DensityUtils.dipToPx(view.context, 9f)
            } else if (adapter != null && itemPosition == adapter.itemCount - 1) {
                outRect.right = DensityUtils.dipToPx(view.context, 9f)
            }
        }
    }

    companion object {
        /**
         * Modes are distinct bit flags: single is 1, multiple is 2.
         */
        const val MODE_SINGLE = 1 shl 0
        const val MODE_MULTIPLE = 1 shl 1

        const val EXTRA_CURRENT_INDEX = "currentIndex"
        const val EXTRA_PREVIEW_MODE = "previewMode"
        const val EXTRA_CHOOSE_TYPE = "chooseType"

        fun newIntent(from: Activity, currentIndex: Int, chooseType: Int, @PreviewMode previewMode: Int): Intent {
            return Intent(from, AlbumPreviewActivity::class.java).also {
                it.putExtra(EXTRA_CURRENT_INDEX, currentIndex)
                it.putExtra(EXTRA_PREVIEW_MODE, previewMode)
                it.putExtra(EXTRA_CHOOSE_TYPE, chooseType)
            }
        }
    }

    private fun updateDoneButton(selected: List<AlbumFile>?) {
        // Done is disabled with an empty or null selection; otherwise the label carries the count,
        // e.g. "完成(3)".
        binding.submit.isEnabled = !(selected.isNullOrEmpty())
        if (!selected.isNullOrEmpty()) {
            binding.submit.text = "完成(${selected.size})"
        } else {
            binding.submit.text = "完成"
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.useOriginal -> viewModel.toggleVisible()
            binding.choiceStatus -> viewModel.toggleSelection()
            binding.submit -> {
                // Only RESULT_OK is returned, with no data; the selection itself is not put in the
                // result intent.
                setResult(RESULT_OK)
                finish()
            }
            binding.back -> onBackPressed()
        }
    }
}
