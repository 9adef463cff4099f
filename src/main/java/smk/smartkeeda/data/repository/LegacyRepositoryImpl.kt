/*
 * Supplies slider data for a position, main category and exam group by handing the request to the
 * legacy data source.
 */
package smk.smartkeeda.data.repository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.data.dataSource.LegacyDataSource
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.domain.repository.LegacyRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.BaseRepository

class LegacyRepositoryImpl @Inject constructor(
    val preferenceManager: PreferenceManager,
    val dataSource: LegacyDataSource,
    val dispatcher : CoroutineDispatcher
) : BaseRepository(preferenceManager), LegacyRepository {

    override fun getSlider(
        position: String,
        mainCategoryID: String,
        examGroupID: Int
    ): Flow<Resource<List<SliderData>>> {
        // emitAndCatch, inherited from BaseRepository, turns the data source call into the
        // returned Flow, and flowOn runs that upstream work on the injected dispatcher instead of
        // the collector's context.
        return emitAndCatch { dataSource.getSlider(position, mainCategoryID, examGroupID) }.flowOn(dispatcher)
    }
}
