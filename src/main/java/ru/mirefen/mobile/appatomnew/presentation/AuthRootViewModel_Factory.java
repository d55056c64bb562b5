/*
 * Supplies AuthRootViewModel objects, which take no dependencies. create always returns the one
 * shared factory held by InstanceHolder, while get() and newInstance build a fresh view model on
 * every call.
 */
package ru.mirefen.mobile.appatomnew.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRootViewModel_Factory implements Factory<AuthRootViewModel> {
  @Override
  public AuthRootViewModel get() {
    return newInstance();
  }

  public static AuthRootViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthRootViewModel newInstance() {
    return new AuthRootViewModel();
  }

  // The nested holder delays building the shared factory until create first reads INSTANCE. The
  // JVM's class-initialization rules ensure it is built only once, even under concurrent first
  // calls.
  private static final class InstanceHolder {
    private static final AuthRootViewModel_Factory INSTANCE = new AuthRootViewModel_Factory();
  }
}
