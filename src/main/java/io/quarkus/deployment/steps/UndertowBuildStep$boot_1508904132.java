/*
 * Starts the Undertow servlet server as one startup task. deploy records the step name on the
 * shared StartupContext, then deploy_0 gathers the arguments, calls startUndertow and stores its
 * result under proxykey178. The shutdown context, executor and deployment manager are read from
 * the context by key. The build task's deploy_0 stores the deployment manager under proxykey176,
 * so that task has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        // Five slots: index 0 holds the recorder, 1 and 2 the same servlet list, and 3 and 4 the
        // two config objects.
        Object[] locals = new Object[5];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new ArrayList();
        locals[2] = locals[1];
        locals[3/*config*/] = Config.HttpConfiguration_2;
        locals[4/*servletConfig*/] = Config.ServletRuntimeConfig_2;
        locals[0/*undertowRecorder*/] = new UndertowDeploymentRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = context.getValue("proxykey52");
        Object deploymentManager = context.getValue("proxykey176");
        // Nothing is added to the list between its creation and this cast, so startUndertow
        // receives an empty list.
        List servlets = (List) locals[2];
        HttpConfiguration httpConfig = (HttpConfiguration) locals[3/*config*/];
        ServletRuntimeConfig servletConfig = (ServletRuntimeConfig) locals[4/*servletConfig*/];
        try {
        Object result = ((UndertowDeploymentRecorder) locals[0/*undertowRecorder*/]).startUndertow((ShutdownContext) shutdownContext,
                (ExecutorService) executor,
                (DeploymentManager) deploymentManager,
                servlets,
                httpConfig,
                servletConfig);
        context.putValue("proxykey178", result);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw only lets the compiler accept that this
            // catch ends the method, and the caught throwable reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so it cannot fail.
        throw (T) throwable;
    }
}
