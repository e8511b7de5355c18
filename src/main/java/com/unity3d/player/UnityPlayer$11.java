/*
 * Holds a captured flag, string and int; a() either calls access$24100 on the player or forwards a
 * non-null string natively, then reports the keyboard closed when the int is 1.
 */
package com.unity3d.player;

final class UnityPlayer$11 extends UnityPlayer.d_2 {
    UnityPlayer$11(UnityPlayer unityPlayer, boolean flag, String s, int i) {
        unityPlayer.super((byte) 0);
        this.this$0$ = unityPlayer;
        this.val$a = flag;
        this.val$b = s;
        this.val$c = i;
    }

    // Applies the soft input result, then reports the keyboard as closed when requested.
    @Override
    public final void a() {
      if(this.val$a) {
          UnityPlayer.access$24100(this.this$0$);
      } else {
          String s = this.val$b;
          if(s != null) {
              this.this$0$.nativeSetInputString(s);
          }
      }
      // Checked after either branch, so the close report follows any string update.
      if(this.val$c == 1) {
          this.this$0$.nativeSoftInputClosed();
      }

    }

    final boolean val$a;
    final String val$b;
    final UnityPlayer this$0$;
    final int val$c;
}
