package ee.welvofen.raamat.data.local.entity.magazine

/**
 * Only hash may be null; every other field is required at construction.
 */
data class MagazineEntity(
	val id: String,
	val title: String,
	val pictureUrl: String,
	val magazineUrl: String,
	val hash: String?
)
