/*
 * Builds RefreshReviewsUseCase objects for dependency injection, keeping one Provider per
 * constructor argument and resolving them only when an instance is requested. create wraps the
 * five providers in a factory. get asks each provider for its current value and passes the results
 * to newInstance, and newInstance calls the constructor directly, so a caller that already holds
 * the objects can skip the providers. Nothing is cached here, so every get call builds a new use
 * case, though the providers themselves may return shared objects.
 */
package ee.welvofen.raamat.usecase.review;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.BookDao;
import ee.welvofen.raamat.data.local.ReviewDao;
import ee.welvofen.raamat.data.local.UserDao;
import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class RefreshReviewsUseCase_Factory implements Factory<RefreshReviewsUseCase> {
  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<ReviewDao> reviewDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  public RefreshReviewsUseCase_Factory(Provider<ElisaService> elisaServiceProvider,
      Provider<BookDao> bookDaoProvider, Provider<ReviewDao> reviewDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.reviewDaoProvider = reviewDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.applicationDbProvider = applicationDbProvider;
  }

  @Override
  public RefreshReviewsUseCase get() {
    // newInstance passes these arguments positionally, so their order must match the
    // RefreshReviewsUseCase constructor.
    return newInstance(elisaServiceProvider.get(), bookDaoProvider.get(), reviewDaoProvider.get(), userDaoProvider.get(), applicationDbProvider.get());
  }

  public static RefreshReviewsUseCase_Factory create(Provider<ElisaService> elisaServiceProvider,
      Provider<BookDao> bookDaoProvider, Provider<ReviewDao> reviewDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    return new RefreshReviewsUseCase_Factory(elisaServiceProvider, bookDaoProvider, reviewDaoProvider, userDaoProvider, applicationDbProvider);
  }

  public static RefreshReviewsUseCase newInstance(ElisaService elisaService, BookDao bookDao,
      ReviewDao reviewDao, UserDao userDao, ApplicationDb applicationDb) {
    return new RefreshReviewsUseCase(elisaService, bookDao, reviewDao, userDao, applicationDb);
  }
}
