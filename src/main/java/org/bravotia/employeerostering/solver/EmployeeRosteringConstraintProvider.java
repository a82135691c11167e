/*
 * Defines the score rules for a roster as OptaPlanner constraint streams. Each rule names its
 * weight through penalizeConfigurable or rewardConfigurable. Most rules start from assignedShifts,
 * while assignEveryShift reads every shift and keeps just those with no employee. The four minute
 * limits share contractMinutes and differ only in which contract maximum they read and how they
 * map a shift's start to a day, week, month or year key. The three availability rules share
 * shiftsInTimeSlot, which pairs each assigned shift with every overlapping availability of its
 * employee.
 */
package org.bravotia.employeerostering.solver;

import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.ASSIGN_EVERY_SHIFT;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.DAILY_MINUTES;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.DESIRED_TIME_SLOT;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.MONTHLY_MINUTES;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.NOT_ROTATION_EMPLOYEE;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.NO_OVERLAPPING_SHIFTS;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.REQUIRED_SKILL;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.UNAVAILABLE_TIME_SLOT;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.UNDESIRED_TIME_SLOT;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.WEEKLY_MINUTES;
import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.YEARLY_MINUTES;

import java.time.Duration;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintCollectors;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;
import org.optaplanner.core.api.score.stream.Joiners;
import org.optaplanner.core.api.score.stream.bi.BiConstraintStream;
import org.optaplanner.core.api.score.stream.uni.UniConstraintStream;

/**
 * The constraints of a roster, each weighted by its constraint weight in the tenant's
 * RosterConstraintConfiguration.
 */
public class EmployeeRosteringConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        return new Constraint[] {
                requiredSkill(constraintFactory),
                unavailableTimeSlot(constraintFactory),
                noOverlappingShifts(constraintFactory),
                dailyMinutes(constraintFactory),
                weeklyMinutes(constraintFactory),
                monthlyMinutes(constraintFactory),
                yearlyMinutes(constraintFactory),
                assignEveryShift(constraintFactory),
                desiredTimeSlot(constraintFactory),
                undesiredTimeSlot(constraintFactory),
                notRotationEmployee(constraintFactory)
        };
    }

    private static UniConstraintStream<Shift> assignedShifts(ConstraintFactory constraintFactory) {
        // Drops shifts with no employee, since every rule built on this stream reads the employee.
        return constraintFactory.from(Shift.class).filter(shift -> shift.getEmployee() != null);
    }

    Constraint requiredSkill(ConstraintFactory constraintFactory) {
        // A shift is penalized once if its employee lacks any skill required by the spot or by the
        // shift itself. Missing several skills still costs only one penalty.
        return assignedShifts(constraintFactory)
                .filter(shift -> !shift.getEmployee().getSkillProficiencySet()
                        .containsAll(shift.getSpot().getRequiredSkillSet())
                        || !shift.getEmployee().getSkillProficiencySet().containsAll(shift.getRequiredSkillSet()))
                .penalizeConfigurable(REQUIRED_SKILL);
    }

    private static BiConstraintStream<Shift, EmployeeAvailability> shiftsInTimeSlot(
            ConstraintFactory constraintFactory, EmployeeAvailabilityState state) {
        // Keeps pairs with the same employee whose times overlap: the shift starts before the
        // availability ends and ends after it starts. Ranges that merely touch, such as a shift
        // ending at 12:00 and an availability starting at 12:00, do not match.
        return assignedShifts(constraintFactory)
                .join(EmployeeAvailability.class,
                        Joiners.equal(Shift::getEmployee, EmployeeAvailability::getEmployee),
                        Joiners.lessThan(Shift::getStartDateTime, EmployeeAvailability::getEndDateTime),
                        Joiners.greaterThan(Shift::getEndDateTime, EmployeeAvailability::getStartDateTime))
                .filter((shift, availability) -> availability.getState() == state);
    }

    Constraint unavailableTimeSlot(ConstraintFactory constraintFactory) {
        return shiftsInTimeSlot(constraintFactory, EmployeeAvailabilityState.UNAVAILABLE)
                .penalizeConfigurable(UNAVAILABLE_TIME_SLOT);
    }

    Constraint noOverlappingShifts(ConstraintFactory constraintFactory) {
        // fromUniquePair yields each unordered pair once, so two overlapping shifts of one
        // employee cost one penalty, not two. It uses the same strict overlap test as
        // shiftsInTimeSlot, so back-to-back shifts do not clash.
        return constraintFactory.fromUniquePair(Shift.class,
                Joiners.equal(Shift::getEmployee),
                Joiners.lessThan(Shift::getStartDateTime, Shift::getEndDateTime),
                Joiners.greaterThan(Shift::getEndDateTime, Shift::getStartDateTime))
                .filter((shift, otherShift) -> shift.getEmployee() != null)
                .penalizeConfigurable(NO_OVERLAPPING_SHIFTS);
    }

    /**
     * Penalizes the minutes by which an employee's shifts that start in one period exceed the
     * contract's maximum for that period.
     */
    private static Constraint contractMinutes(ConstraintFactory constraintFactory, String constraintName,
            Function<Contract, Integer> maximum, BiFunction<Shift, RosterConstraintConfiguration, Object> period) {
        // Shifts whose contract sets no maximum for this period are dropped first, so a null
        // maximum means no limit.
        return assignedShifts(constraintFactory)
                .filter(shift -> maximum.apply(shift.getEmployee().getContract()) != null)
                .join(RosterConstraintConfiguration.class)
                .groupBy((shift, configuration) -> shift.getEmployee(), period,
                        ConstraintCollectors.sumLong((shift, configuration) -> Duration
                                .between(shift.getStartDateTime(), shift.getEndDateTime()).toMinutes()))
                .filter((employee, start, minutes) -> minutes > maximum.apply(employee.getContract()))
                .penalizeConfigurableLong(constraintName,
                        (employee, start, minutes) -> minutes - maximum.apply(employee.getContract()));
    }

    Constraint dailyMinutes(ConstraintFactory constraintFactory) {
        return contractMinutes(constraintFactory, DAILY_MINUTES, Contract::getMaximumMinutesPerDay,
                (shift, configuration) -> shift.getStartDateTime().toLocalDate());
    }

    Constraint weeklyMinutes(ConstraintFactory constraintFactory) {
        return contractMinutes(constraintFactory, WEEKLY_MINUTES, Contract::getMaximumMinutesPerWeek,
                (shift, configuration) -> shift.getStartDateTime().toLocalDate()
                        .with(TemporalAdjusters.previousOrSame(configuration.getWeekStartDay())));
    }

    Constraint monthlyMinutes(ConstraintFactory constraintFactory) {
        // YearMonth keeps the year as part of the key, so the same month in two different years
        // stays separate.
        return contractMinutes(constraintFactory, MONTHLY_MINUTES, Contract::getMaximumMinutesPerMonth,
                (shift, configuration) -> YearMonth.from(shift.getStartDateTime()));
    }

    Constraint yearlyMinutes(ConstraintFactory constraintFactory) {
        // The key is the calendar year of the start, boxed as an Integer.
        return contractMinutes(constraintFactory, YEARLY_MINUTES, Contract::getMaximumMinutesPerYear,
                (shift, configuration) -> shift.getStartDateTime().getYear());
    }

    Constraint assignEveryShift(ConstraintFactory constraintFactory) {
        // Starts from fromUnfiltered, then keeps only the shifts without an employee. Each such
        // shift costs one penalty.
        return constraintFactory.fromUnfiltered(Shift.class)
                .filter(shift -> shift.getEmployee() == null)
                .penalizeConfigurable(ASSIGN_EVERY_SHIFT);
    }

    Constraint desiredTimeSlot(ConstraintFactory constraintFactory) {
        // This is the only rule here that rewards: each overlap of an assigned shift with a
        // desired availability of its employee raises the score.
        return shiftsInTimeSlot(constraintFactory, EmployeeAvailabilityState.DESIRED)
                .rewardConfigurable(DESIRED_TIME_SLOT);
    }

    Constraint undesiredTimeSlot(ConstraintFactory constraintFactory) {
        // A shift that overlaps two undesired availabilities of its employee forms two pairs, so
        // it is penalized twice.
        return shiftsInTimeSlot(constraintFactory, EmployeeAvailabilityState.UNDESIRED)
                .penalizeConfigurable(UNDESIRED_TIME_SLOT);
    }

    Constraint notRotationEmployee(ConstraintFactory constraintFactory) {
        // Only shifts that have a rotation employee are judged. Objects.equals compares it with
        // the assigned employee, which may be null, without a separate null check.
        return constraintFactory.from(Shift.class)
                .filter(shift -> shift.getRotationEmployee() != null
                        && !Objects.equals(shift.getRotationEmployee(), shift.getEmployee()))
                .penalizeConfigurable(NOT_ROTATION_EMPLOYEE);
    }
}
