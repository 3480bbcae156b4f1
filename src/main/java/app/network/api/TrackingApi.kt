/*
 * A Retrofit service with one request; the absolute URL in @GET replaces the client's base URL.
 */
package app.network.api

import com.ellerix.dback.bean.ElleRixTrackBean
import com.meltevel.android.httpclient.adapter.API
import retrofit2.http.GET
import retrofit2.http.Query

interface TrackingApi {
    @GET(
        value = "https://accountapi.example/app/v2/get_info"
    )
    /**
     * Each argument becomes a query parameter, and timezoneOffset is sent as decimal text.
     */
    suspend fun getInfo(
        @Query("pid") appId: String,
        @Query("pixel_ratio") pixelRatio: String,
        @Query("screen_resolution") screenResolution: String,
        @Query("timezone_offset") timezoneOffset: Int
    ): API<ElleRixTrackBean>
}
