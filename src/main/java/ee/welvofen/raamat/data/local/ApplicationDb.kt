/*
 * Declares the Room database for the app's local data: it lists every entity table and two
 * read-only views, registers Converters for column types, and exposes one DAO accessor per data
 * area. Room generates the concrete subclass, so each abstract accessor returns a generated DAO
 * that runs against this same database.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ee.welvofen.raamat.data.local.entity.banner.BannerEntity
import ee.welvofen.raamat.data.local.entity.book.AuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookAuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.BookClassificationEntity
import ee.welvofen.raamat.data.local.entity.book.BookContentEntity
import ee.welvofen.raamat.data.local.entity.book.BookDetailsView
import ee.welvofen.raamat.data.local.entity.book.BookEntity
import ee.welvofen.raamat.data.local.entity.book.BookReaderEntity
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.data.local.entity.book.BooksView
import ee.welvofen.raamat.data.local.entity.book.CategoryEntity
import ee.welvofen.raamat.data.local.entity.book.ClassificationEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardBookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.ExplicitBookmarkEntity
import ee.welvofen.raamat.data.local.entity.magazine.MagazineEntity
import ee.welvofen.raamat.data.local.entity.review.BookTopReviewEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.local.entity.user.DeviceEntity
import ee.welvofen.raamat.data.local.entity.user.ProfileEntity
import ee.welvofen.raamat.data.local.entity.user.UserEntity
import ee.welvofen.raamat.data.local.entity.userbook.CompletedBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.FavoriteBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity

/**
 * Room stores a hash of this schema at version 1 and checks it when the database opens, so any
 * change to an entity or view listed here needs the version raised. exportSchema = false means no
 * schema JSON is written for migration testing.
 */
@Database(
    entities = [
        AuthorEntity::class, BannerEntity::class, BookAuthorEntity::class, BookCategoryEntity::class,
        BookClassificationEntity::class, BookContentEntity::class, BookEntity::class, BookReaderEntity::class,
        BookmarkEntity::class, BookTopReviewEntity::class, CategoryEntity::class, ClassificationEntity::class,
        CompletedBookEntity::class, DashboardBookCategoryEntity::class, DashboardCategoryEntity::class,
        DeviceEntity::class, ExplicitBookmarkEntity::class, FavoriteBookEntity::class, MagazineEntity::class,
        OpenBookEntity::class, ProfileEntity::class, ReviewEntity::class, UserEntity::class,
    ],
    views = [BookDetailsView::class, BooksView::class],
    version = 1,
    exportSchema = false,
)
/**
 * Converters apply to every entity, view and DAO in this database, mapping field types that SQLite
 * cannot store directly into supported column types.
 */
@TypeConverters(Converters::class)
abstract class ApplicationDb : RoomDatabase() {
    /**
     * Room implements these accessors. DAOs from one database instance share its invalidation
     * tracking, so a write through one DAO re-triggers flows observed through another.
     */
    abstract fun userDao(): UserDao
    abstract fun profileDao(): ProfileDao
    abstract fun bookDao(): BookDao
    abstract fun bookContentDao(): BookContentDao
    abstract fun authorDao(): AuthorDao
    abstract fun bannerDao(): BannerDao
    abstract fun categoryDao(): CategoryDao
    abstract fun bookReaderDao(): BookReaderDao
    abstract fun classificationDao(): ClassificationDao
    abstract fun deviceDao(): DeviceDao
    abstract fun userBookDao(): UserBookDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun reviewDao(): ReviewDao
    abstract fun dashboardDao(): DashboardDao
    abstract fun magazineDao(): MagazineDao
}
