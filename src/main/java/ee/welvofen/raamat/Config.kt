/*
 * Collects app-wide settings: a screen-size check, server base URLs that one system property can
 * redirect, the AppAuth setup that matches them, and fixed limits, step sizes and page sizes. The
 * URL values are getters, so each access reads the property again rather than once at load.
 */
package ee.welvofen.raamat

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AppAuthConfiguration

/**
 * True only above 480dp width, so exactly 480 counts as small; rotation can change the result.
 */
fun Context.isLargeScreen(): Boolean {
    return resources.configuration.screenWidthDp > 480
}

/**
 * Java system property `raamat.hosts`: a base URL (e.g. "http://127.0.0.1:1234/") that replaces the
 * API, audiobook and sign-in hosts below; unset keeps the app's own hosts.
 */
private val HOSTS: String? get() = System.getProperty("raamat.hosts")
/**
 * The suffix is appended as is, so the property needs its trailing slash; without one, "v2/" would
 * run into the port number.
 */
val API_BASE_URL: String get() = HOSTS?.plus("v2/") ?: "https://api.example/v2/"
val AUDIOBOOK_BASE_URL: String get() = HOSTS?.plus("audio/v2/") ?: "https://audiobooks.example/v2/"
/**
 * With the property set, the issuer shares the same host as the API, under "auth/realms/konto".
 */
val AUTH_ISSUER_URL: String get() = HOSTS?.plus("auth/realms/konto") ?: "https://id.example/auth/realms/konto"

/**
 * AppAuth talks to https hosts only; with raamat.hosts set it also takes plain http and an http
 * issuer in ID tokens.
 */
val AUTH_CONFIGURATION: AppAuthConfiguration
    get() = if (HOSTS == null) AppAuthConfiguration.DEFAULT else AppAuthConfiguration.Builder()
        .setConnectionBuilder { URL(it.toString()).openConnection() as HttpURLConnection }
        .setSkipIssuerHttpsCheck(true)
        .build()

const val BOOK_DESCRIPTION_MAX_LINES = 5
const val REVIEW_COMMENT_MAX_LINES = 3

const val BOOK_LIST_PAGE_SIZE = 20
const val REVIEW_LIST_PAGE_SIZE = 500
const val USER_LIST_PAGE_SIZE = 20

const val DASHBOARD_USER_BOOKS_SIZE = 9
const val USER_TOP_REVIEWS_SIZE = 3
const val USER_PROFILE_PICTURE_SIZE = 360

const val NR_OF_SUGGESTIONS = 20

const val SMALL_DELAY = 500L

/**
 * Speed ranges stepped by 0.25: audiobook 0.75 to 2.25 and text-to-speech 0.25 to 1.75 each give
 * seven values.
 */
const val SPEED_DEFAULT = 1f
const val SPEED_STEP = 0.25f

/**
 * Stepping 0.5 to 2 by 0.25 also gives seven font sizes.
 */
const val FONT_SIZE_MIN = 0.5f
const val FONT_SIZE_MAX = 2f
const val FONT_SIZE_STEP = 0.25f

const val AUDIOBOOK_SPEED_MIN = 0.75f
const val AUDIOBOOK_SPEED_MAX = 2.25f
const val TTS_SPEED_MIN = 0.25f
const val TTS_SPEED_MAX = 1.75f

const val BRIGHTNESS_MIN = 0f
const val BRIGHTNESS_MAX = 100f

const val AUDIO_SEEK_BACK_INCREMENT = 15000L
const val AUDIO_SEEK_FORWARD_INCREMENT = 15000L

/**
 * Notification id for download progress, posted in the channel with the id below, which
 * Application creates.
 */
const val NOTIFICATION_BOOK_DOWNLOAD = 1

const val NOTIFICATION_CHANNEL_BOOK_DOWNLOAD = "book_download"

/**
 * These pages are fixed constants and are not redirected by raamat.hosts.
 */
const val PAYMENTS_URL = "https://id.telecom.example"
const val FREE_TRIAL_URL = "https://www.telecom.example/et/eraklient/apid-ja-lisateenused/apid/books/books-app"
const val SUBSCRIPTION_URL = "https://www.telecom.example/et/eraklient/apid-ja-lisateenused/apid/books/books-app"
const val HELP_URL = "https://www.telecom.example/et/books#kkk"
const val TERMS_URL1 = "https://www.telecom.example/et/about/teenuste-tingimused-ja-hinnakiri/appide-kasutamise-tingimused?style=1"
const val TERMS_URL2 = "https://www.telecom.example/et/about/teenuste-tingimused-ja-hinnakiri/teenuste-kasutamise-uldtingimused?style=2"
const val TERMS_URL3 = "https://www.telecom.example/et/about/teenuste-tingimused-ja-hinnakiri/isikuandmete-tootlemise-pohimotted?style=2"
const val TERMS_URL4 = "https://www.telecom.example/et/about/teenuste-tingimused-ja-hinnakiri/turunduse-pohimotted?style=2"
