/*
 * Writes a house row straight into the test backend's store for the user found by mobile. The
 * community is resolved from the seed data by following the house to its unit, the unit to its
 * building and the building to its community. Nothing passes through the app or the network.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** For the LIFE tests: a verified owner's house record, as house verification (AUTH) leaves it. */
public final class LifeHouses {
    private LifeHouses() {
    }

    public static void give(Backend backend, String mobile, String hnId) {
        // Holding the store's lock keeps the lookups and the add together against other threads
        // using the same store.
        synchronized (backend.store) {
            // A mobile with no registered user gives null here and then a NullPointerException at
            // user.userId.
            Store.User user = backend.store.usersByMobile.get(mobile);
            String unitId = seed(backend, "houses", hnId).get("unitId").getAsString();
            String buildingId = seed(backend, "units", unitId).get("buildingId").getAsString();
            String communityId = seed(backend, "buildings", buildingId).get("communityId").getAsString();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.userId);
            row.put("hnId", hnId);
            row.put("communityId", communityId);
            row.put("communityName", seed(backend, "communities", communityId).get("name").getAsString());
            // address is set to the house id itself.
            row.put("address", hnId);
            row.put("status", "1");
            row.put("type", "owner");
            backend.store.table("houses").add(row);
        }
    }

    /**
     * Linear search of one seed array by its id field; a missing id throws, with the id as the
     * message.
     */
    private static JsonObject seed(Backend backend, String key, String id) {
        for (JsonElement e : backend.store.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(id);
    }
}
