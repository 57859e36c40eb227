/*
 * Wraps a native speech engine. The constructor copies four bundled asset files into the app's
 * external files directory, starts the engine with the first two paths and keeps all four.
 * synthesize picks one of the last two paths as the voice file, turns the speed percentage into a
 * speed value, and returns the bytes that synthesizeText produces with a fixed pitch and volume.
 */
package ee.welvofen.raamat.tts.eki;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Synthesizer {

    private static final String TAG = "Synthesizer";

    /**
     * Order matters: indexes 0 and 1 go to initEngine, and indexes 2 and 3 are the voice files
     * chosen in synthesize.
     */
    private static final String[] SYSTEM_ASSETS = new String[]{
            "et.dct",
            "et3.dct",
            "eki_et_eva.htsvoice",
            "eki_et_tnu.htsvoice"
    };

    private final String[] systemAssetPaths;

    public Synthesizer(Context context) {
        // A failed copy throws a RuntimeException here, so construction stops before the engine is
        // started with missing files.
        systemAssetPaths = copyAssetsToExternalStorage(context.getAssets(), SYSTEM_ASSETS, context.getExternalFilesDir(null));
        initEngine(systemAssetPaths[0], systemAssetPaths[1]);
    }

    public byte[] synthesize(SynthesizerSettings settings, String text) {
        // Only FEMALE selects index 2; MALE and a null voice both select index 3.
        return synthesizeText(text, settings.getVoice() == SynthesizerSettings.Voice.FEMALE ? systemAssetPaths[2] : systemAssetPaths[3], settings.getSpeed(), SynthesizerSettings.DEFAULT_PITCH, SynthesizerSettings.DEFAULT_VOLUME);
    }

    private String[] copyAssetsToExternalStorage(AssetManager assetManager, String[] assetNames, File outDir) {
        String[] systemAssetPaths = new String[assetNames.length];
        for (int i = 0; i < assetNames.length; i++) {
            String assetName = assetNames[i];
            systemAssetPaths[i] = copyAssetToExternalStorage(
                    assetManager,
                    assetName,
                    new File(outDir, assetName).getAbsolutePath()
            );
        }
        return systemAssetPaths;
    }

    private String copyAssetToExternalStorage(AssetManager assetManager, String inAssetName, String outFilePath) {
        // An existing file is reused without comparing it to the asset, so a changed asset is not
        // picked up while an old copy is present.
        if (new File(outFilePath).exists()) {
            return outFilePath;
        }
        try {
            File tmpFile = new File(outFilePath + ".tmp");
            InputStream is = assetManager.open(inAssetName);
            try {
                OutputStream os = new FileOutputStream(tmpFile);
                try {
                    byte[] data = new byte[1024];
                    int len;
                    while ((len = is.read(data)) > 0) {
                        os.write(data, 0, len);
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            // Writing to a .tmp file and renaming it afterwards means the final path only exists
            // once a copy has finished; an interrupted copy leaves only the .tmp file, which the
            // next attempt overwrites.
            if (!tmpFile.renameTo(new File(outFilePath))) {
                throw new IOException("Rename " + tmpFile + " to " + outFilePath);
            }
        } catch (IOException e) {
            throw new RuntimeException("Copy asset " + inAssetName + " to " + outFilePath, e);
        }
        return outFilePath;
    }

    // Method to initialize the engine
    native void initEngine(String accentDictionaryPath, String accentModelPath);

    native byte[] synthesizeText(String text, String voicePath, float duration, float pitch, double volume);
}
