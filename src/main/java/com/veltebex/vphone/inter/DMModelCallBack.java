/*
 * Groups the SDK callback interfaces for handset state, call state, login result and messages.
 * DMMsgListener is package-private, so outside code reaches it only through DMPhoneMsgListener.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.exception.DMException;

public class DMModelCallBack {

	public interface DMHandleListener {
		void onHandleStateReceived(int state);
	}
	
	public interface DMCallStateListener {
		void callState(DMCallState state, String message);
	}
	
	/**
	 * 回调接口
	 * @hide
	 */
	public interface DMCallback {
	
		/** 结果回调
		 */
		void setResult(int status, DMException e);
	
	}
	
	interface DMMsgListener {
	
		void messageReceived(String msg);
	
		void controlMsgReceived(int keyId, String version);
	
		void dtmfMsgReceived(int keyId);

	}
}
