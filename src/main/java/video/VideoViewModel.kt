package video

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.gardevik.homemodule.bean.HouseDetailBean
import androidx.lifecycle.ViewModel

/**
 * Both values are read from the saved state by key, so they are restored with the handle and stay
 * null until the keys are set.
 */
class VideoViewModel constructor(savedStateHandle: SavedStateHandle):ViewModel() {

    val videoUrl: LiveData<String> = savedStateHandle.getLiveData<String>("videoUrl")

    val videoInfo: LiveData<HouseDetailBean.HouseVideoInfo> = savedStateHandle.getLiveData<HouseDetailBean.HouseVideoInfo>("videoInfo")

}
