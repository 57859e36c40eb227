/*
 * Hosts a magazine page in a WebView and links it to MagazineViewModel. Toolbar and menu clicks go
 * to the view model as events. The fragment collects three flows from the view model: state sets
 * the toolbar title, actions load URLs, arm history clearing or show errors, and hash is passed to
 * the web view client. The WebView runs JavaScript, skips the cache, refuses cookies and hides its
 * content from screenshots. Back presses step through the page history before leaving the
 * fragment.
 */
package ee.welvofen.raamat.ui.magazine

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.MagazineFragmentBinding
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.setFlagSecure
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Extra tokens added after the WebView's default user agent, not in place of it.
 */
private const val USER_AGENT = "+nativenavi +nosocial +noleadmeta"

@AndroidEntryPoint(Fragment::class)
class MagazineFragment : Hilt_MagazineFragment(R.layout.magazine_fragment) {

    private val binding by viewLifecycle { MagazineFragmentBinding.bind(it) }
    private val viewModel by viewModels<MagazineViewModel>()

    /**
     * The client gets a reference to clearHistory so it can wipe the WebView back stack. The
     * fragment later sets its toClearHistory and hash fields.
     */
    private val magazineWebViewClient by viewLifecycle { MagazineWebViewClient(::clearHistory) }

    private fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        binding.toolbar.setOnClickListener {
            viewModel.trySend(MagazineEvent.ToolbarClick)
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.contents -> viewModel.trySend(MagazineEvent.ContentsClick)
                R.id.archive -> viewModel.trySend(MagazineEvent.ArchiveClick)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        setOnBackPressedListener()

        WebView.setWebContentsDebuggingEnabled(false)
        // Restores the saved page history on recreation, before the client and settings are
        // applied.
        savedInstanceState?.let { binding.webView.restoreState(it) }
        binding.webView.run {
            webViewClient = magazineWebViewClient
            observeProgress()
                .onEach(::onProgressChange)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            settings.run {
                javaScriptEnabled = true
                userAgentString += " $USER_AGENT"
                // Resources are always fetched from the network and never served from the WebView
                // cache.
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }
        }
        CookieManager.getInstance().run {
            // CookieManager is a process-wide singleton, so this turns off cookies for every
            // WebView in the app.
            setAcceptCookie(false)
            setAcceptThirdPartyCookies(binding.webView, false)
        }
        setFlagSecure()
    }

    private fun onState(state: MagazineState) {
        Timber.i("onState: $state")
        binding.toolbar.title = state.title
    }

    private fun onAction(action: MagazineAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            is MagazineAction.LoadUrl -> loadUrl(action.url)
            MagazineAction.EnableClearHistory -> enableClearHistory()
            is MagazineAction.ShowError -> showError(action.error)
        }
    }

    private fun setOnBackPressedListener() {
        // Scoped to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // The callback disables itself before re-dispatching. Otherwise it would catch the
                // same press again and loop. It stays disabled for the rest of this view's
                // lifetime.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    fun clearHistory() {
        binding.webView.clearHistory()
    }

    private fun enableClearHistory() {
        magazineWebViewClient.toClearHistory = true
    }

    private fun onProgressChange(progress: Int) {
        // The bar is hidden only at exactly 100. For example, 42 shows it and 100 hides it.
        binding.progress.isVisible = progress != 100
    }

    private fun onHash(hash: String?) {
        magazineWebViewClient.hash = hash
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any failure while saving WebView state is swallowed, so super.onSaveInstanceState still
        // runs.
        runCatching {
            binding.webView.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        setupViews(savedInstanceState)
        // Collection starts after setupViews, so the binding and the client are ready before the
        // first action or hash arrives.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
            viewModel.hash.onEach(::onHash).launchIn(this)
        }
    }
}
