/*
 * Stand-in for the app's backend, the pictures it hands out: the share posters (poster/<house>.png),
 * the QR codes (qr/<record>.png) and its own pictures (img/...: the houses' photos, the map images
 * of their subdistricts, the home popups' images). No real pictures are kept: each is the plain
 * placeholder image stubs/backend/placeholder.png. An upload's key ("<uuid>.jpg") is what the app put
 * in the bucket (the COS stand-in keeps it under the running app's files).
 */
package backend

import java.io.File

/** The folders whose .png files the stand-in serves as the placeholder. */
private val PICTURE_FOLDERS = listOf("poster/", "qr/", "img/")

internal val placeholderPng: ByteArray by lazy { File("stubs/backend/placeholder.png").readBytes() }

/** The handler of a picture path (one of PICTURE_FOLDERS, ending in .png), null for any other path. */
fun BackendServer.placeholderImage(path: String): ((Request) -> Answer)? =
    if (path.endsWith(".png") && PICTURE_FOLDERS.any { path.startsWith(it) }) { _ -> Answer(200, placeholderPng) } else null

/** The handler of an upload's key: the bytes in the bucket of "object_storage" under the running app's files, null for none. */
fun BackendServer.uploadedImage(path: String): ((Request) -> Answer)? {
    val storage = obj("object_storage")
    val files = runCatching { android.app.ActivityThread.currentApplication()?.filesDir }.getOrNull() ?: return null
    val file = File(files, "cos/${storage.str("end_point")}/${storage.str("bucket")}/${storage.str("upload_all")}$path")
    return if (file.isFile) { _ -> Answer(200, file.readBytes()) } else null
}

/** An image path of the data ("img/...") as a URL of this server; a full URL stays as it is. */
fun imageUrl(request: Request, path: String): String =
    if (path.isEmpty() || path.startsWith("http")) path else "http://${request.host}/$path"
