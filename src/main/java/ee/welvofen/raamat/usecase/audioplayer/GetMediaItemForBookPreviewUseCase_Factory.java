/*
 * Supplies GetMediaItemForBookPreviewUseCase instances from a Context and a BookDao, each resolved
 * from its provider whenever get is called.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import android.content.Context;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class GetMediaItemForBookPreviewUseCase_Factory
    implements Factory<GetMediaItemForBookPreviewUseCase> {
  /**
   * The binding decides which Context this provider yields; this class does not choose it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookDao> bookDaoProvider;

  public GetMediaItemForBookPreviewUseCase_Factory(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider) {
    this.contextProvider = contextProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public GetMediaItemForBookPreviewUseCase get() {
    // Each call resolves both providers and constructs a separate use case.
    return newInstance(contextProvider.get(), bookDaoProvider.get());
  }

  public static GetMediaItemForBookPreviewUseCase_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BookDao> bookDaoProvider) {
    return new GetMediaItemForBookPreviewUseCase_Factory(contextProvider, bookDaoProvider);
  }

  /**
   * Lets callers build the use case without providers, passing the Context first and then the DAO.
   */
  public static GetMediaItemForBookPreviewUseCase newInstance(Context context, BookDao bookDao) {
    return new GetMediaItemForBookPreviewUseCase(context, bookDao);
  }
}
