/*
 * Wires the app's dependency graph for Hilt. A singleton component is built from the application
 * context and holds one PreferenceManager, one SharedPreferenceManager and one AppDatabase. Child
 * components for retained activity state, activities, fragments, views, services and ViewModels
 * are made through nested builders, and each builder passes references to its parent components
 * down the chain. ViewModels come from an int-keyed SwitchingProvider whose switch calls helper
 * methods that construct repositories and data sources anew on every call. The singleton must be
 * built through builder() with an ApplicationContextModule, and its initialize step must finish
 * before any helper reads preferenceManagerProvider.
 */
package smk.smartkeeda;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.quararo.smartread.SRAuthActivity;
import com.quararo.smartread.SmartReadActivity;
import com.quararo.smartread.data.api.GrammarApi;
import com.quararo.smartread.data.api.SmartReadApi;
import com.quararo.smartread.data.dataSource.RemoteSource;
import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.data.repository.SmartReadRepositoryImpl;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel_HiltModules;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel_HiltModules;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel;
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel_HiltModules;
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.caPro.CaViewModel;
import com.quararo.smartread.presentation.ui.caPro.CaViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.caPro.CaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.caPro.CaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.drill.DrillViewModel;
import com.quararo.smartread.presentation.ui.drill.DrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.drill.DrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.drill.DrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel;
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel;
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel;
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel;
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel;
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel;
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel;
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel;
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel;
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.smartread.presentation.viewmodel.AuthViewModel;
import com.quararo.smartread.presentation.viewmodel.MainViewModel;
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel;
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel_HiltModules;
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.speed_drills.SpeedDrillActivity;
import com.quararo.speed_drills.SpeedDrillAuthActivity;
import com.quararo.speed_drills.data.api.SpeedDrillApi;
import com.quararo.speed_drills.data.repository.SpeedDrillQuizRepositoryImpl;
import com.quararo.speed_drills.data.repository.SpeedDrillUserRepositoryImpl;
import com.quararo.speed_drills.data.source.local_datasource.LocalDataSource;
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel;
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel;
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel;
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel;
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel;
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel;
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import smk.smartkeeda.compose.data.network.RemoteDataSource;
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;
import smk.smartkeeda.compose.data.repositories.AuthRepository;
import smk.smartkeeda.compose.data.repositories.HomeRepository;
import smk.smartkeeda.compose.data.repositories.LiveClassRepository;
import smk.smartkeeda.compose.data.repositories.PlansRepository;
import smk.smartkeeda.compose.data.repositories.QuizzesRepository;
import smk.smartkeeda.compose.data.repositories.SettingRepository;
import smk.smartkeeda.compose.data.repositories.TestZoneRepository;
import smk.smartkeeda.compose.di.AppModule_ProvideAuthApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideCountryNowApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideCourseApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideDescriptiveApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideGrammarApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideIoDispatcherFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideLegacyApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideLiveClassApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvidePlansApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideSmartReadApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideSmkApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideSpeedDrillApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideSrgApiFactory;
import smk.smartkeeda.compose.di.AppModule_ProvideYoutubeApiFactory;
import smk.smartkeeda.compose.ui.AuthActivity;
import smk.smartkeeda.compose.ui.HomeActivity;
import smk.smartkeeda.compose.ui.HomeActivity_MembersInjector;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveMainActivity;
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel;
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel;
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.DescDataSource;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api.DescTestApi;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.repository.TestZoneRepositoryImpl;
import smk.smartkeeda.compose.viewmodel.AuthViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.BookViewModel;
import smk.smartkeeda.compose.viewmodel.BookViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.BookViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.BookViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.HomeViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel;
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.QuizViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.SettingViewModel;
import smk.smartkeeda.compose.viewmodel.SettingViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel;
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.data.api.CountriesNowApi;
import smk.smartkeeda.data.api.LegacyApi;
import smk.smartkeeda.data.api.LiveClassApi;
import smk.smartkeeda.data.api.PlansApi;
import smk.smartkeeda.data.api.ProductApi;
import smk.smartkeeda.data.api.SmartReadGApi;
import smk.smartkeeda.data.api.YoutubeApi;
import smk.smartkeeda.data.dataSource.LegacyDataSource;
import smk.smartkeeda.data.dataSource.LiveClassDataSource;
import smk.smartkeeda.data.dataSource.PlanRemoteDataSource;
import smk.smartkeeda.data.dataSource.SmkRemoteDataSource;
import smk.smartkeeda.data.dataSource.SrgRemoteDataSource;
import smk.smartkeeda.data.dataSource.YoutubeRemoteSource;
import smk.smartkeeda.data.repository.LegacyRepositoryImpl;
import smk.smartkeeda.data.repository.NewPlanRepositoryImpl;
import smk.smartkeeda.data.repository.SmkRepositoryImpl;
import smk.smartkeeda.data.repository.SrgRepositoryImpl;
import smk.smartkeeda.data.repository.YoutubeRepositoryImp;
import smk.smartkeeda.data.service.SharedPreferenceManager;
import smk.smartkeeda.database.AppDatabase;
import smk.smartkeeda.database.DatabaseModule_ProvideAppDatabaseFactory;
import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.network.NetworkClient;
import smk.smartkeeda.payment.PaymentActivity;
import smk.smartkeeda.payment.PaymentViewModel;
import smk.smartkeeda.payment.PaymentViewModel_HiltModules;
import smk.smartkeeda.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.smartcourse.data.CourseApi;
import smk.smartkeeda.smartcourse.data.CourseRemoteDataSource;
import smk.smartkeeda.smartcourse.data.CourseRepositoryImpl;
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainActivity;
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel_HiltModules;
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel_HiltModules;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel_HiltModules;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Root holder of the component hierarchy. The only way in is the static builder(); every other
 * type here is a private nested class reached through the components that builder produces.
 */
public final class DaggerSmartKeedaApplication_HiltComponents_SingletonC {
  /**
   * The private constructor blocks instantiation, so the graph can only be started through
   * builder() and Builder.build().
   */
  private DaggerSmartKeedaApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Each Builder that is built creates its own
   * SingletonCImpl with its own scoped singletons, so the application should build only one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module for the root component. Nothing is created until build()
   * is called.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() rejects a null value here,
     * so this module is mandatory.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module, so a bad argument fails here
     * rather than later inside a provider. It returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the module was never set. The
     * SingletonCImpl constructor then stores the module and sets up its scoped providers before
     * returning.
     */
    public SmartKeedaApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the retained-activity component under a given singleton. A new builder is handed out by
   * SingletonCImpl.retainedComponentBuilder on each call, so each builder yields one independent
   * ActivityRetainedCImpl.
   */
  private static final class ActivityRetainedCBuilder implements SmartKeedaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The one input this builder needs from the caller. It is set through
     * savedStateHandleHolder(...) and checked in build().
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Fails with IllegalStateException if no SavedStateHandleHolder was supplied. Otherwise it
     * creates the component, which sets up its lifecycle provider in its constructor.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component that shares the singleton and retained component it was created
   * under. It is returned by ActivityRetainedCImpl.activityComponentBuilder.
   */
  private static final class ActivityCBuilder implements SmartKeedaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the activity after a null check. The activity is passed to ActivityCImpl, but none of
     * the activity component's bindings here read it.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Requires the activity to have been set; otherwise checkBuilderRequirement throws
     * IllegalStateException before any component is made.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component below a specific activity component. It keeps all three ancestors
   * so the new FragmentCImpl can hand them on to view components it creates.
   */
  private static final class FragmentCBuilder implements SmartKeedaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Enforces that fragment(...) was called with a non-null value. It then creates a
     * FragmentCImpl bound to the same singleton, retained and activity components.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a view that lives inside a fragment. It carries the full ancestor
   * chain, including the FragmentCImpl it was obtained from.
   */
  private static final class ViewWithFragmentCBuilder implements SmartKeedaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view(...) was skipped. Otherwise it returns a new
     * ViewWithFragmentCImpl for that view.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity, without a fragment in the chain. It
   * is obtained from ActivityCImpl.viewComponentBuilder.
   */
  private static final class ViewCBuilder implements SmartKeedaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Like the other builders, this rejects a build with no view set and otherwise wraps the three
     * ancestors into a ViewCImpl.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModel component. It needs both a SavedStateHandle and a ViewModelLifecycle, and
   * it links back to the singleton and retained components that supply the repositories and shared
   * managers.
   */
  private static final class ViewModelCBuilder implements SmartKeedaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the handle after a null check. It must be called before build(), which checks for its
     * presence.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Stores the lifecycle after a null check. Like the handle, it is mandatory for build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are checked in order, handle first, so a builder missing both reports the
     * SavedStateHandle. The resulting ViewModelCImpl sets up all of its ViewModel providers inside
     * its constructor.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the singleton. Services skip the retained and
   * activity levels, so only the singleton reference is kept.
   */
  private static final class ServiceCBuilder implements SmartKeedaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException when no service was given. Otherwise it returns a ServiceCImpl
     * tied to this singleton.
     */
    @Override
    public SmartKeedaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It stores its four ancestor components and declares no
   * bindings or members of its own.
   */
  private static final class ViewWithFragmentCImpl extends SmartKeedaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same shape as the other components, so code inside can pass this
     * component by field name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-level component. It lends out the activity's ViewModel factory setup and creates
   * builders for views nested in the fragment.
   */
  private static final class FragmentCImpl extends SmartKeedaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the parent activity component. As a result, ViewModels requested from a
     * fragment are built against the same ActivityRetainedCImpl and use the same view-model key
     * map as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder carrying this fragment component, so every view built from
     * it shares this fragment's ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached to an activity. It stores its three ancestors and adds no
   * bindings of its own.
   */
  private static final class ViewCImpl extends SmartKeedaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Per-ViewModel component. It owns 43 providers, one for each Hilt ViewModel class, plus a few
   * repository helpers that build from singleton-scoped pieces. A new instance is built for each
   * ViewModel the factory creates, so these providers are not shared between ViewModels.
   */
  @SuppressWarnings("unchecked")
  private static final class ViewModelCImpl extends SmartKeedaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these provider fields is wrapped in DoubleCheck, so each get() constructs a
     * brand-new ViewModel together with fresh repositories. Any reuse of a ViewModel instance
     * comes from whatever holds the returned object, not from these providers.
     */
    private Provider<AnalysisViewModel> analysisViewModelProvider;

    /**
     * Three different classes share the simple name AuthViewModel, so the field names carry a
     * module prefix. The imported short name AuthViewModel refers to the com.quararo.smartread
     * type.
     */
    private Provider<AuthViewModel> smartReadAuthViewModelProvider;

    private Provider<com.quararo.speed_drills.presentation.viewModel.AuthViewModel> speedDrillAuthViewModelProvider;

    private Provider<smk.smartkeeda.compose.viewmodel.AuthViewModel> composeAuthViewModelProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private Provider<CaViewModel> caViewModelProvider;

    private Provider<DescriptiveExamTestViewModel> descriptiveExamTestViewModelProvider;

    private Provider<DescriptiveSummaryViewModel> descriptiveSummaryViewModelProvider;

    private Provider<DescriptiveViewModel> descriptiveViewModelProvider;

    private Provider<DrillAnalysisViewModel> drillAnalysisViewModelProvider;

    private Provider<DrillHistoryViewModel> drillHistoryViewModelProvider;

    private Provider<DrillStartViewModel> drillStartViewModelProvider;

    private Provider<DrillViewModel> drillViewModelProvider;

    private Provider<FacultyViewModel> facultyViewModelProvider;

    private Provider<FreeDrillViewModel> freeDrillViewModelProvider;

    private Provider<GrammarMasteryViewModel> grammarMasteryViewModelProvider;

    private Provider<GrammarQuizViewModel> grammarQuizViewModelProvider;

    private Provider<GrammarRapidViewModel> grammarRapidViewModelProvider;

    private Provider<GrammarViewModel> grammarViewModelProvider;

    /**
     * The short name HomeViewModel is imported from the speed_drills package. The compose
     * HomeViewModel is written fully qualified, and the prefixes keep the two apart.
     */
    private Provider<HomeViewModel> speedDrillHomeViewModelProvider;

    private Provider<smk.smartkeeda.compose.viewmodel.HomeViewModel> composeHomeViewModelProvider;

    private Provider<LiteDrillViewModel> liteDrillViewModelProvider;

    private Provider<LiveClassListViewModel> liveClassListViewModelProvider;

    private Provider<LiveClassViewModel> liveClassViewModelProvider;

    /**
     * MainViewModel exists in three packages. The import resolves the bare name to the smartread
     * one; the speed_drills and smartcourse variants are fully qualified here.
     */
    private Provider<MainViewModel> smartReadMainViewModelProvider;

    private Provider<com.quararo.speed_drills.presentation.viewModel.MainViewModel> speedDrillMainViewModelProvider;

    private Provider<smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel> courseMainViewModelProvider;

    private Provider<MarathonViewModel> marathonViewModelProvider;

    private Provider<MyPlanViewModel> myPlanViewModelProvider;

    private Provider<NewPlanViewModel> newPlanViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<com.quararo.speed_drills.presentation.viewModel.QuizViewModel> speedDrillQuizViewModelProvider;

    private Provider<smk.smartkeeda.compose.viewmodel.QuizViewModel> composeQuizViewModelProvider;

    private Provider<ResultViewModel> resultViewModelProvider;

    private Provider<RevAnalysisViewModel> revAnalysisViewModelProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SmartTimerViewModel> smartTimerViewModelProvider;

    private Provider<SoloViewModel> soloViewModelProvider;

    private Provider<TestMasteryViewModel> testMasteryViewModelProvider;

    private Provider<TestZoneViewModel> testZoneViewModelProvider;

    private Provider<VideosViewModel> videosViewModelProvider;

    private Provider<VocabRevisionViewModel> vocabRevisionViewModelProvider;

    /**
     * Stores the parent references before calling the initializers, because each SwitchingProvider
     * captures singletonCImpl and activityRetainedCImpl. The order matters: if the initializers
     * ran first, those providers would capture null parents.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Provider setup is split across initialize (ids 0 to 24) and initialize2 (ids 25 to 42).
      // Both must run before getHiltViewModelMap is called, since that map reads every provider
      // field and a null value would make the ImmutableMap builder throw.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Made fresh on each call. It combines the IO dispatcher, the singleton PreferenceManager and
     * a new RemoteSource, and that RemoteSource in turn creates two new NetworkClients, one for
     * each API it wraps.
     */
    private GrammarRepository grammarRepository() {
      return new GrammarRepository(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.remoteSource());
    }

    /**
     * Both this and the other smartkeedaApi-based repositories below get a new SmartkeedaApi. That
     * API is built over a new RemoteDataSource from the application context rather than over
     * NetworkClient.
     */
    private AuthRepository authRepository() {
      return new AuthRepository(singletonCImpl.smartkeedaApi());
    }

    private HomeRepository homeRepository() {
      return new HomeRepository(singletonCImpl.smartkeedaApi());
    }

    private TestZoneRepository testZoneRepository() {
      return new TestZoneRepository(singletonCImpl.smartkeedaApi());
    }

    /**
     * Built from the IO dispatcher, the shared PreferenceManager and a new LiveClassDataSource.
     * Constructing it creates one NetworkClient through liveClassApi().
     */
    private LiveClassRepository liveClassRepository() {
      return new LiveClassRepository(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), singletonCImpl.preferenceManagerProvider.get(), liveClassDataSource());
    }

    private LiveClassDataSource liveClassDataSource() {
      return new LiveClassDataSource(singletonCImpl.liveClassApi());
    }

    /**
     * Used by both the compose QuizViewModel (id 32) and TestZoneViewModel (id 40). Each of those
     * calls creates its own separate instance.
     */
    private QuizzesRepository quizzesRepository() {
      return new QuizzesRepository(singletonCImpl.smartkeedaApi());
    }

    private SettingRepository settingRepository() {
      return new SettingRepository(singletonCImpl.smartkeedaApi());
    }

    private PlansRepository plansRepository() {
      return new PlansRepository(singletonCImpl.smartkeedaApi());
    }

    /**
     * The ints assigned here are the switch labels in SwitchingProvider.get. A provider's id must
     * match the case that constructs its field's type, or get() would return an object of the
     * wrong class and fail later on an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow the alphabetical order of the ViewModel classes, starting from 0. When adding a
      // ViewModel, give it an unused id, a matching case and entries in both key maps.
      this.analysisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.smartReadAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.speedDrillAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.composeAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.caViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.descriptiveExamTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.descriptiveSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.descriptiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.drillAnalysisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.drillHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.drillStartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.drillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.facultyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.freeDrillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.grammarMasteryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.grammarQuizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.grammarRapidViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.grammarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.speedDrillHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.composeHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.liteDrillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.liveClassListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.liveClassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.smartReadMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Second half of the provider setup. It only continues the numbering from initialize; the
     * split does not change behavior.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id sequence picks up at 25, right after the last id in initialize. Ids 0 through 42
      // are each used exactly once across the two methods.
      this.speedDrillMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.courseMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.marathonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.myPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.newPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.speedDrillQuizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.composeQuizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.resultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.revAnalysisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.selectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.smartTimerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.soloViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.testMasteryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.testZoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.videosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.vocabRevisionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
    }

    /**
     * Tells Hilt's factory how to create each ViewModel class. The map must cover the same 43
     * classes that ActivityCImpl.getViewModelKeys declares, so the two lists have to be kept in
     * step.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class-name strings from the LazyMapKey holders, and LazyClassKeyMap maps a Class
      // lookup to its name. The raw (Provider) casts are needed because
      // Provider<AnalysisViewModel> is not a Provider<ViewModel> under Java's invariant generics.
      // ImmutableMap.Builder.build throws on duplicate keys, so same-named classes from different
      // packages must keep distinct key names. The expected size, 43, is only a capacity hint.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(43)
        .put(AnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) analysisViewModelProvider))
        .put(com.quararo.smartread.presentation.viewmodel.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) smartReadAuthViewModelProvider))
        .put(com.quararo.speed_drills.presentation.viewModel.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speedDrillAuthViewModelProvider))
        .put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) composeAuthViewModelProvider))
        .put(BookViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bookViewModelProvider))
        .put(CaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) caViewModelProvider))
        .put(DescriptiveExamTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) descriptiveExamTestViewModelProvider))
        .put(DescriptiveSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) descriptiveSummaryViewModelProvider))
        .put(DescriptiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) descriptiveViewModelProvider))
        .put(DrillAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) drillAnalysisViewModelProvider))
        .put(DrillHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) drillHistoryViewModelProvider))
        .put(DrillStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) drillStartViewModelProvider))
        .put(DrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) drillViewModelProvider))
        .put(FacultyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) facultyViewModelProvider))
        .put(FreeDrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) freeDrillViewModelProvider))
        .put(GrammarMasteryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) grammarMasteryViewModelProvider))
        .put(GrammarQuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) grammarQuizViewModelProvider))
        .put(GrammarRapidViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) grammarRapidViewModelProvider))
        .put(GrammarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) grammarViewModelProvider))
        .put(com.quararo.speed_drills.presentation.viewModel.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speedDrillHomeViewModelProvider))
        .put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) composeHomeViewModelProvider))
        .put(LiteDrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liteDrillViewModelProvider))
        .put(LiveClassListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveClassListViewModelProvider))
        .put(LiveClassViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveClassViewModelProvider))
        .put(com.quararo.smartread.presentation.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) smartReadMainViewModelProvider))
        .put(com.quararo.speed_drills.presentation.viewModel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speedDrillMainViewModelProvider))
        .put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) courseMainViewModelProvider))
        .put(MarathonViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) marathonViewModelProvider))
        .put(MyPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myPlanViewModelProvider))
        .put(NewPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newPlanViewModelProvider))
        .put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentViewModelProvider))
        .put(com.quararo.speed_drills.presentation.viewModel.QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speedDrillQuizViewModelProvider))
        .put(QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) composeQuizViewModelProvider))
        .put(ResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) resultViewModelProvider))
        .put(RevAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) revAnalysisViewModelProvider))
        .put(SelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) selectionViewModelProvider))
        .put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingViewModelProvider))
        .put(SmartTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) smartTimerViewModelProvider))
        .put(SoloViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) soloViewModelProvider))
        .put(TestMasteryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) testMasteryViewModelProvider))
        .put(TestZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) testZoneViewModelProvider))
        .put(VideosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videosViewModelProvider))
        .put(VocabRevisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) vocabRevisionViewModelProvider))
        .build());
    }

    /**
     * No ViewModel here uses assisted injection, so this map is empty and every ViewModel is
     * created through getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One Provider class that serves all 43 ViewModel types: the int id chooses which constructor
     * runs. The instance keeps the three components so each case can reach singleton helpers and
     * this component's repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed, so each provider instance always builds the same
       * ViewModel type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call, with no caching, and casts it unchecked to T. That cast
       * only holds if the id was paired with the right field in initialize or initialize2.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls helper methods that construct their dependencies immediately. The cost
        // of a get() therefore grows with how many repositories the chosen ViewModel takes.
        switch (id) {
          case 0: // com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel 
          // Traced: smartReadRepositoryImpl() creates a RemoteSource with two NetworkClients, and
          // grammarRepository() creates another RemoteSource with two more. That gives four
          // NetworkClients, all sharing the one scoped PreferenceManager.
          return (T) new AnalysisViewModel(singletonCImpl.smartReadRepositoryImpl(), viewModelCImpl.grammarRepository(), singletonCImpl.preferenceManagerProvider.get());

          case 1: // com.quararo.smartread.presentation.viewmodel.AuthViewModel 
          return (T) new AuthViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.smartReadRepositoryImpl());

          case 2: // com.quararo.speed_drills.presentation.viewModel.AuthViewModel 
          // The speed-drill variant pairs the shared PreferenceManager with a user repository.
          // That repository builds its own RemoteSource over a new SpeedDrillApi.
          return (T) new com.quararo.speed_drills.presentation.viewModel.AuthViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.speedDrillUserRepositoryImpl());

          case 3: // smk.smartkeeda.compose.viewmodel.AuthViewModel 
          // Unlike the other two auth ViewModels, this one uses authRepository(), which goes
          // through SmartkeedaApi and RemoteDataSource instead of NetworkClient.
          return (T) new smk.smartkeeda.compose.viewmodel.AuthViewModel(viewModelCImpl.authRepository(), singletonCImpl.preferenceManagerProvider.get());

          case 4: // smk.smartkeeda.compose.viewmodel.BookViewModel 
          return (T) new BookViewModel(singletonCImpl.smkRepositoryImpl());

          case 5: // com.quararo.smartread.presentation.ui.caPro.CaViewModel 
          return (T) new CaViewModel(singletonCImpl.smartReadRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 6: // smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel 
          // Takes two repositories that each create their own NetworkClient, one through the
          // descriptive API and one through the plans API.
          return (T) new DescriptiveExamTestViewModel(singletonCImpl.testZoneRepositoryImpl(), singletonCImpl.newPlanRepositoryImpl());

          case 7: // smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel 
          return (T) new DescriptiveSummaryViewModel(singletonCImpl.testZoneRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 8: // smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel 
          return (T) new DescriptiveViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.testZoneRepositoryImpl());

          case 9: // com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel 
          return (T) new DrillAnalysisViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.smartReadRepositoryImpl());

          case 10: // com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel 
          return (T) new DrillHistoryViewModel(singletonCImpl.speedDrillQuizRepositoryImpl());

          case 11: // com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel 
          return (T) new DrillStartViewModel(singletonCImpl.smartReadRepositoryImpl());

          case 12: // com.quararo.smartread.presentation.ui.drill.DrillViewModel 
          return (T) new DrillViewModel(singletonCImpl.smartReadRepositoryImpl());

          case 13: // smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel 
          return (T) new FacultyViewModel(singletonCImpl.courseRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 14: // com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel 
          return (T) new FreeDrillViewModel(singletonCImpl.smartReadRepositoryImpl());

          case 15: // com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel 
          return (T) new GrammarMasteryViewModel(singletonCImpl.smartReadRepositoryImpl(), viewModelCImpl.grammarRepository());

          case 16: // com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel 
          return (T) new GrammarQuizViewModel(singletonCImpl.smartReadRepositoryImpl(), viewModelCImpl.grammarRepository());

          case 17: // com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel 
          return (T) new GrammarRapidViewModel(singletonCImpl.smartReadRepositoryImpl(), viewModelCImpl.grammarRepository());

          case 18: // com.quararo.smartread.presentation.ui.grammar.GrammarViewModel 
          return (T) new GrammarViewModel(singletonCImpl.preferenceManagerProvider.get(), viewModelCImpl.grammarRepository(), singletonCImpl.smartReadRepositoryImpl());

          case 19: // com.quararo.speed_drills.presentation.viewModel.HomeViewModel 
          // Besides its repositories, this case passes the application Context from
          // ApplicationContextModule. The speed-drill quiz repository it builds also reaches the
          // scoped AppDatabase through localDataSource().
          return (T) new HomeViewModel(singletonCImpl.speedDrillUserRepositoryImpl(), singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // smk.smartkeeda.compose.viewmodel.HomeViewModel 
          // The widest case. Traced: homeRepository and testZoneRepository each build a separate
          // SmartkeedaApi over a new RemoteDataSource, while srgRepositoryImpl,
          // newPlanRepositoryImpl, liveClassRepository, testZoneRepositoryImpl and
          // courseRepositoryImpl each create one NetworkClient, five in total. All of them share
          // the single PreferenceManager.
          return (T) new smk.smartkeeda.compose.viewmodel.HomeViewModel(viewModelCImpl.homeRepository(), singletonCImpl.preferenceManagerProvider.get(), viewModelCImpl.testZoneRepository(), singletonCImpl.srgRepositoryImpl(), singletonCImpl.newPlanRepositoryImpl(), viewModelCImpl.liveClassRepository(), singletonCImpl.testZoneRepositoryImpl(), singletonCImpl.courseRepositoryImpl());

          case 21: // com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel 
          return (T) new LiteDrillViewModel(singletonCImpl.smartReadRepositoryImpl());

          case 22: // smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel 
          return (T) new LiveClassListViewModel(viewModelCImpl.liveClassRepository(), singletonCImpl.preferenceManagerProvider.get());

          case 23: // smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel 
          return (T) new LiveClassViewModel(singletonCImpl.preferenceManagerProvider.get(), viewModelCImpl.liveClassRepository());

          case 24: // com.quararo.smartread.presentation.viewmodel.MainViewModel 
          // Traced: smartReadRepositoryImpl (2 NetworkClients), youtubeRepositoryImp (1),
          // grammarRepository (2), legacyRepositoryImpl (1) and newPlanRepositoryImpl (1) add up
          // to seven NetworkClients. The application Context is passed as the last argument.
          return (T) new MainViewModel(singletonCImpl.smartReadRepositoryImpl(), singletonCImpl.youtubeRepositoryImp(), viewModelCImpl.grammarRepository(), singletonCImpl.legacyRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.newPlanRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.quararo.speed_drills.presentation.viewModel.MainViewModel 
          return (T) new com.quararo.speed_drills.presentation.viewModel.MainViewModel(singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.newPlanRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 26: // smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel 
          return (T) new smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.courseRepositoryImpl(), singletonCImpl.newPlanRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.quararo.speed_drills.presentation.viewModel.MarathonViewModel 
          return (T) new MarathonViewModel(singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 28: // smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel 
          return (T) new MyPlanViewModel(singletonCImpl.newPlanRepositoryImpl());

          case 29: // smk.smartkeeda.compose.viewmodel.NewPlanViewModel 
          return (T) new NewPlanViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.newPlanRepositoryImpl(), singletonCImpl.smkRepositoryImpl());

          case 30: // smk.smartkeeda.payment.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.newPlanRepositoryImpl());

          case 31: // com.quararo.speed_drills.presentation.viewModel.QuizViewModel 
          return (T) new QuizViewModel(singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.speedDrillUserRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 32: // smk.smartkeeda.compose.viewmodel.QuizViewModel 
          return (T) new smk.smartkeeda.compose.viewmodel.QuizViewModel(viewModelCImpl.quizzesRepository());

          case 33: // com.quararo.speed_drills.presentation.viewModel.ResultViewModel 
          return (T) new ResultViewModel(singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.speedDrillUserRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 34: // com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel 
          return (T) new RevAnalysisViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.smartReadRepositoryImpl(), singletonCImpl.srgRepositoryImpl());

          case 35: // smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel 
          return (T) new SelectionViewModel(singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.newPlanRepositoryImpl(), singletonCImpl.courseRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // smk.smartkeeda.compose.viewmodel.SettingViewModel 
          // The only ViewModel that receives the AppDatabase directly. It gets the same instance
          // that is injected into HomeActivity and used by LocalDataSource.
          return (T) new SettingViewModel(viewModelCImpl.settingRepository(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 37: // smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel 
          // Depends on nothing but the application Context, so creating it builds no repositories
          // or network objects.
          return (T) new SmartTimerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // com.quararo.speed_drills.presentation.viewModel.SoloViewModel 
          return (T) new SoloViewModel(singletonCImpl.speedDrillQuizRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 39: // com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel 
          return (T) new TestMasteryViewModel(singletonCImpl.smartReadRepositoryImpl());

          case 40: // smk.smartkeeda.compose.viewmodel.TestZoneViewModel 
          // Takes seven arguments. Two SmartkeedaApi-backed repositories plus plansRepository()
          // each build their own SmartkeedaApi, and srgRepositoryImpl and testZoneRepositoryImpl
          // each build one NetworkClient.
          return (T) new TestZoneViewModel(viewModelCImpl.testZoneRepository(), viewModelCImpl.quizzesRepository(), viewModelCImpl.plansRepository(), singletonCImpl.srgRepositoryImpl(), singletonCImpl.testZoneRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel 
          return (T) new VideosViewModel(singletonCImpl.smartReadRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          case 42: // com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel 
          return (T) new VocabRevisionViewModel(singletonCImpl.smartReadRepositoryImpl(), singletonCImpl.preferenceManagerProvider.get());

          // Reached only if a provider was created with an id outside 0 to 42. The AssertionError
          // carries that id, which makes a mismatched setup easy to spot.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component kept across configuration changes of an activity. It gives activities their builder
   * and holds one ActivityRetainedLifecycle for the whole lifetime of this component.
   */
  private static final class ActivityRetainedCImpl extends SmartKeedaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle object is created on first request and then
     * returned for every later call on this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The provider field is assigned here before the constructor returns.
      // getActivityRetainedLifecycle and any child component therefore never see it null.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck.provider adds lazy, thread-safe single creation around the SwitchingProvider.
      // Without it, each call would produce a new lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Hands out a new ActivityCBuilder on each call. All activities built through it share this
     * retained component and therefore the same ViewModel component parents.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Repeated calls return the same object because of the DoubleCheck wrapper set up in
     * initialize.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the ViewModel provider, but it has only one case. It holds the
     * singleton and this component even though case 0 needs neither.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static factory call with no inputs, so the scoping lives
          // entirely in the DoubleCheck around this provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned in initialize, so any other id means a mismatched setup and
          // throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It builds the ViewModel factory setup, creates fragment and view
   * builders, and performs member injection for the activities that declare entry points here.
   */
  private static final class ActivityCImpl extends SmartKeedaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Pairs the key map of Hilt ViewModel classes with a fresh ViewModelCBuilder. A ViewModel
     * request is checked against the keys and then creates a new ViewModelCImpl from that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new builder is created on every call, so no ViewModel component state is shared between
      // factory instances.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same 43 ViewModel classes as getHiltViewModelMap, each paired with the Boolean
     * that its KeyModule.provide() returns. Adding or removing a ViewModel means editing both
     * lists and the SwitchingProvider switch.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The short names AuthViewModel, HomeViewModel, QuizViewModel and MainViewModel in the
      // _HiltModules types resolve through the imports to the compose and smartcourse packages.
      // The other same-named variants are written fully qualified, which keeps the keys distinct
      // so that ImmutableMap.Builder.build does not throw on a duplicate.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(43)
        .put(AnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnalysisViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.smartread.presentation.viewmodel.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.smartread.presentation.viewmodel.AuthViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.speed_drills.presentation.viewModel.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.speed_drills.presentation.viewModel.AuthViewModel_HiltModules.KeyModule.provide())
        .put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide())
        .put(BookViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookViewModel_HiltModules.KeyModule.provide())
        .put(CaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CaViewModel_HiltModules.KeyModule.provide())
        .put(DescriptiveExamTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DescriptiveExamTestViewModel_HiltModules.KeyModule.provide())
        .put(DescriptiveSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DescriptiveSummaryViewModel_HiltModules.KeyModule.provide())
        .put(DescriptiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DescriptiveViewModel_HiltModules.KeyModule.provide())
        .put(DrillAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DrillAnalysisViewModel_HiltModules.KeyModule.provide())
        .put(DrillHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DrillHistoryViewModel_HiltModules.KeyModule.provide())
        .put(DrillStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DrillStartViewModel_HiltModules.KeyModule.provide())
        .put(DrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DrillViewModel_HiltModules.KeyModule.provide())
        .put(FacultyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FacultyViewModel_HiltModules.KeyModule.provide())
        .put(FreeDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FreeDrillViewModel_HiltModules.KeyModule.provide())
        .put(GrammarMasteryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GrammarMasteryViewModel_HiltModules.KeyModule.provide())
        .put(GrammarQuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GrammarQuizViewModel_HiltModules.KeyModule.provide())
        .put(GrammarRapidViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GrammarRapidViewModel_HiltModules.KeyModule.provide())
        .put(GrammarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GrammarViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.speed_drills.presentation.viewModel.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.speed_drills.presentation.viewModel.HomeViewModel_HiltModules.KeyModule.provide())
        .put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide())
        .put(LiteDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiteDrillViewModel_HiltModules.KeyModule.provide())
        .put(LiveClassListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveClassListViewModel_HiltModules.KeyModule.provide())
        .put(LiveClassViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveClassViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.smartread.presentation.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.smartread.presentation.viewmodel.MainViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.speed_drills.presentation.viewModel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.speed_drills.presentation.viewModel.MainViewModel_HiltModules.KeyModule.provide())
        .put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide())
        .put(MarathonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MarathonViewModel_HiltModules.KeyModule.provide())
        .put(MyPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyPlanViewModel_HiltModules.KeyModule.provide())
        .put(NewPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewPlanViewModel_HiltModules.KeyModule.provide())
        .put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide())
        .put(com.quararo.speed_drills.presentation.viewModel.QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.quararo.speed_drills.presentation.viewModel.QuizViewModel_HiltModules.KeyModule.provide())
        .put(QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuizViewModel_HiltModules.KeyModule.provide())
        .put(ResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResultViewModel_HiltModules.KeyModule.provide())
        .put(RevAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RevAnalysisViewModel_HiltModules.KeyModule.provide())
        .put(SelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectionViewModel_HiltModules.KeyModule.provide())
        .put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide())
        .put(SmartTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SmartTimerViewModel_HiltModules.KeyModule.provide())
        .put(SoloViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SoloViewModel_HiltModules.KeyModule.provide())
        .put(TestMasteryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestMasteryViewModel_HiltModules.KeyModule.provide())
        .put(TestZoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestZoneViewModel_HiltModules.KeyModule.provide())
        .put(VideosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideosViewModel_HiltModules.KeyModule.provide())
        .put(VocabRevisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VocabRevisionViewModel_HiltModules.KeyModule.provide())
        .build());
    }

    /**
     * Returns a new ViewModelCBuilder linked to this activity's singleton and retained components.
     * It is the same kind of builder that getHiltInternalFactoryFactory wraps.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call returns a new builder, so every fragment gets its own FragmentCImpl under this
     * activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Gives a builder for views attached straight to the activity. Fragment-hosted views go
     * through FragmentCImpl.viewWithFragmentComponentBuilder instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The empty body means AuthActivity has no field injection at this level. The same holds for
     * the other empty inject methods below; their ViewModels come from the factory instead.
     */
    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public void injectCourseMainActivity(CourseMainActivity courseMainActivity) {
    }

    @Override
    public void injectLiveMainActivity(LiveMainActivity liveMainActivity) {
    }

    /**
     * HomeActivity is the only activity here that receives fields. The work is done by
     * injectHomeActivity2.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
    }

    @Override
    public void injectSmartReadActivity(SmartReadActivity smartReadActivity) {
    }

    @Override
    public void injectSRAuthActivity(SRAuthActivity srAuthActivity) {
    }

    @Override
    public void injectSpeedDrillAuthActivity(SpeedDrillAuthActivity speedDrillAuthActivity) {
    }

    @Override
    public void injectSpeedDrillActivity(SpeedDrillActivity speedDrillActivity) {
    }

    /**
     * Sets the singleton PreferenceManager and AppDatabase on the activity and returns the same
     * instance. These are the exact objects the ViewModels and LocalDataSource use.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      HomeActivity_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideAppDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Service-level component. It keeps only the singleton reference and declares no inject methods
   * or bindings of its own.
   */
  private static final class ServiceCImpl extends SmartKeedaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root component. It owns the three scoped singletons and the helper methods that assemble APIs,
   * data sources and repositories. All unscoped helpers create new objects on each call, while the
   * providers below return one instance per SingletonCImpl.
   */
  private static final class SingletonCImpl extends SmartKeedaApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed into each SwitchingProvider so that provider cases can read
     * applicationContextModule from this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Scoped through DoubleCheck in initialize. Every helper, ViewModel, and the application and
     * HomeActivity injections receive this one PreferenceManager.
     */
    private Provider<PreferenceManager> preferenceManagerProvider;

    private Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

    /**
     * One database per singleton, created on first get(). It is shared by HomeActivity,
     * SettingViewModel and each LocalDataSource.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * The module is stored before initialize runs, because the SwitchingProvider cases read
     * applicationContextModule when they are first asked for a value.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Until this call returns, the three provider fields are null. Any helper that reads
      // preferenceManagerProvider must not be called before construction finishes.
      initialize(applicationContextModuleParam);

    }

    /**
     * Constructs a new NetworkClient on each call, using the application Context and the scoped
     * PreferenceManager. Every API helper that takes a NetworkClient therefore gets its own.
     */
    private NetworkClient networkClient() {
      return new NetworkClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), preferenceManagerProvider.get());
    }

    private SmartReadApi smartReadApi() {
      return AppModule_ProvideSmartReadApiFactory.provideSmartReadApi(networkClient());
    }

    private GrammarApi grammarApi() {
      return AppModule_ProvideGrammarApiFactory.provideGrammarApi(networkClient());
    }

    /**
     * Wraps two APIs, each with its own NetworkClient. Both smartReadRepositoryImpl and
     * ViewModelCImpl.grammarRepository build one through this method.
     */
    private RemoteSource remoteSource() {
      return new RemoteSource(smartReadApi(), grammarApi());
    }

    /**
     * Fresh on each call. A single ViewModel that takes it, such as DrillViewModel (id 12), causes
     * two NetworkClients to be built.
     */
    private SmartReadRepositoryImpl smartReadRepositoryImpl() {
      return new SmartReadRepositoryImpl(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), preferenceManagerProvider.get(), remoteSource());
    }

    private SpeedDrillApi speedDrillApi() {
      return AppModule_ProvideSpeedDrillApiFactory.provideSpeedDrillApi(networkClient());
    }

    /**
     * Named distinctly because another RemoteSource class is imported. This one is the
     * speed-drills remote source over SpeedDrillApi.
     */
    private com.quararo.speed_drills.data.source.remote_datasource.RemoteSource speedDrillRemoteSource(
        ) {
      return new com.quararo.speed_drills.data.source.remote_datasource.RemoteSource(speedDrillApi());
    }

    /**
     * Combines the IO dispatcher, its own speed-drill RemoteSource and the shared
     * PreferenceManager. Each call builds a new NetworkClient underneath.
     */
    private SpeedDrillUserRepositoryImpl speedDrillUserRepositoryImpl() {
      return new SpeedDrillUserRepositoryImpl(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), speedDrillRemoteSource(), preferenceManagerProvider.get());
    }

    /**
     * Built from the application Context alone, without NetworkClient or PreferenceManager. It is
     * the basis of the SmartkeedaApi path.
     */
    private RemoteDataSource remoteDataSource() {
      return new RemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Creates a new RemoteDataSource each time. The repositories in ViewModelCImpl that take this
     * API each get their own.
     */
    private SmartkeedaApi smartkeedaApi() {
      return AppModule_ProvideAuthApiFactory.provideAuthApi(remoteDataSource());
    }

    private ProductApi productApi() {
      return AppModule_ProvideSmkApiFactory.provideSmkApi(networkClient());
    }

    private CountriesNowApi countriesNowApi() {
      return AppModule_ProvideCountryNowApiFactory.provideCountryNowApi(networkClient());
    }

    /**
     * Holds two APIs built from two separate NetworkClients. SmkRepositoryImpl, used by the Book
     * and NewPlan ViewModels, is built from it.
     */
    private SmkRemoteDataSource smkRemoteDataSource() {
      return new SmkRemoteDataSource(productApi(), countriesNowApi());
    }

    /**
     * Note the argument order used here: dispatcher, preferences, then data source. Several
     * sibling repositories below use a different order.
     */
    private SmkRepositoryImpl smkRepositoryImpl() {
      return new SmkRepositoryImpl(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), preferenceManagerProvider.get(), smkRemoteDataSource());
    }

    private DescTestApi descTestApi() {
      return AppModule_ProvideDescriptiveApiFactory.provideDescriptiveApi(networkClient());
    }

    private DescDataSource descDataSource() {
      return new DescDataSource(descTestApi());
    }

    /**
     * Built from the descriptive data source and the shared PreferenceManager, with no dispatcher.
     * Each call creates one NetworkClient.
     */
    private TestZoneRepositoryImpl testZoneRepositoryImpl() {
      return new TestZoneRepositoryImpl(descDataSource(), preferenceManagerProvider.get());
    }

    private PlansApi plansApi() {
      return AppModule_ProvidePlansApiFactory.providePlansApi(networkClient());
    }

    private PlanRemoteDataSource planRemoteDataSource() {
      return new PlanRemoteDataSource(plansApi());
    }

    /**
     * Used by many ViewModels, including MainViewModel, PaymentViewModel and the descriptive exam
     * ViewModel. Each use builds its own data source and NetworkClient.
     */
    private NewPlanRepositoryImpl newPlanRepositoryImpl() {
      return new NewPlanRepositoryImpl(preferenceManagerProvider.get(), planRemoteDataSource(), AppModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    }

    /**
     * Joins the scoped AppDatabase and PreferenceManager. Calling it triggers database creation on
     * first use if nothing has requested the database yet.
     */
    private LocalDataSource localDataSource() {
      return new LocalDataSource(provideAppDatabaseProvider.get(), preferenceManagerProvider.get());
    }

    /**
     * Combines remote and local sources. A single call builds one NetworkClient and may open the
     * database through localDataSource().
     */
    private SpeedDrillQuizRepositoryImpl speedDrillQuizRepositoryImpl() {
      return new SpeedDrillQuizRepositoryImpl(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), speedDrillRemoteSource(), localDataSource(), preferenceManagerProvider.get());
    }

    private CourseApi courseApi() {
      return AppModule_ProvideCourseApiFactory.provideCourseApi(networkClient());
    }

    private CourseRemoteDataSource courseRemoteDataSource() {
      return new CourseRemoteDataSource(courseApi());
    }

    /**
     * Takes the shared PreferenceManager and a new remote data source. It is used by the Faculty,
     * Selection, course MainViewModel and compose HomeViewModel cases.
     */
    private CourseRepositoryImpl courseRepositoryImpl() {
      return new CourseRepositoryImpl(preferenceManagerProvider.get(), courseRemoteDataSource());
    }

    private SmartReadGApi smartReadGApi() {
      return AppModule_ProvideSrgApiFactory.provideSrgApi(networkClient());
    }

    private SrgRemoteDataSource srgRemoteDataSource() {
      return new SrgRemoteDataSource(smartReadGApi());
    }

    /**
     * Built over a new SmartReadGApi each call. RevAnalysisViewModel, the compose HomeViewModel
     * and TestZoneViewModel depend on it.
     */
    private SrgRepositoryImpl srgRepositoryImpl() {
      return new SrgRepositoryImpl(AppModule_ProvideIoDispatcherFactory.provideIoDispatcher(), preferenceManagerProvider.get(), srgRemoteDataSource());
    }

    private LiveClassApi liveClassApi() {
      return AppModule_ProvideLiveClassApiFactory.provideLiveClassApi(networkClient());
    }

    private YoutubeApi youtubeApi() {
      return AppModule_ProvideYoutubeApiFactory.provideYoutubeApi(networkClient());
    }

    private YoutubeRemoteSource youtubeRemoteSource() {
      return new YoutubeRemoteSource(youtubeApi());
    }

    /**
     * Takes its data source first and the dispatcher last. The only ViewModel shown using it is
     * the smartread MainViewModel.
     */
    private YoutubeRepositoryImp youtubeRepositoryImp() {
      return new YoutubeRepositoryImp(youtubeRemoteSource(), preferenceManagerProvider.get(), AppModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    }

    private LegacyApi legacyApi() {
      return AppModule_ProvideLegacyApiFactory.provideLegacyApi(networkClient());
    }

    private LegacyDataSource legacyDataSource() {
      return new LegacyDataSource(legacyApi());
    }

    /**
     * Same construction pattern as NewPlanRepositoryImpl: preferences, data source, dispatcher.
     * Only the smartread MainViewModel case calls it.
     */
    private LegacyRepositoryImpl legacyRepositoryImpl() {
      return new LegacyRepositoryImpl(preferenceManagerProvider.get(), legacyDataSource(), AppModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    }

    /**
     * Assigns the three scoped providers. Ids 0, 1 and 2 must match the cases in
     * SwitchingProvider.get below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck around each SwitchingProvider makes creation lazy and single. Nothing is
      // constructed here; the PreferenceManager is only built on the first get().
      this.preferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonCImpl, 0));
      this.sharedPreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceManager>(singletonCImpl, 1));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 2));
    }

    /**
     * Entry point called with the Application instance. It delegates to
     * injectSmartKeedaApplication2, which sets the two preference managers.
     */
    @Override
    public void injectSmartKeedaApplication(SmartKeedaApplication smartKeedaApplication) {
      injectSmartKeedaApplication2(smartKeedaApplication);
    }

    /**
     * Returns an empty set, so no value is contributed to the flag this method reports.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a new ActivityRetainedCBuilder. Every retained component built from it gets
     * its own scoped lifecycle while sharing this singleton's managers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new service builder tied to this singleton. No service injection is defined in the
     * shown components.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Fetching from the providers here is the first get() for each, so the PreferenceManager and
     * SharedPreferenceManager are created at this point if nothing asked for them earlier.
     */
    private SmartKeedaApplication injectSmartKeedaApplication2(SmartKeedaApplication instance) {
      SmartKeedaApplication_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      SmartKeedaApplication_MembersInjector.injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
      return instance;
    }

    /**
     * Creates the three singleton-scoped objects on demand. The DoubleCheck wrappers in initialize
     * ensure each case runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads the application Context from the module stored in the outer constructor.
        // That is why the module must be set before initialize.
        switch (id) {
          case 0: // smk.smartkeeda.datastore.PreferenceManager 
          return (T) new PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // smk.smartkeeda.data.service.SharedPreferenceManager 
          return (T) new SharedPreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // smk.smartkeeda.database.AppDatabase 
          // The database is built by DatabaseModule's static factory method from the application
          // Context, and DoubleCheck keeps that one instance for the life of the singleton.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only ids 0 to 2 are assigned in initialize. Any other value signals a provider set up
          // with a mismatched id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
