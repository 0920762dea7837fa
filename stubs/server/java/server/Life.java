package server;

/** Endpoints of doors, visitors, loans, complaints, messages, top-up and the circle (LIFE). */
final class Life {
    private Life() {
    }

    static void register(Backend backend) {
    }
}
