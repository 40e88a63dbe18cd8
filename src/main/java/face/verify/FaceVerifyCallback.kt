package face.verify

/**
 * Receives the outcome of one face verification; an error code 41000 reaches neither method.
 */
interface FaceVerifyCallback {
    fun onSuccess()
    fun onError(message: String)
}
