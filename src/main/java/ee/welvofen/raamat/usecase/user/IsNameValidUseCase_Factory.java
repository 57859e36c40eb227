/*
 * Builds IsNameValidUseCase objects, which need no dependencies, so create hands out one shared
 * factory instead of making a new one each time.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

public final class IsNameValidUseCase_Factory implements Factory<IsNameValidUseCase> {
  @Override
  public IsNameValidUseCase get() {
    return newInstance();
  }

  public static IsNameValidUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsNameValidUseCase newInstance() {
    return new IsNameValidUseCase();
  }

  /**
   * This holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final IsNameValidUseCase_Factory INSTANCE = new IsNameValidUseCase_Factory();
  }
}
