/*
 * Builds GenerateImageCaptureUriUseCase objects from an Android Context and a FileService, both
 * taken from providers. create wraps the two providers, and get resolves them in constructor order
 * on each call. newInstance does the construction, so it can also be used with objects already in
 * hand, and every get call returns a fresh use case.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import dagger.internal.Factory;

import ee.welvofen.raamat.service.FileService;

import javax.inject.Provider;

public final class GenerateImageCaptureUriUseCase_Factory implements Factory<GenerateImageCaptureUriUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<FileService> fileServiceProvider;

  public GenerateImageCaptureUriUseCase_Factory(Provider<Context> contextProvider,
      Provider<FileService> fileServiceProvider) {
    this.contextProvider = contextProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public GenerateImageCaptureUriUseCase get() {
    return newInstance(contextProvider.get(), fileServiceProvider.get());
  }

  public static GenerateImageCaptureUriUseCase_Factory create(Provider<Context> contextProvider,
      Provider<FileService> fileServiceProvider) {
    return new GenerateImageCaptureUriUseCase_Factory(contextProvider, fileServiceProvider);
  }

  public static GenerateImageCaptureUriUseCase newInstance(Context context,
      FileService fileService) {
    return new GenerateImageCaptureUriUseCase(context, fileService);
  }
}
