/*
 * Exercises the tenant REST endpoints against a running Quarkus application, using helpers that
 * create tenants and tenant-scoped records and return their ids. It covers listing and fetching
 * tenants, reading and updating a tenant's configuration, removal with its dependent records, the
 * admin reset, and the status codes for missing, invalid or conflicting requests.
 */
package org.bravotia.employeerostering.service.tenant;

import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.RestTestData.add;
import static org.bravotia.employeerostering.RestTestData.addTenant;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class TenantControllerTest {

    @Test
    void addListAndGet() {
        int alpha = addTenant("Alpha");
        addTenant("Beta");
        // The listing uses hasItems, so tenants created by other tests do not make it fail.
        given().get("/rest/tenant/").then().statusCode(200).body("name", hasItems("Alpha", "Beta"));
        given().get("/rest/tenant/" + alpha).then().statusCode(200).body("name", equalTo("Alpha"));
    }

    @Test
    void updateConfig() {
        int tenantId = addTenant("Configured");
        // The whole response is kept as a map, so it can be sent back with only one field changed.
        Map<String, Object> config = given().get("/rest/tenant/" + tenantId + "/config")
                .then().statusCode(200)
                .body("weekStartDay", equalTo("MONDAY"))
                .body("requiredSkill", equalTo("1hard/0medium/0soft"))
                .body("assignEveryShift", equalTo("0hard/1medium/0soft"))
                .body("desiredTimeSlot", equalTo("0hard/0medium/1soft"))
                .extract().as(Map.class);
        config.put("requiredSkill", "10hard/0medium/0soft");
        // The reply must show version 1 after this single update of a new tenant's configuration.
        given().contentType(ContentType.JSON).body(config).put("/rest/tenant/" + tenantId + "/config/update")
                .then().statusCode(200).body("version", equalTo(1));
        given().get("/rest/tenant/" + tenantId + "/config")
                .then().body("requiredSkill", equalTo("10hard/0medium/0soft"));
    }

    @Test
    void remove() {
        int removed = addTenant("Removed");
        addTenant("Kept");
        long skill = add(removed, "skill", Map.of("tenantId", removed, "name", "Nurse"));
        long contract = add(removed, "contract", Map.of("tenantId", removed, "name", "Full time"));
        // The employee refers to its contract and skill only by id, so both are created first in
        // the same tenant.
        add(removed, "employee", Map.of("tenantId", removed, "name", "Ann", "contract", Map.of("id", contract),
                "skillProficiencySet", List.of(Map.of("id", skill))));
        // The reply is the text true when a tenant was removed. A second delete of the same id
        // answers false rather than an error.
        given().delete("/rest/tenant/" + removed).then().statusCode(200).body(equalTo("true"));
        given().get("/rest/tenant/" + removed + "/employee/").then().body("$", empty());
        given().get("/rest/tenant/" + removed + "/skill/").then().body("$", empty());
        given().delete("/rest/tenant/" + removed).then().statusCode(200).body(equalTo("false"));
        given().get("/rest/tenant/").then().body("name", hasItem("Kept")).body("id", not(hasItem(removed)));
    }

    @Test
    void reset() {
        addTenant("Reset");
        // The reply is 204, and afterwards no tenant is left, including tenants made by other
        // tests.
        given().post("/rest/admin/reset").then().statusCode(204);
        given().get("/rest/tenant/").then().body("$", empty());
    }

    @Test
    void errors() {
        int tenantId = addTenant("Errors");
        // Id 999999 is taken to be one that no test creates. The 404 body names the persistence
        // exception.
        given().get("/rest/tenant/999999").then().statusCode(404)
                .body("exceptionClass", equalTo("javax.persistence.EntityNotFoundException"));
        given().get("/rest/tenant/999999/config").then().statusCode(404);
        // A blank tenant name is rejected with 400, even though the dates and lengths are present.
        given().contentType(ContentType.JSON)
                .body(Map.of("tenant", Map.of("name", ""), "firstDraftDate", "2027-01-04", "publishLength", 7,
                        "draftLength", 7, "rotationLength", 7))
                .post("/rest/tenant/add").then().statusCode(400);
        Map<String, Object> config = given().get("/rest/tenant/" + tenantId + "/config").as(Map.class);
        // A tenantId in the body that differs from the tenant in the path gives 400.
        config.put("tenantId", tenantId + 1);
        given().contentType(ContentType.JSON).body(config).put("/rest/tenant/" + tenantId + "/config/update")
                .then().statusCode(400);
        config.put("tenantId", tenantId);
        // With the tenant id matching again, version 7 is not the version of a configuration that
        // has not been updated, so the update gets 409.
        config.put("version", 7);
        given().contentType(ContentType.JSON).body(config).put("/rest/tenant/" + tenantId + "/config/update")
                .then().statusCode(409);
    }
}
