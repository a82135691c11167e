/*
 * Builds a JPAConfigSupport that records the persistence-unit names and, for each of fourteen
 * class names, the set of unit names it belongs to. It passes this object to
 * HibernateOrmRecorder.jpaConfigSupportSupplier and stores the result in the StartupContext under
 * proxykey73. deploy sets the step name and calls deploy_0 with a 35-slot array. deploy_0 fills
 * the sets and the map, assigns them to the object's two public fields, and only then creates the
 * recorder and calls it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HibernateOrmProcessor$build627231927 implements io.quarkus.runtime.StartupTask {

    public HibernateOrmProcessor$build627231927() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        // deploy_0 writes every index from 0 to 34, so 35 is the smallest array size that works.
        deploy_0(context, new Object[35]);
    }

    // Every intermediate value is also kept in os under its slot of the build step.
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] os) {
        HibernateOrmRecorder recorder;
        HashSet<String> hashSetOfString;
        HashSet<String> hashSetOfString2;
        HashSet<String> hashSetOfString3;
        HashSet<String> hashSetOfString4;
        HashSet<String> hashSetOfString5;
        HashSet<String> hashSetOfString6;
        HashSet<String> hashSetOfString7;
        HashSet<String> hashSetOfString8;
        HashSet<String> hashSetOfString9;
        HashSet<String> hashSetOfString10;
        HashSet<String> hashSetOfString11;
        HashSet<String> hashSetOfString12;
        HashSet<String> hashSetOfString13;
        HashSet<String> hashSetOfString14;
        HashSet<String> hashSetOfString15;
        Map<String, Set<String>> map;
        JPAConfigSupport jpaConfigSupport;
            // Created first at slot 33, but its fields are assigned only after the name set and
            // the map are complete. Slot 34 holds the filled object.
            os[33] = jpaConfigSupport = new JPAConfigSupport();
            // The only entry is "<default>", so persistenceUnitNames ends up as a one-element set.
            os[1] = hashSetOfString = new HashSet<>();
            hashSetOfString.add("<default>");
            os[2] = hashSetOfString;
            os[31] = map = new HashMap<>();
            // Each of the fourteen classes gets its own HashSet containing only "<default>",
            // stored at slots 2k-1 and 2k for sets k = 2 to 15 (set 15 at slots 29/30). Because
            // the sets are separate instances, adding a unit to one class's set leaves the others
            // unchanged.
            os[3] = hashSetOfString2 = new HashSet<>();
            hashSetOfString2.add("<default>");
            os[4] = hashSetOfString2;
            os[5] = hashSetOfString3 = new HashSet<>();
            hashSetOfString3.add("<default>");
            os[6] = hashSetOfString3;
            os[7] = hashSetOfString4 = new HashSet<>();
            hashSetOfString4.add("<default>");
            os[8] = hashSetOfString4;
            os[9] = hashSetOfString5 = new HashSet<>();
            hashSetOfString5.add("<default>");
            os[10] = hashSetOfString5;
            os[11] = hashSetOfString6 = new HashSet<>();
            hashSetOfString6.add("<default>");
            os[12] = hashSetOfString6;
            os[13] = hashSetOfString7 = new HashSet<>();
            hashSetOfString7.add("<default>");
            os[14] = hashSetOfString7;
            os[15] = hashSetOfString8 = new HashSet<>();
            hashSetOfString8.add("<default>");
            os[16] = hashSetOfString8;
            os[17] = hashSetOfString9 = new HashSet<>();
            hashSetOfString9.add("<default>");
            os[18] = hashSetOfString9;
            os[19] = hashSetOfString10 = new HashSet<>();
            hashSetOfString10.add("<default>");
            os[20] = hashSetOfString10;
            os[21] = hashSetOfString11 = new HashSet<>();
            hashSetOfString11.add("<default>");
            os[22] = hashSetOfString11;
            os[23] = hashSetOfString12 = new HashSet<>();
            hashSetOfString12.add("<default>");
            os[24] = hashSetOfString12;
            os[25] = hashSetOfString13 = new HashSet<>();
            hashSetOfString13.add("<default>");
            os[26] = hashSetOfString13;
            os[27] = hashSetOfString14 = new HashSet<>();
            hashSetOfString14.add("<default>");
            os[28] = hashSetOfString14;
            os[29] = hashSetOfString15 = new HashSet<>();
            hashSetOfString15.add("<default>");
            os[30] = hashSetOfString15;

            // The fourteen keys are distinct, so no put overwrites another. They are the same
            // names as the managed-class list in the other build step, but a HashMap does not keep
            // this insertion order.
            map.put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration", hashSetOfString2);
            map.put("org.bravotia.employeerostering.domain.rotation.Seat", hashSetOfString3);
            map.put("org.bravotia.employeerostering.domain.common.AbstractPersistable", hashSetOfString4);
            map.put("org.bravotia.employeerostering.domain.tenant.Tenant", hashSetOfString5);
            map.put("org.bravotia.employeerostering.domain.roster.RosterState", hashSetOfString6);
            map.put("io.quarkus.hibernate.orm.panache.PanacheEntity", hashSetOfString7);
            map.put("org.bravotia.employeerostering.domain.skill.Skill", hashSetOfString8);
            map.put("org.bravotia.employeerostering.domain.rotation.TimeBucket", hashSetOfString9);
            map.put("org.bravotia.employeerostering.domain.spot.Spot", hashSetOfString10);
            map.put("org.bravotia.employeerostering.domain.contract.Contract", hashSetOfString11);
            map.put("org.bravotia.employeerostering.domain.employee.Employee", hashSetOfString12);
            map.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", hashSetOfString13);
            map.put("org.bravotia.employeerostering.domain.employee.EmployeeAvailability", hashSetOfString14);
            map.put("org.bravotia.employeerostering.domain.shift.Shift", hashSetOfString15);
            os[32] = map;

            jpaConfigSupport.persistenceUnitNames = hashSetOfString;
            jpaConfigSupport.entityPersistenceUnitMapping = map;
            os[34] = jpaConfigSupport;
            // The recorder takes slot 0 yet is created last, so slot numbers do not follow the
            // order of execution.
            os[0] = recorder = new HibernateOrmRecorder();
            // jpaConfigSupport is passed after both its fields are set. Whatever
            // jpaConfigSupportSupplier returns is stored under proxykey73.
            context.putValue("proxykey73", recorder.jpaConfigSupportSupplier(jpaConfigSupport));
        }
}
