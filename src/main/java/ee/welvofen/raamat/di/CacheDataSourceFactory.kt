/*
 * Dagger qualifier that keeps one binding apart from others of the same type.
 */
package ee.welvofen.raamat.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CacheDataSourceFactory
