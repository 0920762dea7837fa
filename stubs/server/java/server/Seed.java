package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The one seed data file of the backend replacement: the catalogues (regions, markets, bills...) and the
 * state others made before the run (users, tables).
 */
final class Seed {
    private Seed() {
    }

    static JsonObject load() throws IOException {
        try (InputStream in = Seed.class.getResourceAsStream("/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
