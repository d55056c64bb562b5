/*
 * Supplies an AtomApiService by calling DataModule.Companion.provideAtomService and passing the
 * result through Preconditions.e; with no dependencies, the factory carries no state.
 */
package ru.mirefen.mobile.appatomnew.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_Companion_ProvideAtomServiceFactory implements Factory<AtomApiService> {
  @Override
  public AtomApiService get() {
    return provideAtomService();
  }

  /**
   * Every caller gets the same factory object, built lazily when InstanceHolder is first touched.
   */
  public static DataModule_Companion_ProvideAtomServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtomApiService provideAtomService() {
    return Preconditions.e(DataModule.Companion.provideAtomService());
  }

  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideAtomServiceFactory INSTANCE = new DataModule_Companion_ProvideAtomServiceFactory();
  }
}
