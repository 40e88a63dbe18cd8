/*
 * Runs a two-step house survey form in which step one shows first. Confirm switches to step two
 * and rebuilds five image groups, and cancel goes back a step or closes the screen. Each group has
 * an id from 1 to 5 that pathsOf and adapterOf map to its path list and adapter. The adapter
 * callbacks pass that id back to add images through a photo picker or to delete them. The step
 * currently shown is read from the button labels.
 */
package com.gardevik.homemodule.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.widget.TakePhotoChoiceMulDialog
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseSurveyAdapter
import kotlinx.android.synthetic.main.activity_house_survey.*
import app.util2.LoadingDialogs
import app.presenter.PresenterLifecycle
import survey.HouseSurveyView

class HouseSurveyActivity : BaseMvpActivity<HouseSurveyActivity.Presenter>(),
    View.OnClickListener, HouseSurveyView {

    class Presenter : PresenterLifecycle {
        override fun onDestroy() {

        }

        override fun onCreate2() {

        }

    }

    private var isSubmitting = false
    private var isDirty = false
    /**
     * These are assigned only in initImageAdapters, which confirm triggers, so image callbacks
     * must not arrive before step two has been shown.
     */
    private lateinit var houseImageOne: HouseSurveyAdapter
    private lateinit var houseImageTwo: HouseSurveyAdapter
    private lateinit var houseImageThree: HouseSurveyAdapter
    private lateinit var houseImageFour: HouseSurveyAdapter
    private lateinit var houseImageFive: HouseSurveyAdapter
    /**
     * Each list ends with one placeholder entry, and picked image paths sit before it.
     */
    private var houseImageOnePaths = mutableListOf<String>()
    private var houseImageTwoPaths = mutableListOf<String>()
    private var houseImageThreePaths = mutableListOf<String>()
    private var houseImageFourPaths = mutableListOf<String>()
    private var houseImageFivePaths = mutableListOf<String>()
    
    override fun getLayoutId(): Int {
        return R.layout.activity_house_survey
    }

    override fun createPresenter(): Presenter {
        return Presenter()
    }

    // The survey loads nothing, so there is nothing to reload.
    override fun refresh() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestComplete() {
        TODO("Not yet implemented")
    }

    override fun onAddImageClick(position: Int) {
        val dialog = TakePhotoChoiceMulDialog()
        // This limits a single pick to 5 files.
        dialog.maxSelectNum = 5
        dialog.onFilesSelected = { files ->
            if (files.isNotEmpty()) {
                // new images go in front of the trailing placeholder
                val insertPosition = pathsOf(position).size - 1
                files.forEach { file ->
                    pathsOf(position).add(insertPosition, file.absolutePath)
                }
                adapterOf(position).notifyDataSetChanged()
            }
        }
        dialog.show(supportFragmentManager, "TakePhotoChoiceDialog")
    }

    override fun onItemClick(position: Int, value: String?) {
        TODO("Not yet implemented")
    }

    override fun onDeleteImageClick(groupId: Int, position: Int) {
        // The position indexes the group's path list, placeholder included.
        pathsOf(groupId).removeAt(position)
        adapterOf(groupId).notifyDataSetChanged()
    }

    /**
     * Ids 2 to 5 pick their own group; every other id, 1 included, uses group one.
     */
    private fun pathsOf(groupId: Int) = when (groupId) {
        2 -> houseImageTwoPaths
        3 -> houseImageThreePaths
        4 -> houseImageFourPaths
        5 -> houseImageFivePaths
        else -> houseImageOnePaths
    }

    private fun adapterOf(groupId: Int) = when (groupId) {
        2 -> houseImageTwo
        3 -> houseImageThree
        4 -> houseImageFour
        5 -> houseImageFive
        else -> houseImageOne
    }

    fun showChoiceDialog(targetView: TextView, arrayStr: Array<String>) {
        val originContent = targetView.text.toString()
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(arrayStr.toList())
        // The tapped entry is written into targetView, and then the dialog closes.
        dialog.setOnItemClickListener { _, position ->
            targetView.text = arrayStr[position]
            dialog.dismissSafely()
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * This runs on every step-one-to-step-two switch, so images picked earlier are cleared each
     * time.
     */
    fun initImageAdapters() {
        // every image list starts with a single placeholder image
        houseImageOnePaths.clear()
        houseImageOnePaths.add("res://com.gardevik.hire/${R.mipmap.ic_load_error}")
        houseImageTwoPaths.clear()
        houseImageTwoPaths.add("res://com.gardevik.hire/${R.mipmap.ic_load_error}")
        houseImageThreePaths.clear()
        houseImageThreePaths.add("res://com.gardevik.hire/${R.mipmap.ic_load_error}")
        houseImageFourPaths.clear()
        houseImageFourPaths.add("res://com.gardevik.hire/${R.mipmap.ic_load_error}")
        houseImageFivePaths.clear()
        houseImageFivePaths.add("res://com.gardevik.hire/${R.mipmap.ic_load_error}")
        // Each group id given to an adapter matches the id that pathsOf and adapterOf use for the
        // same list.
        houseImageOne = HouseSurveyAdapter(this, 1)
        houseImageOne.bindToRecyclerView(findViewById(R.id.rvHouseImage))
        houseImageOne.setNewData(houseImageOnePaths)
        houseImageTwo = HouseSurveyAdapter(this, 2)
        houseImageTwo.bindToRecyclerView(findViewById(R.id.rvRoomImage))
        houseImageTwo.setNewData(houseImageTwoPaths)
        houseImageThree = HouseSurveyAdapter(this, 3)
        houseImageThree.bindToRecyclerView(findViewById(R.id.rvLiveRoomImage))
        houseImageThree.setNewData(houseImageThreePaths)
        houseImageFour = HouseSurveyAdapter(this, 4)
        houseImageFour.bindToRecyclerView(findViewById(R.id.rvToiletImage))
        houseImageFour.setNewData(houseImageFourPaths)
        houseImageFive = HouseSurveyAdapter(this, 5)
        houseImageFive.bindToRecyclerView(findViewById(R.id.rvKitchenImage))
        houseImageFive.setNewData(houseImageFivePaths)
    }

    private var loadingDialog: Dialog? = null

    fun showDialog() {
        // The dialog is kept so that dismissDialog closes this same instance.
        loadingDialog = LoadingDialogs.create(this).also { it.show() }
    }

    fun dismissDialog() {
        LoadingDialogs.dismiss(loadingDialog, this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolBars -> finish()
            R.id.tvConfirm -> {
                // The label separates the steps: on step two, confirm does nothing in this branch.
                if (tvConfirm.text != "提交") {
                    viewSurveyOne.visibility = View.GONE
                    viewSurveyTwo.visibility = View.VISIBLE
                    initImageAdapters()
                    tvCancel.text = "上一步"
                    tvConfirm.text = "提交"
                }
            }
            R.id.tvCancel -> {
                // On step two, cancel returns to step one and restores the step-one labels; on
                // step one it finishes the activity.
                if (tvCancel.text == "上一步") {
                    viewSurveyOne.visibility = View.VISIBLE
                    viewSurveyTwo.visibility = View.GONE
                    tvCancel.text = "取消"
                    tvConfirm.text = "下一步"
                } else {
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // The form starts on step one; step two stays hidden until confirm is tapped.
        viewSurveyOne.visibility = View.VISIBLE
        viewSurveyTwo.visibility = View.GONE
        toolBars.setOnClickListener(this)
    }
}
