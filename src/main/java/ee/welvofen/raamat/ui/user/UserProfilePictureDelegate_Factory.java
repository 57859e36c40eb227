/*
 * Builds UserProfilePictureDelegate objects, which need both injected use cases and a callback
 * that only the caller knows. Unlike the view-model factories, this class does not implement
 * Factory. Its get takes the onShowPicker function at call time, resolves the two providers and
 * passes all three to newInstance. UserProfilePictureDelegate_Factory_Impl wraps it to expose the
 * delegate's own Factory interface.
 */
package ee.welvofen.raamat.ui.user;

import android.net.Uri;

import ee.welvofen.raamat.usecase.user.GenerateImageCaptureUriUseCase;
import ee.welvofen.raamat.usecase.user.UpdateUserProfilePictureUseCase;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserProfilePictureDelegate_Factory {
  private final Provider<GenerateImageCaptureUriUseCase> generateImageCaptureUriUseCaseProvider;

  private final Provider<UpdateUserProfilePictureUseCase> updateUserProfilePictureUseCaseProvider;

  public UserProfilePictureDelegate_Factory(
      Provider<GenerateImageCaptureUriUseCase> generateImageCaptureUriUseCaseProvider,
      Provider<UpdateUserProfilePictureUseCase> updateUserProfilePictureUseCaseProvider) {
    this.generateImageCaptureUriUseCaseProvider = generateImageCaptureUriUseCaseProvider;
    this.updateUserProfilePictureUseCaseProvider = updateUserProfilePictureUseCaseProvider;
  }

  /**
   * The callback is not stored, so each call can pass a different one. Both use cases are fetched
   * from their providers again on every call.
   */
  public UserProfilePictureDelegate get(
      Function1<? super Uri, Unit> onShowPicker) {
    return newInstance(generateImageCaptureUriUseCaseProvider.get(), updateUserProfilePictureUseCaseProvider.get(), onShowPicker);
  }

  public static UserProfilePictureDelegate_Factory create(
      Provider<GenerateImageCaptureUriUseCase> generateImageCaptureUriUseCaseProvider,
      Provider<UpdateUserProfilePictureUseCase> updateUserProfilePictureUseCaseProvider) {
    return new UserProfilePictureDelegate_Factory(generateImageCaptureUriUseCaseProvider, updateUserProfilePictureUseCaseProvider);
  }

  /**
   * The callback comes last, after the injected use cases, matching the order of
   * UserProfilePictureDelegate's constructor.
   */
  public static UserProfilePictureDelegate newInstance(
      GenerateImageCaptureUriUseCase generateImageCaptureUriUseCase,
      UpdateUserProfilePictureUseCase updateUserProfilePictureUseCase,
      Function1<? super Uri, Unit> onShowPicker) {
    return new UserProfilePictureDelegate(generateImageCaptureUriUseCase, updateUserProfilePictureUseCase, onShowPicker);
  }
}
