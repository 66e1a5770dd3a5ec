/*
 * Runs one remote call against a connected client and reports the outcome through an observable
 * holder of a task. The constructor stores the RemoteCall, the observable and an exception mapper.
 * doExecute passes the client and the observable to the consumer of the call's registration.
 * Failures arrive either as a Status through setFailure or as an exception through fail, and both
 * end in setException on the same observable. register records the observable in a TaskTracker and
 * attaches a completion listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ApiTaskCall<ResultT> extends ApiCall {
    public final RemoteCall<Api.AnimationKey, ResultT> executor;
    public final ObservableBoolean<ResultT> observable;
    public final ExceptionMapper exceptionMapper;

    public ApiTaskCall(int j, RemoteCall<Api.AnimationKey, ResultT> remoteCall, ObservableBoolean<ResultT> observableBoolean, ExceptionMapper exceptionMapper) {
        super(j);
        this.observable = observableBoolean;
        executor = remoteCall;
        this.exceptionMapper = exceptionMapper;
        // Mode 2 together with auto-resolve is rejected at construction, so such a call is never
        // created.
        if (j == 2 && remoteCall.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // unnamed.ApiCall
    public final void setFailure(Status status) {
        ObservableBoolean<ResultT> observableBoolean = this.observable;
        // The mapper is only cast and null-checked, and the exception is built here: a Status
        // whose e field is non-null gives a ResolvableApiException, and any other Status gives an
        // ApiException.
        Objects.requireNonNull((ApiExceptionMapper) this.exceptionMapper);
        observableBoolean.setException(status.e != null ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override // unnamed.ApiCall
    public final void fail(Exception exc) {
        this.observable.setException(exc);
    }

    @Override // unnamed.ApiCall
    public final void doExecute(ClientConnection<?> clientConnection) {
        try {
            RemoteCall<Api.AnimationKey, ResultT> remoteCall = this.executor;
            Api.Client client = clientConnection.client;
            ObservableBoolean<ResultT> observableBoolean = this.observable;
            ((RegisteredRemoteCall) remoteCall).registration.consumer.accept(client, observableBoolean);
        } catch (DeadObjectException e) {
            // Passed on to the caller without declaring the checked exception
            throw ApiTaskCall.<RuntimeException>rethrowUnchecked(e);
        } catch (RemoteException e2) {
            // DeadObjectException is a subclass of RemoteException, so it is caught first and
            // rethrown. Any other remote error is converted to a Status and fails the task through
            // setFailure.
            setFailure(ExceptionConverter.convert(e2));
        } catch (RuntimeException e3) {
            // A runtime error from the consumer fails the task instead of reaching the caller.
            this.observable.setException(e3);
        }
    }

    @Override // unnamed.ApiCall
    public final void register(TaskTracker taskTracker, boolean l) {
        ObservableBoolean<ResultT> observableBoolean = this.observable;
        // The flag l is stored against this observable in the tracker's pending map.
        taskTracker.pending.put(observableBoolean, Boolean.valueOf(l));
        // A TaskCompleteListener built from the tracker and this observable runs once the task
        // completes.
        observableBoolean.task.addOnCompleteListener(new TaskCompleteListener(taskTracker, observableBoolean));
    }

    @Override // unnamed.ApiCall
    public final boolean shouldAutoResolve(ClientConnection<?> clientConnection) {
        return this.executor.autoResolve;
    }

    @Override // unnamed.ApiCall
    public final Feature[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        return this.executor.requiredFeatures;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable is thrown
     * unchanged with no throws clause. The return type only lets callers write throw, because the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
