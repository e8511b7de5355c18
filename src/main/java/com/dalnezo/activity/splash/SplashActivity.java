/*
 * Holds app launch behind a protocol-consent dialog, then starts the ad SDK, logs in, waits for
 * the application's splash to end, shows a splash ad, and finally opens the game activity. Consent
 * is stored in prefs under "is_agree_protocol", so the dialog appears only until the user accepts.
 * The steps are linked through messageHandler messages: 3000 polls for the end of the application
 * splash and then loads the ad, and 2000 launches the game activity and finishes this one. Ad
 * callbacks, login results and permission results all end by posting 2000. onDestroy dismisses the
 * dialog and drops any pending messages.
 */
package com.dalnezo.activity.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.start.DalneZoApplication;
import com.yzy.jdhcr.mi.R;

import gamesdk.core.AreaConfig;
import gamesdk.core.ad.api.AdConfig;
import gamesdk.core.ad.api.AdSdk;
import gamesdk.core.ad.api.InitCallback;
import gamesdk.core.ad.api.LoginCallback;
import gamesdk.core.ad.api.UserInfo;
import gamesdk.core.ad.config.SplashConfig;
import gamesdk.core.ad.config.listener.SplashListener;
import gamesdk.core.common.util.LogUtil;
import gamesdk.core.common.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    /**
     * Stays false until the first onResume, so only a later resume, such as returning from an
     * activity started here, jumps straight to the game activity.
     */
    private boolean resumed = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * message below runs on the main thread.
     */
    private SplashHandler messageHandler = new SplashHandler();
    private AlertDialog protocolDialog = null;
    /**
     * Points at this activity; the login callback sets it to null when error -12 makes the process
     * exit.
     */
    private Activity activity = null;

    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 3000: {
                    // Shows the splash ad once the application's splash has ended; until then it
                    // checks again every 200 ms.
                    if (DalneZoApplication.splashEnded) {
                        loadSplashAd();
                    } else {
                        sendEmptyMessageDelayed(3000, 200);
                    }
                    break;
                }
                // Reposts itself every 200 ms and does nothing else, so once sent it repeats until
                // onDestroy clears the queue.
                case 1000: {
                    sendEmptyMessageDelayed(1000, 200);
                    break;
                }
                // Every path through the splash ends here.
                case 2000: {
                    startUnityActivity();
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;

        // Immersive flags hide the navigation bar and lay content out under the system bars for a
        // full-screen splash.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.ym_welcome_layout);
        // Starts the whole chain, either through the consent dialog or directly.
        checkProtocolAndStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.protocolDialog != null) {
            protocolDialog.dismiss();
        }
        if (this.messageHandler != null) {
            // A null token removes every pending message, so queued 3000 polls and 2000 launches
            // cannot fire against a destroyed activity.
            this.messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user from leaving the splash before the hand-off.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 请求客户端授权后回调该方法。
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            allPermissionsGranted(grantResults);
        }
        // The game activity is launched 2.5 s later for any request code, whatever permissions
        // were granted.
        messageHandler.sendEmptyMessageDelayed(2000, 2500);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            startUnityActivity();
        }
        resumed = true;
    }

    //判断用户所授予的权限中是否包含拒绝授权。
    private boolean allPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied entry; an empty array gives true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void startUnityActivity() {
        try {
            // The target class is resolved by name at run time; if it is absent, only the stack
            // trace is printed and the splash stays on screen.
            activity.startActivity(new Intent(activity, Class.forName("com.dalnezo.unitybridge.UnityPlayerActivity")));
            activity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 初始化广告SDK。
    private void initAdSdk() {
        AdConfig.Builder configBuild = new AdConfig.Builder();
        configBuild.setDebug(false);
        configBuild.setEnabled(true);
        configBuild.setAppId("YOUR_APP_ID");
        configBuild.setAppKey("YOUR_APP_KEY");
        configBuild.setArea(AreaConfig.DEFAULT);

        AdConfig config = configBuild.build();

        // The two callers call login() right after this returns, without waiting for onSuccess,
        // and a failure is only logged.
        AdSdk.initAdSdk(this.getApplicationContext(), config, new InitCallback() {
            @Override
            public void onFailed(int errCode) {
                LogUtil.log("SplashActivity", "initPlatformAdSdk failed errCode" + errCode);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    // 加载闪屏广告。
    private void loadSplashAd() {
        List<String> blockIds = new ArrayList<>();
        blockIds.add("YOUR_SPLASH_AD_ID_1");
        blockIds.add("YOUR_SPLASH_AD_ID_2");

        SplashConfig.Builder configBuild = new SplashConfig.Builder();
        configBuild.setMode(0);
        // The SDK gets 3000 ms to produce an ad.
        configBuild.setTimeout(3000L);
        configBuild.setIcon(R.mipmap.app_icon);
        configBuild.setTitle("\u51b3\u6597\u706b\u67f4\u4eba3D");
        configBuild.setDescription("\u51b3\u6597\u706b\u67f4\u4eba3D");
        configBuild.setBlockIds(blockIds);

        SplashConfig splashConfig = configBuild.build();

        AdSdk.showSplash(activity, splashConfig, new SplashListener() {
            @Override
            public void onClose() {
                // Stores the close time in prefs under "splash_close_time_millis" before the
                // hand-off.
                PrefsUtil.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());

                messageHandler.sendEmptyMessageDelayed(2000, 100);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.log("SplashActivity", "errCode=" + errorCode + ", errMsg=" + message);

                // Control is passed to the SDK first, and then the same 100 ms launch as onClose
                // follows, so an ad error never blocks entry to the game.
                AdSdk.handleSplashError(activity);

                messageHandler.sendEmptyMessageDelayed(2000, 100);
            }

            @Override
            public void onShow() {
            }
        });
    }

    // 登录游戏。
    private void login() {
        AdSdk.login(this, new LoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                messageHandler.sendEmptyMessageDelayed(3000, 200);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // -12 finishes and kills the process; -102 skips the ad and launches the game
                // after 2.5 s; any other code starts the 3000 poll just as a successful login
                // does.
                if (errorCode == -12) {
                    activity.finish();
                    activity = null;
                    System.exit(0);
                }
                else if (errorCode == -102) {
                    messageHandler.sendEmptyMessageDelayed(2000, 2500);
                }
                else {
                    messageHandler.sendEmptyMessageDelayed(3000, 200);
                }
            }
        });
    }

    // 进入协议界面。
    private void checkProtocolAndStart() {
        // Defaults to false, so a fresh install always shows the dialog.
        boolean isAgreeProtocol = PrefsUtil.getInstance().getBoolean("is_agree_protocol", false);

        if (!isAgreeProtocol) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DuiaAlertDialogBackground);
            View view = activity.getLayoutInflater().inflate(R.layout.ym_protocol_dialog_layout, null);

            TextView uaView = view.findViewById(R.id.text5);
            uaView.setClickable(true);
            uaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, PrivacyPolicyActivity.class);
                    // Both links open PrivacyPolicyActivity with loadMode "NETWORK" and differ
                    // only in clickAct, "UA" here and "PP" below.
                    intent.putExtra("loadMode", "NETWORK");
                    intent.putExtra("clickAct", "UA");
                    activity.startActivity(intent);
                }
            });

            TextView ppView = view.findViewById(R.id.text7);
            ppView.setClickable(true);
            ppView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("loadMode", "NETWORK");
                    intent.putExtra("clickAct", "PP");
                    intent.setClass(activity, PrivacyPolicyActivity.class);
                    activity.startActivity(intent);
                }
            });

            TextView noView = view.findViewById(R.id.dialog_no);
            noView.setClickable(true);
            noView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores false and finishes; onDestroy then dismisses the dialog.
                    PrefsUtil.getInstance().putBoolean("is_agree_protocol", false);
                    activity.finish();
                }
            });
            view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Persisting true makes later launches take the else branch and skip the
                    // dialog.
                    PrefsUtil.getInstance().putBoolean("is_agree_protocol", true);

                    if (protocolDialog != null) {
                        protocolDialog.dismiss();
                    }
                    initAdSdk();
                    login();
                }
            });

            // Back and outside taps cannot close the dialog, so only the yes and no views can
            // leave it.
            builder.setView(view).setCancelable(false);
            protocolDialog = builder.show();
            protocolDialog.setCanceledOnTouchOutside(false);
        } else {
            initAdSdk();
            login();
        }
    }
}
