/*
 * Supplies a MainScreenFragment with its viewModelFactory. injectMembers gets one factory from the
 * stored Provider and delegates the field write to the static injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  // The single source of factories for every fragment this injector handles.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public MainScreenFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MainScreenFragment instance) {
    // A new lookup happens on each call. Injecting the same fragment twice replaces the field with
    // whatever the Provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MainScreenFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
