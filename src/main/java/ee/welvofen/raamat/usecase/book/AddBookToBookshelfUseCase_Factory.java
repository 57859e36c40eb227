/*
 * Supplies AddBookToBookshelfUseCase to Dagger from four providers: a UserBookDao, a ProfileDao,
 * an ElisaService and a SyncUserBooksUseCase. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() then pulls one value from each provider
 * and passes them to newInstance in the order the use case constructor takes them.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ProfileDao;
import ee.welvofen.raamat.data.local.UserBookDao;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase;

import javax.inject.Provider;

public final class AddBookToBookshelfUseCase_Factory implements Factory<AddBookToBookshelfUseCase> {
  private final Provider<UserBookDao> userBookDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider;

  public AddBookToBookshelfUseCase_Factory(Provider<UserBookDao> userBookDaoProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider) {
    this.userBookDaoProvider = userBookDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.syncUserBooksUseCaseProvider = syncUserBooksUseCaseProvider;
  }

  @Override
  public AddBookToBookshelfUseCase get() {
    // Each call resolves all four providers again. Whether the dependencies are shared or new per
    // call depends on how those providers are scoped, not on this factory.
    return newInstance(userBookDaoProvider.get(), profileDaoProvider.get(), elisaServiceProvider.get(), syncUserBooksUseCaseProvider.get());
  }

  public static AddBookToBookshelfUseCase_Factory create(Provider<UserBookDao> userBookDaoProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider) {
    return new AddBookToBookshelfUseCase_Factory(userBookDaoProvider, profileDaoProvider, elisaServiceProvider, syncUserBooksUseCaseProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the four dependencies.
   */
  public static AddBookToBookshelfUseCase newInstance(UserBookDao userBookDao,
      ProfileDao profileDao, ElisaService elisaService, SyncUserBooksUseCase syncUserBooksUseCase) {
    return new AddBookToBookshelfUseCase(userBookDao, profileDao, elisaService, syncUserBooksUseCase);
  }
}
