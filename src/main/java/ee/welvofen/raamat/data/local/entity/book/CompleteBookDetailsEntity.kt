/*
 * Room assembles a book with its authors, classifications and categories, each reached through its
 * own junction table keyed by book_isbn, plus the single classification whose id matches the
 * book's mainClassificationId.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * mainClassification is null when mainClassificationId matches no classification row.
 */
data class CompleteBookDetailsEntity(
    @Embedded val book: BookEntity,

    @Relation(parentColumn = "isbn", entityColumn = "id", associateBy = Junction(BookAuthorEntity::class, parentColumn = "book_isbn", entityColumn = "author_id"))
    val authors: List<AuthorEntity>,

    @Relation(parentColumn = "isbn", entityColumn = "id", associateBy = Junction(BookClassificationEntity::class, parentColumn = "book_isbn", entityColumn = "classification_id"))
    val classifications: List<ClassificationEntity>,

    @Relation(parentColumn = "isbn", entityColumn = "id", associateBy = Junction(BookCategoryEntity::class, parentColumn = "book_isbn", entityColumn = "category_id"))
    val categories: List<CategoryEntity>,

    @Relation(parentColumn = "mainClassificationId", entityColumn = "id")
    val mainClassification: ClassificationEntity?
)
