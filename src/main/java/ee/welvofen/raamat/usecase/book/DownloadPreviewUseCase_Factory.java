/*
 * Produces DownloadPreviewUseCase for Dagger from providers of a BookDao, a FileService and an
 * ElisaService. Construction stores the three providers without touching them. get() draws one
 * value from each and hands them to newInstance, which calls the use case constructor directly.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.service.FileService;

import javax.inject.Provider;

public final class DownloadPreviewUseCase_Factory implements Factory<DownloadPreviewUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  public DownloadPreviewUseCase_Factory(Provider<BookDao> bookDaoProvider,
      Provider<FileService> fileServiceProvider, Provider<ElisaService> elisaServiceProvider) {
    this.bookDaoProvider = bookDaoProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.elisaServiceProvider = elisaServiceProvider;
  }

  @Override
  public DownloadPreviewUseCase get() {
    // If any provider throws, the exception escapes from get() before the use case constructor
    // runs, so no partly built instance is created.
    return newInstance(bookDaoProvider.get(), fileServiceProvider.get(), elisaServiceProvider.get());
  }

  public static DownloadPreviewUseCase_Factory create(Provider<BookDao> bookDaoProvider,
      Provider<FileService> fileServiceProvider, Provider<ElisaService> elisaServiceProvider) {
    return new DownloadPreviewUseCase_Factory(bookDaoProvider, fileServiceProvider, elisaServiceProvider);
  }

  /**
   * Needs no providers; each call builds a new use case from exactly the objects passed in.
   */
  public static DownloadPreviewUseCase newInstance(BookDao bookDao, FileService fileService,
      ElisaService elisaService) {
    return new DownloadPreviewUseCase(bookDao, fileService, elisaService);
  }
}
