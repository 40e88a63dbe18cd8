/*
 * Add reports a position only; delete also carries the group id, so the receiver can find the
 * photo's group.
 */
package listener

/**
 * What HouseSurveyAdapter reports about one group's photos: the placeholder was tapped (add) or a
 * photo's delete button was tapped. Written from the adapter's calls.
 */
interface SurveyPhotoListener {
    fun onAddImageClick(position: Int)

    fun onDeleteImageClick(groupId: Int, position: Int)
}
