/*
 * Injects a ViewModelFactory into a PointsMapFragment. The constructor stores a Provider.
 * injectMembers takes one factory from it and assigns it through injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class PointsMapFragment_MembersInjector implements MembersInjector<PointsMapFragment> {
  // Source of the ViewModelFactory handed to each fragment this injector processes.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public PointsMapFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PointsMapFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PointsMapFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write, which needs viewModelFactory to be non-private in PointsMapFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
