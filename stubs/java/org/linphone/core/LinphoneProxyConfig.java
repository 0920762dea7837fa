// Stand-in for the SIP stack: one registered SIP account.
package org.linphone.core;

public class LinphoneProxyConfig {
}
