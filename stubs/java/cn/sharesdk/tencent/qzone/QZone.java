// Stand-in for the share/sign-in SDK: names the QZone platform for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
