package app.house.api

import backend.TestBackend
import network.api.ApiConfig
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HouseApiTest {

    @Test
    fun theSearchInfoRequestWithoutParametersIsBuilt() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        assertNotNull(ApiConfig.getApiRetrofit().create(HouseApi::class.java).searchInfo())
    }
}
