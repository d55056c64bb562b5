/*
 * Builds ScreenSaverWorker.Factory objects, the nested factory class of ScreenSaverWorker, from a
 * GetAuthTokenUseCase and a GetWeatherUseCase held as Providers. get() resolves both and passes
 * them to newInstance, which calls the nested class's constructor; create wires the providers into
 * a new instance of this class.
 */
package ru.mirefen.mobile.appatomnew.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase;
import ru.mirefen.mobile.appatomnew.domain.usecase.GetWeatherUseCase;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScreenSaverWorker_Factory_Factory implements Factory<ScreenSaverWorker.Factory> {
  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private final Provider<GetWeatherUseCase> getWeatherUseCaseProvider;

  public ScreenSaverWorker_Factory_Factory(
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherUseCaseProvider) {
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getWeatherUseCaseProvider = getWeatherUseCaseProvider;
  }

  @Override
  public ScreenSaverWorker.Factory get() {
    // Both providers are queried on every call, so each call yields a new
    // ScreenSaverWorker.Factory; the token use case must come first to match the constructor.
    return newInstance(getAuthTokenUseCaseProvider.get(), getWeatherUseCaseProvider.get());
  }

  public static ScreenSaverWorker_Factory_Factory create(
      Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherUseCaseProvider) {
    return new ScreenSaverWorker_Factory_Factory(getAuthTokenUseCaseProvider, getWeatherUseCaseProvider);
  }

  public static ScreenSaverWorker.Factory newInstance(
      GetAuthTokenUseCase getAuthTokenUseCase, GetWeatherUseCase getWeatherUseCase) {
    return new ScreenSaverWorker.Factory(getAuthTokenUseCase, getWeatherUseCase);
  }
}
