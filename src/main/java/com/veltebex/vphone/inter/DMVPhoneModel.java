package com.veltebex.vphone.inter;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.veltebex.vphone.config.DMErrorReturn;
import com.thinmoo.toppush.core.TopPushIntentService;

import java.util.List;

import org.linphone.mediastream.video.AndroidVideoWindowImpl;

/**
 * DMVPhoneModel 即对外接口中心
 */
public class DMVPhoneModel {

	/**
	 * 获取黑名单列表
	 * @param context android contenxt
	 * @return 黑名单列表
	 */
	public static List<String> getBlackList(Context context) {
		return VPhoneManager.getInstance().getContactList(context);
	}
	
	/** 添加到陌生人黑名单中
	 * @param context android contenxt
	 * @param imsi 陌生人标识
	 */
	public static void addAccountToBlackList(Context context, String imsi, int method) {
		VPhoneManager.getInstance().addDevice(context, imsi, method);
	}
	
	
	/** 从黑名单中删除
	 * @param context android contenxt
	 * @param num 陌生人标识
	 */
	public static void removeAccountFromBlackList(Context context, String num) {
		VPhoneManager.getInstance().saveVoipAccount(context, num);
	}

	/**
	 * 获取SDk的版本信息
	 * @return 版本信息
	 */
	public static String getVersion() {
		// This is a constant string and does not depend on runtime state. Update it with each
		// release.
		return "1.7.4";
	}
	
	/** 指定远程显示器用于显示视频
	 * @param mRemoteRenderer SurfaceView
	 * @param mLocalRenderer SurfaceView
	 * @return error code
	 */
	public static int fixZOrder(SurfaceView mRemoteRenderer, SurfaceView mLocalRenderer) {
		return VPhoneManager.getInstance().setVideoSurfaces(mRemoteRenderer, mLocalRenderer);
	}
	
	/**
	 * 远端显示对象
	 * @param mRemoteRenderer SurfaceView
	 */
	public static void setPreviewWindow(SurfaceView mRemoteRenderer) {
		VPhoneManager.getInstance().setPreviewWindow(mRemoteRenderer);
	}

	/**
	 * @param codecMime codec mine
	 * @param context android context
	 * @return status code
	 */
	public static int setCodecMime(String codecMime, Context context) {
		return VPhoneManager.getInstance().setVideoCodecConfig(codecMime, context);
	}
	
	/**
	 * 切换摄像头
	 * @param cameraID 摄像头ID
	 * @param context android context
	 * @return status code
	 */
	public static int setCameraId(int cameraID, Context context) {
		return VPhoneManager.getInstance().setCameraId(cameraID, context);
	}
	
	/** 设置视频宽高
	 * @param videoSize 分辨率
	 * @param context android context
	 * @return status code
	 */
	public static int setVideoSize(String videoSize, Context context) {
		return VPhoneManager.getInstance().setVideoSize(videoSize, context);
	}

	/**
	 * The angle is passed through as given. No range check is made here.
	 */
	public static int setVideoRotation(int angle, Context context) {
		return VPhoneManager.getInstance().setVideoRotation(angle, context);
	}
	
	/** 设置绘图对象
	 * @param mVideoWindow AndroidVideoWindowImpl
	 */
	public static void setVideoWindow(AndroidVideoWindowImpl mVideoWindow) {
		VPhoneManager.getInstance().setVideoWindow(mVideoWindow);
	}
	
	/** 视频缩放
	 */
	public static void zoomVideo(float centerX, float centerY, float zoomFactor){
		VPhoneManager.getInstance().zoomVideo2(zoomFactor, centerX, centerY);
	}
	
	/**
	 * 获取显示名称
	 * @param context android context
	 * @return display name
	 */
	public static String getDisplayName(Context context) {
		return VPhoneManager.getInstance().getRemoteDisplayName(context);
	}

	/**
	 * 开门
	 * @return status code
	 */
	public static int openDoor() {
		return VPhoneManager.getInstance().openDoor();
	}

	/**
	 * HookReceiver forwards only status 0 (handset on hook) and 1 (handset lifted) through
	 * CallBridge.notifyHookStatus.
	 */
	public static void addHandleListener(DMModelCallBack.DMHandleListener dmStateListener) {
		VPhoneManager.getInstance().addHandleListener(dmStateListener);
	}

	/**
	 * 提供service跳转其他页面
	 * @param cls activity class
	 */
	@Deprecated
	public static void setActivityToLaunchOnIncomingReceived(Class<? extends Activity> cls) {
		VPhoneManager.getInstance().setActivityClass(cls);
	}

	/**
	 * 套用版本设置
	 */
	public static void initState() {
		VPhoneManager.getInstance().applyVideoSettings();
	}
	
	/**添加事件监听
	 */
	public static void addCallStateListener(DMModelCallBack.DMCallStateListener callStateListener) {
		VPhoneManager.getInstance().addCallStateListener(callStateListener);
	}

	/**移除事件监听，不再有效
	 */
	public static void removeCallStateListener(DMModelCallBack.DMCallStateListener callStateListener) {
		VPhoneManager.getInstance().removeCallStateListener(callStateListener);
	}
	
	/**添加消息监听
	 * @param msgListener DMPhoneMsgListener
	 */
	public static void addMsgListener(DMPhoneMsgListener msgListener) {
		VPhoneManager.getInstance().addMsgListener(msgListener);
	}

	/**移除消息监听，不再有效
	 * @param msgListener DMPhoneMsgListener
	 */
	public static void removeMsgListener(DMPhoneMsgListener msgListener) {
		VPhoneManager.getInstance().removeMsgListener(msgListener);
	}
	
	/**
	 * 是否有当前通话
	 * @return 是否有当前通话
	 */
	public static boolean hasCurrentCall() {
		return VPhoneManager.getInstance().hasOutgoingCall();
	}
	
	/**
	 * 发消息
	 * @param context android context
	 * @param to to
	 * @param text text
	 * @param sGroupId group id
	 */
	public static void sendTextMessage(Context context, String to, String text, int sGroupId) {
		VPhoneManager.getInstance().sendMessageToDevice(context, text, to, sGroupId);
	}
	
	/**
	 * 拍照
	 * @param context android context
	 * @return 图片存储地址
	 */
	public static String takeSnapshot(Context context) {
		return VPhoneManager.getInstance().takeSnapshot(context);
	}
	
	/**
	 * 设置speaker扩音
	 * @param iSpeaker 是否扩音
	 */
	public static void enableSpeaker(boolean iSpeaker) {
		VPhoneManager.getInstance().setSpeaker(iSpeaker);
	}
	
	/**
	 * 判断是否是扩音
	 * @return 是否扩音
	 */
	public static boolean isSpeakerEnable() {
		return VPhoneManager.getInstance().isSpeakerOn();
	}
	
	/** 自定义SIP服务名初始化
	 * @param context android context
	 * @param companySip SIP服务名
	 * @return 初始化状态
	 */
	public static int initDMVPhoneSDK(Context context, String companySip) {
		// The return value is always 0, whatever initServiceWithName does, so init failures are
		// not reported to the caller.
		VPhoneManager.getInstance().initServiceWithName(context,companySip);
		return DMErrorReturn.SUCCESS;
	}
	
	/** 自定义SIP服务名初始化
	 * @param context android context
	 * @param companySip SIP服务名
	 * @param useTLS 是否显示视频
	 * @param packName 是否自动接听
	 * @return 初始化状态
	 */
	public static int initDMVPhoneSDK(Context context, String companySip,
									  boolean useTLS, boolean packName) {
		// This also always returns 0, regardless of the flags or the outcome.
		VPhoneManager.getInstance().initServiceWithOptions(context,companySip,useTLS,packName);
		return DMErrorReturn.SUCCESS;
	}
	
	/** 初始化SDK
	 * @param context android context
	 * @return 初始化状态
	 */
	public static int initDMVPhoneSDK(Context context) {
		// This also always returns 0, so the status code cannot signal a failed init.
		VPhoneManager.getInstance().initService(context);
		return DMErrorReturn.SUCCESS;
	}
	
	/** 呼叫VPhone
	 * @param acc sip号
	 * @param callPass sip密码
	 * @return 呼叫状态
	 */
	@Deprecated
	public static int callAccount(String acc, String callPass) {
		return VPhoneManager.getInstance().callAccount(acc, callPass);
	}
	
	/** 呼叫账号
	 */
	@Deprecated
	public static int callAccount(String acc, int callTypeStatus) {
		return VPhoneManager.getInstance().requestCall(acc,callTypeStatus);
	}

	/** 呼叫账号
	 * @param context android contenxt
	 */
	@Deprecated
	public static int callAccount(String acc, int callTypeStatus, Context context) {
		// Passes a null detectUrl. Use the four-argument overload to supply one.
		return VPhoneManager.getInstance().requestCallWithContext(acc,callTypeStatus,context,null);
	}

	/** 呼叫账号
	 * @param context android contenxt
	 */
	public static int callAccount(String acc, int callTypeStatus, Context context, String detectUrl) {
		// detectUrl is passed through unchanged and may be null, as the overload above shows.
		return VPhoneManager.getInstance().requestCallWithContext(acc,callTypeStatus,context,detectUrl);
	}
	
	/** 接受呼叫
	 *
	 */
	public static void answerCall() {
		VPhoneManager.getInstance().acceptIncomingCall();
	}
	
	/** 拒绝接听呼叫
	 * @return 拒绝接听的状态
	 */
	public static int refuseCall() {
		return VPhoneManager.getInstance().hangUp();
	}
	
	/** 注销SDK
	 *
	 */
	public static void exit() {
		VPhoneManager.getInstance().logout();
	}
	
	/** 启动SIP服务
	 * @param context android context
	 */
	public static void startDMService(Context context) {
		// SceneChangeReceiver calls this before loginVPhoneServer(context, null). Keep that order
		// when starting from a broadcast.
		VPhoneManager.getInstance().startLinphoneService(context);
	}

	/**
	 * Pairs with onVideoResume. onVideoDestroy releases the video and ends the sequence.
	 */
	public static void onVideoPause() {
		VPhoneManager.getInstance().onPauseVideo();
	}

	public static void onVideoResume() {
		VPhoneManager.getInstance().onResumeVideo();
	}

	public static void onVideoDestroy() {
		VPhoneManager.getInstance().releaseVideo();
	}

	/** 初始化方法
	 * @param context android context
	 * @param dmCallback DMCallback
	 * @return 状态码
	 */
	@Deprecated
	public static int loginVPhoneServer(Context context, DMModelCallBack.DMCallback dmCallback) {
		// SceneChangeReceiver and PushIntentService call this with a null callback to log in again
		// silently, so a null dmCallback must stay accepted.
		return VPhoneManager.getInstance().initWithContext(context,dmCallback);
	}
	
	/**
	 * 初始化方法
	 * @param username 用户名
	 * @param password 密码
	 * @param context android context
	 * @param dmCallback DMCallback
	 * @return 状态码
	 */
	@Deprecated
	public static int loginVPhoneServer(String username, String password, Context context, DMModelCallBack.DMCallback dmCallback) {
		return VPhoneManager.getInstance().initFromAccount(username,password, context,dmCallback);
	}
	
	/**
	 * This overload is not deprecated. timeout goes straight to loginVPhone, and its unit is not
	 * fixed here.
	 */
	public static int loginVPhoneServer(String username, String password, int timeout, Context context, DMModelCallBack.DMCallback dmCallback) {
		return VPhoneManager.getInstance().loginVPhone(username,password,timeout,context,dmCallback);
	}

	/**
	 * 添加推送服务类
	 */
	public static void addPushIntentService(Class<? extends TopPushIntentService> cls) {
		// The class must extend TopPushIntentService. PushManager separately registers the SDK's
		// own PushIntentService with TopPushManager.
		VPhoneManager.getInstance().setPushService(cls);
	}


}
