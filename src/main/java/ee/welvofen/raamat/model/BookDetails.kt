/*
 * Full book record that adds size, length, description, company name, categories, classifications,
 * narrators and language to a Book.
 */
package ee.welvofen.raamat.model

data class BookDetails(
    val book: Book,
    val size: Long,
    val length: String?,
    val description: String,
    val companyName: String,
    val categories: List<Category>,
    val classifications: List<Classification>,
    val mainClassification: Classification?,
    val narrators: List<String>,
    val language: String
)
