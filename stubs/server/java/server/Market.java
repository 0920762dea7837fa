package server;

/** Endpoints of repairs and the market (SHOP). */
final class Market {
    private Market() {
    }

    static void register(Backend backend) {
    }
}
