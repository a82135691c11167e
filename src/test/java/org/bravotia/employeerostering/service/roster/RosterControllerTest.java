/*
 * Drives the roster endpoints of one hospital tenant, built fresh for each test by addHospital:
 * provisioning shifts from rotations, the shift and availability views, solving and terminating,
 * saving solved assignments, and publishing. Most steps go through REST, but
 * solvingKeepsPinnedShifts calls the injected RosterController directly to hand it a hand-built
 * Roster. Fields such as ann or dayBucket keep ids from the setup for the assertions to compare
 * against. Expected counts and dates follow from a first draft date of Monday 4 January 2027, a
 * 7-day publish length, 14-day draft length and 5-day rotation.
 */
package org.bravotia.employeerostering.service.roster;

import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.RestTestData.add;
import static org.bravotia.employeerostering.RestTestData.addTenant;
import static org.bravotia.employeerostering.RestTestData.body;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import io.restassured.response.ValidatableResponse;

/**
 * A hospital whose rotation of 5 days has a ward shift every day (seats: Ann on day 0, Bob on day
 * 2) and a night surgery shift on weekdays (seat: Cid on day 2); Ann is unavailable on 5 January.
 */
@QuarkusTest
class RosterControllerTest {

    /**
     * Listed from Monday so that subList(0, 5) is the weekdays.
     */
    private static final List<String> DAYS = List.of("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY",
            "SATURDAY", "SUNDAY");

    /**
     * Injected so a test can pass saveAssignments a Roster it builds itself.
     */
    @Inject
    RosterController rosterController;

    private int tenantId;
    private long ann;
    private long bob;
    private long cid;
    private long dayBucket;
    private long nightBucket;
    /**
     * publishedShift is dated 3 January, the day before the first draft date; pinnedShift is
     * pinned within the draft period.
     */
    private long publishedShift;
    private long pinnedShift;

    private String url(String path) {
        return "/rest/tenant/" + tenantId + "/roster/" + path;
    }

    /**
     * Every employee gets the same name, so the tests tell them apart only by the returned ids.
     */
    private long addEmployee(long contract, long... skills) {
        return add(tenantId, "employee", body(tenantId, "name", "Employee", "contract", Map.of("id", contract),
                "skillProficiencySet", java.util.Arrays.stream(skills).mapToObj(id -> Map.of("id", id)).toList()));
    }

    @BeforeEach
    void addHospital() {
        // Adds the tenant inline rather than with addTenant because it needs a rotation length of
        // 5.
        tenantId = given().contentType(ContentType.JSON)
                .body(Map.of("tenant", Map.of("name", "Hospital"), "firstDraftDate", "2027-01-04",
                        "publishLength", 7, "draftLength", 14, "rotationLength", 5))
                .post("/rest/tenant/add").then().statusCode(200).extract().path("id");
        long nurse = add(tenantId, "skill", body(tenantId, "name", "Nurse"));
        long doctor = add(tenantId, "skill", body(tenantId, "name", "Doctor"));
        long ward = add(tenantId, "spot", body(tenantId, "name", "Ward", "requiredSkillSet",
                List.of(Map.of("id", nurse))));
        long surgery = add(tenantId, "spot", body(tenantId, "name", "Surgery", "requiredSkillSet",
                List.of(Map.of("id", doctor))));
        long contract = add(tenantId, "contract", body(tenantId, "name", "Full time"));
        ann = addEmployee(contract, nurse);
        bob = addEmployee(contract, nurse, doctor);
        cid = addEmployee(contract, doctor);
        // Ann is unavailable for the whole of 5 January, midnight to midnight.
        add(tenantId, "employee/availability", body(tenantId, "employee", Map.of("id", ann), "state", "UNAVAILABLE",
                "startDateTime", "2027-01-05T00:00:00", "endDateTime", "2027-01-06T00:00:00"));
        // The ward rotation runs 08:00 to 16:00 on every day of the week; of the 5 rotation days
        // only day 0 (Ann) and day 2 (Bob) carry an employee.
        dayBucket = add(tenantId, "rotation", body(tenantId, "spot", Map.of("id", ward), "startTime", "08:00:00",
                "endTime", "16:00:00", "repeatOnDaySet", DAYS, "seatList", List.of(
                        Map.of("dayInRotation", 0, "employee", Map.of("id", ann)),
                        Map.of("dayInRotation", 2, "employee", Map.of("id", bob)))));
        // Surgery runs overnight, 22:00 to 06:00 on weekdays only, with Cid on rotation day 2.
        nightBucket = add(tenantId, "rotation", body(tenantId, "spot", Map.of("id", surgery), "startTime",
                "22:00:00", "endTime", "06:00:00", "repeatOnDaySet", DAYS.subList(0, 5), "seatList",
                List.of(Map.of("dayInRotation", 2, "employee", Map.of("id", cid)))));
        publishedShift = add(tenantId, "shift", body(tenantId, "spot", Map.of("id", ward),
                "startDateTime", "2027-01-03T08:00:00", "endDateTime", "2027-01-03T16:00:00"));
        // Pinned and inside the draft period: 16:00 to 20:00 on 4 January.
        pinnedShift = add(tenantId, "shift", body(tenantId, "spot", Map.of("id", ward), "pinnedByUser", true,
                "startDateTime", "2027-01-04T16:00:00", "endDateTime", "2027-01-04T20:00:00"));
    }

    /**
     * Sends the rotation ids as a JSON array body and the rotation offset and date range as query
     * parameters.
     */
    private ValidatableResponse provision(int startRotationOffset, String fromDate, String toDate,
            long... timeBuckets) {
        return given().contentType(ContentType.JSON).body(timeBuckets)
                .queryParam("startRotationOffset", startRotationOffset)
                .queryParam("fromDate", fromDate).queryParam("toDate", toDate)
                .post(url("provision")).then();
    }

    /**
     * Covers the week of 4 to 11 January; the polling loops and the views test read shifts,
     * unassigned shifts, score and solver status from it.
     */
    private JsonPath availabilityRosterView() {
        return given().queryParam("startDate", "2027-01-04").queryParam("endDate", "2027-01-11")
                .get(url("availabilityRosterView")).then().statusCode(200).extract().jsonPath();
    }

    @Test
    void provision() {
        // Days 4 to 10 January give 7 ward shifts plus 5 weekday nights, 12 in all, so toDate 11
        // January is excluded; shifts come sorted by start. With offset 0, 4 January is rotation
        // day 0 and days count mod 5: Ann's seat falls on 4 and 9 January, Bob's and Cid's on 6
        // January, giving the four rotation employees in start order. Index 10 is the 9 January
        // ward shift, day 5 mod 5 = 0, with Ann as employee; index 2, 5 January, is day 1 and has
        // no seat.
        provision(0, "2027-01-04", "2027-01-11", dayBucket, nightBucket).statusCode(200)
                .body("$", hasSize(12))
                .body("startDateTime", contains("2027-01-04T08:00:00", "2027-01-04T22:00:00",
                        "2027-01-05T08:00:00", "2027-01-05T22:00:00", "2027-01-06T08:00:00", "2027-01-06T22:00:00",
                        "2027-01-07T08:00:00", "2027-01-07T22:00:00", "2027-01-08T08:00:00", "2027-01-08T22:00:00",
                        "2027-01-09T08:00:00", "2027-01-10T08:00:00"))
                .body("[1].endDateTime", equalTo("2027-01-05T06:00:00"))
                .body("[1].spot.name", equalTo("Surgery"))
                .body("rotationEmployee.id", contains((int) ann, (int) bob, (int) cid, (int) ann))
                .body("[10].employee.id", equalTo((int) ann))
                .body("[2].employee", nullValue());
        // From day 3 of the rotation: 1 February is day 3, 3 February day 0.
        provision(3, "2027-02-01", "2027-02-04", dayBucket).statusCode(200)
                .body("rotationEmployee.id", contains((int) ann)).body("[2].rotationEmployee.id", equalTo((int) ann));
    }

    @Test
    void views() {
        provision(0, "2027-01-04", "2027-01-11", dayBucket, nightBucket);
        // The ward was the first spot added in the setup, so it is [0].
        int ward = given().get("/rest/tenant/" + tenantId + "/spot/").path("[0].id");
        // The ward has 8 shifts in the range: the 7 provisioned ones plus the pinned one on 4
        // January, while the 3 January shift lies before it.
        given().queryParam("startDate", "2027-01-04").queryParam("endDate", "2027-01-11")
                .get(url("shiftRosterView")).then().statusCode(200)
                .body("spotList.name", contains("Ward", "Surgery"))
                .body("employeeList", hasSize(3))
                .body("spotIdToShiftListMap." + ward, hasSize(8))
                .body("score", equalTo("0hard/-10medium/0soft"))
                .body("solverStatus", equalTo("NOT_SOLVING"));
        JsonPath view = availabilityRosterView();
        // Ann holds the 4 and 9 January ward shifts and Cid the 6 January night; of the 13 shifts
        // in the week, the 12 provisioned and the pinned one, 9 are unassigned.
        assertEquals(2, view.getList("employeeIdToShiftListMap." + ann).size());
        assertEquals(1, view.getList("employeeIdToShiftListMap." + cid).size());
        // Ann's one availability is the 5 January unavailability.
        assertEquals(1, view.getList("employeeIdToAvailabilityListMap." + ann).size());
        assertEquals(9, view.getList("unassignedShiftList").size());
        assertEquals("0hard/-10medium/0soft", view.getString("score"));
    }

    @Test
    void solveAndTerminate() throws InterruptedException {
        provision(0, "2027-01-04", "2027-01-11", dayBucket, nightBucket);
        // solve answers 204 at once, so the test polls the view for progress.
        given().post(url("solve")).then().statusCode(204);
        given().get(url("status")).then().statusCode(200).body("firstDraftDate", equalTo("2027-01-04"));
        JsonPath view = availabilityRosterView();
        // Polls up to 100 times, 100 ms apart (about 10 s), until at most one shift is unassigned,
        // since the pinned shift is expected to stay so.
        for (int i = 0; i < 100 && view.getList("unassignedShiftList").size() > 1; i++) {
            Thread.sleep(100);
            view = availabilityRosterView();
        }
        // After terminate, polls the same way until the view reports NOT_SOLVING, so the final
        // view shows the result once solving has stopped.
        given().post(url("terminate")).then().statusCode(204);
        for (int i = 0; i < 100 && !"NOT_SOLVING".equals(view.getString("solverStatus")); i++) {
            Thread.sleep(100);
            view = availabilityRosterView();
        }
        // Every draft shift is assigned; the published and the pinned shift are left as they were.
        assertEquals(List.of((int) pinnedShift), view.getList("unassignedShiftList.id"));
        // Only the hard and medium parts are fixed; the actual score is the failure message.
        assertTrue(view.getString("score").startsWith("0hard/-2medium/"), view.getString("score"));
        // The 3 January shift lies before the draft period and still has no employee.
        given().get("/rest/tenant/" + tenantId + "/shift/" + publishedShift).then().body("employee", nullValue());
    }

    @Test
    void solvingKeepsPinnedShifts() {
        int ward = given().get("/rest/tenant/" + tenantId + "/spot/").path("[0].id");
        // A draft shift on 5 January, the day Ann is unavailable.
        long draftShift = add(tenantId, "shift", body(tenantId, "spot", Map.of("id", ward),
                "startDateTime", "2027-01-05T08:00:00", "endDateTime", "2027-01-05T16:00:00"));
        // The solved roster was loaded before the user gave both shifts to Ann and pinned the draft one.
        RosterState rosterState = new RosterState();
        // Only the roster state's id, read from status, and the first draft date are set.
        rosterState.setId(((Number) given().get(url("status")).path("id")).longValue());
        rosterState.setFirstDraftDate(LocalDate.of(2027, 1, 4));
        // Solved shifts carrying only tenant, start and id, with null for the other constructor
        // arguments and no employee, i.e. a solution that left both shifts open.
        Shift solvedPublished = new Shift(tenantId, null, LocalDateTime.of(2027, 1, 3, 8, 0), null);
        solvedPublished.setId(publishedShift);
        Shift solvedDraft = new Shift(tenantId, null, LocalDateTime.of(2027, 1, 5, 8, 0), null);
        solvedDraft.setId(draftShift);
        // Meanwhile the stored shifts are changed through REST: both get Ann, and only the draft
        // one is pinned.
        for (long id : new long[] { publishedShift, draftShift }) {
            Map<String, Object> shift = given().get("/rest/tenant/" + tenantId + "/shift/" + id).as(Map.class);
            shift.put("employee", Map.of("id", ann));
            shift.put("pinnedByUser", id == draftShift);
            given().contentType(ContentType.JSON).body(shift).put("/rest/tenant/" + tenantId + "/shift/update")
                    .then().statusCode(200);
        }
        // Saving this older roster must keep both stored assignments: the published shift lies
        // before the first draft date and the draft shift is pinned.
        rosterController.saveAssignments(new Roster(null, rosterState, null, null, null, null,
                List.of(solvedPublished, solvedDraft)));
        for (long id : new long[] { publishedShift, draftShift }) {
            given().get("/rest/tenant/" + tenantId + "/shift/" + id).then().body("employee.id", equalTo((int) ann));
        }
    }

    @Test
    void publishAndProvision() {
        // Publishes 4 to 10 January, moving firstDraftDate by the publish length of 7, and
        // provisions the week from 18 January, the old first draft date plus the draft length of
        // 14, at offset 0; the offset then advances (0 + 7) mod 5 = 2.
        given().post(url("publishAndProvision")).then().statusCode(200)
                .body("firstDraftDate", equalTo("2027-01-11"))
                .body("unplannedRotationOffset", equalTo(2));
        // 14 shifts: the two from the setup plus 7 ward and 5 surgery shifts for 18 to 24 January;
        // sorted by start, [2] is the 18 January ward shift, rotation day 0, Ann's seat.
        given().get("/rest/tenant/" + tenantId + "/shift/").then()
                .body("$", hasSize(14))
                .body("[2].startDateTime", equalTo("2027-01-18T08:00:00"))
                .body("[2].rotationEmployee.id", equalTo((int) ann));
        // The next days start on day 2 of the rotation.
        given().post(url("publishAndProvision")).then().body("firstDraftDate", equalTo("2027-01-18"))
                .body("unplannedRotationOffset", equalTo(4));
        // The second week starts on 25 January at offset 2, Bob's seat, and its first shift
        // follows the 14 earlier ones as [14]; the offset is now (2 + 7) mod 5 = 4.
        given().get("/rest/tenant/" + tenantId + "/shift/").then()
                .body("[14].startDateTime", equalTo("2027-01-25T08:00:00"))
                .body("[14].rotationEmployee.id", equalTo((int) bob));
    }

    @Test
    void errors() {
        // An unknown tenant gives 404 for both status and solve.
        given().get("/rest/tenant/999999/roster/status").then().statusCode(404);
        given().post("/rest/tenant/999999/roster/solve").then().statusCode(404);
        // A fromDate after toDate is rejected with 400.
        provision(0, "2027-01-11", "2027-01-04", dayBucket).statusCode(400);
        int otherTenantId = addTenant("Other");
        // Provisioning this tenant's rotation under otherTenantId gives 400.
        given().contentType(ContentType.JSON).body(List.of(dayBucket))
                .queryParam("startRotationOffset", 0)
                .queryParam("fromDate", "2027-01-04").queryParam("toDate", "2027-01-11")
                .post("/rest/tenant/" + otherTenantId + "/roster/provision").then().statusCode(400);
    }
}
