/*
 * Task that carries a soft keyboard result into the player; the constructor stores the player,
 * cancel flag, text and close code, and a() forwards them to native calls.
 */
package com.unity3d.player;

final class UnityPlayer$11 extends UnityPlayer.d_2 {
    UnityPlayer$11(UnityPlayer unityPlayer, boolean canceled, String text, int closed) {
        // The superclass is an inner class, so this qualified super call supplies its enclosing
        // UnityPlayer.
        unityPlayer.super((byte) 0);
        this.player = unityPlayer;
        this.canceled = canceled;
        this.text = text;
        this.closed = closed;
    }

    // Applies the soft input result, then reports the keyboard as closed when requested.
    @Override
    public final void a() {
      // Cancel wins: when set, the text is ignored.
      if(this.canceled) {
          UnityPlayer.access$24100(this.player);
      } else {
          // A null text leaves the native input string unchanged.
          if(this.text != null) {
              this.player.nativeSetInputString(this.text);
          }
      }
      // Only the value 1 sends the close notice; for example, 0 skips it.
      if(this.closed == 1) {
          this.player.nativeSoftInputClosed();
      }

    }

    final boolean canceled;
    final String text;
    final UnityPlayer player;
    final int closed;
}
