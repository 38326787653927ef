package j1;

import android.util.Log;

import shared.FutureListener;

// Logs, under its tag, how a future ended.
public final class a_2 implements FutureListener {
    public final String tag;
    public final int type;

    public a_2(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d(tag, "done");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.w(tag, "failed", throwable);
    }
}
