package shared;

// Told when a future completes: its result, or the cause of its failure.
public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
