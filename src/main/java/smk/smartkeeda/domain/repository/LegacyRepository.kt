/*
 * Declares one slider lookup keyed by position, main category and exam group, delivered as a Flow
 * of Resource.
 */
package smk.smartkeeda.domain.repository

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.shared.data.Resource

interface LegacyRepository {
    fun getSlider(position: String,mainCategoryID:String, examGroupID:Int): Flow<Resource<List<SliderData>>>
}
