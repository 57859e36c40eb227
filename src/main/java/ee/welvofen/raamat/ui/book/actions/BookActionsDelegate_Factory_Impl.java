/*
 * Adapts BookActionsDelegate_Factory to the BookActionsDelegate.Factory interface:
 * create(onActionCompleted, onError) forwards both callbacks to the wrapped factory's get, and the
 * two static methods wrap a new adapter in an InstanceFactory provider.
 */
package ee.welvofen.raamat.ui.book.actions;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookActionsDelegate_Factory_Impl implements BookActionsDelegate.Factory {
  private final BookActionsDelegate_Factory delegateFactory;

  BookActionsDelegate_Factory_Impl(BookActionsDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookActionsDelegate create(Function1<? super BookActionsDialog.Action, Unit> onActionCompleted,
      Function1<? super Exception, Unit> onError) {
    return delegateFactory.get(onActionCompleted, onError);
  }

  /**
   * InstanceFactory returns the same adapter on every get, so one provider yields one shared
   * adapter around delegateFactory.
   */
  public static Provider<BookActionsDelegate.Factory> create(
      BookActionsDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new BookActionsDelegate_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same adapter as create, only typed as dagger.internal.Provider; separate calls
   * produce separate adapters sharing one delegateFactory.
   */
  public static dagger.internal.Provider<BookActionsDelegate.Factory> createFactoryProvider(
      BookActionsDelegate_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new BookActionsDelegate_Factory_Impl(delegateFactory));
  }
}
