/*
 * Holds a voice choice and a speed percentage, converts the percentage into the speed value the
 * synthesizer takes, and can be passed through a Parcel.
 */
package ee.welvofen.raamat.tts.eki;

import android.os.Parcel;
import android.os.Parcelable;

public class SynthesizerSettings implements Parcelable {

    public static final float MIN_SPEED = 0.25f;
    public static final float MAX_SPEED = 1.75f;

    public static final Voice DEFAULT_VOICE = Voice.MALE;
    public static final float DEFAULT_PITCH = 2.0f;
    /**
     * With the formula in getSpeed, 50 percent gives a speed of 1.0.
     */
    public static final int DEFAULT_SPEED_PERCENTAGE = 50;
    public static final double DEFAULT_VOLUME = 12.0;

    private Voice voice;
    private int speedPercent;

    public SynthesizerSettings(Voice voice, int speedPercent) {
        this.voice = voice;
        this.speedPercent = speedPercent;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public int getSpeedPercent() {
        return speedPercent;
    }

    public void setSpeedPercent(int speedPercent) {
        this.speedPercent = speedPercent;
    }

    public float getSpeed() {
        int percent = this.speedPercent;
        // Linear mapping of 0..100 onto MIN_SPEED..MAX_SPEED: 0 gives 0.25, 100 gives 1.75, and 50
        // gives (50*1.75 + 50*0.25)/100 = 1.0. Percentages outside 0..100 are clamped below; for
        // example, 150 gives 2.5, which is returned as 1.75.
        float speed = (float) ((percent * MAX_SPEED) + (100 - percent) * MIN_SPEED) / 100;
        if (speed > MAX_SPEED) {
            return MAX_SPEED;
        } else if (speed < MIN_SPEED) {
            return MIN_SPEED;
        }
        return speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null voice is written as -1 and any other voice as its enum ordinal, so reordering the
        // Voice constants changes how parcels written earlier are read.
        dest.writeInt(this.voice == null ? -1 : this.voice.ordinal());
        dest.writeInt(this.speedPercent);
    }

    protected SynthesizerSettings(Parcel in) {
        // Fields must be read in the same order that writeToParcel wrote them.
        int tmpVoice = in.readInt();
        this.voice = tmpVoice == -1 ? null : Voice.values()[tmpVoice];
        this.speedPercent = in.readInt();
    }

    public enum Voice {
        FEMALE,
        MALE
    }

    public static final Parcelable.Creator<SynthesizerSettings> CREATOR = new Parcelable.Creator<SynthesizerSettings>() {
        @Override
        public SynthesizerSettings createFromParcel(Parcel source) {
            return new SynthesizerSettings(source);
        }

        @Override
        public SynthesizerSettings[] newArray(int size) {
            return new SynthesizerSettings[size];
        }
    };
}
