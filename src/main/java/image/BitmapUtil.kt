package image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import androidx.core.net.toFile

object BitmapUtil {

    /**
     * 计算 屏幕密度
     */
    fun setScaleDensity(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int) {
        // With neither bound positive there is nothing to fit, so the decode keeps full size.
        if (reqHeight <= 0 && reqWidth <= 0) return
        val height = options.outHeight
        val width = options.outWidth
        // Only downscales: if both bounds already cover the image, density is left unset and no
        // upscaling happens.
        if ((reqHeight <= 0 || reqHeight >= height) && (reqWidth <= 0 || reqWidth >= width)) return
        if (reqWidth <= 0) {
            options.inDensity = height
            options.inTargetDensity = reqHeight
        } else if (reqHeight <= 0) {
            options.inDensity = width
            options.inTargetDensity = reqWidth
        } else {
            // Picks the side whose ratio is larger so the result still covers both bounds; e.g.
            // 4000x3000 to 1000x1000 gives 0.333 vs 0.25, scaling by height to 1333x1000.
            if (reqHeight * 1.0f / height >= reqWidth * 1.0f / width) {
                options.inDensity = height
                options.inTargetDensity = reqHeight
            } else {
                options.inDensity = width
                options.inTargetDensity = reqWidth
            }
        }
    }

    /**
     * 计算 采样大小
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val halfHeight = height / 2
            val halfWidth = width / 2

            // 以 2 x 2 大小放大
            while (((halfHeight / inSampleSize) > reqHeight)
                && ((halfWidth / inSampleSize) > reqWidth)
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 截图
     */
    fun captureViewBitmap(view: View, reqWidth: Int, reqHeight: Int): Bitmap {
        // Lays the view out at exactly the bitmap size so its drawing fills the capture.
        view.layout(0, 0, reqWidth, reqHeight)
        val bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 测量宽高
     * 返回 参数列表
     * 0 位 Bitmap bitmap
     * 1 位 Width : 测量宽
     * 2 位 Height : 测量高
     */
    fun measureAndCaptureView(view: View): Array<Any> {
        // UNSPECIFIED lets the view report its natural size, which then sets both the layout and
        // the bitmap size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = view.measuredWidth
        val height = view.measuredHeight
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        view.draw(Canvas(bitmap))
        return arrayOf(bitmap, width, height)
    }

    /**
     * 缩放图片到指定宽高
     */
    fun resizeBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true)
    }

    fun compress(options: CompressOptions): Uri? {
        // A non-null uri takes precedence over sourcePath, and then context must be set or the !!
        // throws.
        val bitmap: Bitmap? = if (options.uri == null) {
            decodeSampledBitmap(options.sourcePath, options.reqWidth, options.reqHeight)
        } else {
            decodeUriBitmap(options.context!!, options.uri, options.reqWidth, options.reqHeight)
        }
        if (bitmap == null) {
            return null
        }
        val bos = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        // Steps quality down by 10 until the JPEG fits maxKb and is at or below the target
        // quality, or quality reaches 0; size is in whole KB, so 1023 bytes counts as 0.
        while ((bos.toByteArray().size / 1024 > options.maxKb || quality > options.quality) && quality > 0) {
            bos.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        }
        // The output is written only after the loop ends, so the file holds the last encoding
        // tried.
        return writeCompressedFile(options, bos)
    }

    private fun prepareFile(pathFile: String?): File {
        // The path must contain a separator, otherwise lastIndexOf returns -1 and substring
        // throws.
        val pathDir = pathFile!!.substring(0, pathFile.lastIndexOf(File.separator))
        val fDir = File(pathDir)
        if (!fDir.exists()) {
            fDir.mkdirs()
        }
        val f = File(pathFile)
        // Any existing file is deleted first so the write starts from an empty file.
        if (f.exists()) {
            f.delete()
        }
        f.createNewFile()
        return f
    }

    /**
     * 按比例裁剪顶部
     */
    fun cropBitmapByRatio(bitmap: Bitmap, hRatioW: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 以 归一化矩形 截图
        return Bitmap.createBitmap(bitmap, 0, 0, width, (width * hRatioW).toInt(), null, false)
    }

    /**
     * 从本地图片中解码 适当的 图片资源
     */
    fun decodeSampledBitmap(
        path: String?,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        val options = BitmapFactory.Options()
        // only decode bounds
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        setScaleDensity(options, reqWidth, reqHeight)
        // Must be reset, or the second decode would also return no pixels.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * 从资源中解码 适当的 图片资源
     */
    fun decodeUriBitmap(
        context: Context,
        uri: Uri,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        // File uris are decoded in place; other schemes are first copied into the cache directory.
        if ("file" == uri.scheme) {
            val path = uri.path
            return decodeSampledBitmap(path, reqWidth, reqHeight)
        }
        val photoCacheDir = File(context.cacheDir, "photoCache")
        val cacheFile = File(context.cacheDir, "photoCache/" + uri.getUriFileName(context))
        // Rejects display names that would resolve outside photoCache, such as ones containing
        // "..".
        if (!cacheFile.canonicalPath.startsWith(photoCacheDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name for uri: $uri")
        }
        var parentFile: File?
        if ((cacheFile.parentFile.also { parentFile = it }) != null) {
            parentFile!!.mkdirs()
        }
        // Any existing cache file is reused, and copyTo overwrites it from the start.
        cacheFile.createNewFile()
        val fos: FileOutputStream = cacheFile.outputStream()
        // When the stream cannot be opened nothing is copied, and the decode runs on whatever the
        // cache file already holds.
        fos.use { openUriStream(context, uri)?.use { it.copyTo(fos) } }
        return decodeSampledBitmap(
            cacheFile.absolutePath, reqWidth, reqHeight
        )
    }

    private fun openUriStream(context: Context, uri: Uri): InputStream? {
        return try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("Range")
    fun Uri.getUriFileName(context: Context): String? {
        return when (scheme) {
            "file" -> toFile().name
            "content" -> {
                val cursor = context.contentResolver.query(
                    this, null, null, null, null, null
                )
                cursor?.let { cu ->
                    cu.moveToFirst()
                    // Reads only the first row; the name column must exist or getColumnIndex
                    // returns -1.
                    val name = cu.getString(cu.getColumnIndex("_display_name"))
                    cu.close()
                    return name
                }
                return null
            }
            else -> null
        }
    }

    /**
     * 获取exif信息
     */
    fun getExifRotateDegree(path: String?): Int {
        var degree = 0
        try {
            // A null path throws NullPointerException here, which the IOException handler does not
            // catch.
            val exif = ExifInterface(path!!)
            val rotation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Mirrored and transposed orientations map to 0, so only pure rotations are reported.
            degree = when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 旋转bitmap
     */
    fun rotateBitmap(bm: Bitmap, degree: Int): Bitmap? {
        val w = bm.width
        val h = bm.height
        var newBm: Bitmap? = null
        val m = Matrix()
        m.postRotate(degree.toFloat())
        try {
            // On OutOfMemoryError the original bitmap is returned unrotated.
            newBm = Bitmap.createBitmap(bm, 0, 0, w, h, m, true)
        } catch (ignored: OutOfMemoryError) {
        }
        if (newBm == null) newBm = bm
        // The source is recycled only when a new bitmap replaced it, so callers must not reuse bm
        // after a successful rotation.
        if (bm != newBm) {
            bm.recycle()
        }
        return newBm
    }

    /**
     * 将Bitmap矩阵方式压缩 [origin] 的 Bitmap ，压缩比率为 [ratio]
     */
    fun scaleBitmapByRatio(origin: Bitmap?, ratio: Float): Bitmap? {
        if (null == origin) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // A ratio of 0.5 turns a 200x100 bitmap into 100x50; filtering is off.
        matrix.preScale(ratio, ratio)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }

    /**
     * 压缩的bitmap转uri
     */
    private fun writeCompressedFile(options: CompressOptions, byteArrayOutputStream: ByteArrayOutputStream): Uri? {
        val file: File
        val outputUrl: Uri
        try {
            file = prepareFile(options.compressedPath)
            val buff = byteArrayOutputStream.toByteArray()
            file.writeBytes(buff)
            outputUrl = Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return outputUrl
    }

    class CompressOptions private constructor(builder: Builder) {
        val sourcePath: String? = builder.sourcePath
        val compressedPath: String? = builder.compressedPath
        val maxKb: Int = builder.maxKb
        val quality: Int = builder.quality
        val reqWidth: Int = builder.reqWidth
        val reqHeight: Int = builder.reqHeight
        val context: Context? = builder.context
        val uri: Uri? = builder.uri

        class Builder {
            var context: Context? = null
                private set
            var uri: Uri? = null
                private set
            var sourcePath: String? = null
                private set
            var compressedPath: String? = null
                private set
            /**
             * The defaults allow up to 1000 KB at quality 100, and -1 sizes leave decoding at full
             * size.
             */
            var maxKb = 1000
                private set
            var quality = 100
                private set
            var reqWidth = -1
                private set
            var reqHeight = -1
                private set

            fun setUri(uri: Uri?): Builder {
                this.uri = uri
                return this
            }

            fun setContext(context: Context?): Builder {
                this.context = context
                return this
            }

            fun setCompressedPath(pathCompressed: String?): Builder {
                this@Builder.compressedPath = pathCompressed
                return this
            }

            fun setSourcePath(pathSource: String?): Builder {
                this@Builder.sourcePath = pathSource
                return this
            }

            fun setMaxKb(kb_max: Int): Builder {
                this@Builder.maxKb = kb_max
                return this
            }

            fun setQuality(quality_max: Int): Builder {
                this@Builder.quality = quality_max
                return this
            }

            fun setReqHeight(reqHeight: Int): Builder {
                this@Builder.reqHeight = reqHeight
                return this
            }

            fun setReqWidth(reqWidth: Int): Builder {
                this@Builder.reqWidth = reqWidth
                return this
            }

            fun build(): CompressOptions {
                return CompressOptions(this)
            }
        }

    }
}
