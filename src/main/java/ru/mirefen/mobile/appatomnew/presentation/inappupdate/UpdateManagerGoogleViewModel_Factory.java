/*
 * Supplies UpdateManagerGoogleViewModel objects, which need no dependencies. The factory therefore
 * holds no state, and create returns one shared factory.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateManagerGoogleViewModel_Factory implements Factory<UpdateManagerGoogleViewModel> {
  @Override
  public UpdateManagerGoogleViewModel get() {
    // Each get builds a new view model; only the factory itself is shared.
    return newInstance();
  }

  public static UpdateManagerGoogleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateManagerGoogleViewModel newInstance() {
    return new UpdateManagerGoogleViewModel();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. Under JVM
   * class-initialisation rules, the shared factory is therefore made lazily and once.
   */
  private static final class InstanceHolder {
    private static final UpdateManagerGoogleViewModel_Factory INSTANCE = new UpdateManagerGoogleViewModel_Factory();
  }
}
