/*
 * Declares the app's Dagger component tree, with SingletonC as the root @Component. Each nested
 * @Subcomponent can be reached only through a builder module that its parent installs. Tracing
 * those modules gives the chain SingletonC, then ActivityRetainedC, then ActivityC, then
 * FragmentC, then ViewWithFragmentC. ViewModelC also hangs off ActivityRetainedC, ViewC off
 * ActivityC, and ServiceC off SingletonC. Each component implements injector interfaces for the
 * classes it fills in, so the lifetime of an Android class decides which component must inject it.
 * Modules listed on a component serve it and every descendant, while a child's bindings stay
 * invisible to its parent.
 */
package ee.welvofen.raamat;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ee.welvofen.raamat.di.AndroidModule;
import ee.welvofen.raamat.di.ApiModule;
import ee.welvofen.raamat.di.ApplicationModule;
import ee.welvofen.raamat.di.DbModule;
import ee.welvofen.raamat.di.MediaModule;
import ee.welvofen.raamat.di.SharedPreferencesModule;
import ee.welvofen.raamat.service.AudiobookPlaybackService_GeneratedInjector;
import ee.welvofen.raamat.service.FirebaseMessagingService_GeneratedInjector;
import ee.welvofen.raamat.ui.activity.ActivityViewModel_HiltModules;
import ee.welvofen.raamat.ui.audioplayer.AudioPlayerFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.audioplayer.AudioPlayerViewModel_HiltModules;
import ee.welvofen.raamat.ui.audioplayer.contents.AudioPlayerContentsDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.audioplayer.contents.AudioPlayerContentsViewModel_HiltModules;
import ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsViewModel_HiltModules;
import ee.welvofen.raamat.ui.book.details.BookDetailsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.book.details.BookDetailsViewModel_HiltModules;
import ee.welvofen.raamat.ui.book.list.BookListFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.book.list.BookListViewModel_HiltModules;
import ee.welvofen.raamat.ui.book.review.BookReviewFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.book.review.BookReviewViewModel_HiltModules;
import ee.welvofen.raamat.ui.book.reviews.BookReviewsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.book.reviews.BookReviewsViewModel_HiltModules;
import ee.welvofen.raamat.ui.dashboard.DashboardFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.dashboard.DashboardViewModel_HiltModules;
import ee.welvofen.raamat.ui.home.HomeFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.home.HomeViewModel_HiltModules;
import ee.welvofen.raamat.ui.home.miniplayer.MiniPlayerView_GeneratedInjector;
import ee.welvofen.raamat.ui.library.LibraryFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.library.LibraryViewModel_HiltModules;
import ee.welvofen.raamat.ui.magazine.MagazineFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.magazine.MagazineViewModel_HiltModules;
import ee.welvofen.raamat.ui.onboarding.OnboardingFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.onboarding.OnboardingViewModel_HiltModules;
import ee.welvofen.raamat.ui.onboarding.image.OnboardingImageFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.onboarding.topbooks.OnboardingTopBooksFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.onboarding.topbooks.OnboardingTopBooksViewModel_HiltModules;
import ee.welvofen.raamat.ui.reader.ReaderFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.ReaderViewModel_HiltModules;
import ee.welvofen.raamat.ui.reader.audiosettings.ReaderAudioSettingsDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.audiosettings.ReaderAudioSettingsViewModel_HiltModules;
import ee.welvofen.raamat.ui.reader.contents.ReaderContentsDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.contents.ReaderContentsViewModel_HiltModules;
import ee.welvofen.raamat.ui.reader.settings.ReaderSettingsColorsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.settings.ReaderSettingsDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.settings.ReaderSettingsTextFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.reader.settings.ReaderSettingsViewModel_HiltModules;
import ee.welvofen.raamat.ui.search.SearchFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.search.SearchViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.details.UserDetailsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.details.UserDetailsViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.details.reviews.UserDetailsReviewsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.details.reviews.UserDetailsReviewsViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.list.UserListFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.list.UserListViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.login.devices.UserLoginDevicesDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.user.login.marketing.UserLoginMarketingDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.user.login.profile.UserLoginProfileDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.user.login.profile.UserLoginProfileViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.profile.UserProfileFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.profile.UserProfileViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.profile.name.UserProfileNameDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.user.profile.name.UserProfileNameViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.profile.password.UserProfilePasswordFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.profile.password.UserProfilePasswordViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.profile.preferences.UserProfilePreferencesFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.profile.preferences.UserProfilePreferencesViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.profile.voucher.UserProfileVoucherDialog_GeneratedInjector;
import ee.welvofen.raamat.ui.user.profile.voucher.UserProfileVoucherViewModel_HiltModules;
import ee.welvofen.raamat.ui.user.reviews.UserReviewsFragment_GeneratedInjector;
import ee.welvofen.raamat.ui.user.reviews.UserReviewsViewModel_HiltModules;
import ee.welvofen.raamat.usecase.analytics.LogEventWorker_HiltModule;
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCaseWorker_HiltModule;
import ee.welvofen.raamat.usecase.book.DownloadWorker_HiltModule;
import ee.welvofen.raamat.usecase.book.audiobook.DownloadAudiobooksService_GeneratedInjector;
import ee.welvofen.raamat.usecase.reader.bookmark.SyncBookmarksWorker_HiltModule;
import ee.welvofen.raamat.usecase.review.SyncReviewsWorker_HiltModule;
import ee.welvofen.raamat.usecase.user.SyncFcmTokenWorker_HiltModule;
import ee.welvofen.raamat.usecase.user.SyncProfileWorker_HiltModule;
import ee.welvofen.raamat.usecase.user.SyncUserProfilePictureWorker_HiltModule;
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksWorker_HiltModule;

import javax.inject.Singleton;

/**
 * Holder class only: every component and builder module is a nested type here, so the whole graph
 * is declared in one place.
 */
public final class Application_HiltComponents {
  /**
   * Private and empty, so the holder itself cannot be instantiated from outside.
   */
  private Application_HiltComponents() {
  }

  /**
   * Naming ActivityRetainedC under subcomponents lets whichever component installs this module
   * create it. SingletonC installs it, which makes ActivityRetainedC a child of SingletonC.
   */
  @Module(
      subcomponents = Application_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the subcomponent's own Builder under Hilt's ActivityRetainedComponentBuilder type.
     * Code that knows only the general builder type can then obtain and build this child; without
     * it, requests for that type would have no binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        Application_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ActivityC sits one level below it and can read every
   * binding of ActivityRetainedC and SingletonC.
   */
  @Module(
      subcomponents = Application_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Same pattern as the retained builder binding: the concrete ActivityC.Builder is served
     * wherever an ActivityComponentBuilder is requested, and ActivityRetainedC hands it out
     * through the builder entry point it implements.
     */
    @Binds
    ActivityComponentBuilder bind(
        Application_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child and cannot see activity-level bindings.
   */
  @Module(
      subcomponents = Application_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the ViewModelC builder to ViewModelComponentBuilder, the type through which a new
     * ViewModelC is requested from ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(
        Application_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, which places FragmentC directly under the activity component.
   */
  @Module(
      subcomponents = Application_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets code holding ActivityC fetch a FragmentComponentBuilder through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(
        Application_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * FragmentC is the only component here that installs this module, so ViewWithFragmentC sits at
   * the bottom of the fragment branch.
   */
  @Module(
      subcomponents = Application_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Served through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        Application_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC is a child of the activity component and not of any fragment
   * component.
   */
  @Module(
      subcomponents = Application_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the ViewC builder to ViewComponentBuilder, which is reachable via the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(Application_HiltComponents.ViewC.Builder builder);
  }

  /**
   * View-level component whose only injector is the one for MiniPlayerView. It installs no modules
   * of its own, so every binding it injects comes from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      MiniPlayerView_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements no injector interfaces and installs no modules, so it holds only the bindings
   * inherited from FragmentC and its ancestors. A view tied to a fragment gets an inject method
   * here only once its injector interface is added to this list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment and dialog component: each injector interface it implements adds an inject method, so
   * every fragment or dialog listed is injected here. Those classes can use bindings of FragmentC,
   * ActivityC, ActivityRetainedC and SingletonC. A fragment missing from the list has no inject
   * method anywhere in this graph. The FragmentEntryPoint gives Hilt's DefaultViewModelFactories
   * access to this component for fragment view models.
   */
  @Subcomponent(
      modules = Application_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AudioPlayerFragment_GeneratedInjector,
      AudioPlayerContentsDialog_GeneratedInjector,
      AudioPlayerSettingsDialog_GeneratedInjector,
      BookDetailsFragment_GeneratedInjector,
      BookListFragment_GeneratedInjector,
      BookReviewFragment_GeneratedInjector,
      BookReviewsFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      MagazineFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      OnboardingImageFragment_GeneratedInjector,
      OnboardingTopBooksFragment_GeneratedInjector,
      ReaderFragment_GeneratedInjector,
      ReaderAudioSettingsDialog_GeneratedInjector,
      ReaderContentsDialog_GeneratedInjector,
      ReaderSettingsColorsFragment_GeneratedInjector,
      ReaderSettingsDialog_GeneratedInjector,
      ReaderSettingsTextFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      UserDetailsFragment_GeneratedInjector,
      UserDetailsReviewsFragment_GeneratedInjector,
      UserListFragment_GeneratedInjector,
      UserLoginDevicesDialog_GeneratedInjector,
      UserLoginMarketingDialog_GeneratedInjector,
      UserLoginProfileDialog_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      UserProfileNameDialog_GeneratedInjector,
      UserProfilePasswordFragment_GeneratedInjector,
      UserProfilePreferencesFragment_GeneratedInjector,
      UserProfileVoucherDialog_GeneratedInjector,
      UserReviewsFragment_GeneratedInjector {
    // Bound as FragmentComponentBuilder in FragmentCBuilderModule, which is how ActivityC hands
    // out new fragment components.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model plus Hilt's view-model factory module. This component is
   * built per view model under ActivityRetainedC, so these bindings are not visible to activities
   * or fragments. Each view model with a BindsModule here also has a KeyModule in
   * ActivityRetainedC's list, and adding a view model means adding both.
   */
  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.BindsModule.class,
          AudioPlayerContentsViewModel_HiltModules.BindsModule.class,
          AudioPlayerSettingsViewModel_HiltModules.BindsModule.class,
          AudioPlayerViewModel_HiltModules.BindsModule.class,
          BookDetailsViewModel_HiltModules.BindsModule.class,
          BookListViewModel_HiltModules.BindsModule.class,
          BookReviewViewModel_HiltModules.BindsModule.class,
          BookReviewsViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          MagazineViewModel_HiltModules.BindsModule.class,
          OnboardingTopBooksViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ReaderAudioSettingsViewModel_HiltModules.BindsModule.class,
          ReaderContentsViewModel_HiltModules.BindsModule.class,
          ReaderSettingsViewModel_HiltModules.BindsModule.class,
          ReaderViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          UserDetailsReviewsViewModel_HiltModules.BindsModule.class,
          UserDetailsViewModel_HiltModules.BindsModule.class,
          UserListViewModel_HiltModules.BindsModule.class,
          UserLoginProfileViewModel_HiltModules.BindsModule.class,
          UserProfileNameViewModel_HiltModules.BindsModule.class,
          UserProfilePasswordViewModel_HiltModules.BindsModule.class,
          UserProfilePreferencesViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserProfileVoucherViewModel_HiltModules.BindsModule.class,
          UserReviewsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the builder modules for FragmentC and ViewC, making both its children, plus Hilt's
   * activity and default-factory modules. It implements Activity_GeneratedInjector, so the
   * activity is injected here. Its two builder entry points let Hilt's fragment and view component
   * managers fetch child builders from it.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.FragmentCBuilderModule.class,
          Application_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      Activity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule and handed out through
    // ActivityRetainedC's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component that, in Hilt's model, outlives a single activity instance across
   * configuration changes. It parents both ActivityC and ViewModelC through their builder modules.
   * It carries each view model's KeyModule and the retained-lifecycle module, and its lifecycle
   * entry point lets Hilt's retained component manager reach that lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.KeyModule.class,
          Application_HiltComponents.ActivityCBuilderModule.class,
          Application_HiltComponents.ViewModelCBuilderModule.class,
          AudioPlayerContentsViewModel_HiltModules.KeyModule.class,
          AudioPlayerSettingsViewModel_HiltModules.KeyModule.class,
          AudioPlayerViewModel_HiltModules.KeyModule.class,
          BookDetailsViewModel_HiltModules.KeyModule.class,
          BookListViewModel_HiltModules.KeyModule.class,
          BookReviewViewModel_HiltModules.KeyModule.class,
          BookReviewsViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          MagazineViewModel_HiltModules.KeyModule.class,
          OnboardingTopBooksViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ReaderAudioSettingsViewModel_HiltModules.KeyModule.class,
          ReaderContentsViewModel_HiltModules.KeyModule.class,
          ReaderSettingsViewModel_HiltModules.KeyModule.class,
          ReaderViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          UserDetailsReviewsViewModel_HiltModules.KeyModule.class,
          UserDetailsViewModel_HiltModules.KeyModule.class,
          UserListViewModel_HiltModules.KeyModule.class,
          UserLoginProfileViewModel_HiltModules.KeyModule.class,
          UserProfileNameViewModel_HiltModules.KeyModule.class,
          UserProfilePasswordViewModel_HiltModules.KeyModule.class,
          UserProfilePreferencesViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserProfileVoucherViewModel_HiltModules.KeyModule.class,
          UserReviewsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC,
    // whose builder entry point hands it out.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, a child of SingletonC, that injects AudiobookPlaybackService,
   * FirebaseMessagingService and DownloadAudiobooksService. It installs no modules of its own, so
   * beyond Hilt's defaults for this component the services draw on SingletonC's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      AudiobookPlaybackService_GeneratedInjector,
      FirebaseMessagingService_GeneratedInjector,
      DownloadAudiobooksService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and fetched through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declared after ServiceC but installed directly in SingletonC, like the retained builder
   * module; declaration order inside the holder has no effect on the graph.
   */
  @Module(
      subcomponents = Application_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager obtain a ServiceComponentBuilder from SingletonC without
     * knowing the concrete ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(Application_HiltComponents.ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AndroidModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          Application_HiltComponents.ActivityRetainedCBuilderModule.class,
          Application_HiltComponents.ServiceCBuilderModule.class,
          DbModule.class,
          DownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LogEventWorker_HiltModule.class,
          MediaModule.class,
          PreCacheAudioUseCaseWorker_HiltModule.class,
          SharedPreferencesModule.class,
          SyncBookmarksWorker_HiltModule.class,
          SyncFcmTokenWorker_HiltModule.class,
          SyncProfileWorker_HiltModule.class,
          SyncReviewsWorker_HiltModule.class,
          SyncUserBooksWorker_HiltModule.class,
          SyncUserProfilePictureWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      Application_GeneratedInjector {
  }
}
