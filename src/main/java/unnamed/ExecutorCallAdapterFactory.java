package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Adapts Retrofit Call return types so callbacks run on callbackExecutor.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations) {
        // Returning null lets Retrofit try the next factory for non-Call return types.
        if (retrofit2.Utils.getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // The upper bound is taken, so Call<? extends Foo> yields Foo.
        final Type responseType = retrofit2.Utils.getParameterUpperBound(0, (ParameterizedType) returnType);

        // With SkipCallbackExecutor, a null executor is passed on instead.
        final Executor executor =
                retrofit2.Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class) ? null : callbackExecutor;

        return new ExecutorCallAdapter(responseType, executor);
    }

    /**
     * Wraps a Call and reposts its callbacks onto callbackExecutor.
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
                                        // Cancellation is checked when the callback runs, not when
                                        // the response arrives. A call canceled in between reports
                                        // an IOException("Canceled") instead of the response.
                                        if (delegate.isCanceled()) {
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
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone gets a fresh delegate and the same executor, because a Retrofit Call can
            // run only once.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }


        @Override
        public Request request() {
            return delegate.request();
        }
    }
}
