/*
 * Flattens a note's media into a single list of WeixinNoteFile items: videos come first with type
 * "2", then house photos with type "1", then sub photos with type "3". Each read of fileList
 * builds a new list and also refills arrayListPhoto with the photo urls in the same order as the
 * photos' index values. Code that needs arrayListPhoto must therefore read fileList first.
 */
package com.gardevik.homemodule.bean

class WeixinNoteBean {

    var media_list: MediaObj? = null
        private set
    var propertys: List<NoteItem>? = null
        private set
    var subdistrict_name: String? = null
        private set
    /**
     * The getter does not cache, so every access rebuilds every item.
     */
    val fileList: List<WeixinNoteFile>
        get() {
            val files = ArrayList<WeixinNoteFile>()
            // Clearing first keeps repeated reads from appending duplicate urls.
            arrayListPhoto.clear()
            media_list?.let { mediaList ->
                mediaList.video_list?.let { videoList ->
                    for (video in videoList) {
                        WeixinNoteFile().apply {
                            // A missing video id becomes an empty string. Videos keep the default
                            // index 0 and add nothing to arrayListPhoto, so only photos line up
                            // with that list.
                            id = video.video_id ?: ""
                            picUrl = video.video_cover_url
                            medUrl = video.video_url
                            downLoadUrl = video.down_url
                            type = "2"
                        }.let {
                            files.add(it)
                        }
                    }
                }

                // House photos and sub photos share one running index
                var i = 0
                mediaList.house_photo_list?.let { housePhotoList ->
                    for (photo in housePhotoList) {
                        WeixinNoteFile().apply {
                            id = photo.id
                            picUrl = photo.photo_url
                            medUrl = ""
                            downLoadUrl = photo.photo_url
                            type = "1"
                            // For example, two house photos and one sub photo get indexes 0, 1 and
                            // 2, which are their positions in arrayListPhoto.
                            index = i++
                        }.let {
                            // Each read of fileList rebuilds arrayListPhoto from the start; a null
                            // url is stored as an empty string to keep indexes aligned.
                            arrayListPhoto.add(photo.photo_url ?: "")
                            files.add(it)
                        }
                    }
                }
                mediaList.sub_photo_list?.let { subPhotoList ->
                    for (photo in subPhotoList) {
                        WeixinNoteFile().apply {
                            id = photo.id
                            picUrl = photo.photo_url
                            medUrl = ""
                            downLoadUrl = photo.photo_url
                            type = "3"
                            index = i++
                        }.let {
                            arrayListPhoto.add(photo.photo_url ?: "")
                            files.add(it)
                        }
                    }
                }
            }
            // When media_list is null, the result is empty and arrayListPhoto stays empty.
            return files
        }

    /**
     * Filled only as a side effect of reading fileList and refilled on each read; empty until
     * fileList is read.
     */
    val arrayListPhoto=ArrayList<String>()
}
