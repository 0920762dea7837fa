package server;

/** Endpoints of the intercom module (PHONE). */
final class Intercom {
    private Intercom() {
    }

    static void register(Backend backend) {
    }
}
