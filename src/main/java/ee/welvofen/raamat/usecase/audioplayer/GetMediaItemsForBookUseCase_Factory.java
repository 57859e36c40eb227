/*
 * Supplies GetMediaItemsForBookUseCase instances, which need a Context, the book and book content
 * DAOs, and RefreshBookUseCase. The factory holds one provider per dependency, resolves all four
 * on each get, and hands them to the constructor in declaration order. The static create and
 * newInstance methods let a component either keep the providers for later or build an instance at
 * once.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import android.content.Context;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookContentDao;
import ee.welvofen.raamat.data.local.BookDao;
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase;

import javax.inject.Provider;

public final class GetMediaItemsForBookUseCase_Factory
    implements Factory<GetMediaItemsForBookUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<BookContentDao> bookContentDaoProvider;

  private final Provider<RefreshBookUseCase> refreshBookUseCaseProvider;

  public GetMediaItemsForBookUseCase_Factory(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider, Provider<BookContentDao> bookContentDaoProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.bookContentDaoProvider = bookContentDaoProvider;
    this.refreshBookUseCaseProvider = refreshBookUseCaseProvider;
  }

  @Override
  public GetMediaItemsForBookUseCase get() {
    // Java evaluates arguments left to right, so the Context is obtained first and
    // RefreshBookUseCase last. A provider that throws stops construction before the later
    // providers run.
    return newInstance(contextProvider.get(), bookDaoProvider.get(), bookContentDaoProvider.get(), refreshBookUseCaseProvider.get());
  }

  public static GetMediaItemsForBookUseCase_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BookDao> bookDaoProvider,
      javax.inject.Provider<BookContentDao> bookContentDaoProvider,
      javax.inject.Provider<RefreshBookUseCase> refreshBookUseCaseProvider) {
    return new GetMediaItemsForBookUseCase_Factory(contextProvider, bookDaoProvider, bookContentDaoProvider, refreshBookUseCaseProvider);
  }

  /**
   * The argument order mirrors the use case constructor.
   */
  public static GetMediaItemsForBookUseCase newInstance(Context context, BookDao bookDao,
      BookContentDao bookContentDao, RefreshBookUseCase refreshBookUseCase) {
    return new GetMediaItemsForBookUseCase(context, bookDao, bookContentDao, refreshBookUseCase);
  }
}
