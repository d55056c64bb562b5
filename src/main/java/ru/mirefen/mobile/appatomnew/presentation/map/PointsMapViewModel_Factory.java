/*
 * Builds PointsMapViewModel objects from two Providers: one for GetAuthTokenUseCase and one for
 * GetMapPointsUseCase. get resolves both and passes them to newInstance, which calls the
 * view-model constructor. create offers the same setup as the constructor through a static call.
 */
package ru.mirefen.mobile.appatomnew.presentation.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetMapPointsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointsMapViewModel_Factory implements Factory<PointsMapViewModel> {
  /**
   * Final Providers, fixed at construction.
   */
  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetMapPointsUseCase> getMapPointsUseCaseProvider;

  public PointsMapViewModel_Factory(Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetMapPointsUseCase> getMapPointsUseCaseProvider) {
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getMapPointsUseCaseProvider = getMapPointsUseCaseProvider;
  }

  @Override
  public PointsMapViewModel get() {
    // The auth-token use case goes first, then the map-points use case, matching the
    // PointsMapViewModel constructor. Each call yields a new view model.
    return newInstance(getAuthTokenUseCaseProvider.get(), getMapPointsUseCaseProvider.get());
  }

  public static PointsMapViewModel_Factory create(
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetMapPointsUseCase> getMapPointsUseCaseProvider) {
    return new PointsMapViewModel_Factory(getAuthTokenUseCaseProvider, getMapPointsUseCaseProvider);
  }

  /**
   * Usable without Providers by any caller that already has both use cases.
   */
  public static PointsMapViewModel newInstance(GetAuthTokenUseCase getAuthTokenUseCase,
      GetMapPointsUseCase getMapPointsUseCase) {
    return new PointsMapViewModel(getAuthTokenUseCase, getMapPointsUseCase);
  }
}
