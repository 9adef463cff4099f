/*
 * Declares the Hilt component tree for SmartKeedaApplication as nested Dagger components plus the
 * modules that link them. SingletonC is the root: its builder modules make ActivityRetainedC and
 * ServiceC its children. ActivityRetainedC in turn parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each parent exposes its
 * child's builder through an entry-point interface, so Hilt's component managers build the chain
 * top-down, one level at a time. Bindings flow downward: a child sees everything its ancestors
 * provide, never the reverse.
 */
package smk.smartkeeda;

import com.quararo.smartread.SRAuthActivity_GeneratedInjector;
import com.quararo.smartread.SmartReadActivity_GeneratedInjector;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel_HiltModules;
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel_HiltModules;
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.caPro.CaViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.drill.DrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel_HiltModules;
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel_HiltModules;
import com.quararo.smartread.presentation.viewmodel.AuthViewModel_HiltModules;
import com.quararo.smartread.presentation.viewmodel.MainViewModel_HiltModules;
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel_HiltModules;
import com.quararo.speed_drills.SpeedDrillActivity_GeneratedInjector;
import com.quararo.speed_drills.SpeedDrillAuthActivity_GeneratedInjector;
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel_HiltModules;
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import smk.smartkeeda.compose.di.AppBinder;
import smk.smartkeeda.compose.di.AppModule;
import smk.smartkeeda.compose.ui.AuthActivity_GeneratedInjector;
import smk.smartkeeda.compose.ui.HomeActivity_GeneratedInjector;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveMainActivity_GeneratedInjector;
import smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel_HiltModules;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.BookViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.SettingViewModel_HiltModules;
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel_HiltModules;
import smk.smartkeeda.database.DatabaseModule;
import smk.smartkeeda.payment.PaymentActivity_GeneratedInjector;
import smk.smartkeeda.payment.PaymentViewModel_HiltModules;
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainActivity_GeneratedInjector;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel_HiltModules;
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel_HiltModules;

/**
 * Serves only as a namespace for the nested component and module types; Dagger supplies the
 * concrete implementations from their annotations.
 */
public final class SmartKeedaApplication_HiltComponents {
  /**
   * Private, so the holder cannot be instantiated from outside; only its nested types are used.
   */
  private SmartKeedaApplication_HiltComponents() {
  }

  /**
   * Innermost level, built from a FragmentC for views tied to a fragment; it installs no modules
   * of its own, so its bindings are exactly those of FragmentC and its ancestors.
   */
  @dagger.Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Hilt's ViewComponentManager obtains this builder as the generic
     * ViewWithFragmentComponentBuilder, bound in ViewWithFragmentCBuilderModule below.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, made a child of ActivityC by FragmentCBuilderModule. Installing
   * ViewWithFragmentCBuilderModule here is what makes ViewWithFragmentC its child, and the builder
   * entry point it implements is how Hilt fetches that builder from a fragment's component.
   * Removing the module would leave that entry point unsatisfiable and stop the graph from
   * building.
   */
  @dagger.Subcomponent(
      modules = SmartKeedaApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views not attached to a fragment, so fragment bindings are out of its
   * reach; it adds no modules.
   */
  @dagger.Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule listed here contributes one view model to the map that Hilt's view model
   * factory reads through ViewModelFactoriesEntryPoint. Every view model here also has its
   * KeyModule in ActivityRetainedC, so adding or removing one means changing both lists.
   * AuthViewModel, MainViewModel, QuizViewModel and HomeViewModel each exist in several packages,
   * so all but the imported one appear fully qualified.
   */
  @dagger.Subcomponent(
      modules = {
          AnalysisViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          com.quararo.speed_drills.presentation.viewModel.AuthViewModel_HiltModules.BindsModule.class,
          smk.smartkeeda.compose.viewmodel.AuthViewModel_HiltModules.BindsModule.class,
          BookViewModel_HiltModules.BindsModule.class,
          CaViewModel_HiltModules.BindsModule.class,
          DescriptiveExamTestViewModel_HiltModules.BindsModule.class,
          DescriptiveSummaryViewModel_HiltModules.BindsModule.class,
          DescriptiveViewModel_HiltModules.BindsModule.class,
          DrillAnalysisViewModel_HiltModules.BindsModule.class,
          DrillHistoryViewModel_HiltModules.BindsModule.class,
          DrillStartViewModel_HiltModules.BindsModule.class,
          DrillViewModel_HiltModules.BindsModule.class,
          FacultyViewModel_HiltModules.BindsModule.class,
          FreeDrillViewModel_HiltModules.BindsModule.class,
          GrammarMasteryViewModel_HiltModules.BindsModule.class,
          GrammarQuizViewModel_HiltModules.BindsModule.class,
          GrammarRapidViewModel_HiltModules.BindsModule.class,
          GrammarViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          smk.smartkeeda.compose.viewmodel.HomeViewModel_HiltModules.BindsModule.class,
          LiteDrillViewModel_HiltModules.BindsModule.class,
          LiveClassListViewModel_HiltModules.BindsModule.class,
          LiveClassViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          com.quararo.speed_drills.presentation.viewModel.MainViewModel_HiltModules.BindsModule.class,
          smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel_HiltModules.BindsModule.class,
          MarathonViewModel_HiltModules.BindsModule.class,
          MyPlanViewModel_HiltModules.BindsModule.class,
          NewPlanViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class,
          smk.smartkeeda.compose.viewmodel.QuizViewModel_HiltModules.BindsModule.class,
          ResultViewModel_HiltModules.BindsModule.class,
          RevAnalysisViewModel_HiltModules.BindsModule.class,
          SelectionViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SmartTimerViewModel_HiltModules.BindsModule.class,
          SoloViewModel_HiltModules.BindsModule.class,
          TestMasteryViewModel_HiltModules.BindsModule.class,
          TestZoneViewModel_HiltModules.BindsModule.class,
          VideosViewModel_HiltModules.BindsModule.class,
          VocabRevisionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    // Built through ViewModelComponentBuilder, which is bound in ViewModelCBuilderModule inside
    // ActivityRetainedC. A ViewModelC is therefore a sibling of ActivityC: it sees retained and
    // singleton bindings but nothing scoped to an activity, fragment or view.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. Each *_GeneratedInjector interface it implements adds the inject
   * method for one activity class, letting that activity receive its members from this component.
   * The two builder modules make FragmentC and ViewC its children, matching the builder entry
   * points it exposes. DefaultViewModelFactories.ActivityEntryPoint and the
   * ActivityCreatorEntryPoint let Hilt's view model factory be set up from an activity.
   */
  @dagger.Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SmartKeedaApplication_HiltComponents.FragmentCBuilderModule.class,
          SmartKeedaApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements SRAuthActivity_GeneratedInjector, SmartReadActivity_GeneratedInjector, SpeedDrillActivity_GeneratedInjector, SpeedDrillAuthActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AuthActivity_GeneratedInjector, HomeActivity_GeneratedInjector, LiveMainActivity_GeneratedInjector, PaymentActivity_GeneratedInjector, CourseMainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component, child of SingletonC. The KeyModule entries register which view
   * model classes Hilt should create. Because ActivityC and ViewModelC both descend from here,
   * that key set and the ViewModelC builder are visible where the view model factory is assembled.
   * The ActivityC builder module pairs with ActivityComponentBuilderEntryPoint, through which Hilt
   * gets an activity component from the retained one.
   */
  @dagger.Subcomponent(
      modules = {
          AnalysisViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          com.quararo.speed_drills.presentation.viewModel.AuthViewModel_HiltModules.KeyModule.class,
          smk.smartkeeda.compose.viewmodel.AuthViewModel_HiltModules.KeyModule.class,
          BookViewModel_HiltModules.KeyModule.class,
          CaViewModel_HiltModules.KeyModule.class,
          DescriptiveExamTestViewModel_HiltModules.KeyModule.class,
          DescriptiveSummaryViewModel_HiltModules.KeyModule.class,
          DescriptiveViewModel_HiltModules.KeyModule.class,
          DrillAnalysisViewModel_HiltModules.KeyModule.class,
          DrillHistoryViewModel_HiltModules.KeyModule.class,
          DrillStartViewModel_HiltModules.KeyModule.class,
          DrillViewModel_HiltModules.KeyModule.class,
          FacultyViewModel_HiltModules.KeyModule.class,
          FreeDrillViewModel_HiltModules.KeyModule.class,
          GrammarMasteryViewModel_HiltModules.KeyModule.class,
          GrammarQuizViewModel_HiltModules.KeyModule.class,
          GrammarRapidViewModel_HiltModules.KeyModule.class,
          GrammarViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          smk.smartkeeda.compose.viewmodel.HomeViewModel_HiltModules.KeyModule.class,
          LiteDrillViewModel_HiltModules.KeyModule.class,
          LiveClassListViewModel_HiltModules.KeyModule.class,
          LiveClassViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          com.quararo.speed_drills.presentation.viewModel.MainViewModel_HiltModules.KeyModule.class,
          smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel_HiltModules.KeyModule.class,
          MarathonViewModel_HiltModules.KeyModule.class,
          MyPlanViewModel_HiltModules.KeyModule.class,
          NewPlanViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class,
          smk.smartkeeda.compose.viewmodel.QuizViewModel_HiltModules.KeyModule.class,
          ResultViewModel_HiltModules.KeyModule.class,
          RevAnalysisViewModel_HiltModules.KeyModule.class,
          SelectionViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SmartKeedaApplication_HiltComponents.ActivityCBuilderModule.class,
          SmartKeedaApplication_HiltComponents.ViewModelCBuilderModule.class,
          SmartTimerViewModel_HiltModules.KeyModule.class,
          SoloViewModel_HiltModules.KeyModule.class,
          TestMasteryViewModel_HiltModules.KeyModule.class,
          TestZoneViewModel_HiltModules.KeyModule.class,
          VideosViewModel_HiltModules.KeyModule.class,
          VocabRevisionViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Requested through the ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, a direct child of SingletonC via ServiceCBuilderModule rather than of
   * ActivityRetainedC. Services therefore reach singleton bindings but nothing retained,
   * activity-scoped or view-model-scoped.
   */
  @dagger.Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppBinder.class,
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          SmartKeedaApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          SmartKeedaApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, SmartKeedaApplication_GeneratedInjector {
  }

  /**
   * Links ViewWithFragmentC under the component that installs this module, here FragmentC; the
   * subcomponents attribute is what lets Dagger create ViewWithFragmentC.Builder for the binding
   * below.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        SmartKeedaApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Gives FragmentComponentManager the FragmentC builder when it asks ActivityC's
     * FragmentComponentBuilderEntryPoint for a FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(SmartKeedaApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a second child beside FragmentC;
   * ViewComponentBuilderEntryPoint on ActivityC hands out the builder bound here.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(SmartKeedaApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, which places ViewModelC beside the activity
   * component instead of under it.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        SmartKeedaApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; ActivityComponentManager reaches the ActivityC builder through
   * ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(SmartKeedaApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, the only place ActivityRetainedC is declared a child, so the retained
   * component is always built from the application-level one.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        SmartKeedaApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each service component is built straight from the
   * application-level one.
   */
  @dagger.Module(
      subcomponents = SmartKeedaApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager obtain the ServiceC builder through
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(SmartKeedaApplication_HiltComponents.ServiceC.Builder builder);
  }
}
