/*
 * Tells Hilt which concrete class to hand out whenever one of ten repository interfaces is
 * injected anywhere in the singleton component. Each abstract method only declares a binding and
 * is never called; Dagger reads the return type as the interface and the parameter as the
 * implementation. Because no scope annotation appears here, each injection gets a new
 * implementation instance unless the implementation class itself carries a scope. Every
 * implementation must be constructible by Dagger, through an injectable constructor or another
 * module.
 */
package smk.smartkeeda.compose.di

import com.quararo.smartread.data.repository.SmartReadRepositoryImpl
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.speed_drills.data.repository.SpeedDrillQuizRepositoryImpl
import com.quararo.speed_drills.data.repository.SpeedDrillUserRepositoryImpl
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.SpeedDrillUserRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.repository.TestZoneRepositoryImpl
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository
import smk.smartkeeda.data.repository.LegacyRepositoryImpl
import smk.smartkeeda.data.repository.NewPlanRepositoryImpl
import smk.smartkeeda.data.repository.SmkRepositoryImpl
import smk.smartkeeda.data.repository.SrgRepositoryImpl
import smk.smartkeeda.data.repository.YoutubeRepositoryImp
import smk.smartkeeda.domain.repository.LegacyRepository
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.domain.repository.SmkRepository
import smk.smartkeeda.domain.repository.SrgRepository
import smk.smartkeeda.domain.repository.YoutubeRepository
import smk.smartkeeda.smartcourse.data.CourseRepositoryImpl
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class AppBinder {
    @Binds
    abstract fun bindUserRepository(
        impl: SpeedDrillUserRepositoryImpl
    ): SpeedDrillUserRepository

    @Binds
    abstract fun bindQuizRepository(
        impl: SpeedDrillQuizRepositoryImpl
    ): SpeedDrillQuizRepository

    /**
     * Requests for DescriptiveRepository are served by TestZoneRepositoryImpl. Dagger matches on
     * types, so the method name has no effect.
     */
    @Binds
    abstract fun bindTestZoneRepository(
        impl: TestZoneRepositoryImpl
    ): DescriptiveRepository

    /**
     * Despite the generic name, this binding only covers SmartReadRepository.
     */
    @Binds
    abstract fun bindRepository(
        impl: SmartReadRepositoryImpl
    ): SmartReadRepository

    @Binds
    abstract fun bindCourseRepository(
        impl: CourseRepositoryImpl
    ): CourseRepository

    @Binds
    abstract fun bindSrgRepository(
        impl: SrgRepositoryImpl
    ): SrgRepository

    @Binds
    abstract fun bindSmkRepository(
        impl: SmkRepositoryImpl
    ): SmkRepository

    @Binds
    abstract fun bindNewPlanRepository(
        impl: NewPlanRepositoryImpl
    ): NewPlanRepository

    @Binds
    abstract fun bindLegacyRepository(
        impl: LegacyRepositoryImpl
    ): LegacyRepository

    @Binds
    abstract fun bindYoutubeRepository(
        impl: YoutubeRepositoryImp
    ): YoutubeRepository

}
