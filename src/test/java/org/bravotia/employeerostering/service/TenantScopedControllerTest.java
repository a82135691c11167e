/*
 * Exercises the tenant-scoped CRUD endpoints for skills, spots, contracts, employees,
 * availabilities, shifts and rotations through REST Assured against a running app. Each test gets
 * a fresh tenant from addTestTenant, and the helpers build every URL and body from that tenantId,
 * so list assertions such as contains("Nurse") expect only the rows that test added. Updates send
 * the version 0 of a new row and expect the answer to carry the next one. The errors test probes
 * cross-tenant access, validation, optimistic locking, unknown ids and refused deletes.
 */
package org.bravotia.employeerostering.service;

import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.RestTestData.add;
import static org.bravotia.employeerostering.RestTestData.addTenant;
import static org.bravotia.employeerostering.RestTestData.body;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

@QuarkusTest
class TenantScopedControllerTest {

    /**
     * Set before every test; all helpers read it, so they may only run after addTestTenant.
     */
    private int tenantId;

    @BeforeEach
    void addTestTenant() {
        tenantId = addTenant("Staff");
    }

    private String url(String path) {
        return "/rest/tenant/" + tenantId + "/" + path;
    }

    /**
     * PUTs to {path}/update and returns the unchecked response so each caller asserts the status
     * it expects, such as 200, 404 or 409.
     */
    private ValidatableResponse update(String path, Map<String, Object> body) {
        return given().contentType(ContentType.JSON).body(body).put(url(path + "/update")).then();
    }

    /**
     * Prepends tenantId to the pairs, e.g. entity("name", "Nurse") gives {tenantId, name: Nurse};
     * the pairs must come in even numbers, else body() throws ArrayIndexOutOfBoundsException.
     */
    private Map<String, Object> entity(Object... keysAndValues) {
        return body(tenantId, keysAndValues);
    }

    private long addSkill(String name) {
        return add(tenantId, "skill", entity("name", name));
    }

    /**
     * Adds a new Full time contract on each call because the employee body needs a contract
     * reference; skills go in by id only, e.g. addEmployee("Bob", 1, 2) sends skillProficiencySet
     * [{id: 1}, {id: 2}].
     */
    private long addEmployee(String name, long... skillIds) {
        long contractId = add(tenantId, "contract", entity("name", "Full time"));
        return add(tenantId, "employee", entity("name", name, "contract", Map.of("id", contractId),
                "skillProficiencySet", Arrays.stream(skillIds).mapToObj(id -> Map.of("id", id)).toList()));
    }

    @Test
    void skill() {
        long id = addSkill("Nurse");
        given().get(url("skill/")).then().statusCode(200).body("name", contains("Nurse"));
        // The update sends version 0, the version of the freshly added skill, and the answer
        // carries 1.
        update("skill", entity("id", id, "version", 0, "name", "Head nurse"))
                .statusCode(200).body("version", equalTo(1));
        given().get(url("skill/" + id)).then().statusCode(200).body("name", equalTo("Head nurse"));
        // Delete answers the literal body true when it removed the row, after which the list must
        // be empty.
        given().delete(url("skill/" + id)).then().statusCode(200).body(equalTo("true"));
        given().get(url("skill/")).then().body("$", empty());
    }

    @Test
    void spot() {
        long nurse = addSkill("Nurse");
        long doctor = addSkill("Doctor");
        // Required skills are sent as id-only references; the answers show them resolved to skills
        // with names.
        long id = add(tenantId, "spot", entity("name", "Ward", "requiredSkillSet", List.of(Map.of("id", nurse))));
        given().get(url("spot/" + id)).then().statusCode(200).body("requiredSkillSet.name", contains("Nurse"));
        // Sending only the doctor must leave only Doctor, so the sent set replaces the stored one
        // rather than merging.
        update("spot", entity("id", id, "version", 0, "name", "Ward 2", "requiredSkillSet",
                List.of(Map.of("id", doctor)))).statusCode(200).body("requiredSkillSet.name", contains("Doctor"));
        given().get(url("spot/")).then().body("name", contains("Ward 2"));
        given().delete(url("spot/" + id)).then().body(equalTo("true"));
    }

    @Test
    void contract() {
        long id = add(tenantId, "contract", entity("name", "Part time", "maximumMinutesPerWeek", 1200));
        // A field left out of the add body, here maximumMinutesPerDay, comes back as null.
        given().get(url("contract/" + id)).then().statusCode(200)
                .body("maximumMinutesPerWeek", equalTo(1200)).body("maximumMinutesPerDay", equalTo(null));
        update("contract", entity("id", id, "version", 0, "name", "Half time", "maximumMinutesPerDay", 240))
                .statusCode(200).body("maximumMinutesPerDay", equalTo(240));
        given().get(url("contract/")).then().body("name", contains("Half time"));
        given().delete(url("contract/" + id)).then().body(equalTo("true"));
    }

    @Test
    void employee() {
        long nurse = addSkill("Nurse");
        long doctor = addSkill("Doctor");
        long ann = addEmployee("Ann", nurse);
        long bob = addEmployee("Bob", nurse, doctor);
        // contains checks order, so Ann, added first, must come back before Bob.
        given().get(url("employee/")).then().statusCode(200).body("name", contains("Ann", "Bob"));
        given().get(url("employee/" + bob)).then()
                .body("contract.name", equalTo("Full time"))
                .body("skillProficiencySet.name", containsInAnyOrder("Nurse", "Doctor"));
        // Reads Ann's contract id back because addEmployee does not return it, and the update body
        // has to reference a contract.
        Map<String, Object> contract = Map.of("id", given().get(url("employee/" + ann)).path("contract.id"));
        update("employee", entity("id", ann, "version", 0, "name", "Anna", "contract", contract,
                "skillProficiencySet", List.of(Map.of("id", doctor))))
                .statusCode(200).body("name", equalTo("Anna")).body("skillProficiencySet.name", contains("Doctor"));
        given().delete(url("employee/" + ann)).then().body(equalTo("true"));
        // After Ann is deleted, only Bob is left in the list.
        given().get(url("employee/")).then().body("name", contains("Bob"));
    }

    @Test
    void availability() {
        long ann = addEmployee("Ann");
        // Adds one availability per state, all for Ann over the same eight hours of 4 January.
        for (String state : List.of("DESIRED", "UNDESIRED", "UNAVAILABLE")) {
            add(tenantId, "employee/availability", entity("employee", Map.of("id", ann), "state", state,
                    "startDateTime", "2027-01-04T08:00:00", "endDateTime", "2027-01-04T16:00:00"));
        }
        // The list comes back in the order of adding, so [0] is the DESIRED one updated below; the
        // id goes through Number since extract().path may answer an Integer.
        long id = ((Number) given().get(url("employee/availability/")).then().statusCode(200)
                .body("state", contains("DESIRED", "UNDESIRED", "UNAVAILABLE"))
                .body("employee.name", contains("Ann", "Ann", "Ann"))
                .extract().path("[0].id")).longValue();
        // Moves the window to the next day and changes the state; the answer echoes the start in
        // ISO local date-time form.
        update("employee/availability", entity("id", id, "version", 0, "employee", Map.of("id", ann),
                "state", "UNAVAILABLE", "startDateTime", "2027-01-05T08:00:00", "endDateTime", "2027-01-05T16:00:00"))
                .statusCode(200).body("startDateTime", equalTo("2027-01-05T08:00:00"));
        given().get(url("employee/availability/" + id)).then().body("state", equalTo("UNAVAILABLE"));
        given().delete(url("employee/availability/" + id)).then().body(equalTo("true"));
    }

    /**
     * Adds a spot named Ward requiring the given skills; with no arguments the set is empty.
     */
    private long addSpot(long... skillIds) {
        return add(tenantId, "spot", entity("name", "Ward",
                "requiredSkillSet", Arrays.stream(skillIds).mapToObj(id -> Map.of("id", id)).toList()));
    }

    /**
     * Builds the extra pairs first and then puts spot, start and end over them, so these three
     * fixed fields win if more also names them.
     */
    private Map<String, Object> shift(long spot, String start, String end, Object... more) {
        Map<String, Object> shift = entity(more);
        shift.putAll(Map.of("spot", Map.of("id", spot), "startDateTime", start, "endDateTime", end));
        return shift;
    }

    @Test
    void shift() {
        long spot = addSpot();
        long ann = addEmployee("Ann");
        long bob = addEmployee("Bob");
        // Three back-to-back eight-hour shifts on one spot: the first given to Ann, the second
        // pinned, the third neither.
        long assigned = add(tenantId, "shift", shift(spot, "2027-01-04T08:00:00", "2027-01-04T16:00:00",
                "employee", Map.of("id", ann)));
        add(tenantId, "shift", shift(spot, "2027-01-04T16:00:00", "2027-01-05T00:00:00", "pinnedByUser", true));
        add(tenantId, "shift", shift(spot, "2027-01-05T00:00:00", "2027-01-05T08:00:00"));
        // pinnedByUser reads false where the add body left it out, and the third shift has no
        // employee.
        given().get(url("shift/")).then().statusCode(200)
                .body("pinnedByUser", contains(false, true, false))
                .body("employee.name", contains("Ann")).body("[2].employee", nullValue());
        // The update repeats spot, start and end because shift() always sets them, and swaps Ann
        // for Bob.
        update("shift", shift(spot, "2027-01-04T08:00:00", "2027-01-04T16:00:00", "id", assigned, "version", 0,
                "employee", Map.of("id", bob))).statusCode(200).body("employee.name", equalTo("Bob"));
        given().get(url("shift/" + assigned)).then().body("employee.name", equalTo("Bob"));
        given().delete(url("shift/" + assigned)).then().body(equalTo("true"));
        // Deleting the first shift leaves the pinned one and the open one, in the same order.
        given().get(url("shift/")).then().body("pinnedByUser", contains(true, false));
    }

    @Test
    void rotation() {
        long spot = addSpot();
        long ann = addEmployee("Ann");
        // The night rotation crosses midnight, 22:00 to 06:00; the seat on day 0 has Ann and the
        // seat on day 3 has no employee.
        long night = add(tenantId, "rotation", entity("spot", Map.of("id", spot), "startTime", "22:00:00",
                "endTime", "06:00:00", "repeatOnDaySet", List.of("MONDAY", "TUESDAY"),
                "seatList", List.of(Map.of("dayInRotation", 0, "employee", Map.of("id", ann)),
                        Map.of("dayInRotation", 3))));
        given().get(url("rotation/" + night)).then().statusCode(200)
                .body("endTime", equalTo("06:00:00"))
                .body("seatList.dayInRotation", contains(0, 3))
                .body("seatList.employee.name", contains("Ann")).body("seatList[1].employee", nullValue());
        // The update drops TUESDAY and adds a third seat on day 5, so the sent seatList replaces
        // the stored one.
        update("rotation", entity("id", night, "version", 0, "spot", Map.of("id", spot), "startTime", "22:00:00",
                "endTime", "06:00:00", "repeatOnDaySet", List.of("MONDAY"),
                "seatList", List.of(Map.of("dayInRotation", 0, "employee", Map.of("id", ann)),
                        Map.of("dayInRotation", 3), Map.of("dayInRotation", 5, "employee", Map.of("id", ann)))))
                .statusCode(200).body("seatList.dayInRotation", contains(0, 3, 5));
        // repeatOnDaySet is an array per rotation, so the list of rotations yields a list of
        // lists.
        given().get(url("rotation/")).then().body("repeatOnDaySet", contains(List.of("MONDAY")));
        given().delete(url("rotation/" + night)).then().body(equalTo("true"));
        given().get(url("rotation/")).then().body("$", empty());
    }

    @Test
    void errors() {
        long nurse = addSkill("Nurse");
        int otherTenantId = addTenant("Other");
        // A skill of this tenant looked up under another tenant's path is answered 404 with the
        // handler's JSON.
        given().get("/rest/tenant/" + otherTenantId + "/skill/" + nurse).then().statusCode(404)
                .body("exceptionClass", equalTo("javax.persistence.EntityNotFoundException"));
        given().get("/rest/tenant/" + otherTenantId + "/skill/").then().body("$", empty());
        // Delete under the wrong tenant answers false rather than an error status.
        given().delete("/rest/tenant/" + otherTenantId + "/skill/" + nurse).then().body(equalTo("false"));
        // The body names otherTenantId while the URL names this tenant; the mismatch gives 400.
        given().contentType(ContentType.JSON).body(Map.of("tenantId", otherTenantId, "name", "Doctor"))
                .post(url("skill/add")).then().statusCode(400);
        // An empty name is rejected with 400.
        given().contentType(ContentType.JSON).body(entity("name", "")).post(url("skill/add")).then().statusCode(400);
        // An unknown tenant, named in both URL and body, gives 404.
        given().contentType(ContentType.JSON).body(Map.of("tenantId", 999999, "name", "Doctor"))
                .post("/rest/tenant/999999/skill/add").then().statusCode(404);
        // Version 3 does not match the stored 0, so the update is refused with 409.
        update("skill", entity("id", nurse, "version", 3, "name", "Head nurse")).statusCode(409);
        update("skill", entity("id", 999999, "version", 0, "name", "Head nurse")).statusCode(404);
        // A spot of the other tenant may not require this tenant's skill: 400.
        given().contentType(ContentType.JSON).body(Map.of("tenantId", otherTenantId, "name", "Ward",
                "requiredSkillSet", List.of(Map.of("id", nurse))))
                .post("/rest/tenant/" + otherTenantId + "/spot/add").then().statusCode(400);
        addEmployee("Ann", nurse);
        // Once Ann's skills reference the nurse, deleting it must fail; only that the status is
        // not 200 is checked.
        given().delete(url("skill/" + nurse)).then().statusCode(not(equalTo(200)));
        long spot = addSpot();
        // A shift that starts and ends at the same instant is rejected with 400.
        given().contentType(ContentType.JSON).body(shift(spot, "2027-01-04T08:00:00", "2027-01-04T08:00:00"))
                .post(url("shift/add")).then().statusCode(400);
        // A rotation under otherTenantId whose spot belongs to this tenant gives 400.
        given().contentType(ContentType.JSON).body(Map.of("tenantId", otherTenantId, "spot", Map.of("id", spot),
                "startTime", "08:00:00", "endTime", "16:00:00"))
                .post("/rest/tenant/" + otherTenantId + "/rotation/add").then().statusCode(400);
    }
}
