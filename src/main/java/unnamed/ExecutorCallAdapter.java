package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * The adapter ExecutorCallAdapterFactory hands out: it wraps each call so its callbacks run on
 * executor; with a null executor the call is returned as it is.
 */
public final class ExecutorCallAdapter implements CallAdapter<Object, Call<?>> {
    public final Type responseType;
    public final Executor executor;

    public ExecutorCallAdapter(Type responseType, Executor executor) {
        this.responseType = responseType;
        this.executor = executor;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<?> adapt(Call<Object> call) {
        return executor == null ? call : new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
    }
}
