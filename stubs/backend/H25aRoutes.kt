/*
 * Stand-in for the app's backend, the pictures it hands out: the share posters (poster/<house>.png),
 * the QR codes (qr/<record>.png) and its own pictures (img/...: the houses' photos, the map images
 * of their subdistricts, the home popups' images). No real pictures are kept: each is the plain
 * placeholder image stubs/backend/placeholder.png.
 */
package backend

import java.io.File

/** The folders whose .png files the stand-in serves as the placeholder. */
private val PICTURE_FOLDERS = listOf("poster/", "qr/", "img/")

internal val placeholderPng: ByteArray by lazy { File("stubs/backend/placeholder.png").readBytes() }

/** The handler of a picture path (one of PICTURE_FOLDERS, ending in .png), null for any other path. */
fun BackendServer.placeholderImage(path: String): ((Request) -> Answer)? =
    if (path.endsWith(".png") && PICTURE_FOLDERS.any { path.startsWith(it) }) { _ -> Answer(200, placeholderPng) } else null

/** An image path of the data ("img/...") as a URL of this server; a full URL stays as it is. */
fun imageUrl(request: Request, path: String): String =
    if (path.isEmpty() || path.startsWith("http")) path else "http://${request.host}/$path"
