/*
 * Builds an asynchronous pipeline that fetches signals on the executor, passes them through
 * chained steps and returns the resulting future. The steps run in this order: a ServiceTaskStep
 * with selector 1, an IndexedCallback transform, then a ServiceTaskStep with selector 0 on the
 * executor. The finished chain is recorded with the event logger before it is returned.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ServiceTaskRunner implements SignalTask {
    public final Context context;
    public final SignalProvider signalSource;
    public final SignalBuilder signalBuilder;
    public final EventLogger eventLogger;
    public final ExecutorService executor;
    public final ErrorHandler errorHandler;

    public final DiagnosticLogger clock;

    public ServiceTaskRunner(Context context, SignalProvider signalProvider, SignalBuilder builder, EventLogger logger, ExecutorService executorService, ErrorHandler handler, DiagnosticLogger diagnosticLogger) {
        this.context = context;
        this.signalSource = signalProvider;
        this.signalBuilder = builder;
        this.eventLogger = logger;
        this.executor = executorService;
        this.errorHandler = handler;
        this.clock = diagnosticLogger;
    }

    /**
     * Creates a ProgramRequest with the given code set. copyOnWrite runs before the setter so that
     * the builder's instance can be modified.
     */
    public static ProgramRequest buildPayload(int code) {
        GeneratedMessageLiteBuilder builder = ProgramRequest.newBuilder();
        builder.copyOnWrite();
        ((ProgramRequest) builder.instance).setCode(code);
        return (ProgramRequest) builder.build();
    }

    @Override
    public final ChainedFuture execute() {
        // The first stage runs DefaultSignalTask on this.executor. The next two stages use
        // DirectExecutor, and the final asynchronous step runs on this.executor again.
        ChainedFuture source = ChainedFuture.from(Checks.submit(new DefaultSignalTask(this.signalSource, 8), this.executor));
        ServiceTaskStep buildStep = new ServiceTaskStep(this, 1);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // Failures of type ServiceTaskException are replaced by the fallback result.
        CatchingFuture result = Checks.catching(
                Checks.transformAsync(
                        Checks.transform(Checks.transformAsync(source, buildStep, directExecutor), new IndexedCallback(this, 16), directExecutor),
                        new ServiceTaskStep(this, 0), this.executor),
                ServiceTaskException.class, FallbackFunctions.FALLBACK, directExecutor);
        // The future returned is the same one handed to the event logger under the code 15202.
        this.eventLogger.record(15202, result);
        return result;
    }
}
