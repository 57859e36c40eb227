// Stand-in for Readium kotlin-toolkit 3.x (org.readium.navigator.media.common): MediaNavigator — written from the app's
// calls only (TtsServiceModel: playback state, playWhenReady, currentLocator).
package org.readium.navigator.media.common

import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.Navigator

interface MediaNavigator<L : MediaNavigator.Location, P : MediaNavigator.Playback> : Navigator, Closeable {
    interface Location

    interface Playback {
        val state: State
        val playWhenReady: Boolean
    }

    interface State {
        interface Ready : State
        interface Buffering : State
        interface Ended : State
        interface Failure : State
    }

    val location: StateFlow<L>
    val playback: StateFlow<P>
    fun play()
    fun pause()
}
