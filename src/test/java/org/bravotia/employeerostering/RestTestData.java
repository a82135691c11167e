package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;

import java.util.HashMap;
import java.util.Map;

import io.restassured.http.ContentType;

/**
 * Adds data through the REST API for the tests.
 */
public final class RestTestData {

    private RestTestData() {
    }

    public static int addTenant(String name) {
        return given().contentType(ContentType.JSON)
                .body(Map.of("tenant", Map.of("name", name), "firstDraftDate", "2027-01-04", "publishLength", 7,
                        "draftLength", 14, "rotationLength", 7, "unplannedRotationOffset", 0))
                .post("/rest/tenant/add")
                .then().statusCode(200)
                .extract().path("id");
    }

    /**
     * A body of the tenant, with the given keys and values.
     */
    public static Map<String, Object> body(int tenantId, Object... keysAndValues) {
        Map<String, Object> body = new HashMap<>(Map.of("tenantId", tenantId));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    /**
     * Posts the body to /rest/tenant/{tenantId}/{path}/add and answers the saved entity's id.
     */
    public static long add(int tenantId, String path, Map<String, Object> body) {
        return ((Number) given().contentType(ContentType.JSON).body(body)
                .post("/rest/tenant/" + tenantId + "/" + path + "/add")
                .then().statusCode(200)
                .extract().path("id")).longValue();
    }
}
