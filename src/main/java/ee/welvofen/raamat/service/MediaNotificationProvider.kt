/*
 * Supplies the media notification with three buttons in a fixed order: seek back, a play/pause
 * toggle and seek forward, in place of the default set. Only showPauseButton changes the result;
 * the session, player commands and custom layout are not read.
 */
package ee.welvofen.raamat.service

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import ee.welvofen.raamat.R

/**
 * A custom media notification provider that sets the audio controls back, pause, play, forward.
 *  @param context Context
 */
@UnstableApi
internal class MediaNotificationProvider(private val context: Context) :
    DefaultMediaNotificationProvider(context) {
    /**
     * Each call builds a new list, and labels are read from string resources through the context,
     * so they follow the current locale.
     */
    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean
    ): ImmutableList<CommandButton> {
        // With showPauseButton true the middle button shows the pause icon and label, with false
        // the play ones; both send COMMAND_PLAY_PAUSE.
        return ImmutableList.of(
            CommandButton.Builder()
                .setPlayerCommand(Player.COMMAND_SEEK_BACK)
                .setIconResId(R.drawable.ic_notification_media_back)
                .setDisplayName(context.getString(R.string.reader_audio_back_button))
                .build(),
            CommandButton.Builder()
                .setPlayerCommand(Player.COMMAND_PLAY_PAUSE)
                .setIconResId(if (showPauseButton) R.drawable.ic_notification_media_pause else R.drawable.ic_notification_media_play)
                .setDisplayName(context.getString(if (showPauseButton) R.string.audio_pause_button else R.string.audio_play_button))
                .build(),
            CommandButton.Builder()
                .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
                .setIconResId(R.drawable.ic_notification_media_forward)
                .setDisplayName(context.getString(R.string.reader_audio_forward_button))
                .build(),
        )
    }
}
