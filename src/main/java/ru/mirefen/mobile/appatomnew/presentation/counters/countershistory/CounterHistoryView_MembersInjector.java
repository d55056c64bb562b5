/*
 * Offers a static way to store a ViewModelFactory in a CounterHistoryView's viewModelFactory
 * field, while the interface method injectMembers always throws UnsupportedOperationException.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory;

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
public final class CounterHistoryView_MembersInjector implements MembersInjector<CounterHistoryView> {
  @Override
  public void injectMembers(CounterHistoryView instance) {
    // Members are injected through the static injectViewModelFactory method only.
    throw new UnsupportedOperationException();
  }

  // Plain field assignment with no null check, so a later call overwrites any earlier factory; the
  // field must be reachable from this package.
  public static void injectViewModelFactory(CounterHistoryView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
