/*
 * Assembles BookActionsDelegate objects that need both injected use cases and two callbacks known
 * only at call time. Seven providers are fixed at construction; get() takes the onActionCompleted
 * and onError functions, pulls one value from every provider, and passes all nine values to
 * newInstance. The class implements no Factory interface itself; BookActionsDelegate_Factory_Impl
 * wraps it to expose the BookActionsDelegate.Factory type.
 */
package ee.welvofen.raamat.ui.book.actions;

import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToFavoriteUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToOpenUseCase;
import ee.welvofen.raamat.usecase.userbook.RemoveFromCompletedUseCase;
import ee.welvofen.raamat.usecase.userbook.RemoveFromFavoriteUseCase;
import ee.welvofen.raamat.usecase.userbook.RemoveFromOpenUseCase;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookActionsDelegate_Factory {
  /**
   * Seven use-case providers follow, one per delegate dependency: add and remove pairs named open,
   * favorite and completed, plus the media-service stop use case.
   */
  private final Provider<AddToOpenUseCase> addToOpenUseCaseProvider;

  private final Provider<RemoveFromOpenUseCase> removeFromOpenUseCaseProvider;

  private final Provider<AddToFavoriteUseCase> addToFavoriteUseCaseProvider;

  private final Provider<RemoveFromFavoriteUseCase> removeFromFavoriteUseCaseProvider;

  private final Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider;

  private final Provider<RemoveFromCompletedUseCase> removeFromCompletedUseCaseProvider;

  private final Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory resolves no use case.
   */
  public BookActionsDelegate_Factory(Provider<AddToOpenUseCase> addToOpenUseCaseProvider,
      Provider<RemoveFromOpenUseCase> removeFromOpenUseCaseProvider,
      Provider<AddToFavoriteUseCase> addToFavoriteUseCaseProvider,
      Provider<RemoveFromFavoriteUseCase> removeFromFavoriteUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<RemoveFromCompletedUseCase> removeFromCompletedUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider) {
    this.addToOpenUseCaseProvider = addToOpenUseCaseProvider;
    this.removeFromOpenUseCaseProvider = removeFromOpenUseCaseProvider;
    this.addToFavoriteUseCaseProvider = addToFavoriteUseCaseProvider;
    this.removeFromFavoriteUseCaseProvider = removeFromFavoriteUseCaseProvider;
    this.addToCompletedUseCaseProvider = addToCompletedUseCaseProvider;
    this.removeFromCompletedUseCaseProvider = removeFromCompletedUseCaseProvider;
    this.stopMediaServiceUseCaseProvider = stopMediaServiceUseCaseProvider;
  }

  /**
   * Runtime arguments come last: onActionCompleted receives a BookActionsDialog.Action and onError
   * an Exception, both returning Unit, and they pass through untouched after the seven provider
   * values.
   */
  public BookActionsDelegate get(Function1<? super BookActionsDialog.Action, Unit> onActionCompleted,
      Function1<? super Exception, Unit> onError) {
    // For example, two get() calls with different callbacks yield two delegates, each holding its
    // own callbacks but use cases supplied by whatever the providers return at that moment.
    return newInstance(addToOpenUseCaseProvider.get(), removeFromOpenUseCaseProvider.get(), addToFavoriteUseCaseProvider.get(), removeFromFavoriteUseCaseProvider.get(), addToCompletedUseCaseProvider.get(), removeFromCompletedUseCaseProvider.get(), stopMediaServiceUseCaseProvider.get(), onActionCompleted, onError);
  }

  /**
   * Static entry for wiring; it forwards the seven providers in the same order the constructor
   * takes them.
   */
  public static BookActionsDelegate_Factory create(
      Provider<AddToOpenUseCase> addToOpenUseCaseProvider,
      Provider<RemoveFromOpenUseCase> removeFromOpenUseCaseProvider,
      Provider<AddToFavoriteUseCase> addToFavoriteUseCaseProvider,
      Provider<RemoveFromFavoriteUseCase> removeFromFavoriteUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<RemoveFromCompletedUseCase> removeFromCompletedUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider) {
    return new BookActionsDelegate_Factory(addToOpenUseCaseProvider, removeFromOpenUseCaseProvider, addToFavoriteUseCaseProvider, removeFromFavoriteUseCaseProvider, addToCompletedUseCaseProvider, removeFromCompletedUseCaseProvider, stopMediaServiceUseCaseProvider);
  }

  /**
   * Creates the delegate directly; the first seven parameters are the use cases and the last two
   * the callbacks, matching the BookActionsDelegate constructor order.
   */
  public static BookActionsDelegate newInstance(AddToOpenUseCase addToOpenUseCase,
      RemoveFromOpenUseCase removeFromOpenUseCase, AddToFavoriteUseCase addToFavoriteUseCase,
      RemoveFromFavoriteUseCase removeFromFavoriteUseCase,
      AddToCompletedUseCase addToCompletedUseCase,
      RemoveFromCompletedUseCase removeFromCompletedUseCase,
      StopMediaServiceUseCase stopMediaServiceUseCase,
      Function1<? super BookActionsDialog.Action, Unit> onActionCompleted,
      Function1<? super Exception, Unit> onError) {
    return new BookActionsDelegate(addToOpenUseCase, removeFromOpenUseCase, addToFavoriteUseCase, removeFromFavoriteUseCase, addToCompletedUseCase, removeFromCompletedUseCase, stopMediaServiceUseCase, onActionCompleted, onError);
  }
}
