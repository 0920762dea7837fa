package server;

/** Endpoints of identity, houses, service addresses, balance payment and places (AUTH). */
final class Houses {
    private Houses() {
    }

    static void register(Backend backend) {
    }
}
