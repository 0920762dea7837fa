// Stand-in for the push aggregator: the service that receives push messages; none arrive here.
package com.thinmoo.toppush.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TopPushIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNotificationMessageClicked(TopPushMessage message) {
    }

    public void onReceivePassThroughMessage(TopPushMessage message) {
    }
}
