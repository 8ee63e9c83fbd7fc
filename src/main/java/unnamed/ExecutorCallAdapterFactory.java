/*
 * A Retrofit call adapter factory that handles only methods returning a parameterized Call. get
 * extracts the response type and picks the callback executor, or null when the method carries
 * SkipCallbackExecutor. It passes both to ExecutorCallAdapter. ExecutorCallbackCall wraps a
 * delegate Call so that enqueue callbacks run on the given executor. Every other operation
 * forwards straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the return type, so other
        // factories are tried.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound of the first type argument, so both Call<Foo> and Call<? extends
        // Foo> yield Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        // If any annotation on the method is SkipCallbackExecutor, the executor is null; otherwise
        // the factory's executor is used.
        final Executor executor =
                Arrays.stream(annotations).anyMatch(SkipCallbackExecutor.class::isInstance) ? null : callbackExecutor;

        return new ExecutorCallAdapter(responseType, executor);
    }

    /**
     * Wraps a Call so that asynchronous results are delivered through callbackExecutor.
     */
    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(
                    new Callback<T>() {
                        @Override
                        public void onResponse(Call<T> call, final Response<T> response) {
                            callbackExecutor.execute(
                                    () -> {
                                        // Cancellation is checked again on the executor thread, so
                                        // a call cancelled after the network response but before
                                        // delivery reports an IOException instead of the response.
                                        if (delegate.isCanceled()) {
                                            // The wrapper, not the delegate, is passed to the
                                            // callback, so callers see the same Call object they
                                            // enqueued.
                                            callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                                        } else {
                                            callback.onResponse(ExecutorCallbackCall.this, response);
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(Call<T> call, final Throwable t) {
                            callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
                        }
                    });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous execution skips the executor and returns on the calling thread.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone wraps a fresh clone of the delegate with the same executor, so it can be
            // enqueued again.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }


        @Override
        public Request request() {
            return delegate.request();
        }
    }
}
