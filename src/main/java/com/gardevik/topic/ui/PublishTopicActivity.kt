/*
 * Builds the post form, fills it from an existing post when one is passed for editing, and sends
 * it through the presenter. The images list is the grid's data: photos of type 2 followed by one
 * type-1 tile that opens the picker, so new photos are inserted at images.size - 1, just ahead of
 * the tile. Publishing reads the checked type, checks the text, collects the fields into a map,
 * then uploads local photos one at a time before calling the presenter. The presenter reports back
 * through onTopicAction or onActionError.
 */
package com.gardevik.topic.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.topic.callback.TopicActionListener
import app.topic2.PublishContract
import app.topic2.PublishPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.topic.R
import com.gardevik.topic.adapter.TopicImageAdapter
import com.gardevik.topic.entity.PublishItemBean
import com.gardevik.topic.entity.TopicInfoBean
import image.FileUtils
import layoutbinding.ActivityPublishTopicBinding
import org.greenrobot.eventbus.EventBus
import uploader.CloudUploader
import uploader.UploadFileBean
import uploader.UploadListener
import java.io.File

/**
 * 发帖（路由 /OARTopicModule/publishTopic）：extra type（"1" 新帖，"2" 求租，"3" 房源）选中类型；
 * post_data（我的动态里的编辑）带回原帖，发布时带上 post_id。
 */
class PublishTopicActivity : BaseMvpActivity<PublishContract>(), TopicActionListener {
    private lateinit var binding: ActivityPublishTopicBinding
    /**
     * Starts with only the picker tile (type 1), and the adapter is built over this list.
     */
    private val images = mutableListOf(PublishItemBean(1))
    private val imageAdapter = TopicImageAdapter(images)
    private var post: TopicInfoBean? = null

    override fun getLayoutId(): Int = 0

    override fun createPresenter(): PublishContract = PublishPresenter(this)

    override fun initViews() {
        binding = ActivityPublishTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        post = intent.getParcelableExtra("post_data")
        // An edited post's own type wins over the type extra, and "1" is used when neither is
        // present.
        val type = post?.post_type ?: intent.getStringExtra("type") ?: "1"
        // The listener is set before check, so the initial check can already show the right
        // fields.
        binding.rgTypesGroup.setOnCheckedChangeListener { _, id -> showFields(id == R.id.rbTopicType1) }
        binding.rgTypesGroup.check(
            when (type) { "2" -> R.id.rbTopicType2; "3" -> R.id.rbTopicType3; else -> R.id.rbTopicType1 }
        )
        post?.let {
            binding.etMsg.setText(it.content)
            binding.etOther.setText(it.yuan_content)
            binding.etAddress.setText(it.address)
            binding.etPrice.setText(it.price)
            // Each existing image URL goes in before the tile, which keeps the tile last.
            it.images?.forEach { url -> images.add(images.size - 1, PublishItemBean(2, url)) }
        }
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
        imageAdapter.bindToRecyclerView(binding.rvImage)
        imageAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (images[position].type == 1) {
                startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 22)
            }
        }
        imageAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            imageAdapter.remove(position)
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.tvPublish.setOnClickListener { publish() }
    }

    /** 新帖只写内容；求租、房源写位置、价格和其他需求。 */
    private fun showFields(isNew: Boolean) {
        binding.etMsg.visibility = if (isNew) View.VISIBLE else View.GONE
        val other = if (isNew) View.GONE else View.VISIBLE
        binding.llAddress.visibility = other
        binding.etAddress.visibility = other
        binding.llPrice.visibility = other
        binding.etPrice.visibility = other
        binding.llOther.visibility = other
        binding.etOther.visibility = other
    }

    private fun publish() {
        val type = when (binding.rgTypesGroup.checkedRadioButtonId) {
            R.id.rbTopicType2 -> "2"; R.id.rbTopicType3 -> "3"; else -> "1"
        }
        // A new post's text is in etMsg. The other two types hide etMsg and use etOther as their
        // content.
        val content = (if (type == "1") binding.etMsg else binding.etOther).text.toString().trim()
        if (content.isEmpty()) {
            ToastUtil.showNormal("请输入内容")
            return
        }
        val params = mutableMapOf<String, Any>("post_type" to type, "content" to content)
        if (type != "1") {
            params["address"] = binding.etAddress.text.toString().trim()
            params["price"] = binding.etPrice.text.toString().trim()
        }
        // Only an edited post that has a post_id adds it to the request.
        post?.post_id?.let { params["post_id"] = it }
        // Only photos (type 2) are sent and the picker tile is left out; urls starts empty and
        // collects the final image addresses.
        uploadImages(images.filter { it.type == 2 }.mapNotNull { it.path }, mutableListOf(), params)
    }

    /** 本地图片逐张上传，已是网址的保留；全部就绪后发布，images 以逗号分隔。 */
    private fun uploadImages(paths: List<String>, urls: MutableList<String>, params: MutableMap<String, Any>) {
        // Works through paths one at a time and recurses on the rest. A path containing :// is
        // already remote and is kept; any other path is uploaded first and replaced by the
        // uploaded file's name. E.g. [local a.jpg, remote r] uploads a.jpg, then keeps r, then
        // publishes with images "name,r".
        val path = paths.firstOrNull()
        if (path == null) {
            // With no paths left every photo is resolved; if there were no photos, images is an
            // empty string.
            params["images"] = urls.joinToString(",")
            presenter.publishTopic(params)
        } else if (path.contains("://")) {
            uploadImages(paths.drop(1), urls.apply { add(path) }, params)
        } else {
            CloudUploader.uploadFileToCos(File(path), null, object : UploadListener {
                override fun onFileUploaded(uploadFileBean: UploadFileBean, check: Boolean) {
                    uploadImages(paths.drop(1), urls.apply { add(uploadFileBean.name) }, params)
                }

                override fun onFileFailed(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                    // A failed upload ends the chain here, so publishTopic is not called and the
                    // form stays open.
                    ToastUtil.showError("图片上传失败")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = data?.data?.let { FileUtils.uriToFile(this, it) }
        if (requestCode == 22 && resultCode == RESULT_OK && file != null) {
            // The picked photo goes in just ahead of the picker tile; its local path is uploaded
            // at publish time.
            imageAdapter.addData(images.size - 1, PublishItemBean(2, file.absolutePath))
        }
    }

    override fun onTopicAction(msg: String) {
        ToastUtil.showSuccess("发布成功")
        // Both topic lists are told to refresh through EventBus before the screen closes with
        // RESULT_OK.
        EventBus.getDefault().post(CommonBean("refresh_topic_list", "1"))
        EventBus.getDefault().post(CommonBean("refresh_my_topic", "1"))
        setResult(RESULT_OK)
        finish()
    }

    override fun onActionError(msg: String?) {
        // Falls back to a generic failure text when the presenter gives no message.
        ToastUtil.showError(msg ?: "发布失败")
    }

    override fun refresh() {
    }
}
