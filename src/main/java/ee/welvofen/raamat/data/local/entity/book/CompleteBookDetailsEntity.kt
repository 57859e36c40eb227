package ee.welvofen.raamat.data.local.entity.book

/**
 * mainClassification is nullable and held apart from the classifications list.
 */
data class CompleteBookDetailsEntity(
    val book: BookEntity,

    val authors: List<AuthorEntity>,

    val classifications: List<ClassificationEntity>,

    val categories: List<CategoryEntity>,

    val mainClassification: ClassificationEntity?
)
