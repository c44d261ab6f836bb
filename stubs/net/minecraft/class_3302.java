// Stand-in for Minecraft's ResourceReloader (class_3302): reloads from a resource manager, in two phases.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_3302 {
    CompletableFuture<Void> method_25931(class_4045 barrier, class_3300 manager, class_3695 prepareProfiler,
                                         class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor);

    /** Waits until every reloader has prepared, then hands the prepared value on. */
    interface class_4045 {
        <T> CompletableFuture<T> method_18352(T prepared);
    }
}
