package survey

import listener.SurveyPhotoListener

/**
 * The survey screen as its presenter sees it; written from what HouseSurveyActivity overrides.
 */
interface HouseSurveyView : SurveyPhotoListener {
    fun onRequestComplete()

    fun onItemClick(position: Int, value: String?)
}
