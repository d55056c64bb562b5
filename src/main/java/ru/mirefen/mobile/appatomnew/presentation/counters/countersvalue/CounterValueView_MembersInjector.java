/*
 * Supplies a static helper that stores a ViewModelFactory in a CounterValueView's viewModelFactory
 * field; the interface method injectMembers cannot be used and always throws
 * UnsupportedOperationException.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CounterValueView_MembersInjector implements MembersInjector<CounterValueView> {
  @Override
  public void injectMembers(CounterValueView instance) {
    // Members are injected through the static injectViewModelFactory method only.
    throw new UnsupportedOperationException();
  }

  // Direct field write with no null check. Any earlier value is overwritten, and the field has to
  // be visible within this package.
  public static void injectViewModelFactory(CounterValueView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
