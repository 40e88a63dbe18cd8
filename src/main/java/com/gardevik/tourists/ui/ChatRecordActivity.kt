package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueChatRecordEntity
import tourists.ui.ChatRecordAdapter
import audio.AudioPlayer
import app.tourists.presenter.ClueChatPresenter
import app.tourists.presenter.ParamsLoadActions
import tourists.views3.ClueChatView
import kotlinx.android.synthetic.main.activity_chat_record.*
import java.text.SimpleDateFormat

/**
 * Shows a plan's chat records in pages of 20, oldest first, and plays a record's audio in a
 * dialog.
 */
class ChatRecordActivity : BaseMvpActivity<ParamsLoadActions>(), ClueChatView, View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_chat_record
    override fun createPresenter(): ParamsLoadActions = ClueChatPresenter(this)

    private var adapter: ChatRecordAdapter? = null
    private var planId: String? = null
    private var player: AudioPlayer? = null
    private val timeFormat = SimpleDateFormat("m:ss")
    private var page = 1

    override fun refresh() { }
    override fun showChatError(msg: String?) {  }
    override fun showChatRecords(result: ClueChatRecordEntity) {
        val recordList = result.list
        if (recordList == null || recordList.size <= 0) {
            return
        }

        // Records arrive newest first; reversing puts the oldest at the top so the chat reads
        // downward, and loading older pages happens by scrolling up.
        recordList.reverse()

        adapter?.prependMessages(recordList)
        // On the first page jump to the newest record at the bottom; on later pages scroll to the
        // last of the newly loaded, older records so the reader stays near where they were.
        if(page == 1){
            rv.smoothScrollToPosition(adapter?.itemCount!! - 1)
        }else{
            rv.smoothScrollToPosition(recordList.size - 1)
        }
    }

    private fun showAudioDialog(fileUrl: String) {
        val view: View = LayoutInflater.from(this).inflate(R.layout.audio_list_item, null)
        val audioSeekBar: SeekBar = view.findViewById(R.id.audio_seekbar)
        val audioControlIv: ImageView = view.findViewById(R.id.audio_play)
        val audioTimeTv: TextView = view.findViewById(R.id.audio_time)
        // Each dialog creates a new player and replaces the field, so the listeners below act on
        // the player of the dialog that is showing.
        player = AudioPlayer(audioSeekBar, this)
        // When playback finishes, reset the button to play and fill the bar.
        player?.mediaPlayer?.setOnCompletionListener {
            audioControlIv.setImageResource(R.mipmap.play)
            audioSeekBar.progress = audioSeekBar.max
        }
        audioTimeTv.text = "0:00/0:00"


        //监听 拖动条 开始拖动 进度发生改变 停止拖动
        audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var seekPosition = 0
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //最新的进度位置
                seekPosition = progress * (player?.mediaPlayer?.duration!!) / seekBar.max
                audioTimeTv.text = "${timeFormat.format(
                    player?.mediaPlayer?.currentPosition
                )}/${timeFormat.format(player?.mediaPlayer?.duration)}"

            }

            //开始 拖动 手指触摸
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            //停止 拖动 手指离开
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the drag ends, to the position last computed in
                // onProgressChanged, so playback is not moved on every drag step.
                player?.mediaPlayer?.seekTo(seekPosition)
            }

        })
        audioControlIv.setOnClickListener {
            // Three states: idle starts loading the trimmed URL, playing pauses, and anything else
            // resumes.
            if (player?.isIdle() == true) {
                player?.play(fileUrl.trim { it <= ' ' })
                audioControlIv.setImageResource(R.mipmap.pause)
            } else if (player?.isPlaying() == true) {
                audioControlIv.setImageResource(R.mipmap.play)
                player?.pause()
            } else {
                audioControlIv.setImageResource(R.mipmap.pause)
                player!!.resume()
            }
        }

        val audioDialog = AlertDialog.Builder(this)
        audioDialog.apply {
            setView(view)
            setCancelable(true)
            // Cancelling the dialog releases the player so the audio stops with it.
            setOnCancelListener {
                player?.release()
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        planId = intent.getStringExtra("planId")
        initView()
        loadData()
    }

    private fun initView() {
        ivBack.setOnClickListener(this)
        adapter = ChatRecordAdapter(this)
        adapter?.setContentClickListener { s ->
            s?.let {
                showAudioDialog(it)
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //滑动停止 获取当前第一个完整条目的索引
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstItemPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            // Reaching the top record after a scroll asks for the next, older
                            // page.
                            if (firstItemPosition == 0) {
                                page++
                                loadData()
                            }
                        }
                    }
                }
            }
        })


    }

    private fun loadData() {
        val payload = mutableMapOf<String, Any>()
        // planId comes from the "planId" intent extra and must be present, or this fails.
        payload["id"] = planId!!
        payload["P"] = page
        payload["S"] = 20
        // The second argument is true only for the first page.
        presenter.fetchUserClueChatRecord(payload, page == 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
        }
    }
}
