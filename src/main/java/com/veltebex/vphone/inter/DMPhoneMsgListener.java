/*
 * An empty adapter over the package-private message listener, so outside code can subclass it and
 * override only the callbacks it needs.
 */
package com.veltebex.vphone.inter;

public class DMPhoneMsgListener implements DMModelCallBack.DMMsgListener {
	
	public static final int OpenDoor      = 1;
	public static final int CancelAlarm   = 3;
	public static final int DisplayName   = 4;

	@Override
	public void messageReceived(String msg) {

	}

	@Override
	public void controlMsgReceived(int keyId,String param) {
	}

	@Override
	public void dtmfMsgReceived(int keyId) {
	}

}
