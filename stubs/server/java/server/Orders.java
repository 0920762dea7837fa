package server;

/** Endpoints of orders, gold and favourites (ORDER). */
final class Orders {
    private Orders() {
    }

    static void register(Backend backend) {
    }
}
