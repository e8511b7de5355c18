// Stand-in for the Unity engine's player, which is not rebuilt here: a plain view, and the
// engine's soft-keyboard entry. It holds no anonymous class, so none takes the name UnityPlayer$11.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    /** What the native engine would receive from the soft keyboard. */
    String inputString;
    boolean softInputCanceled;
    boolean softInputClosed;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    /**
     * The engine's soft keyboard reports its result here.
     */
    public void reportSoftInputStr(String text, int closed, boolean canceled) {
        currentActivity.runOnUiThread(new UnityPlayer$11(this, canceled, text, closed));
    }

    static void access$24100(UnityPlayer player) {
        player.softInputCanceled = true;
    }

    void nativeSetInputString(String text) {
        inputString = text;
    }

    void nativeSoftInputClosed() {
        softInputClosed = true;
    }

    abstract class d_2 implements Runnable {
        d_2(byte unused) {
        }

        public abstract void a();

        @Override
        public final void run() {
            a();
        }
    }
}
