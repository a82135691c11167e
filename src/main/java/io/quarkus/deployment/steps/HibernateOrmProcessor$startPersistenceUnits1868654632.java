/*
 * Starts the persistence units: it takes the value stored in the StartupContext under proxykey162
 * and passes it, cast to BeanContainer, to HibernateOrmRecorder.startAllPersistenceUnits. deploy
 * uses a one-slot array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements io.quarkus.runtime.StartupTask {

    public HibernateOrmProcessor$startPersistenceUnits1868654632() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] os) {
        HibernateOrmRecorder recorder;
            os[0] = recorder = new HibernateOrmRecorder();
            // This task only reads the key. A value of another type fails the cast with
            // ClassCastException, while null passes the cast and reaches the recorder.
            Object proxykey162 = context.getValue("proxykey162");
            recorder.startAllPersistenceUnits((BeanContainer) proxykey162);
    }
}
