package photo.group.model

import com.elvalio.baseui.entity.AlbumFile

/**
 * 相册里的一个文件夹：名字（“所有图片”等，或 MediaStore 的相册名）和其中的文件，新的在前。
 */
class AlbumFolder(var name: String, val albumFiles: MutableList<AlbumFile> = ArrayList())
