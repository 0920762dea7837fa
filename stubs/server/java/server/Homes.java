package server;

/** Endpoints of the home dashboard, the services box and the forced re-login area (CORE). */
final class Homes {
    private Homes() {
    }

    static void register(Backend backend) {
    }
}
