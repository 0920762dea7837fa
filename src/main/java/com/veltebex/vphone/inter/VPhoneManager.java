/*
 * Singleton facade over the Linphone SIP stack for video calls and chat control messages to
 * devices looked up by serial number. Login runs over HTTP to fetch SIP credentials, then starts
 * LinphoneService. A LoginThread waits for the service to be ready and registers the account. On
 * success, registrationListener swaps itself for callStateListener and applies the saved video
 * preferences. One of the initService methods must first mark SdkState initialized in the main
 * process, or most calls return ERROR_UNINITIALIZED. All state lives on the one instance and is
 * touched from HTTP callbacks, the login thread, main-looper handlers and Linphone listeners.
 */
package com.veltebex.vphone.inter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import com.veltebex.vphone.R;
import com.veltebex.vphone.activity.Act_CallOutgoing;
import com.veltebex.vphone.util.DebugLog;
import com.veltebex.vphone.util.PrefsHelper;
import com.veltebex.vphone.util.VphoneHttpApi;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.config.DMConstants;
import com.veltebex.vphone.config.DMErrorReturn;
import com.veltebex.vphone.exception.DMException;
import com.thinmoo.toppush.core.TopPushConfig;
import com.thinmoo.toppush.core.TopPushIntentService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.LinphoneManager;
import org.linphone.LinphonePreference;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneService;
import org.linphone.LinphoneUtils;
import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.PayloadType;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

public class VPhoneManager {
    /**
     * Fetched lazily by applyVideoSettings on first use and reused afterwards.
     */
    private LinphonePreferences preferences;
    /**
     * Set only by loginVPhone. It is read by requestLogin, the handler's device-name request,
     * sendPushToken and callDevice's display-name fallback.
     */
    private String loginAccount = null;
    private String loginToken = null;
    /**
     * Passed to the HTTP login and whitelist requests as the token type; holds 1 until loginVPhone
     * replaces it.
     */
    private int loginType = 1;
    /**
     * Application context used for preferences, services, toasts and starting the outgoing-call
     * activity. registerActivityCallbacks casts it to Application, so it must hold the Application
     * object itself.
     */
    private Context appContext;
    /**
     * Latest context handed in by a caller; several entry points overwrite it. The handler's
     * device-name loop and the push alias read it.
     */
    private Context context;
    /**
     * Static and shared by all callers. It starts as a default label and is replaced by
     * getAppLabel or by an explicit name from initServiceWithName or initServiceWithOptions.
     */
    private static String appName = "MVDPDemo";
    /**
     * Holds the most recently started login thread. LoginThread clears it once it has tried to
     * register an account.
     */
    private LoginThread loginThread;
    /**
     * Plain lists filled by the add methods, which skip duplicates. Notification walks them in
     * insertion order on the caller's thread.
     */
    private List<DMModelCallBack.DMCallStateListener> callStateListeners
            = new ArrayList<DMModelCallBack.DMCallStateListener>();
    private List<DMModelCallBack.DMHandleListener> handleListeners
            = new ArrayList<DMModelCallBack.DMHandleListener>();
    /**
     * Single result slot. A later login or init call replaces it, so results from an earlier login
     * still in flight go to the newer callback.
     */
    private DMModelCallBack.DMCallback callback = null;
    private List<DMModelCallBack.DMMsgListener> msgListeners
            = new ArrayList<DMModelCallBack.DMMsgListener>();
    /**
     * Appended to the login account to form the push alias in requestLogin.
     */
    private static String prefsSuffix = "dmvphone";
    /**
     * Public static flag, set on RegistrationOk and cleared by logout.
     */
    public static boolean isRegistered = false;
    private int retryCount = 0;
    /**
     * Monitor held around the video-window attach and detach in onResumeVideo and onPauseVideo.
     */
    private final Object lock = new Object();
    /**
     * Number of activities started but not yet stopped. Only the step from 0 to 1 triggers the
     * service restart check.
     */
    private static int activityCount = 0;
    /**
     * The outgoing call found by callStateListener's scan, or the incoming call taken by
     * acceptIncomingCall. It is cleared when that same call reports CallEnd.
     */
    private LinphoneCall currentCall;
    /**
     * SIP credentials from the HTTP login response, from saved preferences in initWithContext, or
     * passed straight into initFromAccount. LoginThread registers with them.
     */
    private String voipAccount;
    /**
     * Last room sendChatMessage resolved. It keeps its old value when the core is gone, but then
     * nothing is sent because reachability is false.
     */
    private LinphoneChatRoom chatRoom;
    /**
     * SIP account returned by the most recent serial-number lookup; callDevice, addDevice and
     * sendMessageToDevice all overwrite it.
     */
    private String boundAccount;
    private String voipPassword;
    /**
     * Activity shown on incoming calls. It reaches the service only when LoginThread runs
     * setLaunchActivity, so it must be set before login.
     */
    private Class<? extends Activity> activityClass;
    private SurfaceView surfaceView;
    private SurfaceView previewSurface;
    /**
     * Wrapper built by setVideoSurfaces that ties both surfaces to the core. onResumeVideo and
     * onPauseVideo reattach and detach it, and releaseVideo frees it.
     */
    private AndroidVideoWindowImpl videoWindow;

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final VPhoneManager instance = new VPhoneManager();

    private VPhoneManager() {
    }

    public static VPhoneManager getInstance() {
        return instance;
    }

    /**
     * Maps each listed Linphone state one to one onto the DMCallState of the same name. Any state
     * not listed here reaches the listener as CallEnd. A null listener is ignored.
     */
    private void notifyCallState(DMModelCallBack.DMCallStateListener listener,
                                 LinphoneCall.State state, String remoteContact) {

        if (null != listener) {
            if (state == LinphoneCall.State.IncomingReceived) {
                listener.callState(DMCallState.IncomingReceived, remoteContact);
            } else if (state == LinphoneCall.State.OutgoingInit) {
                listener.callState(DMCallState.OutgoingInit, remoteContact);
            } else if (state == LinphoneCall.State.OutgoingProgress) {
                listener.callState(DMCallState.OutgoingProgress, remoteContact);
            } else if (state == LinphoneCall.State.OutgoingRinging) {
                listener.callState(DMCallState.OutgoingRinging, remoteContact);
            } else if (state == LinphoneCall.State.OutgoingEarlyMedia) {
                listener.callState(DMCallState.OutgoingEarlyMedia, remoteContact);
            } else if (state == LinphoneCall.State.Connected) {
                listener.callState(DMCallState.Connected, remoteContact);
            } else if (state == LinphoneCall.State.StreamsRunning) {
                listener.callState(DMCallState.StreamsRunning, remoteContact);
            } else if (state == LinphoneCall.State.Pausing) {
                listener.callState(DMCallState.Pausing, remoteContact);
            } else if (state == LinphoneCall.State.Paused) {
                listener.callState(DMCallState.Paused, remoteContact);
            } else if (state == LinphoneCall.State.Resuming) {
                listener.callState(DMCallState.Resuming, remoteContact);
            } else if (state == LinphoneCall.State.Refered) {
                listener.callState(DMCallState.Refered, remoteContact);
            } else if (state == LinphoneCall.State.Error) {
                listener.callState(DMCallState.Error, remoteContact);
            } else if (state == LinphoneCall.State.CallEnd) {
                listener.callState(DMCallState.CallEnd, remoteContact);
            } else if (state == LinphoneCall.State.CallReleased) {
                listener.callState(DMCallState.CallReleased, remoteContact);
            } else {
                listener.callState(DMCallState.CallEnd, remoteContact);
            }
        }
    }

    /**
     * Resolves a device serial number to its SIP account over HTTP, then starts the call. Nothing
     * happens unless the saved login flag is true; otherwise it only logs. Errors inside the
     * callback are logged but never reach the caller, whose return code only said the request was
     * sent.
     */
    private void callDevice(final String sn, int ctlWay, final String displayName) {
        boolean isLogined = PrefsHelper.getPrefBoolean("dm_isloginsuccess", false, appContext);
        if (isLogined) {
            // A control type of 32 is sent to the server as 2; every other value goes through
            // unchanged.
            if (ctlWay == 32) {
                ctlWay = 2;
            }
            VphoneHttpApi.callVphone(sn, ctlWay, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    DebugLog.error("DMVPhoneManager", "呼叫失败,网络错误");
                }

                @Override
                public void onResponse(String response) {
                    DebugLog.error("DMVPhoneManager", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        final int ret = jsonObject.optInt("ret");
                        // Success is judged only by msg equal to "ok". ret is read just for the
                        // failure log.
                        if (jsonObject.optString("msg").equals("ok")) {
                            boundAccount = jsonObject.optString("voip_account");
                            if (!"".equals(boundAccount)) {
                                // Builds the URI as "sip:<account>@<domain>:<port>" from
                                // DMConstants, the same shape sendChatMessage produces for a bare
                                // account.
                                String sipUri = "sip:" + boundAccount + "@"
                                        + DMConstants.getDOMAIN() + ":"
                                        + DMConstants.PORT;
                                // Display name priority: the explicit argument, else the login
                                // account, else an empty string.
                                String displayName1 = "";
                                if (null != displayName && !"".equals(displayName)) {
                                    displayName1 = displayName;
                                } else if (null != loginAccount && !"".equals(loginAccount)) {
                                    displayName1 = loginAccount;
                                }
                                // Control message laid out as ControlDevice, command, own SIP
                                // account, display name, key. This is the colon-separated layout
                                // whose display-name branch handleControlMessage parses with fixed
                                // prefix and suffix lengths.
                                String msg1 = "ControlDevice:4:" + voipAccount + ":" + displayName1 + ":CONTROL_KEY_0000";
                                // The chat message goes out before the call is placed. The
                                // outgoing-call screen is then started with
                                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
                                // activity from a non-Activity context such as appContext.
                                sendChatMessage(msg1, boundAccount);
                                LinphoneManager.getInstance().newOutgoingCall(sipUri, displayName1);
                                appContext.startActivity(new Intent(appContext, Act_CallOutgoing.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                DebugLog.debug("DMVPhoneManager", "Unbound VPhone Account,呼叫失败:821");
                            }
                        } else {
                            DebugLog.debug("DMVPhoneManager", "呼叫失败,ret=" + ret);
                        }
                    } catch (JSONException e) {
                        DebugLog.error("呼叫出错了：" + e.toString());
                    }
                }
            });


        } else {
            DebugLog.debug("DMVPhoneManager", "User not login");
        }
    }


    /**
     * Only stored here. LoginThread passes it to the service after the service is ready, so a
     * change after login takes effect on the next login.
     */
    protected void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * Attached by LoginThread before the account is registered. It turns the registration outcome
     * into the saved login flag, SdkState.running and the main callback.
     */
    private DMVPhoneCoreListenerBase registrationListener = new DMVPhoneCoreListenerBase() {

        @Override
        public void registrationState(LinphoneCore lc, LinphoneProxyConfig proxy,
                                      LinphoneCore.RegistrationState state, String smessage) {

            // On success it persists the login flag, marks the SDK running and removes itself. It
            // then attaches callStateListener and applies video settings, and only after that
            // reports SUCCESS. For the HTTP login path, this is the point where success is
            // reported.
            if (state == LinphoneCore.RegistrationState.RegistrationOk) {
                PrefsHelper.savePref("dm_isloginsuccess", true, appContext);
                SdkState.setRunning(true);
                isRegistered = true;
                lc.removeListener(registrationListener);
                lc.addListener(callStateListener);
                applyVideoSettings();
                if (callback != null) {
                    callback.setResult(DMErrorReturn.SUCCESS, null);
                }
            } else if (state == LinphoneCore.RegistrationState.RegistrationFailed) {
                PrefsHelper.savePref("dm_isloginsuccess", false, appContext);
                if (callback != null) {
                    DMException e = new DMException(1, "login: onFailure");
                    callback.setResult(1, e);
                }
                lc.removeListener(registrationListener);

            } else if (state == LinphoneCore.RegistrationState.RegistrationProgress) {
                DebugLog.info("DMVPhoneManager", smessage);
            } else if (state == LinphoneCore.RegistrationState.RegistrationNone) {
                DebugLog.info("DMVPhoneManager", smessage);
            } else if (state == LinphoneCore.RegistrationState.RegistrationCleared) {
                DebugLog.info("DMVPhoneManager", smessage);
            } else {
                if (callback != null) {
                    DMException e = new DMException(5, "login: onError");
                    callback.setResult(5, e);
                }
                DebugLog.info("DMVPhoneManager", smessage);
            }
        }
    };


    /**
     * Added once registration succeeds. On every call-state change it reapplies the video
     * preferences and tracks the first call still in an outgoing state as currentCall.
     */
    private DMVPhoneCoreListenerBase callStateListener = new DMVPhoneCoreListenerBase() {
        @Override
        public void callState(LinphoneCore lc, final LinphoneCall call, LinphoneCall.State state, String message) {
            applyVideoSettings();
            if (state == LinphoneCall.State.IncomingReceived) {
            }

            LinphoneCore theLinphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

            if (null != theLinphoneCore) {
                // Scans all calls and keeps the first one in OutgoingInit, OutgoingProgress,
                // OutgoingRinging or OutgoingEarlyMedia. If none is outgoing, currentCall keeps
                // its earlier value.
                for (LinphoneCall linCall : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
                    if (LinphoneCall.State.OutgoingInit == linCall.getState() ||
                            LinphoneCall.State.OutgoingProgress == linCall.getState() ||
                            LinphoneCall.State.OutgoingRinging == linCall.getState() ||
                            LinphoneCall.State.OutgoingEarlyMedia == linCall.getState()) {
                        currentCall = linCall;
                        DebugLog.error("-----------cal=" + linCall.toString());
                        break;
                    }
                }
            }
            // Reference comparison: only when the call that changed state is the tracked one, and
            // it has reached CallEnd, is the tracking cleared.
            if (call == currentCall) {
                if (LinphoneCall.State.CallEnd == state) {
                    currentCall = null;
                }
            }
        }
    };
    /**
     * Bound to the main looper, so both HTTP requests below start on the main thread whatever
     * thread posted the message. What 0 is posted by requestLogin after a successful login, and 26
     * by sendPushToken.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // Fetches the login account's device list and stores each device's name under
                    // its SIP account. getRemoteDisplayName later looks up these names. Network
                    // errors are ignored.
                    VphoneHttpApi.addToWhitelist(loginAccount, loginToken, loginType, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String msg = jsonObject.optString("msg");
                                int code = jsonObject.optInt("ret");
                                // The list is processed only when msg is "ok" and ret is 0. A
                                // missing or empty data array stores nothing.
                                if (msg.equals("ok") && code == 0) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    if (null != jsonArray && jsonArray.length() != 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonData = jsonArray.getJSONObject(i);
                                            String devType = jsonData.optString("dev_type");
                                            String devName = jsonData.optString("dev_name");
                                            String voipAccount = jsonData.optString("dev_voip_account");
                                            String communityName = jsonData.optString("community_code");
                                            String devSN = jsonData.optString("dev_sn");
                                            // An entry is saved only if both its name and its SIP
                                            // account are non-empty; the other fields read are not
                                            // used.
                                            if (!TextUtils.isEmpty(devName) && !TextUtils.isEmpty(voipAccount)) {
                                                PrefsHelper.saveDisplayName(voipAccount, devName, context);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;

                case 26:
                    // Bundle built by sendPushToken with the keys loginAccount, platform and
                    // token. The upload result is only logged.
                    Bundle bundle = (Bundle) message.obj;
                    String acont = bundle.getString("loginAccount");
                    String platform = bundle.getString("platform");
                    String token = bundle.getString("token");
                    VphoneHttpApi.modifyAndroidInfo(acont, platform, token, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            DebugLog.error("modifyAndroidInfo", e.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            DebugLog.info("modifyAndroidInfo", response);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any LoginException from saving the account is printed and swallowed. A failed save therefore
     * produces no callback through this path.
     */
    private void registerSipAccount(String account, String pwd, String domain)  {
        try {
            saveAccount(account, pwd, domain);
        } catch (LinphoneCoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables only the video codec whose MIME equals the given string exactly, case-sensitively,
     * and disables every other. With "H264" saved, all non-H264 video codecs end up off. If none
     * matches, every video codec is disabled.
     */
    private void setVideoCodec(LinphoneCore lc, String mime) {
        try {
            for (PayloadType video : lc.getVideoCodecs()) {
                if (video.getMime().equals(mime)) {
                    DebugLog.debug("DMVPhoneManager", "enable codec " + video.getMime());
                    lc.enablePayloadType(video, true);
                } else {
                    DebugLog.debug("DMVPhoneManager", "disable codec " + video.getMime());
                    lc.enablePayloadType(video, false);
                }
            }
        } catch (LinphoneCoreException e) {
            DebugLog.error("DMVPhoneManager", "Set CodecMime Error");
        }
    }

    /**
     * Saves a new account with TCP transport. LoginThread passes the domain as "<domain>:<port>".
     */
    private void saveAccount(String username, String password, String domain) throws LinphoneCoreException {
        LinphoneCore lc = LinphoneManager.getLc();
        LinphonePreference.AccountBuilder accountBuilder = new LinphonePreference.AccountBuilder(lc)
                .setUsername(username)
                .setDomain(domain)
                .setPassword(password);
        accountBuilder.setTransport(LinphoneAddress.TransportType.LinphoneTransportTcp);
        accountBuilder.saveNewAccount();
    }

    /**
     * Returns the name of the process with this pid, or null if none matches or the service is
     * missing. getApplicationInfo throws for a process name that is not a package name, such as a
     * "pkg:service" subprocess. That exception is swallowed, so such processes yield null and
     * checkServiceProcess rejects them. The label it loads is discarded.
     */
    private String getProcessName(int pid) {
        ActivityManager mActivityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> ltList = mActivityManager.getRunningAppProcesses();
            PackageManager localPackageManager = appContext.getPackageManager();
            for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : ltList) {
                try {
                    if (localRunningAppProcessInfo.pid == pid) {
                        localPackageManager.getApplicationLabel(localPackageManager.getApplicationInfo(localRunningAppProcessInfo.processName, PackageManager.GET_META_DATA));
                        return localRunningAppProcessInfo.processName;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Reads the installed label of the package. When the package isn't found it keeps the current
     * static appName; the parameter shadows the appContext field.
     */
    private String getAppLabel(Context appContext, String packageName) {
        String appName;
        final PackageManager pm = appContext.getPackageManager();

        try {
            appName = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = VPhoneManager.appName;
        }
        return appName;
    }


    /**
     * 发送消息
     * 
     */
    private void sendChatMessage(String message,String address) {
        // An address containing "sip" anywhere is taken as a ready URI and only gets ":<port>"
        // appended. Anything else becomes "sip:<address>@<domain>:<port>", so "1001" turns into
        // "sip:1001@<domain>:<port>". The message is sent only when the core exists, the network
        // is reachable and the text is non-empty; otherwise it is silently dropped.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        boolean isNetworkReachable = (null != lc) && lc.isNetworkReachable();
        String domain = DMConstants.getDOMAIN();
        String port = DMConstants.PORT;
        if (null != lc) {
            if (address.contains("sip")) {
                chatRoom = lc.getOrCreateChatRoom(address + ":" + port);
            } else {
                chatRoom = lc.getOrCreateChatRoom("sip:" + address + "@" + domain + ":" + port);
            }
        }
        if (null != chatRoom) {
            if (message != null && message.length() > 0 && isNetworkReachable) {
                LinphoneChatMessage msg = chatRoom.createLinphoneChatMessage(message);
                chatRoom.sendChatMessage(msg);
                // The listener is attached after sending, with LinphoneManager receiving the
                // delivery updates.
                msg.setListener(LinphoneManager.getInstance());
            }
        }
    }


    private void requestLogin() {
        // HTTP login with the stored account, token and type. Transport errors map to
        // ERROR_NETWORK_CONNECTION_ERROR, a non-zero ret to ERROR_SDK_TOKEN and unparsable JSON to
        // code 3. Success is not reported here; it comes later from registrationListener.
        VphoneHttpApi.loginVphone(loginAccount, loginToken, loginType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (null != callback) {
                    DMException ex = new DMException(DMErrorReturn.ERROR_NETWORK_CONNECTION_ERROR, "Network connection error");
                    callback.setResult(DMErrorReturn.ERROR_NETWORK_CONNECTION_ERROR, ex);
                }

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("ret");
                    if (code == 0) {
                        // The SIP credentials go into the fields for LoginThread and into
                        // preferences, where initWithContext reads them back. The push alias is
                        // set first, from the login account plus "dmvphone".
                        voipAccount = jsonObject.optString("voip_account");
                        voipPassword = jsonObject.optString("voip_pwd");
                        PushManager.setPushAlias(context.getApplicationContext(), loginAccount + prefsSuffix);
                        PrefsHelper.savePref("voip_account", voipAccount, appContext);
                        PrefsHelper.savePref("voip_pwd", voipPassword, appContext);
                        PrefsHelper.savePref("dm_loginaccount", loginAccount, appContext);
                        // Registration starts before the device-name request is queued, and the
                        // two run independently.
                        startLoginThread();
                        handler.sendEmptyMessage(0);
                    } else {
                        if (null != callback) {
                            DMException e = new DMException(DMErrorReturn.ERROR_SDK_TOKEN, "onFailure,sdk token is wrong!");
                            callback.setResult(DMErrorReturn.ERROR_SDK_TOKEN, e);
                        }
                    }
                } catch (JSONException e) {
                    if (null != callback) {
                        DMException ex = new DMException(e);
                        callback.setResult(3, ex);
                    }
                }
            }

        });
    }

    /**
     * Starts the service if needed, then always creates a new LoginThread. A thread still waiting
     * from an earlier call is not stopped, only dereferenced.
     */
    private void startLoginThread() {

        startLinphoneService(appContext.getApplicationContext());
        loginThread = new LoginThread();
        loginThread.start();
    }

    private void setLaunchActivity() {
        // Called only from LoginThread after the ready wait, so the service instance it calls into
        // should already exist.
        if (activityClass != null)
            LinphoneService.instance().setActivityToLaunchOnIncomingReceived(activityClass);
    }

    /**
     * 注册网络监听回调接口,用于网络切换监听
     */
    private void registerNetworkCallback() {
        // Only on API 21 and later. It requests a default network and, on each onAvailable,
        // restarts the service and logs in again if the saved login flag is true.
        // NoClassDefFoundError is caught for devices lacking these classes. SecurityException is
        // caught when CHANGE_NETWORK_STATE is not granted. Each call adds another callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {

                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != cm) {
                    cm.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            DebugLog.error("NetworkCallback", "NetworkCallback startService...");
                            boolean islogined = PrefsHelper.getPrefBoolean("dm_isloginsuccess", false, appContext);
                            if (islogined) {
                                DMVPhoneModel.startDMService(appContext);
                                DMVPhoneModel.loginVPhoneServer(appContext,null);
                            }
                        }
                    });
                }

            } catch (NoClassDefFoundError ncdfe) {
                DebugLog.error("DMVPhoneManager", "registNetWordCallBack NoClassDefFoundError");
            } catch (SecurityException se) {
                DebugLog.error("DMVPhoneManager", "not granted the permissions: android.permission.CHANGE_NETWORK_STATE");
            }
        }
    }

    /**
     * 注册Activity生命周期回调接口
     */
    private void registerActivityCallbacks() {
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                                                        @Override
                                                        public void onActivityCreated(Activity activity, Bundle bundle) {
                                                        }

                                                        @Override
                                                        public void onActivityStarted(Activity activity) {
                                                            // Runs only when the count goes from 0 to 1, that
                                                            // is, when the app returns to the foreground. If the
                                                            // service died while the saved flag shows a login,
                                                            // it restarts the service and logs in again.
                                                            // Example: A starts (0→1), B starts (1→2), A stops
                                                            // (2→1); no check happens until all activities have
                                                            // stopped and one starts again.
                                                            if (activityCount == 0) {
                                                                if (!LinphoneService.isReady()) {
                                                                    boolean islogined = PrefsHelper.getPrefBoolean("dm_isloginsuccess", false, appContext);
                                                                    if (islogined) {
                                                                        DebugLog.error("DMVPhoneManager", "ApplicationLife startService...Pid" + android.os.Process.myPid() + ",Tid" + android.os.Process.myTid());
                                                                        DMVPhoneModel.startDMService(appContext);
                                                                        DMVPhoneModel.loginVPhoneServer(appContext,null);
                                                                    }
                                                                }
                                                            }
                                                            activityCount++;
                                                        }

                                                        @Override
                                                        public void onActivityResumed(Activity activity) {

                                                        }

                                                        @Override
                                                        public void onActivityPaused(Activity activity) {

                                                        }

                                                        @Override
                                                        public void onActivityStopped(Activity activity) {
                                                            // The counter is static and shared, and it goes up
                                                            // in onActivityStarted and down here only.
                                                            activityCount--;
                                                        }

                                                        @Override
                                                        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                                                        }

                                                        @Override
                                                        public void onActivityDestroyed(Activity activity) {

                                                        }
                                                    }
        );
    }

    /**
     * Background registration step. It polls every 300 ms until LinphoneService is ready, since
     * startService only requests an asynchronous start. An interrupt during the wait turns into a
     * RuntimeException and ends the thread.
     */
    private class LoginThread extends Thread {
        @Override
        public void run() {
            while (!LinphoneService.isReady()) {
                try {
                    sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            setLaunchActivity();
            LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

            if (null != lc) {
                // Removing before adding keeps exactly one copy of the listener attached when
                // login runs again.
                lc.removeListener(registrationListener);
                lc.addListener(registrationListener);
            }
            // Old accounts and proxies are wiped so only the account about to be registered
            // remains.
            clearAccounts();
            // Registration is attempted if either credential is non-null. The thread reference is
            // cleared only on that path.
            if (null != voipAccount || null != voipPassword) {
                registerSipAccount(voipAccount, voipPassword, DMConstants.getDOMAIN() + ":" + DMConstants.PORT);
                loginThread = null;
            }
        }
    }

    /**
     * Deletes saved accounts, then removes the core's proxy configs and refreshes registrations.
     * Any exception is printed and swallowed, and the later steps are then skipped.
     */
    protected void clearAccounts() {
        LinphonePreference lPrefs = LinphonePreference.instance();
        LinphoneCore theLinphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        try {

            // Always deletes index 0 and re-reads the count, because each delete shifts the
            // remaining accounts down. With 3 accounts: delete, count 2; delete, 1; delete, 0;
            // stop. With none, the body deletes nothing and the loop ends at once.
            int nbAccounts = lPrefs.getAccountCount();
            do {
                if (0 < nbAccounts) {
                    lPrefs.deleteAccount(0);
                }
                nbAccounts = lPrefs.getAccountCount();
            } while (0 != nbAccounts);
            if (null != theLinphoneCore) {
                for (LinphoneProxyConfig lProxyConf : theLinphoneCore.getProxyConfigList()) {
                    LinphoneCore linphoneCore = LinphoneManager.getLc();
                    linphoneCore.removeProxyConfig(lProxyConf);
                }
            }
            // Goes through the preferences' core, which is fetched separately from theLinphoneCore
            // above.
            lPrefs.getLc().refreshRegisters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////    以下为接口实现    ////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置摄像头ID
     *
     * @param cameraId 摄像头ID
     * @param context  上下文对象
     * @return 错误码
     */
    int setCameraId(int cameraId, Context context) {
        // Accepts 0 to 10 inclusive and stores the id as a string. applyVideoSettings parses it
        // and applies it at the next registration or call-state change.
        if (cameraId < 0 || cameraId > 10) {
            return DMErrorReturn.ERROR_WRONG_PARA_CAMERAID;
        } else {
            PrefsHelper.savePref("dm_set_cameraid", String.valueOf(cameraId), context);
            return DMErrorReturn.SUCCESS;
        }
    }

    /**
     * 初始化服务程序
     *
     * @param context  上下文对象
     * @param callBack 回调类
     * @return 错误码
     */
    int initWithContext(Context context, DMModelCallBack.DMCallback callBack) {
        // Both contexts are replaced before the init check, so they change even when this returns
        // ERROR_UNINITIALIZED.
        this.context = context;
        this.appContext = context.getApplicationContext();
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        }
        setCallback(callBack);
        // Reuses the credentials requestLogin saved earlier, skipping the HTTP login. The outcome
        // arrives through the callback from registrationListener.
        voipAccount = PrefsHelper.getPrefString("voip_account", context);
        voipPassword = PrefsHelper.getPrefString("voip_pwd", context);
        startLoginThread();
        return DMErrorReturn.SUCCESS;
    }

    /**
     * 设置视频渲染载体
     * SurfaceView 接收远端视频图像的矩形区域的SurfaceView对象
     * SurfaceView 接收本地视频图像的矩形区域的SurfaceView X对象
     *
     * @return 错误码
     */
    int setVideoSurfaces(SurfaceView surfaceView, SurfaceView previewSurface) {
        // Both surfaces must be non-null; they are used right away. The remote surface stays
        // below, and the preview is placed on top as a media overlay so it draws over the remote
        // video.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        }
        this.surfaceView = surfaceView;
        this.previewSurface = previewSurface;

        surfaceView.setZOrderOnTop(false);
        previewSurface.setZOrderOnTop(true);
        previewSurface.setZOrderMediaOverlay(true);
        // The listener attaches and detaches the preview and rendering targets on the core as each
        // surface's holder is created or destroyed.
        videoWindow = new AndroidVideoWindowImpl(surfaceView, previewSurface, new AndroidVideoWindowImpl.VideoWindowListener() {
            /**
             * This method is called when the SurfaceHolder has been created
             */
            @Override
            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl androidVideoWindow, SurfaceView surfaceView) {
                Log.d("DMVPhoneManager", "PreviewSurfaceReady");
                // Stores the surface handed back as the current preview, then gives it to the
                // core.
                VPhoneManager.this.previewSurface = surfaceView;
                setPreviewWindow(VPhoneManager.this.previewSurface);
            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl androidVideoWindow) {
                Log.d("DMVPhoneManager", "PreviewSurfaceDestroyed");
                setPreviewWindow(null);
            }

            @Override
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl androidVideoWindow, SurfaceView surfaceView) {
                setVideoWindow(androidVideoWindow);
                Log.d("DMVPhoneManager", "RenderingSurfaceReady");
            }

            @Override
            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl androidVideoWindow) {
                setVideoWindow(null);
                Log.d("DMVPhoneManager", "RenderingSurfaceDestroyed");
            }
        });
        return DMErrorReturn.SUCCESS;
    }

    /**
     * 根据设备的SN码和控制方式进行呼叫操作
     *
     * @param sn     设备的SN码
     * @param ctlWay 控制类型
     * @return 错误码
     * 说明：
     * 1.呼叫成功，触发回调接口
     * DMCallStateLisenter.callState(
     * DMCallState state
     * )
     */
    int requestCall(String sn, int ctlWay) {
        // SUCCESS here only means the lookup was started. callDevice also needs the saved login
        // flag, and its later failures are only logged.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            callDevice(sn, ctlWay, null);
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_SERVICE_NOT_READY;
        }
    }

    /**
     * 根据设备的SN码和控制方式进行呼叫操作
     *
     * @param sn          设备的SN码
     * @param ctlWay      控制类型
     * @param displayName
     * @return 错误码
     * 说明：
     * 1.呼叫成功，触发回调接口
     * DMCallStateLisenter.callState(
     * DMCallState state
     * )
     */
    int requestCallWithContext(String sn, int ctlWay, Context context, String displayName) {
        // Same as requestCall, but also replaces the stored context and passes a display name. The
        // context changes even when initialization is missing.
        this.context = context;
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            callDevice(sn, ctlWay, displayName);
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_SERVICE_NOT_READY;
        }
    }

    /**
     * 设置视频编码格式
     *
     * @return 错误码
     */
    int setVideoCodecConfig(String codecConfig, Context context) {
        // Only "VP8" or "H264", matched case-sensitively, matching the exact MIME comparison in
        // setVideoCodec.
        if ("VP8".equals(codecConfig) || "H264".equals(codecConfig)) {
            PrefsHelper.savePref("dm_videocodec", codecConfig, context);
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_WRONG_PARA_CODECMIME;
        }
    }

    /**
     * 根据VPhone的账号及备注信息进行呼叫操作
     *
     * @param account     VPhone的账号
     * @param displayName 备注信息
     * @return 错误码
     * 说明：
     * 1.呼叫成功，触发回调接口
     * DMCallStateLisenter.callState(
     * DMCallState state
     * )
     */
    int callAccount(String account, String displayName) {

        // Calls a SIP account directly, with no serial-number lookup, and needs SdkState.running,
        // which only a successful registration sets. A null displayName is concatenated as the
        // text "null". handleControlMessage declines to store that text as a name.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        } else if (!SdkState.isRunning()) {
            DebugLog.error("DMVPhoneManager", "Please login first!");
            return DMErrorReturn.ERROR_NOT_LOGGED_ON;
        } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            String domain = DMConstants.getDOMAIN();
            String port = DMConstants.PORT;
            String sipUri = "sip:" + account + "@" + domain + ":" + port;
            String msg = "ControlDevice:4:" + voipAccount + ":" + displayName + ":CONTROL_KEY_0000";
            sendChatMessage(msg, account);
            LinphoneManager.getInstance().newOutgoingCall(sipUri, displayName);
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_SERVICE_NOT_READY;
        }
    }

    /**
     * 用VPhone平台的账号、token登录VPhone服务器
     *
     * @param account      VPhone平台的账号
     * @param pwd          VPhone平台的账号的token
     * @param tokenType    token类型
     * @param context      上下文对象
     * @param myHttpHandle 登录结果回调
     * @return 错误码
     */
    int loginVPhone(String account, String pwd, int tokenType, Context context, DMModelCallBack.DMCallback myHttpHandle) {
        // Stores the credentials and callback and starts the HTTP login. SUCCESS means only that
        // the request was sent; the final result comes through the callback.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        }
            this.loginAccount = account;
            this.loginToken = pwd;
            this.loginType = tokenType;
            this.context = context;
            setCallback(myHttpHandle);
            requestLogin();
            return DMErrorReturn.SUCCESS;
    }

    /**
     * 使用VPhone帐号密码登录
     *
     * @param vpAccount vPhone平台的帐号数据
     * @param context   上下文对象
     * @param callback  登录结果回调
     * @return 错误码
     */
    int initFromAccount(String vpAccount, String vpPassword, Context context, DMModelCallBack.DMCallback callback) {
        // Skips the HTTP login and registers the given SIP credentials directly through
        // LoginThread. It does not write them to preferences, so initWithContext won't find them
        // later.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        }
        setCallback(callback);
            this.context = context;
            this.voipAccount = vpAccount;
            this.voipPassword = vpPassword;
            startLoginThread();
            return DMErrorReturn.SUCCESS;
    }

    void zoomVideo2(float zoomFactor, float cx, float cy) {
        // Zooms the core's current call. Factor and centre go straight to Linphone without checks.
        if (LinphoneManager.getLc().getCurrentCall() != null) {
            LinphoneManager.getLc().getCurrentCall().zoomVideo(zoomFactor, cx, cy);
        } else {
            DebugLog.debug("ZoomVideo erro ,Not on the phone");
        }
    }

    /**
     * Forwards a received DTMF digit code to every message listener, in order.
     */
    void notifyDtmf(int dtmf) {
        if (msgListeners != null && msgListeners.size() > 0) {
            for (DMModelCallBack.DMMsgListener l : msgListeners) {
                l.dtmfMsgReceived(dtmf);
            }
        }
    }

    /**
     * 初始化服务进程
     *
     * @param context 上下文对象
     */
    void initService(Context context) {
        // Continues only in the main app process; a secondary process returns here with nothing
        // set up.
        if (!checkServiceProcess(context)) {
            Log.e("DMVPhoneManager", "enter the service process!");
            return;
        }
        // Assigned as given, so the caller must pass the Application, because
        // registerActivityCallbacks casts it. The video preferences default to hasSurface true and
        // autoAccept false. Each call adds another network and lifecycle callback.
        this.appContext = context;
        PushManager.initPushPlatforms(context);
        appName = getAppLabel(context, context.getPackageName());
        startLinphoneService(context);
        PrefsHelper.savePref("dm_hasSurface", true, context);
        PrefsHelper.savePref("dm_autoAccept", false, context);
        registerNetworkCallback();
        registerActivityCallbacks();
    }

    /**
     * 初始化服务进程并指定应用名称
     *
     * @param context 上下文对象
     * @param appName 将要使用的名称
     */
    void initServiceWithName(Context context, String appName) {
        if (!checkServiceProcess(context)) {
            Log.e("DMVPhoneManager", "enter the service process!");
            return;
        }

        this.appContext = context;
        // Writes the shared static appName through this; the rest matches initService, including
        // the need to pass the Application.
        this.appName = appName;
        PushManager.initPushPlatforms(context);
        startLinphoneService(context);
        PrefsHelper.savePref("dm_hasSurface", true, context);
        PrefsHelper.savePref("dm_autoAccept", false, context);
        registerNetworkCallback();
        registerActivityCallbacks();
    }

    /**
     * 添加设备：查询设备的vphone账号并保存到本地
     *
     * @param context 上下文对象
     * @param sn      设备的SN码
     * @param ctlWay  控制类型
     */
    void addDevice(final Context context, final String sn, int ctlWay) {
        // Unlike callDevice and sendMessageToDevice, this does not check the login flag. It uses
        // the same remapping of 32 to 2.
        if (ctlWay == 32) {
            ctlWay = 2;
        }
        VphoneHttpApi.callVphone(sn, ctlWay, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                DebugLog.error("DMVPhoneManager", "添加失败，" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                DebugLog.error("DMVPhoneManager", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.optInt("ret");
                    String msg = jsonObject.optString("msg");
                    if (jsonObject.optString("msg").equals("ok")) {
                        DebugLog.error("DMVPhoneManager", msg);
                        // On "ok", the looked-up account is stored per login account, keyed by
                        // serial number, and also overwrites boundAccount. Without a saved login
                        // account nothing is stored.
                        boundAccount = jsonObject.optString("voip_account");
                        String loginAccount = PrefsHelper.getPrefString("dm_loginaccount", context);
                        if (!TextUtils.isEmpty(loginAccount)) {
                            PrefsHelper.putBlacklistValue(context, loginAccount, sn, boundAccount);
                            DebugLog.debug("DMVPhoneManager", "添加成功：" + ret);
                        } else {
                            DebugLog.debug("DMVPhoneManager", "添加失败：" + ret);
                        }
                    } else {
                        DebugLog.debug("DMVPhoneManager", "添加失败：" + ret);
                    }
                } catch (JSONException e) {
                    DebugLog.error("添加出错了：" + e.toString());
                }
            }
        });
    }

    /**
     * 查询设备的vphone账号并向其发送消息
     *
     * @param context 上下文对象
     * @param message 消息内容
     * @param sn      设备的SN码
     * @param ctlWay  控制类型
     */
    void sendMessageToDevice(Context context, final String message, String sn, int ctlWay) {
        // Resolves the device's SIP account the same way callDevice does, then sends the text
        // through sendChatMessage. It does nothing unless the saved login flag is true.
        boolean isLogined = PrefsHelper.getPrefBoolean("dm_isloginsuccess", false, context);
        if (isLogined) {
            if (ctlWay == 32) {
                ctlWay = 2;
            }
            VphoneHttpApi.callVphone(sn, ctlWay, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    DebugLog.error("DMVPhoneManager", "发送失败，" + e.toString());
                }

                @Override
                public void onResponse(String response) {
                    DebugLog.error("DMVPhoneManager", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int ret = jsonObject.optInt("ret");
                        String msg = jsonObject.optString("msg");
                        if (jsonObject.optString("msg").equals("ok")) {
                            DebugLog.error("DMVPhoneManager", msg);
                            boundAccount = jsonObject.optString("voip_account");
                            sendChatMessage(message, boundAccount);
                            DebugLog.info("---------发送消息中：" + message);
                        } else {
                            DebugLog.debug("DMVPhoneManager", "消息发送失败：" + ret);
                        }
                    } catch (JSONException e) {
                        DebugLog.error("消息发送出错了：" + e.toString());
                    }
                }
            });
        } else {
            DebugLog.debug("DMVPhoneManager", "User not login");
        }
    }

    /**
     * 初始化服务进程并指定应用名称及视频选项
     *
     * @param context    上下文对象
     * @param appName    将要使用的名称
     * @param hasSurface 是否显示视频
     * @param autoAccept 是否自动接听
     */
    void initServiceWithOptions(Context context, String appName, boolean hasSurface, boolean autoAccept) {
        if (!checkServiceProcess(context)) {
            Log.e("DMVPhoneManager", "enter the service process!");
            return;
        }

        // Uses getApplicationContext, so the Application cast in registerActivityCallbacks holds
        // whatever context is passed. The two options are saved as given instead of the defaults
        // the other init methods write.
        this.appContext = context.getApplicationContext();
        this.appName = appName;
        PushManager.initPushPlatforms(context);
        startLinphoneService(context);
        PrefsHelper.savePref("dm_hasSurface", hasSurface, context);
        PrefsHelper.savePref("dm_autoAccept", autoAccept, context);
        registerNetworkCallback();
        registerActivityCallbacks();
    }

    /**
     * 设置默认的旋转角度
     *
     * @param rotation 旋转角度值
     * @param context  上下文对象
     * @return 错误码
     */
    int setVideoRotation(int rotation, Context context) {
        // Accepts 0 to 360 inclusive and stores the value as a string; applyVideoSettings reads it
        // later.
        if (rotation < 0 || rotation > 360) {
            return DMErrorReturn.ERROR_WRONG_PARA_ANGLE;
        } else {
            PrefsHelper.savePref("dm_set_videoRotation", String.valueOf(rotation), context);
            return DMErrorReturn.SUCCESS;
        }
    }

    /**
     * 指定视频尺寸
     *
     * @param size    尺寸类型
     * @param context 上下文对象
     * @return 错误码
     */
    int setVideoSize(String size, Context context) {
        // Case-insensitive check, but the string is stored as given and later passed to
        // setPreferredVideoSize unchanged.
        if ("custom".equalsIgnoreCase(size) || "720p".equalsIgnoreCase(size) || "vga".equalsIgnoreCase(size) || "qvga".equalsIgnoreCase(size)
                || "qcif".equalsIgnoreCase(size)) {
            PrefsHelper.savePref("dm_videosize", size, context);
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_WRONG_PARA_VIDEOSIZE;
        }
    }
    /**
     * 获取当前版本的名称
     *
     * @return 名称
     */
    public String getAppName() {
        // Returns the shared static name, as last set by an init method or getAppLabel.
        return appName;
    }


    /**
     * Forwards the state to each handle listener, in insertion order.
     */
    void notifyHandleState(int state) {
        if (handleListeners != null && handleListeners.size() > 0) {
            for (DMModelCallBack.DMHandleListener l : handleListeners) {
                l.onHandleStateReceived(state);
            }
        }
    }

    /**
     * 保存vphone添加的新设备的账号到黑名单
     *
     * @param context         上下文对象
     * @param bindDevVPhoneId 新添加设备的vphone账号
     */
    void saveVoipAccount(Context context, String bindDevVPhoneId) {
        // Stored per saved login account; without one, the call does nothing.
        String loginAccount = PrefsHelper.getPrefString("dm_loginaccount", context);
        if (!TextUtils.isEmpty(loginAccount)) {
            PrefsHelper.addToBlacklist(context, loginAccount, bindDevVPhoneId);
        }
    }

    /**
     * 移除现有的CallStateListener
     *
     * @param listener 指定的CallStateListener
     */
    void removeCallStateListener(DMModelCallBack.DMCallStateListener listener) {
        // Removal uses equals; an unknown listener is ignored.
        callStateListeners.remove(listener);
    }

    /**
     * 为SDK设置主回调类
     *
     * @param callback 主回调对象
     */
    void setCallback(DMModelCallBack.DMCallback callback) {
        // Replaces the single result slot; loginVPhone, initWithContext and initFromAccount also
        // call this.
        this.callback = callback;
    }

    /**
     * 移除现有的MsgListener
     *
     * @param listener 指定的MsgListener
     */
    void removeMsgListener(DMModelCallBack.DMMsgListener listener) {
        msgListeners.remove(listener);
    }

    /**
     * 设置消息推送类
     *
     * @param service 监听服务类
     */
    void setPushService(Class<? extends TopPushIntentService> service) {
        // Passes the push intent service class to the push library's configuration.
        TopPushConfig.setIntentService(service);
    }


/**********************************          以下回调实现        **************************************/

    /**
     * 添加CallStateListener
     *
     * @param listener 监听对象
     */
    void addCallStateListener(DMModelCallBack.DMCallStateListener listener) {
        // contains-check keeps each listener once, so repeated adds don't cause repeated
        // notifications.
        if (!callStateListeners.contains(listener)) {
            callStateListeners.add(listener);
        }
    }

    /**
     * 添加回调类
     *
     * @param listener 监听对象
     */
    void addHandleListener(DMModelCallBack.DMHandleListener listener) {
        if (!handleListeners.contains(listener)) {
            handleListeners.add(listener);
        }
    }

    /**
     * 添加消息监听类
     *
     * @param listener 监听对象
     */
    void addMsgListener(DMModelCallBack.DMMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    /**
     * 通知所有的CallState给所有的监听类
     *
     * @param state         状态值
     * @param remoteContact 对端的联系地址
     */
    void notifyCallStateAll(LinphoneCall.State state, String remoteContact) {
        // Each listener gets the Linphone state translated by notifyCallState.
        if (callStateListeners != null && callStateListeners.size() > 0) {
            for (DMModelCallBack.DMCallStateListener l : callStateListeners) {
                notifyCallState(l, state, remoteContact);
            }
        }
    }

    /**
     * 发送推送TOKEN到服务器以便与账户绑定
     *
     * @param platForm 平台
     * @param token    推送的TOKEN
     */
    public void sendPushToken(String platForm, String token) {
        // Works only after loginVPhone has set loginAccount; otherwise the token is dropped
        // silently. The upload is posted as what 26 so it starts on the main looper.
        if (null != loginAccount && !"".equals(loginAccount)) {
            Bundle bundle = new Bundle();
            bundle.putString("loginAccount", loginAccount);
            bundle.putString("platform", platForm);
            bundle.putString("token", token);
            Message message = new Message();
            message.obj = bundle;
            message.what = 26;
            handler.sendMessage(message);
        }
    }

    /**
     * 初始化服务程序
     *
     * @param context 上下文对象
     * @return 初始化返回值
     */
    boolean checkServiceProcess(Context context) {
        // Once SdkState is initialized it returns true without looking at the process again. The
        // first check compares the current process name with the package name. On a mismatch the
        // flag stays false, so the next call checks again. It also assigns appContext as a side
        // effect.
        boolean isInit = true;
        if (!SdkState.isInitialized()) {
            this.appContext = context;
            String appName1 = getProcessName(android.os.Process.myPid());
            Log.d("DMVPhoneManager", "process app name : " + appName1);

            if (appName1 == null || !appName1.equalsIgnoreCase(appContext.getPackageName())) {
                Log.e("DMVPhoneManager", "enter the service process!");
                isInit = false;
                return isInit;
            } else {
                SdkState.setInitialized(true);
                isInit = true;
            }
        }
        return isInit;
    }

    /**
     * 获取开门和呼叫备注的关系列表
     *
     * @param context 上下文对象
     * @return 记录集合
     */
    List<String> getContactList(Context context) {
        // Returns the names stored for the saved login account.
        String dm_loginaccount = PrefsHelper.getPrefString("dm_loginaccount", context);
        return PrefsHelper.getBlacklistNames(context, dm_loginaccount);
    }

    /**
     * 配置视频参数
     */
    void applyVideoSettings() {
        // Called on RegistrationOk and on every call-state change. The preference flags are
        // rewritten each time; core settings apply only while the core is alive.
        DebugLog.debug("DMVPhoneManager", "初始化视频参数");
        if (preferences == null) {
            preferences = LinphonePreferences.instance();
        }
        preferences.setAutomaticallyAcceptVideoRequests(true);
        preferences.setInitiateVideoCall(true);
        preferences.enableVideo(true);
        preferences.setDebugEnabled(true);
        preferences.disableProvisioningLoginView();

        LinphoneCore linphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (linphoneCore != null) {
            linphoneCore.enableVideo(true, true);
            linphoneCore.enableKeepAlive(true);
            linphoneCore.enableEchoCancellation(true);
            linphoneCore.enableEchoLimiter(true);

            String cameraId = PrefsHelper.getPrefString("dm_set_cameraid", appContext);
            if(!"".equals(cameraId)){
                // The id comes from setCameraId, which stores only decimal digits, so
                // Integer.valueOf can parse it.
                linphoneCore.setVideoDevice(Integer.valueOf(cameraId));
            }
            String str_rotation = PrefsHelper.getPrefString("dm_set_videoRotation", appContext);
            if (!"".equals(str_rotation)) {
                int rotation = Integer.valueOf(str_rotation);
                // Only rotations from 0 to 359 reach the core.
                if (rotation >=0 && rotation < 360) {
                    linphoneCore.setDeviceRotation(rotation);
                }
            }

            String videoSize = PrefsHelper.getPrefString("dm_videosize", appContext);
            if (!"".equals(videoSize)) {
                preferences.setPreferredVideoSize(videoSize);
            }
            String videoCodec = PrefsHelper.getPrefString("dm_videocodec", appContext);
            if (!"".equals(videoCodec)) {
                // Leaves only the chosen codec enabled; see setVideoCodec.
                setVideoCodec(linphoneCore, videoCodec);
            }
        }

    }

    /**
     * 解析并处理控制指令
     *
     * @param msg     控制指令
     * @param context 上下文对象
     */
    void handleControlMessage(String msg, Context context) {
        //ControlDevice:cmd:...:key
        if (msg.startsWith("ControlDevice") && msg.endsWith("CONTROL_KEY_0000")) {
            // Only text that starts with "ControlDevice" and ends with the key is parsed as a
            // command; all other text goes to messageReceived. The text is split on ":", and a
            // non-numeric command field makes the method return silently.
            String[] cmd = msg.split(":");
            DebugLog.debug("DMVPhoneManager", "ControlDevice");
            if (cmd[0].equals("ControlDevice")) {
                if (cmd.length >= 3) {
                    int cmdid = -1;
                    try {
                        cmdid = Integer.parseInt(cmd[1]);
                    } catch (Exception e) {
                        return;
                    }
                    switch (cmdid) {
                        case DMPhoneMsgListener.OpenDoor:
                            // Needs exactly four fields ending in the key, such as the message
                            // openDoor sends. Every message listener is then notified.
                            if (cmd.length == 4 && cmd[3].equals("CONTROL_KEY_0000")) {
                                if (msgListeners != null && msgListeners.size() > 0) {
                                    for (DMModelCallBack.DMMsgListener l : msgListeners) {
                                        l.controlMsgReceived(DMPhoneMsgListener.OpenDoor, "Open Door!");
                                    }
                                }
                            }
                            break;
                        case DMPhoneMsgListener.CancelAlarm:
                            // Needs exactly three fields, command then key.
                            if (cmd.length == 3 && cmd[2].equals("CONTROL_KEY_0000")) {
                                if (msgListeners != null && msgListeners.size() > 0) {
                                    for (DMModelCallBack.DMMsgListener l : msgListeners) {
                                        l.controlMsgReceived(DMPhoneMsgListener.CancelAlarm, "Cancel Alarm!");
                                    }
                                }
                                DebugLog.debug("DMVPhoneManager", "取消警报");
                            }
                            break;
                        case DMPhoneMsgListener.DisplayName:
                            // Needs at least five fields ending in the key. The name is cut from
                            // the raw text, so it may contain colons. Example:
                            // "ControlDevice:4:1001:Gate:A:CONTROL_KEY_0000" gives sipAccount
                            // "1001". The substring runs from 4+17=21 to length−17, giving
                            // "Gate:A". The arithmetic assumes the command field is one character.
                            if (cmd.length >= 5 && cmd[cmd.length - 1].equals("CONTROL_KEY_0000")) {
                                DebugLog.debug("DMVPhoneManager", "cmd=" + Arrays.toString(cmd));

                                String sipAccount = cmd[2];
                                // 去掉前缀"ControlDevice:4:<sipAccount>:"和后缀":<key>"，剩下的是显示名称
                                String displayName = msg.substring(sipAccount.length() + 17, msg.length()-17);
                                // Empty names are skipped, as is the literal "null" that
                                // callAccount sends when no name is given.
                                if (!"".equals(displayName) && !"null".equals(displayName)) {
                                    PrefsHelper.saveDisplayName(sipAccount, displayName, context);
                                }
                                DebugLog.debug("DMVPhoneManager", "sipId=" + sipAccount + ",displayName=" + displayName);

                            }
                        default:
                            break;
                    }
                }
            }
        } else {
            if (msgListeners != null && msgListeners.size() > 0) {
                for (DMModelCallBack.DMMsgListener l : msgListeners) {
                    l.messageReceived(msg);
                }
            }
        }


    }

    /**
     * 挂断电话
     *
     * @return 错误码
     */
    int hangUp() {
        // Ends the current call if there is one, otherwise the conference, otherwise every call.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            LinphoneCore lc = LinphoneManager.getLc();
            LinphoneCall currentCall = lc.getCurrentCall();
            if (currentCall != null) {
                lc.terminateCall(currentCall);
            } else if (lc.isInConference()) {
                lc.terminateConference();
            } else {
                lc.terminateAllCalls();
            }
            return DMErrorReturn.SUCCESS;
        } else {
            return DMErrorReturn.ERROR_SERVICE_NOT_READY;
        }

    }

    /**
     * 获取对端的显示名称
     *
     * @param context 上下文对象
     * @return 对端的显示名称
     */
    String getRemoteDisplayName(Context context) {
        // Looks up the name saved for the remote user of the current call. It returns an empty
        // string when there is no core or no call.
        String sipAccount = "";
        LinphoneCore linphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (linphoneCore != null && linphoneCore.getCurrentCall() != null) {
            LinphoneAddress remoteAddress = linphoneCore.getCurrentCall().getRemoteAddress();
            String remoteContact = linphoneCore.getCurrentCall().getRemoteContact();
            sipAccount = PrefsHelper.getDisplayName(remoteAddress.getUserName(), context);
        }
        return sipAccount;
    }

    /**
     * Skipped when the service is already ready. The start is asynchronous, which is why
     * LoginThread polls isReady.
     */
    void startLinphoneService(Context context) {
        if (!LinphoneService.isReady()) {
            context.startService(new Intent(context, LinphoneService.class));
        }
    }

    /**
     * 产生视频截图
     *
     * @param context 上下文对象
     * @return 保存文件路径
     */
    String takeSnapshot(Context context) {
        // Returns an empty string when external storage isn't mounted or there is no call. The
        // snapshot is taken from the first call in the list.
        String imagePath = "";
        // 检查是否存在SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //先去拿通话
            LinphoneCall[] calls = LinphoneManager.getLc().getCalls();
            if (calls.length == 0) {
                return imagePath;
            }
            LinphoneCall currentCall = calls[0];
            //创建文件夹
            String path = context.getCacheDir() + "";
            File fileImage = new File(path);
            //如果不是文件 则创建目录
            if (!fileImage.isFile()) {
                fileImage.mkdir();
            }
            //文件的命名
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault());
            // Named "/capture" plus the local time in yyyy-MM-dd-HHmmss format plus ".jpg", inside
            // the app's cache directory.
            String fileName = File.separator + "capture" + formatter.format(new Date()) + ".jpg";
            //快照被存在这里
            currentCall.takeSnapshot(path + fileName);
            // The path is returned only if the file exists when checked right after takeSnapshot;
            // otherwise an empty string.
            imagePath = new File(path + fileName).exists() ? new File(path + fileName).toString() : "";
        }
        return imagePath;
    }

    /**
     * 接受来电
     * 调用此接口时，将发生以下事件：
     * DMCallStateListener.callState(
     * DMCallState state,
     * String remoteContact
     * )
     */
    void acceptIncomingCall() {
        // Takes the first call in IncomingReceived and records it as currentCall. It builds
        // parameters from that call and accepts it, showing a toast if acceptance fails. With no
        // incoming call it does nothing.
        LinphoneCall call = null;
        LinphoneCore theLinphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null != theLinphoneCore) {
            for (LinphoneCall linCall : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
                if (LinphoneCall.State.IncomingReceived == linCall.getState()) {
                    call = linCall;
                    currentCall = call;
                    break;
                }
            }
        }
        if (call != null) {
            LinphoneCallParams params = LinphoneManager.getLc().createCallParams(currentCall);
            if (!LinphoneManager.getInstance().acceptCallWithParams(currentCall, params)) {
                Toast.makeText(appContext, appContext.getString(R.string.dm_callin_wrong), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 开门
     *
     * @return 错误码
     */
    int openDoor() {
        // Needs init and a successful registration. The fixed command goes to the remote user of
        // the first call. With no call, indexing [0] throws ArrayIndexOutOfBoundsException, which
        // maps to ERROR_NOT_ON_THE_PHONE.
        if (!SdkState.isInitialized()) {
            DebugLog.error("DMVPhoneManager", "Please init sdk first!");
            return DMErrorReturn.ERROR_UNINITIALIZED;
        } else if (!SdkState.isRunning()) {
            DebugLog.error("DMVPhoneManager", "Please login first!");
            return DMErrorReturn.ERROR_NOT_LOGGED_ON;
        }
        try {
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                String msg1 = "ControlDevice:1:5:CONTROL_KEY_0000";
                sendChatMessage(msg1, LinphoneManager.getLc().getCalls()[0].getRemoteAddress().getUserName());
                // The string resource is read only for this log line; a missing resource turns
                // into ERROR_UNKNOW.
                DebugLog.debug(appContext.getResources().getString(R.string.dm_open_succeed));
            } else
                return DMErrorReturn.ERROR_SERVICE_NOT_READY;
        } catch (Resources.NotFoundException e) {
            DebugLog.error("DMVPhoneManager", "Resource ERROR!");
            return DMErrorReturn.ERROR_UNKNOW;
        } catch (ArrayIndexOutOfBoundsException e) {
            DebugLog.error("DMVPhoneManager", "Don't open the door when it's not on the phone!");
            return DMErrorReturn.ERROR_NOT_ON_THE_PHONE;
        }
        return DMErrorReturn.SUCCESS;
    }

    /**
     * 登出vphone服务程序
     */
    void logout() {
        // The running flags are cleared even when appContext is null. Accounts are cleared, the
        // service and push are stopped, and the flag is reset only if the saved flag shows a
        // login.
        isRegistered = false;
        SdkState.setRunning(false);
        if (null == appContext) {
            return;
        }
        boolean islogined = PrefsHelper.getPrefBoolean("dm_isloginsuccess", false, appContext);
        if (islogined) {
            // Accounts are cleared before the service is stopped, so the core still exists while
            // proxies are removed.
            clearAccounts();
            try {
                if (null != appContext) {
                    appContext.stopService(new Intent(appContext, LinphoneService.class));
                    PushManager.stopPush(appContext);
                }

            } catch (IllegalArgumentException e) {
                DebugLog.error("DMVPhoneManager", "exit erro");
            }

            PrefsHelper.savePref("dm_isloginsuccess", false, appContext);
        }
    }

    /**
     * 通话时恢复
     */
    void onResumeVideo() {
        // Resumes rendering, then reattaches the video window under lock. The remote surface must
        // be a GLSurfaceView, or the cast throws.
        if (surfaceView != null) {
            GLSurfaceView mSurfaceView = (GLSurfaceView) surfaceView;
            mSurfaceView.onResume();
        }

        if (videoWindow != null) {
            synchronized (lock) {
                setVideoWindow(videoWindow);
            }
        }
    }

    /**
     * 通话时挂起
     */
    void onPauseVideo() {

        // Detaches the window before pausing the GL surface, the reverse of onResumeVideo's order,
        // so the core holds no window while rendering is paused.
        if (videoWindow != null) {
            // To remove surfaces
            synchronized (lock) {
                setVideoWindow(null);
            }
        }

        if (surfaceView != null) {
            GLSurfaceView mSurfaceView = (GLSurfaceView) surfaceView;
            mSurfaceView.onPause();
        }
    }

    /**
     * 通话结束后释放视频使用资源
     */
    void releaseVideo() {
        // Frees the window and drops both surfaces. onResumeVideo and onPauseVideo then do nothing
        // until setVideoSurfaces is called again.
        if (videoWindow != null) {
            videoWindow.release();
            videoWindow = null;
        }
        if (surfaceView != null) {
            surfaceView.setOnTouchListener(null);
            surfaceView = null;
        }
        previewSurface = null;
    }

    /**
     * 返回扬声器状态
     *
     * @return 扬声器状态
     */
    boolean isSpeakerOn() {
        // Reads the speaker state straight from the core.
        return LinphoneManager.getLc().isSpeakerEnabled();
    }

    /**
     * 设置扬声器
     *
     * @param enabled 状态值
     */
    void setSpeaker(boolean enabled) {
        // Passes the setting straight to the core.
        LinphoneManager.getLc().enableSpeaker(enabled);
    }

    /**
     * 检查是否有正在呼叫的Call对象
     *
     * @return true:false
     */
    boolean hasOutgoingCall() {
        // Uses the same outgoing-state scan as callStateListener, but only reports whether such a
        // call exists; currentCall is not changed.
        LinphoneCall outgoingCall = null;
        LinphoneCore theLinphoneCore = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (null != theLinphoneCore) {
            for (LinphoneCall call : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
                if (LinphoneCall.State.OutgoingInit == call.getState() ||
                        LinphoneCall.State.OutgoingProgress == call.getState() ||
                        LinphoneCall.State.OutgoingRinging == call.getState() ||
                        LinphoneCall.State.OutgoingEarlyMedia == call.getState()) {
                    outgoingCall = call;
                    break;
                }
            }
        }

        if (null == outgoingCall) {
            DebugLog.error("Couldn't find outgoing call");
        }
        return (null != outgoingCall);
    }


    /**
     * Passing null detaches the rendering target from the core.
     */
    void setVideoWindow(AndroidVideoWindowImpl androidVideoWindowImpl) {
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            lc.setVideoWindow(androidVideoWindowImpl);
        }
    }
    /**
     * 设置预览窗口
     *
     * @param preview 预览surface
     */
    void setPreviewWindow(SurfaceView preview) {
        // Passing null, as onVideoPreviewSurfaceDestroyed does, removes the preview target.
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            lc.setPreviewWindow(preview);
        }
    }

}
