/*
 * Adapts UserProfilePictureDelegate_Factory to the UserProfilePictureDelegate.Factory interface,
 * so callers create delegates by passing only the onShowPicker callback. Both static methods wrap
 * a new adapter in InstanceFactory, which gives a provider that always returns that same adapter.
 */
package ee.welvofen.raamat.ui.user;

import android.net.Uri;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserProfilePictureDelegate_Factory_Impl implements UserProfilePictureDelegate.Factory {
  private final UserProfilePictureDelegate_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package gets adapters only through
   * the static methods.
   */
  UserProfilePictureDelegate_Factory_Impl(UserProfilePictureDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserProfilePictureDelegate create(Function1<? super Uri, Unit> onShowPicker) {
    return delegateFactory.get(onShowPicker);
  }

  /**
   * Each call makes a separate adapter. Within one returned provider, though, every get() yields
   * that one instance.
   */
  public static Provider<UserProfilePictureDelegate.Factory> create(
      UserProfilePictureDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new UserProfilePictureDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UserProfilePictureDelegate.Factory> createFactoryProvider(
      UserProfilePictureDelegate_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new UserProfilePictureDelegate_Factory_Impl(delegateFactory));
  }
}
