package ee.welvofen.raamat.data.local

import androidx.room.RoomDatabase

/**
 * Room generates the body of each abstract accessor below; every DAO returned here reads and
 * writes this database's tables.
 */
abstract class ApplicationDb : RoomDatabase() {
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
