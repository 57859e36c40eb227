/*
 * Creates ObserveClassificationUseCase for Dagger from a ClassificationDao provider. The provider
 * is resolved only when get() runs, once per call, and its DAO goes to newInstance, which calls
 * the use case constructor directly.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ClassificationDao;

import javax.inject.Provider;

public final class ObserveClassificationUseCase_Factory implements Factory<ObserveClassificationUseCase> {
  /**
   * Held unresolved so the DAO is looked up at each get(), not when the factory is built.
   */
  private final Provider<ClassificationDao> classificationDaoProvider;

  public ObserveClassificationUseCase_Factory(
      Provider<ClassificationDao> classificationDaoProvider) {
    this.classificationDaoProvider = classificationDaoProvider;
  }

  @Override
  public ObserveClassificationUseCase get() {
    return newInstance(classificationDaoProvider.get());
  }

  public static ObserveClassificationUseCase_Factory create(
      Provider<ClassificationDao> classificationDaoProvider) {
    return new ObserveClassificationUseCase_Factory(classificationDaoProvider);
  }

  public static ObserveClassificationUseCase newInstance(ClassificationDao classificationDao) {
    return new ObserveClassificationUseCase(classificationDao);
  }
}
