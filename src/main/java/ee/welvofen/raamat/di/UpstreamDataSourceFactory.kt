/*
 * Qualifier annotation that tells apart dependency bindings sharing one type.
 */
package ee.welvofen.raamat.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UpstreamDataSourceFactory
