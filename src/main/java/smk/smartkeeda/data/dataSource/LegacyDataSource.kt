/*
 * Builds a JSON body from a placement and main category id, posts it through LegacyApi with the
 * exam group header, and turns the result into a Resource of domain slider data.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject
import org.json.JSONObject
import smk.smartkeeda.data.api.LegacyApi
import smk.smartkeeda.data.mapper.SliderMapper
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.toResponse

class LegacyDataSource @Inject constructor(
    private val api: LegacyApi
) : BaseRemoteSource() {

    suspend fun getSlider(
        position: String,
        mainCategoryID: String,
        examGroupID: Int
    ): Resource<List<SliderData>> {

        val dataJson = JSONObject()
        dataJson.put("ShowPlace",position)
        dataJson.put("ExamCatId",mainCategoryID)

        // toResponse adapts the LegacyResponse into the form safeApiCall handles, and a fresh
        // SliderMapper converts its payload.
        return safeApiCall(SliderMapper()::mapToDomain) {
            api.getSlider(dataJson.toJsonRequestBody(),examGroupID).toResponse()
        }
    }


}
