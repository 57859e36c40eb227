/*
 * Assembles DownloadBookUseCase for Dagger from four providers: the AddBookToBookshelfUseCase, the
 * UpdateOpenBookDownloadStateUseCase, a FileService and the WorkManager. The factory holds no
 * other state; get() resolves each provider once per call and feeds the results to newInstance,
 * which calls the use case constructor. When the add-to-bookshelf provider is an
 * AddBookToBookshelfUseCase_Factory, resolving it in turn resolves that factory's four providers,
 * so one get() here can fan out into several lookups.
 */
package ee.welvofen.raamat.usecase.book;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import ee.welvofen.raamat.service.FileService;
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase;

import javax.inject.Provider;

public final class DownloadBookUseCase_Factory implements Factory<DownloadBookUseCase> {
  private final Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider;

  private final Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider;

  private final Provider<FileService> fileServiceProvider;

  /**
   * Supplies the WorkManager handed to the use case. It is resolved at get() time, not when this
   * factory is created.
   */
  private final Provider<WorkManager> workManagerProvider;

  public DownloadBookUseCase_Factory(
      Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider,
      Provider<FileService> fileServiceProvider, Provider<WorkManager> workManagerProvider) {
    this.addBookToBookshelfUseCaseProvider = addBookToBookshelfUseCaseProvider;
    this.updateOpenBookDownloadStateUseCaseProvider = updateOpenBookDownloadStateUseCaseProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DownloadBookUseCase get() {
    // The argument order matches the DownloadBookUseCase constructor: bookshelf use case,
    // download-state use case, file service, then work manager.
    return newInstance(addBookToBookshelfUseCaseProvider.get(), updateOpenBookDownloadStateUseCaseProvider.get(), fileServiceProvider.get(), workManagerProvider.get());
  }

  public static DownloadBookUseCase_Factory create(
      Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider,
      Provider<FileService> fileServiceProvider, Provider<WorkManager> workManagerProvider) {
    return new DownloadBookUseCase_Factory(addBookToBookshelfUseCaseProvider, updateOpenBookDownloadStateUseCaseProvider, fileServiceProvider, workManagerProvider);
  }

  public static DownloadBookUseCase newInstance(AddBookToBookshelfUseCase addBookToBookshelfUseCase,
      UpdateOpenBookDownloadStateUseCase updateOpenBookDownloadStateUseCase,
      FileService fileService, WorkManager workManager) {
    return new DownloadBookUseCase(addBookToBookshelfUseCase, updateOpenBookDownloadStateUseCase, fileService, workManager);
  }
}
