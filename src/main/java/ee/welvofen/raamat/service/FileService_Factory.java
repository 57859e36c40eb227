/*
 * Builds a FileService from a Context and a ContentResolver, taking both from providers held since
 * construction.
 */
package ee.welvofen.raamat.service;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FileService_Factory implements Factory<FileService> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public FileService_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileService get() {
    // Fetches both values again on every call and passes them to newInstance. Each get therefore
    // returns a separate FileService rather than a cached one.
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static FileService_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FileService_Factory(contextProvider, contentResolverProvider);
  }

  // Static path for callers that already hold both values. The argument order, context first and
  // then contentResolver, matches the FileService constructor.
  public static FileService newInstance(Context context, ContentResolver contentResolver) {
    return new FileService(context, contentResolver);
  }
}
