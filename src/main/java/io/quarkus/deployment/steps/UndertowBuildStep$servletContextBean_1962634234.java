/*
 * Creates a recorder, asks it for a servlet context supplier and stores that supplier, without
 * calling it, in the startup context under proxykey70.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        // A single slot, which holds the recorder.
        Object[] locals = new Object[1];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0/*undertowRecorder*/] = new UndertowDeploymentRecorder();
        Object supplier = ((UndertowDeploymentRecorder) locals[0/*undertowRecorder*/]).servletContextSupplier();
        context.putValue("proxykey70", supplier);
    }
}
