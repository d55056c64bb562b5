/*
 * Fills the viewModelFactory field of a FaqFragment that already exists. create wraps a Provider
 * in an injector. Each injectMembers call asks that Provider for a ViewModelFactory and passes it
 * to the static injectViewModelFactory, which does the plain field write.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public FaqFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FaqFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // The Provider is asked again on every call, so whether two fragments share one factory
    // depends on how the Provider is bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FaqFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
