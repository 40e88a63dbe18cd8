package image.converter

import coil.request.Options

/**
 * 图像加载数据转换器
 *
 */
interface Converter2<T : Any, V : Any> {
    /**
     * 将[data]转换为[V]
     */
    fun convert(data: T, options: Options): V?
}
