// Compile-time stand-in for the client proxy that the Quarkus build generates for
// BravoTiaExceptionHandler. Only the constructor that BravoTiaExceptionHandler_Bean calls is
// declared; the build deletes this class from target/classes so that the runner loads the
// generated one.
package org.bravotia.employeerostering;

public class BravoTiaExceptionHandler_ClientProxy extends BravoTiaExceptionHandler {

    public BravoTiaExceptionHandler_ClientProxy(BravoTiaExceptionHandler_Bean bean) {
    }
}
