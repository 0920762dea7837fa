/*
 * A sticky background service that starts LinphoneService when a check on a fixed package's
 * process reports it is not running. The check runs on creation and on memory-trim callbacks. The
 * control stub starts and stops LinphoneService through the base context. onBind returns null, so
 * the stub is reached only from ensureLinphoneService.
 */
package com.veltebex.vphone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.veltebex.vphone.ServiceControl;
import com.veltebex.vphone.util.DebugLog;
import com.veltebex.vphone.util.ProcessUtils;

import org.linphone.LinphoneService;

/**
 * service保活
 */
public class KeepAliveService extends Service {

	private String logTag = getClass().getName();

	private String targetPackage = "com.intelligoo.mvdpdemo";

	/**
	 * 初始化aidl服务
	 */
	private ServiceControl.ServiceControlStub serviceControl = new ServiceControl.ServiceControlStub() {
		@Override
		public void startService() throws RemoteException {
			Intent intent = new Intent(getBaseContext(), LinphoneService.class);
			getBaseContext().startService(intent);
		}

		@Override
		public void stopService() throws RemoteException {
			Intent intent = new Intent(getBaseContext(), LinphoneService.class);
			getBaseContext().stopService(intent);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		DebugLog.debug(logTag, "KeepAliveService onCreate...");
		ensureLinphoneService();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate and its check again.
		return START_STICKY;
	}


	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		DebugLog.debug(logTag, "KeepAliveService onTrimMemory...");
		// Memory pressure gives another chance to restart LinphoneService if its process has gone.
		ensureLinphoneService();
	}

	private void ensureLinphoneService() {
		// Nothing is started while the target package's process is reported as running.
		if(!ProcessUtils.isProcessRunning(this, targetPackage)) {
			try {
				DebugLog.debug(logTag, "keepService1:启动 LinphoneService");
				serviceControl.startService();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
