/*
 * Start and stop commands; ServiceControlStub is an abstract Binder that implements them, so one
 * object can serve both roles.
 */
package com.veltebex.vphone;

import android.os.Binder;
import android.os.RemoteException;

/**
 * 控制SIP服务的启停（KeepAliveService在本进程内实现）
 */
public interface ServiceControl {

    void startService() throws RemoteException;

    void stopService() throws RemoteException;

    abstract class ServiceControlStub extends Binder implements ServiceControl {
    }
}
