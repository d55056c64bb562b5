/*
 * Fills the injectable fields of an AuthRootActivity. injectMembers pulls one ViewModelFactory and
 * one TaskSessionManager from the held providers and writes each into the activity through its
 * static setter. The setters assign the fields directly, so those fields must be visible from this
 * package. The setters can also be called on their own when the values are already at hand.
 */
package ru.mirefen.mobile.appatomnew.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRootActivity_MembersInjector implements MembersInjector<AuthRootActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TaskSessionManager> taskSessionManagerProvider;

  public AuthRootActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TaskSessionManager> taskSessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taskSessionManagerProvider = taskSessionManagerProvider;
  }

  @Override
  public void injectMembers(AuthRootActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaskSessionManager(instance, taskSessionManagerProvider.get());
  }

  public static void injectViewModelFactory(AuthRootActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTaskSessionManager(AuthRootActivity instance,
      TaskSessionManager taskSessionManager) {
    // The target field is named taskSession rather than taskSessionManager. Renaming the field on
    // the activity means changing this assignment too.
    instance.taskSession = taskSessionManager;
  }
}
