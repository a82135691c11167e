/*
 * Checks each scoring rule of the rostering constraint provider on its own with OptaPlanner's
 * ConstraintVerifier, asserting the exact penalty or reward for small hand-built sets of shifts,
 * availabilities and a configuration. Factory methods give ids from one counter and place times as
 * hour offsets from a fixed Monday, so each scenario is stated in hours and minutes.
 */
package org.bravotia.employeerostering.solver;

import static org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState.DESIRED;
import static org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState.UNAVAILABLE;
import static org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState.UNDESIRED;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Set;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class EmployeeRosteringConstraintProviderTest {

    /**
     * Midnight at the start of a Monday. An offset of 24 hours is Tuesday 00:00, 48 hours is
     * Wednesday, and so on.
     */
    private static final LocalDateTime MONDAY = LocalDateTime.of(2027, 1, 4, 0, 0);

    private final ConstraintVerifier<EmployeeRosteringConstraintProvider, Roster> constraintVerifier =
            ConstraintVerifier.build(new EmployeeRosteringConstraintProvider(), Roster.class, Shift.class);

    /**
     * JUnit makes a new instance for each test method by default, so ids restart at 1 in each test
     * and no two objects in one test share an id.
     */
    private long nextId = 1;

    private Skill skill() {
        Skill skill = new Skill();
        skill.setId(nextId++);
        return skill;
    }

    private Employee employee(Contract contract, Skill... skills) {
        Employee employee = new Employee();
        employee.setId(nextId++);
        employee.setContract(contract);
        employee.setSkillProficiencySet(Set.of(skills));
        return employee;
    }

    private Employee employee(Skill... skills) {
        return employee(new Contract(), skills);
    }

    /**
     * Each shift gets its own new Spot requiring the given skills. A null employee gives an
     * unassigned shift.
     */
    private Shift shift(Employee employee, int startHour, int hours, Skill... spotSkills) {
        Spot spot = new Spot();
        spot.setRequiredSkillSet(Set.of(spotSkills));
        Shift shift = new Shift(1, spot, MONDAY.plusHours(startHour), MONDAY.plusHours(startHour + hours));
        shift.setId(nextId++);
        shift.setEmployee(employee);
        return shift;
    }

    private EmployeeAvailability availability(Employee employee, EmployeeAvailabilityState state, int startHour,
            int hours) {
        EmployeeAvailability availability = new EmployeeAvailability();
        availability.setEmployee(employee);
        availability.setState(state);
        availability.setStartDateTime(MONDAY.plusHours(startHour));
        availability.setEndDateTime(MONDAY.plusHours(startHour + hours));
        return availability;
    }

    @Test
    void requiredSkill() {
        Skill nurse = skill();
        Skill doctor = skill();
        Employee ann = employee(nurse);
        // Ann has only the nurse skill, but the spot needs a doctor, which gives one penalty.
        Shift shiftSkill = shift(ann, 8, 8, doctor);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::requiredSkill)
                .given(shiftSkill).penalizesBy(1);
        // The spot is now satisfied, but a doctor requirement set on the shift itself still
        // counts, so the penalty stays at 1.
        shiftSkill.getSpot().setRequiredSkillSet(Set.of(nurse));
        shiftSkill.setRequiredSkillSet(Set.of(doctor));
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::requiredSkill)
                .given(shiftSkill).penalizesBy(1);
        // A matching skill gives no penalty, and an unassigned shift is not penalized whatever its
        // spot requires.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::requiredSkill)
                .given(shift(ann, 8, 8, nurse), shift(null, 8, 8, doctor)).penalizesBy(0);
    }

    @Test
    void timeSlots() {
        Employee ann = employee();
        Shift shift = shift(ann, 8, 8);
        // A span of the shift's employee that overlaps the shift matches; touching spans, another
        // employee's span and a span of another state do not.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::unavailableTimeSlot)
                .given(shift, availability(ann, UNAVAILABLE, 15, 2)).penalizesBy(1);
        // The shift runs 08:00 to 16:00, so spans of 16 to 24 and 0 to 8 only share an endpoint.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::unavailableTimeSlot)
                .given(shift, availability(ann, UNAVAILABLE, 16, 8), availability(ann, UNAVAILABLE, 0, 8),
                        availability(employee(), UNAVAILABLE, 8, 8), availability(ann, DESIRED, 8, 8))
                .penalizesBy(0);
        // The span covers all eight shift hours, yet the reward is 1, so this match is not
        // weighted by the length of the overlap.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::desiredTimeSlot)
                .given(shift, availability(ann, DESIRED, 0, 24)).rewardsWith(1);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::desiredTimeSlot)
                .given(shift, availability(ann, UNDESIRED, 0, 24)).rewardsWith(0);
        // A one-hour UNDESIRED span inside the shift penalizes by 1. The same span marked
        // UNAVAILABLE is not counted as undesired.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::undesiredTimeSlot)
                .given(shift, availability(ann, UNDESIRED, 9, 1)).penalizesBy(1);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::undesiredTimeSlot)
                .given(shift, availability(ann, UNAVAILABLE, 9, 1)).penalizesBy(0);
    }

    @Test
    void noOverlappingShifts() {
        Employee ann = employee();
        // For the same employee, 08:00–16:00 and 15:00–23:00 overlap by one hour, which gives one
        // penalty for the pair.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::noOverlappingShifts)
                .given(shift(ann, 8, 8), shift(ann, 15, 8)).penalizesBy(1);
        // Back-to-back shifts, another employee's shift and two overlapping unassigned shifts all
        // give no penalty.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::noOverlappingShifts)
                .given(shift(ann, 8, 8), shift(ann, 16, 8), shift(employee(), 8, 8), shift(null, 8, 8),
                        shift(null, 8, 8))
                .penalizesBy(0);
    }

    @Test
    void contractMinutes() {
        Contract contract = new Contract();
        contract.setMaximumMinutesPerDay(600);
        contract.setMaximumMinutesPerWeek(1200);
        contract.setMaximumMinutesPerMonth(1800);
        contract.setMaximumMinutesPerYear(2400);
        Employee ann = employee(contract);
        // Penalties are the minutes above a limit, so 720 minutes in a day against the 600 limit
        // gives 120. The default week start holds until it is changed below.
        RosterConstraintConfiguration configuration = new RosterConstraintConfiguration();
        // Monday 08:00 to 16:00 and 17:00 to 21:00: 720 minutes on one day.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::dailyMinutes)
                .given(configuration, shift(ann, 8, 8), shift(ann, 17, 4)).penalizesBy(120);
        // Tuesday 08:00–12:00 is a different day from Monday's shift. The second employee on the
        // same contract is counted separately.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::dailyMinutes)
                .given(configuration, shift(ann, 8, 8), shift(ann, 32, 4), shift(employee(contract), 17, 4))
                .penalizesBy(0);
        // Monday, Tuesday and Wednesday of one week from Monday, 1440 minutes; from Tuesday they
        // fall in two weeks.
        Shift[] threeDays = { shift(ann, 8, 8), shift(ann, 32, 8), shift(ann, 56, 8) };
        // Three 480-minute shifts make 1440 minutes, 240 over the weekly 1200.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::weeklyMinutes)
                .given(configuration, threeDays[0], threeDays[1], threeDays[2]).penalizesBy(240);
        configuration.setWeekStartDay(DayOfWeek.TUESDAY);
        // Monday's 480 minutes and the 960 minutes of Tuesday and Wednesday are each within 1200.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::weeklyMinutes)
                .given(configuration, threeDays[0], threeDays[1], threeDays[2]).penalizesBy(0);
        // Four shifts of 8 hours in January, one in February (day 28 after 4 January 2027 is 1 February).
        Shift[] fiveDays = { shift(ann, 8, 8), shift(ann, 32, 8), shift(ann, 56, 8), shift(ann, 80, 8),
                shift(ann, 28 * 24 + 8, 8) };
        // The four January shifts total 1920 minutes, 120 above the monthly 1800. The February
        // shift counts toward its own month.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::monthlyMinutes)
                .given(configuration, fiveDays[0], fiveDays[1], fiveDays[2], fiveDays[3], fiveDays[4])
                .penalizesBy(120);
        // Without the fourth shift, January holds 1440 minutes, which is under 1800.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::monthlyMinutes)
                .given(configuration, fiveDays[0], fiveDays[1], fiveDays[2], fiveDays[4]).penalizesBy(0);
        // The five shifts add up to exactly 2400 minutes, and this is not penalized, so reaching
        // the yearly limit is allowed.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::yearlyMinutes)
                .given(configuration, fiveDays[0], fiveDays[1], fiveDays[2], fiveDays[3], fiveDays[4])
                .penalizesBy(0);
        // 360 days on is still in the same calendar year, so six shifts total 2880 minutes, 480
        // over the yearly limit.
        Shift lateInYear = shift(ann, 360 * 24 + 8, 8);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::yearlyMinutes)
                .given(configuration, fiveDays[0], fiveDays[1], fiveDays[2], fiveDays[3], fiveDays[4], lateInYear)
                .penalizesBy(480);
        // A new Contract with no limits set gives no penalty, even for a 20-hour (1200-minute)
        // shift.
        Employee unlimited = employee();
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::dailyMinutes)
                .given(configuration, shift(unlimited, 0, 20)).penalizesBy(0);
    }

    @Test
    void assignEveryShift() {
        // Only the unassigned shift is penalized, and only once.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::assignEveryShift)
                .given(shift(null, 8, 8), shift(employee(), 8, 8)).penalizesBy(1);
    }

    @Test
    void notRotationEmployee() {
        Employee ann = employee();
        Shift rotationShift = shift(employee(), 8, 8);
        // Ann is the rotation employee, but someone else works the shift, which gives one penalty.
        rotationShift.setRotationEmployee(ann);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::notRotationEmployee)
                .given(rotationShift).penalizesBy(1);
        // Once Ann works her rotation shift there is no penalty, and a shift with no rotation
        // employee adds none.
        rotationShift.setEmployee(ann);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::notRotationEmployee)
                .given(rotationShift, shift(employee(), 8, 8)).penalizesBy(0);
    }
}
