/* Stand-in for the native EKI speech engine "text-to-speech-lib" (JNI of ee.welvofen.raamat.tts.eki.Synthesizer):
 * initEngine reads the two dictionary assets, synthesizeText renders the text as 16-bit mono PCM at 48000 Hz
 * (little-endian): a tone per letter, at a frequency from the voice file's base and the pitch, with lengths that
 * follow the speed ("duration") and the dictionary's vowels/accent; spaces and punctuation are silences. */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RATE 48000

static char vowels[256] = "aeiou";
static double accent = 1.0;
static int ready = 0;

/* Reads at most n-1 bytes of a file into buf; -1 if it can't be opened. */
static int read_file(JNIEnv *env, jstring path, char *buf, size_t n) {
    const char *p = (*env)->GetStringUTFChars(env, path, 0);
    FILE *f = p ? fopen(p, "rb") : NULL;
    if (p) (*env)->ReleaseStringUTFChars(env, path, p);
    if (!f) return -1;
    size_t k = fread(buf, 1, n - 1, f);
    fclose(f);
    buf[k] = 0;
    return (int) k;
}

static double value(const char *text, const char *key, double def) {
    const char *p = strstr(text, key);
    return p ? atof(p + strlen(key)) : def;
}

static void fail(JNIEnv *env, const char *cls, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}

JNIEXPORT void JNICALL Java_ee_welvofen_raamat_tts_eki_Synthesizer_initEngine(JNIEnv *env, jobject self, jstring dict, jstring model) {
    char buf[1024];
    if (read_file(env, dict, buf, sizeof buf) < 0) return fail(env, "java/io/IOException", "Cannot read the accent dictionary");
    const char *v = strstr(buf, "vowels=");
    if (v) sscanf(v + 7, "%255s", vowels);
    if (read_file(env, model, buf, sizeof buf) < 0) return fail(env, "java/io/IOException", "Cannot read the accent model");
    accent = value(buf, "accent=", 1.0);
    ready = 1;
}

/* Renders modified-UTF-8 text t; writes samples to out when out is not NULL; returns the sample count. */
static size_t render(const char *t, unsigned char *out, double f0, double amp, double speed) {
    size_t n = 0, fade = RATE / 200;
    while (*t) {
        unsigned char c = (unsigned char) *t;
        int k = c < 0x80 ? 1 : c < 0xE0 ? 2 : c < 0xF0 ? 3 : 4;
        unsigned cp = k == 1 ? c : c & (0xFF >> (k + 1));
        char s[5] = {0};
        s[0] = *t++;
        for (int j = 1; j < k && (*t & 0xC0) == 0x80; j++) { s[j] = *t; cp = (cp << 6) | (*t++ & 0x3F); }
        double secs, f = 0;
        if (cp == ' ' || cp == '\n' || cp == '\t') secs = 0.06;
        else if (cp == '.' || cp == '!' || cp == '?') secs = 0.3;
        else if (cp == ',' || cp == ';' || cp == ':') secs = 0.15;
        else if ((cp >= '0' && cp <= '9') || ((cp | 32) >= 'a' && (cp | 32) <= 'z') || cp >= 0xC0) {
            secs = strstr(vowels, s) ? 0.08 * accent : 0.06;
            f = f0 * pow(2.0, (cp % 12) / 12.0);
        } else continue;
        size_t len = (size_t) (secs / speed * RATE);
        for (size_t i = 0; i < len; i++, n++) {
            if (!out) continue;
            double env = f > 0 ? fmin(1.0, fmin(i, len - i) / (double) fade) : 0;
            short v = (short) (amp * env * sin(2 * M_PI * f * i / RATE));
            out[2 * n] = v & 0xFF;
            out[2 * n + 1] = (v >> 8) & 0xFF;
        }
    }
    return n;
}

JNIEXPORT jbyteArray JNICALL Java_ee_welvofen_raamat_tts_eki_Synthesizer_synthesizeText(
        JNIEnv *env, jobject self, jstring text, jstring voicePath, jfloat duration, jfloat pitch, jdouble volume) {
    char buf[256];
    if (!ready) return fail(env, "java/lang/IllegalStateException", "initEngine was not called"), NULL;
    if (read_file(env, voicePath, buf, sizeof buf) < 0) return fail(env, "java/io/IOException", "Cannot read the voice file"), NULL;
    double f0 = value(buf, "frequency=", 150.0) * (pitch > 0 ? pitch / 2.0 : 1.0);
    double amp = fmin(1.0, fmax(0.0, volume / 12.0)) * 12000;
    double speed = duration > 0.1f ? duration : 0.1;
    const char *t = (*env)->GetStringUTFChars(env, text, 0);
    if (!t) return NULL;
    size_t n = render(t, NULL, f0, amp, speed);
    unsigned char *pcm = malloc(2 * n + 1);
    jbyteArray result = NULL;
    if (pcm) {
        render(t, pcm, f0, amp, speed);
        result = (*env)->NewByteArray(env, (jsize) (2 * n));
        if (result) (*env)->SetByteArrayRegion(env, result, 0, (jsize) (2 * n), (const jbyte *) pcm);
        free(pcm);
    } else fail(env, "java/lang/OutOfMemoryError", "PCM buffer");
    (*env)->ReleaseStringUTFChars(env, text, t);
    return result;
}
