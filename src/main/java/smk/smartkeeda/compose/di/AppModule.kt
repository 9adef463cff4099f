/*
 * Builds the network API interfaces and the IO dispatcher that the repositories bound in AppBinder
 * depend on. Most APIs come from NetworkClient builder methods, while SmartkeedaApi alone comes
 * from RemoteDataSource. Services that take a base address get either APP_URL or NEW_BASE_URL. The
 * NEW_BASE_URL services built with buildSmartReadApi or buildSmartCourseApi also receive a lambda
 * that turns an exam group id into an ExamGroup apiValue. No provider is scoped, so Hilt calls a
 * provider again for each injection site.
 */
package smk.smartkeeda.compose.di

import com.quararo.smartread.data.api.GrammarApi
import com.quararo.smartread.data.api.SmartReadApi
import com.quararo.speed_drills.data.api.SpeedDrillApi

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import smk.smartkeeda.compose.data.network.RemoteDataSource
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api.DescTestApi
import smk.smartkeeda.data.api.CountriesNowApi
import smk.smartkeeda.data.api.LegacyApi
import smk.smartkeeda.data.api.LiveClassApi
import smk.smartkeeda.data.api.PlansApi
import smk.smartkeeda.data.api.ProductApi
import smk.smartkeeda.data.api.SmartReadGApi
import smk.smartkeeda.data.api.YoutubeApi
import smk.smartkeeda.network.NetworkClient
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.smartcourse.data.CourseApi

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Any unqualified CoroutineDispatcher injection receives Dispatchers.IO. A second unqualified
     * CoroutineDispatcher provider would be a duplicate-binding error.
     */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO


    /**
     * The legacy-style services get this base: SmartkeedaApi, PlansApi and LegacyApi.
     */
    private const val APP_URL = "https://app.learnportal.example/"
    /**
     * The newer services get this base: descriptive test, course, SRG, product, live class,
     * SmartRead, grammar and speed drill.
     */
    private const val NEW_BASE_URL = "https://www.learnportal.example"

    @Provides
    fun provideAuthApi(
        remoteDataSource: RemoteDataSource
    ): SmartkeedaApi {
        return remoteDataSource.buildApi(SmartkeedaApi::class.java, APP_URL)
    }

    /**
     * The lambda looks up the ExamGroup whose id equals examGroupId.toInt() and returns its
     * apiValue. An id that matches no entry yields an empty string instead of failing.
     */
    @Provides
    fun provideDescriptiveApi(
        client: NetworkClient
    ): DescTestApi =
        client.buildSmartReadApi(DescTestApi::class.java, NEW_BASE_URL) { examGroupId ->
            ExamGroup.entries.find { it.id == examGroupId.toInt() }?.apiValue ?: ""
        }


    /**
     * Course APIs use the same id-to-apiValue lookup but go through buildSmartCourseApi instead of
     * buildSmartReadApi.
     */
    @Provides
    fun provideCourseApi(
        client: NetworkClient
    ): CourseApi =
        client.buildSmartCourseApi(CourseApi::class.java, NEW_BASE_URL) { examGroupId ->
            ExamGroup.entries.find { it.id == examGroupId.toInt() }?.apiValue ?: ""
        }


    @Provides
    fun providePlansApi(networkClient: NetworkClient): PlansApi {
        return networkClient.buildApi(PlansApi::class.java, APP_URL)
    }

    /**
     * No base address is passed, so the address comes from buildYoutubeApi itself.
     */
    @Provides
    fun provideYoutubeApi(networkClient: NetworkClient): YoutubeApi {
        return networkClient.buildYoutubeApi(YoutubeApi::class.java)
    }

    @Provides
    fun provideLegacyApi(networkClient: NetworkClient): LegacyApi {
        return networkClient.buildApi(LegacyApi::class.java, APP_URL)
    }

    @Provides
    fun provideSrgApi(
        networkClient: NetworkClient
    ): SmartReadGApi =
        networkClient.buildSmartReadApi(
            SmartReadGApi::class.java,
            NEW_BASE_URL
        ) { examGroupId ->
            ExamGroup.entries.find { it.id == examGroupId.toInt() }?.apiValue ?: ""
        }


    /**
     * Like YouTube, this builder supplies its own address and takes no exam group lambda.
     */
    @Provides
    fun provideCountryNowApi(networkClient: NetworkClient): CountriesNowApi {
        return networkClient.buildCountryNowApi(CountriesNowApi::class.java)
    }

    @Provides
    fun provideSmkApi(
        networkClient: NetworkClient
    ): ProductApi =
        networkClient.buildSmartReadApi(ProductApi::class.java, NEW_BASE_URL) { examGroupId ->
            ExamGroup.entries.find { it.id == examGroupId.toInt() }?.apiValue ?: ""
        }


    @Provides
    fun provideLiveClassApi(networkClient: NetworkClient): LiveClassApi {
        return networkClient.buildSmartReadApi(LiveClassApi::class.java, NEW_BASE_URL) { examGroupId ->
            ExamGroup.entries.find { it.id == examGroupId.toInt() }?.apiValue ?: ""
        }
    }


    /**
     * The lambda ignores the id it receives, so SmartRead requests always resolve to the
     * BankAndInsurance apiValue whatever exam group is asked for.
     */
    @Provides
    fun provideSmartReadApi(
        remoteService: NetworkClient,
    ): SmartReadApi =
        remoteService.buildSmartReadApi(SmartReadApi::class.java, NEW_BASE_URL) {
            ExamGroup.BankAndInsurance.apiValue
        }

    /**
     * Grammar has the same fixed mapping: every id resolves to the BankAndInsurance apiValue.
     */
    @Provides
    fun provideGrammarApi(
        remoteService: NetworkClient
    ): GrammarApi =
        remoteService.buildSmartReadApi(GrammarApi::class.java, NEW_BASE_URL) {
            ExamGroup.BankAndInsurance.apiValue
        }


    /**
     * The drill builder takes only the base address and no exam group lambda.
     */
    @Provides
    fun provideSpeedDrillApi(
        remoteService: NetworkClient,
    ): SpeedDrillApi {
        return remoteService.buildDrillApi(SpeedDrillApi::class.java, NEW_BASE_URL)
    }

}
