/*
 * Creates one Room database named application, registers an injected Converters instance as its
 * type converter and exposes each DAO from it as a singleton binding. Every DAO provider takes
 * applicationDb, so Hilt builds the database the first time it or any DAO is injected, and all
 * DAOs come from that same database.
 */
package ee.welvofen.raamat.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BannerDao
import ee.welvofen.raamat.data.local.BookContentDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.BookReaderDao
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.local.ClassificationDao
import ee.welvofen.raamat.data.local.Converters
import ee.welvofen.raamat.data.local.DashboardDao
import ee.welvofen.raamat.data.local.DeviceDao
import ee.welvofen.raamat.data.local.MagazineDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.UserDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DbModule {
    @Provides
    @Singleton
    fun applicationDb(
        @ApplicationContext context: Context,
        converters: Converters,
    ): ApplicationDb =
        Room.databaseBuilder(context, ApplicationDb::class.java, "application")
            .addTypeConverter(converters)
            .build()

    /**
     * Each DAO provider only forwards to the database's accessor. The singleton scope keeps one
     * DAO object per component instead of asking the database again for each injection.
     */
    @Provides
    @Singleton
    fun deviceDao(applicationDb: ApplicationDb): DeviceDao = applicationDb.deviceDao()

    @Provides
    @Singleton
    fun userDao(applicationDb: ApplicationDb): UserDao = applicationDb.userDao()

    @Provides
    @Singleton
    fun profileDao(applicationDb: ApplicationDb): ProfileDao = applicationDb.profileDao()

    @Provides
    @Singleton
    fun categoryDao(applicationDb: ApplicationDb): CategoryDao = applicationDb.categoryDao()

    @Provides
    @Singleton
    fun classificationDao(applicationDb: ApplicationDb): ClassificationDao =
        applicationDb.classificationDao()

    @Provides
    @Singleton
    fun bookDao(applicationDb: ApplicationDb): BookDao = applicationDb.bookDao()

    @Provides
    @Singleton
    fun authorDao(applicationDb: ApplicationDb): AuthorDao = applicationDb.authorDao()

    @Provides
    @Singleton
    fun bookReaderDao(applicationDb: ApplicationDb): BookReaderDao = applicationDb.bookReaderDao()

    @Provides
    @Singleton
    fun bookContentDao(applicationDb: ApplicationDb): BookContentDao = applicationDb.bookContentDao()

    @Provides
    @Singleton
    fun reviewDao(applicationDb: ApplicationDb): ReviewDao = applicationDb.reviewDao()

    @Provides
    @Singleton
    fun userBookDao(applicationDb: ApplicationDb): UserBookDao = applicationDb.userBookDao()

    @Provides
    @Singleton
    fun dashboardDao(applicationDb: ApplicationDb): DashboardDao = applicationDb.dashboardDao()

    @Provides
    @Singleton
    fun bannerDao(applicationDb: ApplicationDb): BannerDao = applicationDb.bannerDao()

    /**
     * Adding a DAO to ApplicationDb means adding a matching provider here before it can be
     * injected.
     */
    @Provides
    @Singleton
    fun magazineDao(applicationDb: ApplicationDb): MagazineDao = applicationDb.magazineDao()

    @Provides
    @Singleton
    fun bookmarkDao(applicationDb: ApplicationDb): BookmarkDao = applicationDb.bookmarkDao()
}
