/*
 * Builds the default persistence unit's definition, a class scanner, an empty set and a table of
 * pre-built proxy classes, then passes all four to HibernateOrmRecorder.initMetadata and stores
 * what it returns in the StartupContext under proxykey156. deploy sets the step name and hands
 * deploy_0 a fresh 101-slot array. deploy_0 then works in a fixed order on one recorder instance:
 * feature init, enlisting the entity names, building the unit definition, filling the scanner,
 * filling the proxy table, and calling initMetadata. Each object it builds is also written into
 * that array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.SharedCacheMode;
import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.id.SequenceMismatchStrategy;

/**
 * Setup info for the entities.
 */
public class HibernateOrmProcessor$build1373687952 implements io.quarkus.runtime.StartupTask {

    public HibernateOrmProcessor$build1373687952() {
    }

    /**
     * Sets the step name on the context before any work runs, so the name is in place for all of
     * deploy_0. It then passes a new Object[101]. deploy_0 writes every index from 0 to 100, and
     * 100 is the highest it uses, so a smaller array would throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(context, new Object[101]);
    }

    // Every intermediate value is also kept in os under its slot of the build step.
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] os) {
        HibernateOrmRecorder recorder;
        TreeSet<String> treeSetOfString;
        Properties propertiesInstance;
        Optional<String> optionalOfString;
        ArrayList<String> arrayListOfString;
        QuarkusPersistenceUnitDefinition.Serialized serialized;
        ObjectSubstitution substitution;
        QuarkusPersistenceUnitDefinition definition;
        ArrayList<QuarkusPersistenceUnitDefinition> arrayListOfQuarkusPersistenceUnitDefinition;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl2;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl3;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl4;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl5;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl6;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl7;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl8;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl9;
        QuarkusScanner.ClassDescriptorImpl classDescriptorImpl10;
        HashSet<ClassDescriptor> hashSetOfClassDescriptorImpl;
        HashSet hashSetOfPackageDescriptor;
        QuarkusScanner quarkusScanner;
        LinkedHashSet linkedHashSet;
        TreeSet<String> treeSetOfString2;
        Set<String> setOfString;
        HashMap<String, PreGeneratedProxies.ProxyClassDetailsHolder> hashMapOfStringProxyClassDetailsHolder;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder;
        TreeSet<String> treeSetOfString3;
        Set<String> setOfString2;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder2;
        TreeSet<String> treeSetOfString4;
        Set<String> setOfString3;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder3;
        TreeSet<String> treeSetOfString5;
        Set<String> setOfString4;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder4;
        TreeSet<String> treeSetOfString6;
        Set<String> setOfString5;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder5;
        TreeSet<String> treeSetOfString7;
        Set<String> setOfString6;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder6;
        TreeSet<String> treeSetOfString8;
        Set<String> setOfString7;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder7;
        TreeSet<String> treeSetOfString9;
        Set<String> setOfString8;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder8;
        TreeSet<String> treeSetOfString10;
        Set<String> setOfString9;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder9;
        TreeSet<String> treeSetOfString11;
        Set<String> setOfString10;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder10;
        TreeSet<String> treeSetOfString12;
        Set<String> setOfString11;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder11;
        TreeSet<String> treeSetOfString13;
        Set<String> setOfString12;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder12;
        TreeSet<String> treeSetOfString14;
        Set<String> setOfString13;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder13;
        TreeSet<String> treeSetOfString15;
        Set<String> setOfString14;
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder14;
        PreGeneratedProxies preGeneratedProxies;
            os[0] = recorder = new HibernateOrmRecorder();
            // Every later recorder call in this method goes to this same instance, so the calls
            // reach it in this order: callHibernateFeatureInit, then enlistPersistenceUnit, then
            // initMetadata.
            recorder.callHibernateFeatureInit(true);

            // A TreeSet keeps the names sorted and drops repeats. The ten names are all distinct,
            // so its size is 10, and they are added already in sorted order. These are the entity
            // classes only: Seat, AbstractPersistable, PanacheEntity and PanacheEntityBase, which
            // appear in the managed-class list below, are not in this set.
            os[1] = treeSetOfString = new TreeSet<>();
            treeSetOfString.add("org.bravotia.employeerostering.domain.contract.Contract");
            treeSetOfString.add("org.bravotia.employeerostering.domain.employee.Employee");
            treeSetOfString.add("org.bravotia.employeerostering.domain.employee.EmployeeAvailability");
            treeSetOfString.add("org.bravotia.employeerostering.domain.roster.RosterState");
            treeSetOfString.add("org.bravotia.employeerostering.domain.rotation.TimeBucket");
            treeSetOfString.add("org.bravotia.employeerostering.domain.shift.Shift");
            treeSetOfString.add("org.bravotia.employeerostering.domain.skill.Skill");
            treeSetOfString.add("org.bravotia.employeerostering.domain.spot.Spot");
            treeSetOfString.add("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration");
            treeSetOfString.add("org.bravotia.employeerostering.domain.tenant.Tenant");
            os[2] = treeSetOfString;
            // Most built objects take two slots: the first is written when the object is created
            // and the second after it is filled. This set sits in slots 1 and 2, and the recorder
            // receives it only once it holds all ten names.
            recorder.enlistPersistenceUnit(treeSetOfString);

            // Capacity 1 matches the single definition this list ever holds. It is created here at
            // slot 11 but receives its element only after deserialization, and slot 12 is written
            // after that add.
            os[11] = arrayListOfQuarkusPersistenceUnitDefinition = new ArrayList<>(1);

            // The serialized form is created at slot 8, before the objects in slots 3 to 7. Its
            // setters run later because they take the properties, the data-source Optional and the
            // class-name list, which must exist first.
            os[8] = serialized = new QuarkusPersistenceUnitDefinition.Serialized();
            // The values are of mixed types. Nine are Strings such as "2048" and "16", three cache
            // flags are Boolean true, and the sharedCache.mode and
            // increment_size_mismatch_strategy entries are enum constants. Properties.getProperty
            // returns null for any value that is not a String, so those five can only be read back
            // with get.
            os[3] = propertiesInstance = new Properties();
            propertiesInstance.put("hibernate.order_by.default_null_ordering", "none");
            // Enum valueOf looks the constant up by its exact name and throws
            // IllegalArgumentException if no constant matches. The same applies to the
            // SequenceMismatchStrategy, PersistenceUnitTransactionType, MultiTenancyStrategy and
            // Categorization lookups below, so each of these strings must match a constant's
            // spelling exactly.
            propertiesInstance.put("javax.persistence.sharedCache.mode", SharedCacheMode.valueOf("ENABLE_SELECTIVE"));
            propertiesInstance.put("hibernate.dialect", "io.quarkus.hibernate.orm.runtime.dialect.QuarkusH2Dialect");
            propertiesInstance.put("hibernate.cache.use_query_cache", true);
            propertiesInstance.put("hibernate.hbm2ddl.charset_name", "UTF-8");
            propertiesInstance.put("hibernate.query.plan_cache_max_size", "2048");
            propertiesInstance.put("hibernate.id.sequence.increment_size_mismatch_strategy", SequenceMismatchStrategy.valueOf("NONE"));
            propertiesInstance.put("hibernate.cache.use_reference_entries", true);
            propertiesInstance.put("hibernate.cache.use_second_level_cache", true);
            propertiesInstance.put("hibernate.discriminator.ignore_explicit_for_joined", "false");
            propertiesInstance.put("hibernate.hbm2ddl.import_files", "");
            propertiesInstance.put("hibernate.default_batch_fetch_size", "16");
            propertiesInstance.put("javax.persistence.validation.mode", "CALLBACK");
            propertiesInstance.put("hibernate.batch_fetch_style", "PADDED");
            os[4] = propertiesInstance;
            // ofNullable receives a non-null literal, so the Optional is always present. It holds
            // the same "<default>" text later given to setPuName.
            os[5] = optionalOfString = Optional.ofNullable("<default>");
            // Capacity 14 equals the number of adds. Unlike the TreeSet above, this list keeps
            // insertion order. It holds the ten entity names plus the four extra names. The
            // proxy-table keys further down use these same fourteen names in this same order.
            os[6] = arrayListOfString = new ArrayList<>(14);
            arrayListOfString.add("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration");
            arrayListOfString.add("org.bravotia.employeerostering.domain.rotation.Seat");
            arrayListOfString.add("org.bravotia.employeerostering.domain.common.AbstractPersistable");
            arrayListOfString.add("org.bravotia.employeerostering.domain.tenant.Tenant");
            arrayListOfString.add("org.bravotia.employeerostering.domain.roster.RosterState");
            arrayListOfString.add("io.quarkus.hibernate.orm.panache.PanacheEntity");
            arrayListOfString.add("org.bravotia.employeerostering.domain.skill.Skill");
            arrayListOfString.add("org.bravotia.employeerostering.domain.rotation.TimeBucket");
            arrayListOfString.add("org.bravotia.employeerostering.domain.spot.Spot");
            arrayListOfString.add("org.bravotia.employeerostering.domain.contract.Contract");
            arrayListOfString.add("org.bravotia.employeerostering.domain.employee.Employee");
            arrayListOfString.add("io.quarkus.hibernate.orm.panache.PanacheEntityBase");
            arrayListOfString.add("org.bravotia.employeerostering.domain.employee.EmployeeAvailability");
            arrayListOfString.add("org.bravotia.employeerostering.domain.shift.Shift");
            os[7] = arrayListOfString;
            serialized.setPuName("<default>");
            serialized.setPuTransactionType(PersistenceUnitTransactionType.valueOf("JTA"));
            serialized.setPuProperties(propertiesInstance);
            serialized.setMultitenancyStrategy(MultiTenancyStrategy.valueOf("NONE"));
            serialized.setReactive(false);
            serialized.setPuUseQuotedIdentifiers(false);
            serialized.setFromPersistenceXml(false);
            // Collections.emptyList returns an immutable list, so anything that later tries to add
            // to these two lists gets UnsupportedOperationException.
            serialized.setIntegrationStaticDescriptors(Collections.emptyList());
            serialized.setDataSource(optionalOfString);
            serialized.setPuManagedClassNames(arrayListOfString);
            serialized.setXmlMappingBindings(Collections.emptyList());
            os[9] = serialized;
            // The substitution turns the filled serialized form into a definition. The cast throws
            // ClassCastException if deserialize returns another type. The definition then becomes
            // the single element of the list created at slot 11.
            substitution = new QuarkusPersistenceUnitDefinition.Substitution();
            os[10] = definition = (QuarkusPersistenceUnitDefinition) substitution.deserialize(serialized);
            arrayListOfQuarkusPersistenceUnitDefinition.add(definition);
            os[12] = arrayListOfQuarkusPersistenceUnitDefinition;

            // The scanner is created at slot 37, before its descriptor set (slot 33) and the
            // descriptors (slots 13 to 32). Its two setters therefore run only after both sets are
            // complete.
            os[37] = quarkusScanner = new QuarkusScanner();
            os[33] = hashSetOfClassDescriptorImpl = new HashSet<>();
            // Each of the ten descriptors follows the same pattern: create it, set Categorization
            // MODEL, set one entity name, and take two slots, from 13/14 through 31/32. The names
            // are exactly the ten in the sorted entity set. The four extra managed names get no
            // descriptor.
            os[13] = classDescriptorImpl = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl.setName("org.bravotia.employeerostering.domain.skill.Skill");
            os[14] = classDescriptorImpl;
            os[15] = classDescriptorImpl2 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl2.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl2.setName("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration");
            os[16] = classDescriptorImpl2;
            os[17] = classDescriptorImpl3 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl3.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl3.setName("org.bravotia.employeerostering.domain.roster.RosterState");
            os[18] = classDescriptorImpl3;
            os[19] = classDescriptorImpl4 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl4.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl4.setName("org.bravotia.employeerostering.domain.employee.Employee");
            os[20] = classDescriptorImpl4;
            os[21] = classDescriptorImpl5 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl5.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl5.setName("org.bravotia.employeerostering.domain.contract.Contract");
            os[22] = classDescriptorImpl5;
            os[23] = classDescriptorImpl6 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl6.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl6.setName("org.bravotia.employeerostering.domain.employee.EmployeeAvailability");
            os[24] = classDescriptorImpl6;
            os[25] = classDescriptorImpl7 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl7.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl7.setName("org.bravotia.employeerostering.domain.shift.Shift");
            os[26] = classDescriptorImpl7;
            os[27] = classDescriptorImpl8 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl8.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl8.setName("org.bravotia.employeerostering.domain.spot.Spot");
            os[28] = classDescriptorImpl8;
            os[29] = classDescriptorImpl9 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl9.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl9.setName("org.bravotia.employeerostering.domain.tenant.Tenant");
            os[30] = classDescriptorImpl9;
            os[31] = classDescriptorImpl10 = new QuarkusScanner.ClassDescriptorImpl();
            classDescriptorImpl10.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
            classDescriptorImpl10.setName("org.bravotia.employeerostering.domain.rotation.TimeBucket");
            os[32] = classDescriptorImpl10;
            // Each descriptor is added only after its categorization and name are set. A HashSet
            // does not keep add order, so the order of these calls does not affect the set's
            // iteration order.
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl2);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl3);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl4);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl5);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl6);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl7);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl8);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl9);
            hashSetOfClassDescriptorImpl.add(classDescriptorImpl10);
            os[34] = hashSetOfClassDescriptorImpl;
            // Raw-typed and never filled, so the scanner receives an empty set of package
            // descriptors.
            os[35] = hashSetOfPackageDescriptor = new HashSet<>();
            os[36] = hashSetOfPackageDescriptor;
            // Slots 37 and 38 hold the same scanner.
            quarkusScanner.setClassDescriptors(hashSetOfClassDescriptorImpl);
            quarkusScanner.setPackageDescriptors(hashSetOfPackageDescriptor);
            os[38] = quarkusScanner;

            // Raw-typed and nothing is ever added, so initMetadata receives it empty as its third
            // argument.
            os[39] = linkedHashSet = new LinkedHashSet<>();
            os[40] = linkedHashSet;

            // The proxy container (slot 99) and its map (slot 97) are created before the fourteen
            // holders. The map is filled only after every holder is complete, and it is installed
            // with setProxies last.
            os[99] = preGeneratedProxies = new PreGeneratedProxies();
            os[97] = hashMapOfStringProxyClassDetailsHolder = new HashMap<>();

            // All fourteen holders repeat four steps: create the holder, create a new TreeSet
            // holding only org.hibernate.proxy.HibernateProxy, set that set as the proxy
            // interfaces, and set the class name. Each holder has its own set instance. Each
            // holder uses four slots, for example set 41/42 and holder 43/44 here, so 14 × 4 = 56
            // slots, from 41 to 96.
            os[43] = proxyClassDetailsHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[41] = treeSetOfString2 = new TreeSet<>();
            treeSetOfString2.add("org.hibernate.proxy.HibernateProxy");
            os[42] = setOfString = treeSetOfString2;
            proxyClassDetailsHolder.setProxyInterfaces(setOfString);
            // The class name is used exactly as written. The part before $HibernateProxy$ equals
            // the key this holder is stored under in the map below.
            proxyClassDetailsHolder.setClassName("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$HibernateProxy$vdM5tB2F");
            os[44] = proxyClassDetailsHolder;
            os[47] = proxyClassDetailsHolder2 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[45] = treeSetOfString3 = new TreeSet<>();
            treeSetOfString3.add("org.hibernate.proxy.HibernateProxy");
            os[46] = setOfString2 = treeSetOfString3;
            proxyClassDetailsHolder2.setProxyInterfaces(setOfString2);
            proxyClassDetailsHolder2.setClassName("org.bravotia.employeerostering.domain.rotation.Seat$HibernateProxy$4T1vDUyB");
            os[48] = proxyClassDetailsHolder2;
            os[51] = proxyClassDetailsHolder3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[49] = treeSetOfString4 = new TreeSet<>();
            treeSetOfString4.add("org.hibernate.proxy.HibernateProxy");
            os[50] = setOfString3 = treeSetOfString4;
            proxyClassDetailsHolder3.setProxyInterfaces(setOfString3);
            proxyClassDetailsHolder3.setClassName("org.bravotia.employeerostering.domain.common.AbstractPersistable$HibernateProxy$4VRKiNis");
            os[52] = proxyClassDetailsHolder3;
            os[55] = proxyClassDetailsHolder4 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[53] = treeSetOfString5 = new TreeSet<>();
            treeSetOfString5.add("org.hibernate.proxy.HibernateProxy");
            os[54] = setOfString4 = treeSetOfString5;
            proxyClassDetailsHolder4.setProxyInterfaces(setOfString4);
            proxyClassDetailsHolder4.setClassName("org.bravotia.employeerostering.domain.tenant.Tenant$HibernateProxy$k3qWVQrJ");
            os[56] = proxyClassDetailsHolder4;
            os[59] = proxyClassDetailsHolder5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[57] = treeSetOfString6 = new TreeSet<>();
            treeSetOfString6.add("org.hibernate.proxy.HibernateProxy");
            os[58] = setOfString5 = treeSetOfString6;
            proxyClassDetailsHolder5.setProxyInterfaces(setOfString5);
            proxyClassDetailsHolder5.setClassName("org.bravotia.employeerostering.domain.roster.RosterState$HibernateProxy$HhJVIxzW");
            os[60] = proxyClassDetailsHolder5;
            os[63] = proxyClassDetailsHolder6 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[61] = treeSetOfString7 = new TreeSet<>();
            treeSetOfString7.add("org.hibernate.proxy.HibernateProxy");
            os[62] = setOfString6 = treeSetOfString7;
            proxyClassDetailsHolder6.setProxyInterfaces(setOfString6);
            proxyClassDetailsHolder6.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$CVapMnnX");
            os[64] = proxyClassDetailsHolder6;
            os[67] = proxyClassDetailsHolder7 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[65] = treeSetOfString8 = new TreeSet<>();
            treeSetOfString8.add("org.hibernate.proxy.HibernateProxy");
            os[66] = setOfString7 = treeSetOfString8;
            proxyClassDetailsHolder7.setProxyInterfaces(setOfString7);
            proxyClassDetailsHolder7.setClassName("org.bravotia.employeerostering.domain.skill.Skill$HibernateProxy$wgbuiJUN");
            os[68] = proxyClassDetailsHolder7;
            os[71] = proxyClassDetailsHolder8 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[69] = treeSetOfString9 = new TreeSet<>();
            treeSetOfString9.add("org.hibernate.proxy.HibernateProxy");
            os[70] = setOfString8 = treeSetOfString9;
            proxyClassDetailsHolder8.setProxyInterfaces(setOfString8);
            proxyClassDetailsHolder8.setClassName("org.bravotia.employeerostering.domain.rotation.TimeBucket$HibernateProxy$nkR7N6Mo");
            os[72] = proxyClassDetailsHolder8;
            os[75] = proxyClassDetailsHolder9 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[73] = treeSetOfString10 = new TreeSet<>();
            treeSetOfString10.add("org.hibernate.proxy.HibernateProxy");
            os[74] = setOfString9 = treeSetOfString10;
            proxyClassDetailsHolder9.setProxyInterfaces(setOfString9);
            proxyClassDetailsHolder9.setClassName("org.bravotia.employeerostering.domain.spot.Spot$HibernateProxy$ewfknEky");
            os[76] = proxyClassDetailsHolder9;
            os[79] = proxyClassDetailsHolder10 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[77] = treeSetOfString11 = new TreeSet<>();
            treeSetOfString11.add("org.hibernate.proxy.HibernateProxy");
            os[78] = setOfString10 = treeSetOfString11;
            proxyClassDetailsHolder10.setProxyInterfaces(setOfString10);
            proxyClassDetailsHolder10.setClassName("org.bravotia.employeerostering.domain.contract.Contract$HibernateProxy$qSv54jVW");
            os[80] = proxyClassDetailsHolder10;
            os[83] = proxyClassDetailsHolder11 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[81] = treeSetOfString12 = new TreeSet<>();
            treeSetOfString12.add("org.hibernate.proxy.HibernateProxy");
            os[82] = setOfString11 = treeSetOfString12;
            proxyClassDetailsHolder11.setProxyInterfaces(setOfString11);
            proxyClassDetailsHolder11.setClassName("org.bravotia.employeerostering.domain.employee.Employee$HibernateProxy$4NDn4Q10");
            os[84] = proxyClassDetailsHolder11;
            os[87] = proxyClassDetailsHolder12 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[85] = treeSetOfString13 = new TreeSet<>();
            treeSetOfString13.add("org.hibernate.proxy.HibernateProxy");
            os[86] = setOfString12 = treeSetOfString13;
            proxyClassDetailsHolder12.setProxyInterfaces(setOfString12);
            proxyClassDetailsHolder12.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$xYLaMZmO");
            os[88] = proxyClassDetailsHolder12;
            os[91] = proxyClassDetailsHolder13 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[89] = treeSetOfString14 = new TreeSet<>();
            treeSetOfString14.add("org.hibernate.proxy.HibernateProxy");
            os[90] = setOfString13 = treeSetOfString14;
            proxyClassDetailsHolder13.setProxyInterfaces(setOfString13);
            proxyClassDetailsHolder13.setClassName("org.bravotia.employeerostering.domain.employee.EmployeeAvailability$HibernateProxy$VnjKF76F");
            os[92] = proxyClassDetailsHolder13;
            os[95] = proxyClassDetailsHolder14 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            os[93] = treeSetOfString15 = new TreeSet<>();
            treeSetOfString15.add("org.hibernate.proxy.HibernateProxy");
            os[94] = setOfString14 = treeSetOfString15;
            proxyClassDetailsHolder14.setProxyInterfaces(setOfString14);
            proxyClassDetailsHolder14.setClassName("org.bravotia.employeerostering.domain.shift.Shift$HibernateProxy$I4JxKif8");
            os[96] = proxyClassDetailsHolder14;

            // Each key is a plain class name mapped to its holder. All fourteen keys are distinct,
            // so no put replaces an earlier one; a repeated key would silently overwrite that
            // holder. The keys follow the managed-class list's names and order.
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration", proxyClassDetailsHolder);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.rotation.Seat", proxyClassDetailsHolder2);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.common.AbstractPersistable", proxyClassDetailsHolder3);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.tenant.Tenant", proxyClassDetailsHolder4);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.roster.RosterState", proxyClassDetailsHolder5);
            hashMapOfStringProxyClassDetailsHolder.put("io.quarkus.hibernate.orm.panache.PanacheEntity", proxyClassDetailsHolder6);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.skill.Skill", proxyClassDetailsHolder7);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.rotation.TimeBucket", proxyClassDetailsHolder8);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.spot.Spot", proxyClassDetailsHolder9);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.contract.Contract", proxyClassDetailsHolder10);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.employee.Employee", proxyClassDetailsHolder11);
            hashMapOfStringProxyClassDetailsHolder.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", proxyClassDetailsHolder12);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.employee.EmployeeAvailability", proxyClassDetailsHolder13);
            hashMapOfStringProxyClassDetailsHolder.put("org.bravotia.employeerostering.domain.shift.Shift", proxyClassDetailsHolder14);
            os[98] = hashMapOfStringProxyClassDetailsHolder;
            // Installed only after all fourteen puts, so the container's map already holds every
            // holder.
            preGeneratedProxies.setProxies(hashMapOfStringProxyClassDetailsHolder);
            os[100] = preGeneratedProxies;

            // Runs last, so each argument is already filled: the one-element definition list, the
            // scanner with ten MODEL descriptors and no packages, the empty LinkedHashSet, and the
            // proxy table with fourteen entries. The returned value is stored in the context under
            // proxykey156.
            context.putValue("proxykey156", recorder.initMetadata(arrayListOfQuarkusPersistenceUnitDefinition, quarkusScanner, linkedHashSet, preGeneratedProxies));
        }
}
