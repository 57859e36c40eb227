/*
 * Builds ObserveCategoryUseCase for Dagger from a CategoryDao provider, unlike the nearby book
 * factories, which depend on BookDao. get() resolves the DAO on each call and passes it to
 * newInstance for construction.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.CategoryDao;

import javax.inject.Provider;

public final class ObserveCategoryUseCase_Factory implements Factory<ObserveCategoryUseCase> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public ObserveCategoryUseCase_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public ObserveCategoryUseCase get() {
    return newInstance(categoryDaoProvider.get());
  }

  public static ObserveCategoryUseCase_Factory create(Provider<CategoryDao> categoryDaoProvider) {
    return new ObserveCategoryUseCase_Factory(categoryDaoProvider);
  }

  public static ObserveCategoryUseCase newInstance(CategoryDao categoryDao) {
    return new ObserveCategoryUseCase(categoryDao);
  }
}
