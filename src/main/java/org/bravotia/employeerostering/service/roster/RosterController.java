/*
 * Serves a tenant's roster. loadRoster reads every tenant-scoped list into a Roster, and the two
 * view endpoints cut it down to a date range and attach the score that ScoreManager computes on
 * the whole loaded roster. Solving runs in the background through SolverManager, keyed by
 * tenantId; saveAssignments writes each better solution back onto the stored shifts. provision and
 * publishAndProvision both go through the private provision method, which walks day by day through
 * the time buckets and persists one shift per matching day and bucket.
 */
package org.bravotia.employeerostering.service.roster;

import static org.bravotia.employeerostering.service.common.TenantScopedController.findAll;
import static org.bravotia.employeerostering.service.common.TenantScopedController.findOfTenant;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Transactional;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.service.common.TenantScopedController;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.api.solver.SolverStatus;

@ApplicationScoped
@Path("/rest/tenant/{tenantId}/roster")
@Produces(MediaType.APPLICATION_JSON)
public class RosterController {

    @Inject
    EntityManager entityManager;

    /**
     * The problem id is the tenantId, so solve, terminate and getSolverStatus all address a
     * tenant's solve by that same key.
     */
    @Inject
    SolverManager<Roster, Integer> solverManager;

    @Inject
    ScoreManager<Roster, HardMediumSoftLongScore> scoreManager;

    @GET
    @Path("/status")
    public RosterState getRosterState(@PathParam("tenantId") Integer tenantId) {
        // An unknown tenant shows up here as EntityNotFoundException, because it has no roster
        // state.
        return findOfTenant(entityManager, RosterState.class, tenantId);
    }

    /**
     * Runs one query per entity type, each filtered by tenant and ordered by id. The configuration
     * and the roster state must both exist, otherwise findOfTenant throws.
     */
    Roster loadRoster(Integer tenantId) {
        RosterState rosterState = getRosterState(tenantId);
        return new Roster(findOfTenant(entityManager, RosterConstraintConfiguration.class, tenantId), rosterState,
                findAll(entityManager, Skill.class, tenantId), findAll(entityManager, Spot.class, tenantId),
                findAll(entityManager, Employee.class, tenantId),
                findAll(entityManager, EmployeeAvailability.class, tenantId),
                findAll(entityManager, Shift.class, tenantId));
    }

    /**
     * The shifts that start in [startDate, endDate) by spot, with the score of the tenant's whole
     * roster and the solver's status.
     */
    public record ShiftRosterView(List<Spot> spotList, List<Employee> employeeList,
            Map<Long, List<Shift>> spotIdToShiftListMap, HardMediumSoftLongScore score, SolverStatus solverStatus) {
    }

    /**
     * The shifts and availabilities that start in [startDate, endDate) by employee, with the score of
     * the tenant's whole roster and the solver's status.
     */
    public record AvailabilityRosterView(List<Employee> employeeList, Map<Long, List<Shift>> employeeIdToShiftListMap,
            Map<Long, List<EmployeeAvailability>> employeeIdToAvailabilityListMap, List<Shift> unassignedShiftList,
            HardMediumSoftLongScore score, SolverStatus solverStatus) {
    }

    /**
     * Keeps the values whose start lies in the half-open range from midnight of startDate to
     * midnight of endDate. A value starting exactly at midnight of endDate is excluded, and an
     * endDate on or before startDate gives an empty list. A missing or non-ISO date makes
     * LocalDate.parse throw.
     */
    private static <V> List<V> between(List<V> values, Function<V, LocalDateTime> start, String startDate,
            String endDate) {
        LocalDateTime from = LocalDate.parse(startDate).atStartOfDay();
        LocalDateTime to = LocalDate.parse(endDate).atStartOfDay();
        return values.stream().filter(value -> !start.apply(value).isBefore(from) && start.apply(value).isBefore(to))
                .collect(Collectors.toList());
    }

    /**
     * Builds one empty list per key, in the keys' order, then appends each value under its key's
     * id. For example, spots 1 and 2 with one shift at spot 2 give {1=[], 2=[shift]}. Every
     * value's key must be among keys, otherwise map.get yields null.
     */
    private static <V> Map<Long, List<V>> byId(List<? extends AbstractPersistable> keys, List<V> values,
            Function<V, ? extends AbstractPersistable> key) {
        Map<Long, List<V>> map = new LinkedHashMap<>();
        keys.forEach(k -> map.put(k.getId(), new ArrayList<>()));
        values.forEach(value -> map.get(key.apply(value).getId()).add(value));
        return map;
    }

    @GET
    @Path("/shiftRosterView")
    public ShiftRosterView getShiftRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        // The score is computed on this freshly loaded roster, so it reflects the stored
        // assignments, including any that the solver has already saved.
        Roster roster = loadRoster(tenantId);
        List<Shift> shiftList = between(roster.getShiftList(), Shift::getStartDateTime, startDate, endDate);
        return new ShiftRosterView(roster.getSpotList(), roster.getEmployeeList(),
                byId(roster.getSpotList(), shiftList, Shift::getSpot),
                scoreManager.updateScore(roster), solverManager.getSolverStatus(tenantId));
    }

    @GET
    @Path("/availabilityRosterView")
    public AvailabilityRosterView getAvailabilityRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        Roster roster = loadRoster(tenantId);
        // partitioningBy always creates both the true and false keys, so each get below returns a
        // list, possibly empty, and never null.
        Map<Boolean, List<Shift>> assigned = between(roster.getShiftList(), Shift::getStartDateTime, startDate,
                endDate).stream().collect(Collectors.partitioningBy(shift -> shift.getEmployee() != null));
        // Only assigned shifts go to byId, because an unassigned shift has no employee id to be
        // filed under. Unassigned shifts are returned separately as unassignedShiftList.
        return new AvailabilityRosterView(roster.getEmployeeList(),
                byId(roster.getEmployeeList(), assigned.get(true), Shift::getEmployee),
                byId(roster.getEmployeeList(), between(roster.getEmployeeAvailabilityList(),
                        EmployeeAvailability::getStartDateTime, startDate, endDate), EmployeeAvailability::getEmployee),
                assigned.get(false), scoreManager.updateScore(roster), solverManager.getSolverStatus(tenantId));
    }

    /**
     * Starts solving the tenant's roster in the background; each better assignment is stored, but
     * for the shifts that are pinned in the solved roster or are pinned now.
     */
    @POST
    @Path("/solve")
    public void solve(@PathParam("tenantId") Integer tenantId) {
        Roster roster = loadRoster(tenantId);
        // The roster is loaded before the call, and the problem finder just hands it over.
        // solveAndListen returns at once and calls saveAssignments for each new best solution.
        solverManager.solveAndListen(tenantId, id -> roster, this::saveAssignments);
    }

    @Transactional
    void saveAssignments(Roster roster) {
        Shift.PinningFilter pinningFilter = new Shift.PinningFilter();
        // Only the roster state, freshly read, is set on current. Stored shifts are therefore
        // judged against the state as it is now, which may have moved on since the solve began,
        // for example after publishAndProvision.
        Roster current = new Roster();
        current.setRosterState(entityManager.find(RosterState.class, roster.getRosterState().getId()));
        for (Shift shift : roster.getShiftList()) {
            // A shift deleted since the solve started is no longer found, so it is skipped.
            Shift stored = entityManager.find(Shift.class, shift.getId());
            if (stored != null && !pinningFilter.accept(roster, shift) && !pinningFilter.accept(current, stored)) {
                // The employee is re-read by id, so the stored shift points to a managed entity
                // rather than the solver's copy. An employee removed in the meantime makes find
                // return null, which unassigns the shift.
                stored.setEmployee(shift.getEmployee() == null ? null
                        : entityManager.find(Employee.class, shift.getEmployee().getId()));
            }
        }
    }

    @POST
    @Path("/terminate")
    public void terminate(@PathParam("tenantId") Integer tenantId) {
        // Any best solutions already found have been saved through saveAssignments before this
        // call.
        solverManager.terminateEarly(tenantId);
    }

    /**
     * Creates the shifts of the chosen time buckets for the days in [fromDate, toDate); the first
     * day is day startRotationOffset of the rotation.
     */
    @POST
    @Path("/provision")
    @Consumes(MediaType.APPLICATION_JSON)
    @Transactional
    public List<Shift> provision(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startRotationOffset") int startRotationOffset, @QueryParam("fromDate") String fromDate,
            @QueryParam("toDate") String toDate, List<Long> timeBucketIdList) {
        // Loaded first for its rotation length and tenant id. An unknown tenant fails here, before
        // any time bucket is looked up.
        RosterState rosterState = getRosterState(tenantId);
        // Each id must name a time bucket of this tenant, otherwise IllegalArgumentException is
        // thrown. The list order sets the order of each day's shifts, and a repeated id creates
        // its shifts twice.
        List<TimeBucket> timeBucketList = timeBucketIdList.stream()
                .map(id -> TenantScopedController.reference(entityManager, TimeBucket.class, tenantId, id))
                .collect(Collectors.toList());
        return provision(rosterState, timeBucketList, startRotationOffset, LocalDate.parse(fromDate),
                LocalDate.parse(toDate));
    }

    private List<Shift> provision(RosterState rosterState, List<TimeBucket> timeBucketList, int startRotationOffset,
            LocalDate fromDate, LocalDate toDate) {
        // fromDate equal to toDate is allowed and creates no shifts.
        if (fromDate.isAfter(toDate)) {
            throw new IllegalArgumentException("The fromDate (" + fromDate + ") is after the toDate (" + toDate
                    + ").");
        }
        List<Shift> shiftList = new ArrayList<>();
        for (LocalDate date = fromDate; date.isBefore(toDate); date = date.plusDays(1)) {
            // This is the day's index in the rotation, wrapping around. For example, offset 5 with
            // rotation length 7 on the third day gives (5+2) mod 7 = 0. floorMod maps an offset of
            // -1 to 6, and a rotation length of zero throws ArithmeticException.
            int dayInRotation = (int) Math.floorMod(startRotationOffset + ChronoUnit.DAYS.between(fromDate, date),
                    rosterState.getRotationLength());
            for (TimeBucket timeBucket : timeBucketList) {
                // A bucket produces a shift only on the weekdays in its repeat set.
                if (!timeBucket.getRepeatOnDaySet().contains(date.getDayOfWeek())) {
                    continue;
                }
                // An end time that is not after the start time means the shift crosses midnight,
                // so it ends the next day; for example, 22:00 to 06:00 ends the following morning.
                // Equal times give a 24-hour shift.
                LocalDate endDate = timeBucket.getEndTime().isAfter(timeBucket.getStartTime()) ? date
                        : date.plusDays(1);
                Shift shift = new Shift(rosterState.getTenantId(), timeBucket.getSpot(),
                        date.atTime(timeBucket.getStartTime()), endDate.atTime(timeBucket.getEndTime()));
                // The skill set is copied, so the shift does not share its set with the bucket.
                shift.setRequiredSkillSet(new HashSet<>(timeBucket.getAdditionalSkillSet()));
                // The first seat for this rotation day, in seat-list order, supplies the employee.
                // If no seat matches, the shift starts unassigned.
                Employee employee = timeBucket.getSeatList().stream()
                        .filter(seat -> seat.getDayInRotation() == dayInRotation)
                        .findFirst().map(Seat::getEmployee).orElse(null);
                // Both fields start equal. rotationEmployee keeps who the rotation named, and
                // notRotationEmployee compares it against the assigned employee.
                shift.setRotationEmployee(employee);
                shift.setEmployee(employee);
                // The shift is persisted in the caller's transaction, and both public callers are
                // @Transactional.
                entityManager.persist(shift);
                shiftList.add(shift);
            }
        }
        return shiftList;
    }

    /**
     * Publishes the first publishLength days of the draft and provisions, from the whole rotation,
     * as many days after the draft.
     */
    @POST
    @Path("/publishAndProvision")
    @Transactional
    public RosterState publishAndProvision(@PathParam("tenantId") Integer tenantId) {
        RosterState rosterState = getRosterState(tenantId);
        // The new days begin right after the draft window. For example, with draft length 14 and
        // publish length 7, the days 14 to 20 after the first draft date are provisioned, and the
        // draft start then moves on by 7 days.
        LocalDate fromDate = rosterState.getFirstDraftDate().plusDays(rosterState.getDraftLength());
        // All of the tenant's time buckets are used, starting from the rotation day stored in
        // unplannedRotationOffset.
        provision(rosterState, findAll(entityManager, TimeBucket.class, tenantId),
                rosterState.getUnplannedRotationOffset(), fromDate, fromDate.plusDays(rosterState.getPublishLength()));
        rosterState.setFirstDraftDate(rosterState.getFirstDraftDate().plusDays(rosterState.getPublishLength()));
        // Advances the offset by the days just provisioned and wraps it to the rotation length;
        // for example, offset 5, publish length 7 and rotation length 14 give 12. rosterState is
        // managed in this transaction, so the setters are saved at commit without a merge.
        rosterState.setUnplannedRotationOffset((rosterState.getUnplannedRotationOffset()
                + rosterState.getPublishLength()) % rosterState.getRotationLength());
        return rosterState;
    }
}
