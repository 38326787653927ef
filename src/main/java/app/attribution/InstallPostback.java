/*
 * Sends the install postback once: it requests the postback URL with the stored click id appended,
 * logs the response body and marks install_sent in the postbacks preferences. It does network I/O,
 * so it is started on a thread of its own.
 */
package app.attribution;

import android.util.Log;

import java.net.URL;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class InstallPostback implements Runnable {
    public static final InstallPostback INSTANCE = new InstallPostback();

    @Override
    public final void run() {
        PostbackStore store = PostbackStore.INSTANCE;
        try {
            URL url = new URL(Intrinsics.stringPlus(PostbackStore.postbackUrl, PostbackStore.INSTANCE.getClickId()));
            Charset charset = Charsets.UTF_8;
            byte[] bytes = TextStreamsKt.readBytes(url);
            Log.e("!!!", Intrinsics.stringPlus("Revenue result = ", new String(bytes, charset)));
            // Reached only when the request succeeded. On any exception the flag stays false, so a
            // later referrer callback tries again.
            PostbackStore.prefs.edit().putBoolean("install_sent", true).apply();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
