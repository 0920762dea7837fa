// Stand-in for the SIP stack's account settings: the accounts are the core's proxy configs.
// Saving an account registers it at once (see LinphoneCore).
package org.linphone;

import android.text.TextUtils;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneProxyConfig;

public class LinphonePreference {

    private static final LinphonePreference INSTANCE = new LinphonePreference();

    public static LinphonePreference instance() {
        return INSTANCE;
    }

    public LinphoneCore getLc() {
        return LinphoneManager.getLcIfManagerNotDestroyedOrNull();
    }

    public int getAccountCount() {
        LinphoneCore lc = getLc();
        return lc == null ? 0 : lc.getProxyConfigList().length;
    }

    public void deleteAccount(int index) {
        LinphoneCore lc = getLc();
        lc.removeProxyConfig(lc.getProxyConfigList()[index]);
    }

    public static class AccountBuilder {

        private final LinphoneCore lc;
        private String username;
        private String domain;

        public AccountBuilder(LinphoneCore lc) {
            this.lc = lc;
        }

        public AccountBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * The password and, below, the transport are dropped here, unlike linphone-android's
         * AccountBuilder, which uses them for the account it saves.
         */
        public AccountBuilder setPassword(String password) {
            return this;
        }

        public AccountBuilder setTransport(LinphoneAddress.TransportType transport) {
            return this;
        }

        public void saveNewAccount() throws LinphoneCoreException {
            if (lc == null || TextUtils.isEmpty(username) || TextUtils.isEmpty(domain)) {
                throw new LinphoneCoreException("no SIP core, user name or domain");
            }
            lc.addProxyConfig(new LinphoneProxyConfig());
        }
    }
}
