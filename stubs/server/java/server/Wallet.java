package server;

/** Endpoints of the wallet, applications, profile, invitations, settings, partner and pay password (MINE). */
final class Wallet {
    private Wallet() {
    }

    static void register(Backend backend) {
    }
}
